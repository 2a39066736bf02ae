/*
 * Gson model of a response whose Data key holds an array of users, alongside the Result code and
 * Message; a missing Data leaves getUserData null.
 */
package com.y.theone.apiCallBack;

import com.google.gson.annotations.SerializedName;
import com.y.theone.models.User;

import java.util.List;

public class UserCallBack {

    @SerializedName("Result")
    private Integer result;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private List<User> userData;

    public Integer getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<User> getUserData() {
        return userData;
    }
}
