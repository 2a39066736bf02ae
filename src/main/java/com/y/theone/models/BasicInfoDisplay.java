package com.y.theone.models;

/**
 * One basic-info chip of a card: an icon and its text.
 */
public class BasicInfoDisplay {

    private int imageId;
    private String name;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
