/*
 * Holds one phone album for display and selection: an int id, a name, a cover path, a list of
 * Model_PluseBotton entries, a checked flag and a list of Boolean selection states.
 * Adapter_SelectedAlbum reads getName, getCoverUri and isCheck for each row. The check flag
 * decides whether that row's radio button is visible and checked.
 */
package com.sybetor.adapter.model;

import java.util.ArrayList;

public class Model_CompletePhoneAlbum {

    private int id;
    private String name, coverUri;
    /**
     * Stored by reference; no copy is made in the constructor or setter.
     */
    private ArrayList<Model_PluseBotton> arrayList;
    /**
     * Package-private field behind isCheck and setCheck; false by default when built with the
     * no-argument constructor.
     */
    boolean isCheck;
    /**
     * A separate list from arrayList; nothing here keeps the two the same length.
     */
    private  ArrayList<Boolean> selectable;

    public Model_CompletePhoneAlbum() {
    }

    public Model_CompletePhoneAlbum(int id,String name, String coverUri, ArrayList<Model_PluseBotton> arrayList, boolean isCheck, ArrayList<Boolean> selectable) {

        this.id = id;
        this.name = name;
        this.coverUri = coverUri;
        this.arrayList = arrayList;
        this.isCheck = isCheck;
        this.selectable = selectable;
    }

    public ArrayList<Boolean> getSelectable() {
        return selectable;
    }

    public void setSelectable(ArrayList<Boolean> selectable) {
        this.selectable = selectable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Adapter_SelectedAlbum passes this to new File, so it must be a non-null file path for covers
     * to load.
     */
    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public ArrayList<Model_PluseBotton> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<Model_PluseBotton> arrayList) {
        this.arrayList = arrayList;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
