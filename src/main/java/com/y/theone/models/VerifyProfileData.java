/*
 * A record filled by Gson that holds an id and the images key as a single String.
 */
package com.y.theone.models;

import com.google.gson.annotations.SerializedName;

public class VerifyProfileData {

    @SerializedName("id")
    private Integer id;
    @SerializedName("images")
    private String images;

    public Integer getId() {
        return id;
    }

    public String getImages() {
        return images;
    }
}
