/*
 * Fills each row_message_list row from one JSON item and launches ChatUserDetailActivity when the
 * row is tapped. onBindViewHolder reads the item at the row's position twice: once to fill the
 * views, and again inside the click listener to build the Intent extras. In both places isAdmin
 * chooses between the admin form and the user form. firstImage supplies the picture URL and
 * lastText the preview text. The array and the click timestamp are shared by every row.
 */
package com.y.theone.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.y.theone.R;
import com.y.theone.activity.ChatUserDetailActivity;
import com.y.theone.utilities.Functions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The conversations of the chat tab, from get_liked_user's Chat_msg. A conversation item is
 * {"group_id":int, "user":{id, name, user_image:[{image}]}, "last_message":{type, message, add_date},
 * "unread":int}; a tap opens it in ChatUserDetailActivity. An item with "is_admin" "1" is a
 * message from the admin; a tap on it opens the read-only admin view with the whole array, of
 * which that view keeps the admin items.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MyViewHolder> {

    private Context mContext;
    private JSONArray chatMsgArray;
    /**
     * This is one timestamp for the whole adapter, so the 600 ms guard also drops a quick tap on a
     * different row.
     */
    private long mLastClickTime = 0;

    public MessageListAdapter(Context mContext, JSONArray chatMsgArray) {
        this.mContext = mContext;
        this.chatMsgArray = chatMsgArray;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_message_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // A JSONException here or below is only printed, and the views keep whatever a
            // recycled holder showed before.
            final JSONObject item = chatMsgArray.getJSONObject(position);
            if (isAdmin(item)) {
                // Admin items take message and add_date straight from the item rather than from
                // last_message, and they never show an unread badge or a remote picture.
                holder.tvName.setText("Admin");
                holder.tvMessage.setText(item.optString("message"));
                holder.tvDate.setText(item.optString("add_date"));
                holder.tvUnread.setVisibility(View.GONE);
                holder.ivProfile.setImageResource(R.drawable.character);
            } else {
                JSONObject user = item.getJSONObject("user");
                JSONObject lastMessage = item.optJSONObject("last_message");
                holder.tvName.setText(user.getString("name"));
                // A missing last_message gives an empty preview and date, but a missing user or
                // name throws and skips the rest of the binding.
                holder.tvMessage.setText(lastMessage == null ? "" : lastText(lastMessage));
                holder.tvDate.setText(lastMessage == null ? "" : lastMessage.optString("add_date"));
                // optInt gives 0 when "unread" is absent, which hides the badge; unread 3 shows
                // "3".
                int unread = item.optInt("unread");
                holder.tvUnread.setText(String.valueOf(unread));
                holder.tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                String image = firstImage(user);
                // An empty URL means no picture, so the placeholder is set explicitly; otherwise a
                // recycled holder would keep the previous row's photo.
                if (!image.equals("")) {
                    Picasso.with(mContext).load(image).into(holder.ivProfile);
                } else {
                    holder.ivProfile.setImageResource(R.drawable.character);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The listener is set outside the try, so a row whose binding failed can still be tapped;
        // it reads the array again at tap time, using the bound position.
        holder.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 600 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                try {
                    JSONObject item = chatMsgArray.getJSONObject(position);
                    if (isAdmin(item)) {
                        // An admin tap passes the whole array as a JSON string rather than only
                        // this item.
                        mContext.startActivity(new Intent(mContext, ChatUserDetailActivity.class)
                                .putExtra("from", "admin")
                                .putExtra("name", "Admin")
                                .putExtra("AdminMsgArray", chatMsgArray.toString()));
                    } else {
                        JSONObject user = item.getJSONObject("user");
                        // A getInt or getString that fails on id, name or group_id aborts the
                        // launch, and the exception is only printed.
                        mContext.startActivity(new Intent(mContext, ChatUserDetailActivity.class)
                                .putExtra("from", "user")
                                .putExtra("receiver_id", String.valueOf(user.getInt("id")))
                                .putExtra("name", user.getString("name"))
                                .putExtra("image", firstImage(user))
                                .putExtra("group_id", item.getInt("group_id")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only the string "1" counts as admin; a missing key gives "" and so false.
     */
    private static boolean isAdmin(JSONObject item) {
        return item.optString("is_admin").equals("1");
    }

    /**
     * Only the first image is used. A missing array, an empty array, a first element that is not
     * an object, or a missing "image" key each give "".
     */
    private static String firstImage(JSONObject user) {
        JSONArray images = user.optJSONArray("user_image");
        if (images == null || images.length() == 0) return "";
        JSONObject image = images.optJSONObject(0);
        return image == null ? "" : image.optString("image");
    }

    /**
     * Type 1 is a photo and type 6 a GIF; both carry a URL, so they are named instead.
     */
    private static String lastText(JSONObject lastMessage) {
        // A missing "type" reads as 0 and falls to the default, which shows the message text.
        switch (lastMessage.optInt("type")) {
            case 1:
                return "Photo";
            case 6:
                return "GIF";
            default:
                return lastMessage.optString("message");
        }
    }

    @Override
    public int getItemCount() {
        // Admin items are rows too, so the count is simply the array length.
        return chatMsgArray.length();
    }

    /**
     * The holder is an inner class so that it can read the adapter's mContext for the typefaces.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clMain)
        ConstraintLayout clMain;
        @BindView(R.id.ivProfile)
        ImageView ivProfile;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvMessage)
        TextView tvMessage;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvUnread)
        TextView tvUnread;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the typeface calls, because the fields are null until it
            // runs.
            ButterKnife.bind(this, itemView);
            tvName.setTypeface(Functions.getFontStyleCalibriBold(mContext));
            tvMessage.setTypeface(Functions.getFontStyleCalibri(mContext));
            tvDate.setTypeface(Functions.getFontStyleCalibri(mContext));
            tvUnread.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        }
    }
}
