/*
 * A plain mutable holder whose flags the grid code sets and reads directly. Nothing here ties the
 * flags to imageUri or to each other.
 */
package com.y.theone.models;

import android.net.Uri;

/**
 * One slot of the profile photo grid; a null imageUri is an empty slot.
 */
public class MultiplePhoto {

    private Uri imageUri;
    /**
     * A boxed Integer, so it starts null until setId is called; unboxing it while it is null
     * throws.
     */
    private Integer id;
    private boolean hidden;
    private boolean imageSet;
    private boolean currentVisibleProfie;

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isImageSet() {
        return imageSet;
    }

    public void setImageSet(boolean imageSet) {
        this.imageSet = imageSet;
    }

    public boolean isCurrentVisibleProfie() {
        return currentVisibleProfie;
    }

    public void setCurrentVisibleProfie(boolean currentVisibleProfie) {
        this.currentVisibleProfie = currentVisibleProfie;
    }
}
