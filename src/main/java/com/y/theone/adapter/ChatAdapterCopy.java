/*
 * Renders a chat conversation held in a JSONArray as RecyclerView rows, each inflated from one
 * layout holding four containers: sender text, sender image, receiver text and receiver image.
 * onBindViewHolder reads user_id, type, is_uploaded and message from the entry at the row's
 * position. It picks the sender side when user_id equals the id held statically by
 * ChatUserDetailActivity, then shows one container and hides the other three. Type 1 loads a
 * thumbnail with Picasso, or a local file for a sender entry with is_uploaded 0; type 6 loads the
 * message value with Glide; any other type shows the message as text. updateData swaps the array
 * and redraws every row.
 */
package com.y.theone.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.squareup.picasso.Picasso;
import com.y.theone.R;
import com.y.theone.activity.ChatUserDetailActivity;
import com.y.theone.utilities.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

public class ChatAdapterCopy extends RecyclerView.Adapter<ChatAdapterCopy.MyviewHolder> {

    private Context mcontext;
    private JSONArray messageArray;
    /**
     * Shared by the image click handlers of every row, so a tap on any image within 600 ms of the
     * last accepted tap on any image is ignored.
     */
    private long mLastClickTime = 0;

    /**
     * Directory under external storage where sender images with is_uploaded 0 are looked up by
     * message id as <id>.jpg.
     */
    public final String imagedirpath = Environment.getExternalStorageDirectory() + "/Android/data/com.y.theone/CHATIMAGES/";
    private Dialog popupDialog;

