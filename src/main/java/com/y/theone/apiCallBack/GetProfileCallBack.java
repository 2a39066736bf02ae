/*
 * Gson model of a profile response: the Result code, its Message and the Data object, each mapped
 * from the capitalised key named in its annotation.
 */
package com.y.theone.apiCallBack;

import com.google.gson.annotations.SerializedName;
import com.y.theone.models.Data;

public class GetProfileCallBack {

    @SerializedName("Result")
    private Integer result;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private Data data;

    public Integer getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
