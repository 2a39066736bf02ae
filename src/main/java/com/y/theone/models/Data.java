/*
 * Gson fills this read-only filter snapshot from the server's JSON. Every field is a String,
 * including numeric bounds, so callers parse values themselves. Any key absent from the response
 * leaves its field null, and with no setters the object carries only what the server returned.
 */
package com.y.theone.models;

import com.google.gson.annotations.SerializedName;

/**
 * The saved match filter (get_user_filter).
 */
public class Data {

    @SerializedName("religion")
    private String religion;
    @SerializedName("family_background")
    private String familyBackground;
    @SerializedName("convert_to_islam")
    private String convertToIslam;
    @SerializedName("beard")
    private String beard;
    @SerializedName("hijab")
    private String hijab;
    /**
     * Age and height bounds come as pairs of strings (start_age/end_age, start_height/end_height);
     * nothing here checks that the text is numeric or that start is below end.
     */
    @SerializedName("start_age")
    private String startAge;
    @SerializedName("end_age")
    private String endAge;
    @SerializedName("start_height")
    private String startHeight;
    @SerializedName("end_height")
    private String endHeight;
    @SerializedName("education_level")
    private String educationLevel;
    @SerializedName("halal_food")
    private String halalFood;
    @SerializedName("prayer")
    private String prayer;
    @SerializedName("profession")
    private String profession;
    /**
     * profession and profession_name are separate keys, each filled independently; the same holds
     * for language_spoken and languge_spoken_name.
     */
    @SerializedName("profession_name")
    private String professionName;
    @SerializedName("marital_status")
    private String maritalStatus;
    @SerializedName("have_childen")
    private String haveChilden;
    @SerializedName("language_spoken")
    private String languageSpoken;
    /**
     * The key keeps its spelling to match the JSON; if it is renamed, langugeSpokenName silently
     * stays null.
     */
    @SerializedName("languge_spoken_name")
    private String langugeSpokenName;
    @SerializedName("do_you_smoke")
    private String doYouSmoke;
    @SerializedName("do_you_drink")
    private String doYouDrink;
    @SerializedName("play_sport")
    private String playSport;
    /**
     * hidden_picture and user_range are raw strings like the rest; the code that reads them
     * decides what they mean.
     */
    @SerializedName("hidden_picture")
    private String hiddenPicture;
    @SerializedName("user_range")
    private String userRange;

    /**
     * Getters return the raw field, so null means the key was absent or null in the response.
     */
    public String getReligion() {
        return religion;
    }

    public String getFamilyBackground() {
        return familyBackground;
    }

    public String getConvertToIslam() {
        return convertToIslam;
    }

    public String getBeard() {
        return beard;
    }

    public String getHijab() {
        return hijab;
    }

    public String getStartAge() {
        return startAge;
    }

    public String getEndAge() {
        return endAge;
    }

    public String getStartHeight() {
        return startHeight;
    }

    public String getEndHeight() {
        return endHeight;
    }

    public String getEducationLevel() {
        return educationLevel;
    }

    public String getHalalFood() {
        return halalFood;
    }

    public String getPrayer() {
        return prayer;
    }

    public String getProfession() {
        return profession;
    }

    public String getProfessionName() {
        return professionName;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getHaveChilden() {
        return haveChilden;
    }

    public String getLanguageSpoken() {
        return languageSpoken;
    }

    public String getLangugeSpokenName() {
        return langugeSpokenName;
    }

    public String getDoYouSmoke() {
        return doYouSmoke;
    }

    public String getDoYouDrink() {
        return doYouDrink;
    }

    public String getPlaySport() {
        return playSport;
    }

    public String getHiddenPicture() {
        return hiddenPicture;
    }

    public String getUserRange() {
        return userRange;
    }
}
