/*
 * Holds the name key that Gson reads from JSON; an absent key leaves it null.
 */
package com.y.theone.models;

import com.google.gson.annotations.SerializedName;

public class FamilyBackground {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
