/*
 * Holds a user record as Gson reads it from the server. Every field is private and bound by its
 * SerializedName to one JSON key, and the class has only getters, so its contents come solely from
 * deserialization. Scalar profile answers are strings, counters and most verification flags are
 * ints, and photos, Instagram images, basic info and answered questions arrive as nested lists of
 * their own model types.
 */
package com.y.theone.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {

    @SerializedName("id")
    private Integer id;
    /**
     * Read from the session_token key like every other field; this class does not store it
     * anywhere else.
     */
    @SerializedName("session_token")
    private String sessionToken;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    /**
     * This is a primitive int, so an absent or null key reads as 0 rather than null; the same
     * holds for isEmailVerify, isSignup, unreadMessageTotal and isLike.
     */
    @SerializedName("is_mobile_verify")
    private int isMobileVerify;
    @SerializedName("is_email_verify")
    private int isEmailVerify;
    @SerializedName("is_signup")
    private int isSignup;
    @SerializedName("name")
    private String name;
    @SerializedName("gender")
    private String gender;
    @SerializedName("birthdate")
    private String birthdate;
    /**
     * height and age are strings, so sorting or comparing them as numbers needs parsing first.
     */
    @SerializedName("height")
    private String height;
    @SerializedName("age")
    private String age;
    @SerializedName("earning")
    private String earning;
    @SerializedName("unread_message_total")
    private int unreadMessageTotal;
    @SerializedName("is_like")
    private int isLike;
    /**
     * Unlike the int verification flags, is_verify is a String, so compare it as text.
     */
    @SerializedName("is_verify")
    private String isVerify;
    /**
     * Each list is null, not empty, when its key is missing, so callers must null-check before
     * iterating.
     */
    @SerializedName("user_image")
    private List<UserImage> userImage;
    @SerializedName("instaimage")
    private List<Instaimage> instaimage;
    @SerializedName("basic_info")
    private List<BasicInfo> basicInfo;
    @SerializedName("question")
    private List<QuestionAnswer> question;
    @SerializedName("short_description")
    private String shortDescription;
    @SerializedName("chaperone_email")
    private String chaperoneEmail;
    @SerializedName("nationality")
    private String nationality;
    @SerializedName("nationality_flag")
    private String nationalityFlag;
    @SerializedName("family_flag")
    private String familyFlag;
    @SerializedName("religion")
    private String religion;
    @SerializedName("prayer")
    private String prayer;
    @SerializedName("halal_food")
    private String halalFood;
    @SerializedName("convert_to_islam")
    private String convertToIslam;
    /**
     * The have_childen key keeps the same spelling used in BasicInfo and Data.
     */
    @SerializedName("have_childen")
    private String haveChilden;
    @SerializedName("beard")
    private String beard;
    @SerializedName("hijab")
    private String hijab;
    @SerializedName("education_level")
    private String educationLevel;
    @SerializedName("marital_status")
    private String maritalStatus;
    @SerializedName("do_you_drink")
    private String doYouDrink;
    @SerializedName("do_you_smoke")
    private String doYouSmoke;
    @SerializedName("play_sport")
    private String playSport;
    @SerializedName("profession")
    private String profession;
    @SerializedName("language_spoken")
    private String languageSpoken;
    /**
     * Location values are strings too; convert latitude and longitude before doing any arithmetic.
     */
    @SerializedName("setting_location")
    private String settingLocation;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("brb")
    private String brb;
    /**
     * new_like, new_match and new_message are strings, unlike the int counters above; read them as
     * text.
     */
    @SerializedName("new_like")
    private String newLike;
    @SerializedName("new_match")
    private String newMatch;
    @SerializedName("new_message")
    private String newMessage;

    /**
     * id is a boxed Integer and may be null; unboxing it into an int throws when the key was
     * absent.
     */
    public Integer getId() {
        return id;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public int getIsMobileVerify() {
        return isMobileVerify;
    }

    public int getIsEmailVerify() {
        return isEmailVerify;
    }

    public int getIsSignup() {
        return isSignup;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getHeight() {
        return height;
    }

    public String getAge() {
        return age;
    }

    public String getEarning() {
        return earning;
    }

    /**
     * Some getter names use underscores (getUnread_message_total, getIs_like, getNationality_flag,
     * getFamily_flag, getSetting_location); they read the camelCase fields declared above.
     */
    public int getUnread_message_total() {
        return unreadMessageTotal;
    }

    public int getIs_like() {
        return isLike;
    }

    public String getIsVerify() {
        return isVerify;
    }

    /**
     * Returns the list object Gson created, not a copy, so changes a caller makes to it show up in
     * this User.
     */
    public List<UserImage> getUserImage() {
        return userImage;
    }

    public List<Instaimage> getInstaimage() {
        return instaimage;
    }

    public List<BasicInfo> getBasicInfo() {
        return basicInfo;
    }

    /**
     * Each QuestionAnswer in this list carries its own nested Question.
     */
    public List<QuestionAnswer> getQuestion() {
        return question;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getChaperoneEmail() {
        return chaperoneEmail;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNationality_flag() {
        return nationalityFlag;
    }

    public String getFamily_flag() {
        return familyFlag;
    }

    public String getReligion() {
        return religion;
    }

    public String getPrayer() {
        return prayer;
    }

    public String getHalalFood() {
        return halalFood;
    }

    public String getConvertToIslam() {
        return convertToIslam;
    }

    public String getHaveChilden() {
        return haveChilden;
    }

    public String getBeard() {
        return beard;
    }

    public String getHijab() {
        return hijab;
    }

    public String getEducationLevel() {
        return educationLevel;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getDoYouDrink() {
        return doYouDrink;
    }

    public String getDoYouSmoke() {
        return doYouSmoke;
    }

    public String getPlaySport() {
        return playSport;
    }

    public String getProfession() {
        return profession;
    }

    public String getLanguageSpoken() {
        return languageSpoken;
    }

    public String getSetting_location() {
        return settingLocation;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getBrb() {
        return brb;
    }

    public String getNewLike() {
        return newLike;
    }

    public String getNewMatch() {
        return newMatch;
    }

    public String getNewMessage() {
        return newMessage;
    }
}
