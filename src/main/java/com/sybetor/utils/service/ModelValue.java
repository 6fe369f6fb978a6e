package com.sybetor.utils.service;

import java.io.Serializable;

/**
 * One key/value pair of a form body. A list of these travels to the API service as the "list"
 * intent extra, so it is Serializable; there is no serialVersionUID.
 */
public class ModelValue implements Serializable {

    String key;
    String value;

    /**
     * Leaves key and value null until setters run.
     */
    public ModelValue() {

    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
