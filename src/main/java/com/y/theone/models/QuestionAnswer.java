/*
 * Gson builds the nested Question from the question key, so that key must hold a JSON object; a
 * plain string there makes deserialization fail.
 */
package com.y.theone.models;

import com.google.gson.annotations.SerializedName;

/**
 * One of a user's answered deep questions.
 */
public class QuestionAnswer {

    @SerializedName("id")
    private Integer id;
    @SerializedName("question")
    private Question question;
    @SerializedName("answer")
    private String answer;

    public Integer getId() {
        return id;
    }

    public Question getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
