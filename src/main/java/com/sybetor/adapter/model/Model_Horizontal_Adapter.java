package com.sybetor.adapter.model;

/**
 * One item of a horizontal strip: an image resource, a name, a count shown as text and a checked
 * flag.
 */
public class Model_Horizontal_Adapter {

    int img_int = 0;
    String name;
    /**
     * Kept as display text, for example "8", not parsed.
     */
    String count;
    boolean isCheck = false;

    public Model_Horizontal_Adapter(int img_int, String name, String count, boolean isCheck) {
        this.img_int = img_int;
        this.name = name;
        this.count = count;
        this.isCheck = isCheck;
    }
}
