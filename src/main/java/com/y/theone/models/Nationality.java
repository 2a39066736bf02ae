package com.y.theone.models;

import com.google.gson.annotations.SerializedName;

/**
 * An {id, name} list item (language, profession, country, or a local choice), with its check state.
 */
public class Nationality {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    private boolean checked;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
