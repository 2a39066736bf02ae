/*
 * Shows a chat conversation in a RecyclerView, with one row per element of a JSONArray of message
 * objects. Every row uses the same layout, which holds four containers: sender text, receiver
 * text, sender image and receiver image. onBindViewHolder makes at most one of them visible,
 * choosing by the message's type and is_my_message fields, and image and gif messages load their
 * message value through Glide. notifyNewData replaces the whole array and redraws every row.
 */
package com.y.theone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.y.theone.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Message objects read for the keys type, message and is_my_message. Its length is the item
     * count, so it must not be null when the list asks for items.
     */
    private JSONArray messageArray;
    private boolean isSender;
    ArrayList<String> chatArrayList;

    public ChatAdapter(Context mContext, JSONArray messageArray, boolean isSender) {
        this.mContext = mContext;
        this.messageArray = messageArray;
        this.isSender = isSender;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both sides and both kinds of message and viewType is ignored, so rows
        // are recycled freely and each bind must reset every container.
        View viewSender = LayoutInflater.from(mContext).inflate(R.layout.row_chat_layout , parent, false);
        return new MyViewHolder(viewSender);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each branch sets all four containers explicitly because rows are recycled; a row last
        // used for an image message would otherwise keep its image container visible.
        try {
            // For text, is_my_message equal to 1 selects the sender bubble and any other number
            // the receiver bubble. For example, {"type":"text","is_my_message":0,"message":"hi"}
            // shows "hi" in tvReceiver with the other three containers gone.
            if ( messageArray.getJSONObject(position).getString("type").equals("text")) {
                if (messageArray.getJSONObject(position).getInt("is_my_message")==1) {
                    holder.clSender.setVisibility(View.VISIBLE);
                    holder.clReceiver.setVisibility(View.GONE);
                    holder.clSenderImage.setVisibility(View.GONE);
                    holder.clReceiverImage.setVisibility(View.GONE);
                    holder.tvSender.setText(messageArray.getJSONObject(position).getString("message"));
                } else {
                    holder.clReceiver.setVisibility(View.VISIBLE);
                    holder.clSender.setVisibility(View.GONE);
                    holder.clSenderImage.setVisibility(View.GONE);
                    holder.clReceiverImage.setVisibility(View.GONE);
                    holder.tvReceiver.setText(messageArray.getJSONObject(position).getString("message"));
                }
            } else if (messageArray.getJSONObject(position).getString("type").equals("image") ||messageArray.getJSONObject(position).getString("type").equals("gif")) {
                if (messageArray.getJSONObject(position).getInt("is_my_message")==1) {
                    holder.clSenderImage.setVisibility(View.VISIBLE);
                    holder.clSender.setVisibility(View.GONE);
                    holder.clReceiver.setVisibility(View.GONE);
                    holder.clReceiverImage.setVisibility(View.GONE);
                    // thumbnail(0.1f) first shows a version at a tenth of the size while the full
                    // image loads. SOURCE caches the original data on disk, and centerCrop fills
                    // the view by cropping the overflow. The subclass only forwards
                    // onResourceReady to super, so it acts as a plain
                    // GlideDrawableImageViewTarget.
                    Glide.with(mContext).load(messageArray.getJSONObject(position).getString("message")).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().into(
                            new GlideDrawableImageViewTarget(holder.ivSenderImage) {

                                @Override
                                public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
                                    super.onResourceReady(drawable, animation);
                                }
                            });
                } else {
                    holder.clSenderImage.setVisibility(View.GONE);
                    holder.clSender.setVisibility(View.GONE);
                    holder.clReceiver.setVisibility(View.GONE);
                    holder.clReceiverImage.setVisibility(View.VISIBLE);
                    // Mirror of the sender case, loading into the receiver image with the same
                    // request options.
                    Glide.with(mContext).load(messageArray.getJSONObject(position).getString("message")).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().into(
                            new GlideDrawableImageViewTarget(holder.ivReceiverImage) {

                                @Override
                                public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
                                    super.onResourceReady(drawable, animation);
                                }
                            });
                }
            } else {
                // Any other type, including one absent from these checks, hides all four
                // containers and leaves an empty row.
                holder.clSender.setVisibility(View.GONE);
                holder.clReceiver.setVisibility(View.GONE);
                holder.clSenderImage.setVisibility(View.GONE);
                holder.clReceiverImage.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // A missing key or wrong value type, such as a non-numeric is_my_message, is only
            // logged. The row keeps whatever visibility it had when the exception was thrown,
            // possibly from the message previously bound to it.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts array elements, so entries of unknown type still take a row.
        return messageArray.length();
    }

    /**
     * Replaces the array reference instead of appending, so callers pass the full conversation
     * each time; notifyDataSetChanged then rebinds all visible rows.
     */
    public void notifyNewData(JSONArray messageArray) {
        this.messageArray = messageArray;
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter. ButterKnife.bind
     * in the constructor fills the annotated fields through ChatAdapter$MyViewHolder_ViewBinding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivSenderImage)
        ImageView ivSenderImage;
        @BindView(R.id.clSender)
        ConstraintLayout clSender;
        @BindView(R.id.tvSender)
        TextView tvSender;
        @BindView(R.id.tvReceiver)
        TextView tvReceiver;
        @BindView(R.id.clReceiver)
        ConstraintLayout clReceiver;
        @BindView(R.id.clSenderImage)
        ConstraintLayout clSenderImage;
        @BindView(R.id.clReceiverImage)
        ConstraintLayout clReceiverImage;
        @BindView(R.id.ivReceiverImage)
        ImageView ivReceiverImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

}
