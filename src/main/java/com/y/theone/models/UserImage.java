/*
 * Gson fills one user photo entry. is_hide comes as a string, and id is a boxed Integer that stays
 * null when absent.
 */
package com.y.theone.models;

import com.google.gson.annotations.SerializedName;

public class UserImage {

    @SerializedName("id")
    private Integer id;
    @SerializedName("image")
    private String image;
    @SerializedName("is_hide")
    private String isHide;

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsHide() {
        return isHide;
    }
}
