/*
 * Gson copies each JSON key named in a SerializedName onto its private field. There are no
 * setters, so values come only from deserialization, and a key missing from the JSON leaves its
 * field null.
 */
package com.y.theone.models;

import com.google.gson.annotations.SerializedName;

/**
 * One element of a user's basic_info list.
 */
public class BasicInfo {

    @SerializedName("education_level")
    private String educationLevel;
    /**
     * The annotation string must match the JSON key exactly, so it keeps its spelling even if the
     * Java name changes.
     */
    @SerializedName("have_childen")
    private String haveChilden;
    @SerializedName("marital_status")
    private String maritalStatus;
    @SerializedName("play_sport")
    private String playSport;
    @SerializedName("profession")
    private String profession;
    @SerializedName("religion")
    private String religion;
    @SerializedName("height")
    private String height;
    @SerializedName("prayer")
    private String prayer;
    @SerializedName("halal_food")
    private String halalFood;

    public String getEducationLevel() {
        return educationLevel;
    }

    public String getHaveChilden() {
        return haveChilden;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getPlaySport() {
        return playSport;
    }

    public String getProfession() {
        return profession;
    }

    public String getReligion() {
        return religion;
    }

    public String getHeight() {
        return height;
    }

    public String getPrayer() {
        return prayer;
    }

    /**
     * The getter name differs in style from the field halalFood; callers use getHalal_food.
     */
    public String getHalal_food() {
        return halalFood;
    }
}
