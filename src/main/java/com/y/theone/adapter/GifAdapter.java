/*
 * Shows GIF previews from a JSON array and reports a tapped GIF to a GifClickListener.
 * onCreateViewHolder inflates row_gif, and MyViewHolder binds its views. onBindViewHolder reads
 * each element's images.fixed_height_small.url, gives the card a random height, loads the URL with
 * Glide and wires the tap. sendImageToServer posts the same URL through Retrofit as a "gif"
 * message and, on success, dismisses the bottom sheet held by ChatUserDetailActivity. gifArray is
 * shared by binding, counting and sending.
 */
package com.y.theone.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.y.theone.R;
import com.y.theone.activity.ChatUserDetailActivity;
import com.y.theone.interfaces.API;
import com.y.theone.interfaces.GifClickListener;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GifAdapter extends RecyclerView.Adapter<GifAdapter.MyViewHolder> {

    private Context mContext;
    private JSONArray gifArray;
    private GifClickListener itemClickListener;

    /**
     * One Random is reused, so each bind draws a fresh height.
     */
    private Random mRandom = new Random();


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.clMain)
        CardView clMain;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public GifAdapter(Context mContext, JSONArray gifArray, GifClickListener itemClickListener) {
        this.mContext = mContext;
        this.gifArray = gifArray;
        this.itemClickListener = itemClickListener;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.row_gif, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // This block only logs the URL. A malformed element throws here, is caught, and throws
        // again in the block below.
        try {

            Log.d("checkUrl", "onBindViewHolder: " + gifArray.getJSONObject(position).getJSONObject("images").getJSONObject("fixed_height_small").getString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {

            // Sets the height in pixels on the existing layout params. getRandomIntInRange(280,
            // 250) gives nextInt(31) + 250, so the height is 250 to 280.
            holder.clMain.getLayoutParams().height = getRandomIntInRange(280, 250);
            // Glide loads the small fixed-height rendition. thumbnail(0.1f) shows a tenth-size
            // version first, SOURCE keeps the original download in the disk cache, and centerCrop
            // fills the card.
            Glide.with(mContext)
                    .load(gifArray.getJSONObject(position).getJSONObject("images").getJSONObject("fixed_height_small").getString("url"))
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into(new GlideDrawableImageViewTarget(holder.ivImage) {
                        // Adds nothing to the default display of the loaded drawable.
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                        }
                    });

            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read again at tap time, using the position captured at bind. The
                    // sender id comes from stored preferences.
                    try {
                        itemClickListener.onGifClick(Functions.getPrefData("sender_id", mContext), gifArray.getJSONObject(position).getJSONObject("images").getJSONObject("fixed_height_small").getString("url"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the GIF at position as a chat message of type "gif". It uses the session token and
     * receiver id from preferences, and enqueue delivers the result asynchronously to the
     * callback.
     */
    private void sendImageToServer(int position) {

        API api = MyApp.retrofit.create(API.class);

        try {
            Call<JsonObject> call = api.sendMessage(
                    Functions.getPrefData("session_token", mContext),
                    Functions.getPrefData("receiver_id", mContext),
                    gifArray.getJSONObject(position).getJSONObject("images").getJSONObject("fixed_height_small").getString("url"),
                    "gif");
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    // Codes 401 and 500 are only logged. Any code other than these and 200 is
                    // ignored.
                    if (response.code() == 401 || response.code() == 500) {
                        Log.d("checkException", "onResponse: ");
                    } else if (response.code() == 200) {
                        try {
                            // Gson turns the body into JSON text, which org.json reparses so
                            // Result and Message can be read. A body without Result throws
                            // JSONException, which is caught below.
                            JSONObject object = new JSONObject(new Gson().toJson(response.body()));
                            if (object.getInt("Result") == 1) {
                                // Result 1 closes the static bottom sheet. Any other result shows
                                // Message as a toast when that key is present and not null.
                                ChatUserDetailActivity.bottomSheetDialogFragment.dismiss();
                            } else if (!object.isNull("Message")) {
                                Toast.makeText(mContext, object.getString("Message"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.d("checkResponse", "onResponse:success ");
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                    Log.d("checkException", "onFailure: " + t.getLocalizedMessage());

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a uniform value from min to max inclusive, and takes max first. For (280, 250),
     * nextInt(31) yields 0 to 30, and adding 250 gives 250 to 280. If max < min, the bound is not
     * positive and nextInt throws.
     */
    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + 1) + min;
    }


    @Override
    public int getItemCount() {
        return gifArray.length();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning position gives every row its own view type, so RecyclerView reuses a holder only
     * for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
