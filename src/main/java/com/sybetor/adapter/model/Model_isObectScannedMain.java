/*
 * Wraps a single list of Model_ifObjectNotSannedNested items, with one constructor that stores the
 * list and one that leaves it null.
 */
package com.sybetor.adapter.model;

import java.util.ArrayList;

public class Model_isObectScannedMain {

    ArrayList<Model_ifObjectNotSannedNested> model_ifObjectNotSannedNesteds;


    public Model_isObectScannedMain(ArrayList<Model_ifObjectNotSannedNested> model_ifObjectNotSannedNesteds) {
        this.model_ifObjectNotSannedNesteds = model_ifObjectNotSannedNesteds;
    }

    public Model_isObectScannedMain() {

    }

    /**
     * Hands back the stored list reference, so a caller's changes to it show up in this object. It
     * returns null if the no-argument constructor was used and no list was set.
     */
    public ArrayList<Model_ifObjectNotSannedNested> getModel_ifObjectNotSannedNesteds() {
        return model_ifObjectNotSannedNesteds;
    }

    public void setModel_ifObjectNotSannedNesteds(ArrayList<Model_ifObjectNotSannedNested> model_ifObjectNotSannedNesteds) {
        this.model_ifObjectNotSannedNesteds = model_ifObjectNotSannedNesteds;
    }
}
