/*
 * Pairs a local identifier with a file path, both stored exactly as given.
 */
package com.sybetor.adapter.model;

public class Model_Media_Info {

    String localIdentifier="";
    String filepath="";

    /**
     * This is the only constructor, so both empty-string defaults are replaced here by the
     * arguments, including null ones.
     */
    public Model_Media_Info(String localIdentifier, String filepath){
        this.localIdentifier=localIdentifier;
        this.filepath     =filepath;
    }

    public String getLocalIdentifier() {
        return localIdentifier;
    }

    public void setLocalIdentifier(String localIdentifier) {
        this.localIdentifier = localIdentifier;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