    public ChatAdapterCopy(Context context, JSONArray messageArray){
        this.mcontext = context;
        this.messageArray = messageArray;

    }


    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyviewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {

        // These defaults stay in place when a key is missing, and the catch also skips every key
        // after the first failing one. For example, a missing type leaves is_uploaded and message
        // unread as well, and the row falls to the text branch.
        int sender_id = 0;
        int isUploaded = 0;
        int type = 0;
        String message = "";
        try {
            sender_id = messageArray.getJSONObject(position).getInt("user_id");
            type = messageArray.getJSONObject(position).getInt("type");
            isUploaded = messageArray.getJSONObject(position).getInt("is_uploaded");
            message = messageArray.getJSONObject(position).getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Integer.parseInt throws NumberFormatException if ChatUserDetailActivity.sender_id is
        // null or not a decimal integer; this comparison alone decides which side of the
        // conversation the row is drawn on.
        if (sender_id == Integer.parseInt(ChatUserDetailActivity.sender_id)){
            // Every branch sets all four containers because holders are recycled; leaving one
            // unset could show the previous item's content in this row.
            if (type == 1){
                holder.clSender.setVisibility(View.GONE);
                holder.clSenderImage.setVisibility(View.VISIBLE);
                holder.clReceiver.setVisibility(View.GONE);
                holder.clReceiverImage.setVisibility(View.GONE);
                try {
                    // With is_uploaded 0 the image comes from the local file <id>.jpg. If that
                    // file is missing or cannot be decoded, the ImageView is cleared.
                    if (isUploaded == 0) {
                        int id = messageArray.getJSONObject(position).getInt("id");
                        String imageid = String.valueOf(id);
                        Log.d("CheckMsg", "image id  : " + imageid);
                        Bitmap image = loadImageFromStorage(imageid + ".jpg");

                        holder.ivSenderImage.setImageBitmap(image);

                    }
                    else {
                        // Uploaded sender images come from the image_thumbnail URL, with a gray
                        // placeholder shown while Picasso loads it.
                        String imagepath = messageArray.getJSONObject(position).getString("image_thumbnail");
                        int colorCode = mcontext.getResources().getColor(R.color.gray);
                        ColorDrawable colorDrawable = new ColorDrawable(colorCode);
                        Picasso.with(mcontext).load(imagepath).placeholder(colorDrawable).into(holder.ivSenderImage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (type == 6){
                holder.clSenderImage.setVisibility(View.VISIBLE);
                holder.clSender.setVisibility(View.GONE);
                holder.clReceiver.setVisibility(View.GONE);
                holder.clReceiverImage.setVisibility(View.GONE);

                int colorCode = mcontext.getResources().getColor(R.color.gray);
                ColorDrawable colorDrawable = new ColorDrawable(colorCode);


                // For type 6 the message string itself is the image source. Glide first shows a
                // thumbnail at 10% of full size, keeps the source data in its disk cache and
                // center-crops the image into the view.
                Glide.with(mcontext).load(message)

                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .into(new GlideDrawableImageViewTarget(holder.ivSenderImage) {
                                  // Only forwards to the default target, which puts the drawable
                                  // into the ImageView.
                                  @Override
                                  public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                                      super.onResourceReady(drawable, anim);

                                  }

                              }
                        );

            }
            else {
                holder.clSender.setVisibility(View.VISIBLE);
                holder.clSenderImage.setVisibility(View.GONE);
                holder.clReceiver.setVisibility(View.GONE);
                holder.clReceiverImage.setVisibility(View.GONE);
                try {

                    // The message key is read again here, so a failure to read it is caught by
                    // this try rather than ending the bind.
                    Log.d("CheckMsg", "sender : " + messageArray.getJSONObject(position).getString("message"));

                    holder.tvSender.setText(messageArray.getJSONObject(position).getString("message"));

                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }

        }
        else {

            // Receiver images always come from image_thumbnail; is_uploaded is not consulted on
            // this side.
            if (type == 1){
                holder.clSender.setVisibility(View.GONE);
                holder.clSenderImage.setVisibility(View.GONE);
                holder.clReceiver.setVisibility(View.GONE);
                holder.clReceiverImage.setVisibility(View.VISIBLE);
                try {

                    Log.d("CheckMsg", "receiver : " + messageArray.getJSONObject(position).getString("message"));

                    String imagepath = messageArray.getJSONObject(position).getString("image_thumbnail");
                    int colorCode = mcontext.getResources().getColor(R.color.gray);
                    ColorDrawable colorDrawable = new ColorDrawable(colorCode);
                    Picasso.with(mcontext).load(imagepath).placeholder(colorDrawable).into(holder.ivReceiverImage);


                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
            else if (type == 6){
                holder.clSenderImage.setVisibility(View.GONE);
                holder.clSender.setVisibility(View.GONE);
                holder.clReceiver.setVisibility(View.GONE);
                holder.clReceiverImage.setVisibility(View.VISIBLE);

                int colorCode = mcontext.getResources().getColor(R.color.gray);
                ColorDrawable colorDrawable = new ColorDrawable(colorCode);


                Glide.with(mcontext).load(message)

                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .into(new GlideDrawableImageViewTarget(holder.ivReceiverImage) {
                                  @Override
                                  public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                                      super.onResourceReady(drawable, anim);
                                  }

                              }
                        );

            }
            else {
                holder.clSender.setVisibility(View.GONE);
                holder.clSenderImage.setVisibility(View.GONE);
                holder.clReceiver.setVisibility(View.VISIBLE);
                holder.clReceiverImage.setVisibility(View.GONE);
                try {

                    Log.d("CheckMsg", "receiver : " + messageArray.getJSONObject(position).getString("message"));

                     // Newlines are removed from received text, so "a\nb" shows as "ab", while
                     // sender text keeps its line breaks.
                     holder.tvReceiver.setText(messageArray.getJSONObject(position).getString("message").replace("\n",""));

                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }

        }
        // Listeners are set on every bind, replacing whatever a recycled holder carried before.
        // The captured position is used to read the current messageArray when the tap happens.
        holder.clSenderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the debounce check, so the keyboard is hidden even for taps that are
                // then ignored.
                Utility.hideKeyboard(mcontext);
                // Example: a tap accepted at 1000 ms sets mLastClickTime to 1000; a tap at 1500 ms
                // is dropped (500 < 600), and a tap at 1700 ms is accepted.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 600){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                int isUploaded = 0;
                try {
                    isUploaded = messageArray.getJSONObject(position).getInt("is_uploaded");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String image = "";
                if (isUploaded == 0) {
                    String imageid = "";
                    try {
                        imageid = String.valueOf(messageArray.getJSONObject(position).getInt("id"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("CheckMsg", "image id  : " + imageid);
                    loadImageFromStorage(imageid + ".jpg");
                }
                else {
                    // directly open in full image
                    try {
                        // For uploaded images the message value is passed on, not image_thumbnail.
                        image = messageArray.getJSONObject(position).getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    OpenZoomImageDialog(mcontext, isUploaded, null, image);
                }
            }
        });

        holder.clReceiverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.hideKeyboard(mcontext);
                if (SystemClock.elapsedRealtime() - mLastClickTime < 600){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                String image = "";
                try {
                    image = messageArray.getJSONObject(position).getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Received images are passed as uploaded (1) whatever the entry's is_uploaded
                // holds.
                OpenZoomImageDialog(mcontext, 1, null, image);
            }
        });
    }

    private void OpenZoomImageDialog(final Context context, int isUploaded, Bitmap bitmap, String image) {
    }

    /**
     * Resolves the file name against imagedirpath and decodes it. The result is null when the file
     * is missing, reading fails, or BitmapFactory cannot decode the data. The stream is closed in
     * finally, so a decode failure does not leave it open.
     */
    private Bitmap loadImageFromStorage(String imagepath) {

        Bitmap thebitmap = null;
        try {
            File f = new File(imagedirpath, imagepath);
            FileInputStream in = new FileInputStream(f);
            try {
                thebitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }

            return thebitmap;
        }
        catch (FileNotFoundException e) {

            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Reads the default display's width in pixels through the window service.
     */
    public static int getWidth(Context context){
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return  displaymetrics.widthPixels;
    }
    @Override
    public int getItemCount() {
        // Counts every entry, including those with missing keys, which render with the defaults
        // set in onBindViewHolder.
        return messageArray.length();
    }

    /**
     * The given array is stored as is, not copied, and every visible row is rebound against it.
     */
    public void updateData(JSONArray jsonArray){
        this.messageArray = jsonArray;
        notifyDataSetChanged();
    }

    /**
     * Inner holder whose annotated fields are filled by id from the row layout when
     * ButterKnife.bind runs.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSender)
        TextView tvSender;
        @BindView(R.id.clSender)
        ConstraintLayout clSender;

        @BindView(R.id.ivSenderImage)
        ImageView ivSenderImage;
        @BindView(R.id.clSenderImage)
        ConstraintLayout clSenderImage;

        @BindView(R.id.tvReceiver)
        TextView tvReceiver;
        @BindView(R.id.clReceiver)
        ConstraintLayout clReceiver;

        @BindView(R.id.ivReceiverImage)
        ImageView ivReceiverImage;
        @BindView(R.id.clReceiverImage)
        ConstraintLayout clReceiverImage;

        @BindView(R.id.guideline)
        Guideline guideline;



        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding happens in the constructor so that every field is set before
            // onBindViewHolder first uses the holder.
            ButterKnife.bind(this, itemView);


        }

    }

}
