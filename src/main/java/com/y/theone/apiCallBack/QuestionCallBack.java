/*
 * Gson model of a response that carries only the Result code and its Message.
 */
package com.y.theone.apiCallBack;

import com.google.gson.annotations.SerializedName;

public class QuestionCallBack {

    @SerializedName("Result")
    private Integer result;
    @SerializedName("Message")
    private String message;

    public Integer getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
