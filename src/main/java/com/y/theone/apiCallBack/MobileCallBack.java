/*
 * Gson model of a response that may carry a user, verification data, questions and the option
 * lists for language, profession, nationality and family background, alongside the Result code and
 * Message. Gson fills a field only when its key is present, so each getter returns null for a key
 * the response leaves out.
 */
package com.y.theone.apiCallBack;

import com.google.gson.annotations.SerializedName;
import com.y.theone.models.FamilyBackground;
import com.y.theone.models.Nationality;
import com.y.theone.models.Question;
import com.y.theone.models.User;
import com.y.theone.models.VerifyProfileData;

import java.util.List;

public class MobileCallBack {

    @SerializedName("Result")
    private Integer result;
    @SerializedName("Message")
    private String message;
    @SerializedName("user")
    private User user;
    @SerializedName("Data")
    private VerifyProfileData data;
    @SerializedName("Question")
    private List<Question> question;
    /**
     * The language, profession and nationality lists are all read into the same Nationality model.
     */
    @SerializedName("Language_spoken")
    private List<Nationality> languageSpoken;
    @SerializedName("Profession")
    private List<Nationality> profession;
    @SerializedName("Nationality")
    private List<Nationality> nationality;
    @SerializedName("Family_background")
    private List<FamilyBackground> familyBackground;

    public Integer getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }

    public VerifyProfileData getData() {
        return data;
    }

    public List<Question> getQuestion() {
        return question;
    }

    public List<Nationality> getLanguageSpoken() {
        return languageSpoken;
    }

    public List<Nationality> getProfession() {
        return profession;
    }

    public List<Nationality> getNationality() {
        return nationality;
    }

    public List<FamilyBackground> getFamilyBackground() {
        return familyBackground;
    }
}
