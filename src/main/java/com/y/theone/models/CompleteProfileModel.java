package com.y.theone.models;

/**
 * A row of the complete-profile list: a question and the user's answer.
 */
public class CompleteProfileModel {

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
