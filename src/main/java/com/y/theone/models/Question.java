/*
 * A deep question filled by Gson; id stays 0 and question stays null when their keys are missing.
 */
package com.y.theone.models;

import com.google.gson.annotations.SerializedName;

public class Question {

    @SerializedName("id")
    private int id;
    @SerializedName("question")
    private String question;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
