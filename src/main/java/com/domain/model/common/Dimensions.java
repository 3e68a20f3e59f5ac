package com.domain.model.common;

/**
 * A pixel height and a screen size class (Configuration.SCREENLAYOUT_SIZE_*), used to pick an
 * image size.
 */
public class Dimensions {

    private int px;
    private int size;

    public Dimensions(int px, int size) {
        this.px = px;
        this.size = size;
    }

    public int getPx() {
        return px;
    }

    public int getSize() {
        return size;
    }
}
