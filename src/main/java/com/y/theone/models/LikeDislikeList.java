package com.y.theone.models;

/**
 * A swipe waiting to be sent to like_unlike: sender_type "1" like, "2" dislike.
 */
public class LikeDislikeList {

    private String receiver_id;
    private String sender_type;

    public String getReceiver_id() {
        return receiver_id;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public String getSender_type() {
        return sender_type;
    }

    public void setSender_type(String sender_type) {
        this.sender_type = sender_type;
    }
}
