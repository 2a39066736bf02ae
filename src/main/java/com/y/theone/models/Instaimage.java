/*
 * Holds the image string of one instaimage list entry, filled by Gson.
 */
package com.y.theone.models;

import com.google.gson.annotations.SerializedName;

public class Instaimage {

    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
