/*
 * Shows users from a JSON array of liked-user records, each row loading the user's first image
 * with Picasso and, one second later, setting a ClipDrawable level derived from the user's
 * start_hour value. Tapping a row opens ChatUserDetailActivity for that user. If the account did
 * not log in through Facebook and has not verified its email or phone, the tap shows a dialog that
 * leads to MyProfileActivity instead. Click timing and the current drawable live in adapter fields
 * shared by every row, and a step-wise level animation driven by a Handler reads those same
 * fields.
 */
package com.y.theone.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.y.theone.R;
import com.y.theone.activity.ChatUserDetailActivity;
import com.y.theone.activity.MyProfileActivity;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PotentialListAdapter extends RecyclerView.Adapter<PotentialListAdapter.MyViewHolder> {

    /**
     * ClipDrawable levels run from 0, fully clipped, to 10000, fully shown, so a percentage p
     * becomes p * MAX_LEVEL / 100.
     */
    public static final int MAX_LEVEL = 10000;
    /**
     * LEVEL_DIFF is the level added on each tick of doTheUpAnimation, and DELAY is the number of
     * milliseconds between ticks.
     */
    public static final int LEVEL_DIFF = 100;
    public static final int DELAY = 1;

    /**
     * Drawable of imageView1 for whichever row's delayed runnable ran last; a single field serves
     * all rows, so each run overwrites it.
     */
    private ClipDrawable mImageDrawable;
    private int mLevel = 0;
    private int fromLevel = 0;
    private int toLevel = 0;
    private Context mContext;
    private JSONArray likedUSerArray;
    /**
     * Time of the last accepted row tap, shared by all rows, so an accepted tap on any row blocks
     * taps on every row for 600 ms.
     */
    private long mLastClickTime = 0;

    public PotentialListAdapter(Context mContext, JSONArray likedUSerArray) {
        this.mContext = mContext;
        this.likedUSerArray = likedUSerArray;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_potential_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            // Follows the path user.user_image[0].image. A missing key or an empty array throws
            // JSONException, which skips both the image and the level but still lets the click
            // listener below be attached; an empty image string skips them without an error.
            if (!likedUSerArray.getJSONObject(position).getJSONObject("user").getJSONArray("user_image").getJSONObject(0).getString("image").equals("")) {
                Picasso.with(mContext).load(likedUSerArray.getJSONObject(position).getJSONObject("user").getJSONArray("user_image").getJSONObject(0).getString("image")).into(holder.ivProfile);

                int bars = likedUSerArray.getJSONObject(position).getJSONObject("user").getInt("start_hour");

                // Converts start_hour to a percentage: 72 becomes 100, a multiple of 3 is doubled
                // (12 gives 24), and any other value is used as is (10 stays 10).
                if (bars == 72)
                    bars = 100;
                else if (bars % 3 == 0) {
                    bars = bars * 2;
                }

                // Integer math scales the percentage to a drawable level, for example 24 * 10000 /
                // 100 = 2400, and 100 gives the full 10000.
                final int temp_level = (bars * MAX_LEVEL) / 100;


                Log.d("checkImageId", "onBindViewHolder: " + holder.imageView1.getId());
                // A Handler built with no arguments posts to the looper of the thread running this
                // bind, which is the main thread, so the delayed runnable can touch the views.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The cast requires imageView1's drawable to be a ClipDrawable, as set in
                        // the row layout.
                        mImageDrawable = (ClipDrawable) holder.imageView1.getDrawable();
                        mImageDrawable.setLevel(temp_level);
                    }
                }, 1000);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        holder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.hideKeyboard(mContext);
                //mis-clicking prevention, using threshold of 600 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
                    return;
                }
                // Only accepted taps reset the timer, so a burst of taps is measured from the
                // first accepted one.
                mLastClickTime = SystemClock.elapsedRealtime();
                // Facebook logins skip the verification check and go straight to the chat screen
                // through the outer else branch.
                if (!Functions.getBooleanPrefData("isFacebookLogin", mContext)) {

                    if (Functions.getBooleanPrefData("isEmailPhoneVerify", mContext)) {
                        try {
                            // receiver_id is the user's integer id sent as a string, name falls
                            // back to "" through optString, and image comes from firstImage; a
                            // missing user object or id throws, and the tap then only prints the
                            // stack trace.
                            mContext.startActivity(new Intent(mContext, ChatUserDetailActivity.class).putExtra("from", "user")
                                    .putExtra("receiver_id", String.valueOf(likedUSerArray.getJSONObject(position).getJSONObject("user").getInt("id")))
                                    .putExtra("name", likedUSerArray.getJSONObject(position).getJSONObject("user").optString("name"))
                                    .putExtra("image", firstImage(likedUSerArray.getJSONObject(position).getJSONObject("user")))
                            );
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Unverified accounts get a dialog with no title bar, full width and
                        // centered, on a transparent window background, so only the layout's own
                        // shape shows.
                        final Dialog dialog = new Dialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.verify_email_dialog);
                        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setGravity(Gravity.CENTER);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        ImageView ivChaperone = dialog.findViewById(R.id.ivChaperone);
                        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                        TextView tvVerifyProfileInfo = dialog.findViewById(R.id.tvVerifyProfileInfo);
                        TextView tvStart = dialog.findViewById(R.id.tvStart);

                        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
                        tvVerifyProfileInfo.setTypeface(Functions.getFontStyleCalibri(mContext));
                        tvStart.setTypeface(Functions.getFontStyleCalibriBold(mContext));

                        // The fromVerify preference chooses mobile or email wording, compared
                        // ignoring case; any other value leaves the layout's default title, icon
                        // and text.
                        if (Functions.getPrefData("fromVerify", mContext).equalsIgnoreCase("mobile")) {
                            tvTitle.setText(mContext.getString(R.string.verify_mobile));
                            ivChaperone.setImageResource(R.drawable.call);
                            tvVerifyProfileInfo.setText("Please verify your mobile number");
                        } else if (Functions.getPrefData("fromVerify", mContext).equalsIgnoreCase("email")) {
                            tvTitle.setText(mContext.getString(R.string.verify_Email));
                            ivChaperone.setImageResource(R.drawable.envelope);
                            tvVerifyProfileInfo.setText("Please verify your email");
                        }

                        tvStart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // mContext must be an Activity here, because the current screen is
                                // finished after the profile screen is opened.
                                mContext.startActivity(new Intent(mContext, MyProfileActivity.class));
                                ((Activity) mContext).finish();
                            }
                        });

                        // Tapping outside the dialog or pressing back closes it without opening
                        // the profile screen.
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);


                    }


                } else {
                    try {
                        mContext.startActivity(new Intent(mContext, ChatUserDetailActivity.class).putExtra("from", "user")
                                .putExtra("receiver_id", String.valueOf(likedUSerArray.getJSONObject(position).getJSONObject("user").getInt("id")))
                                .putExtra("name", likedUSerArray.getJSONObject(position).getJSONObject("user").optString("name"))
                                .putExtra("image", firstImage(likedUSerArray.getJSONObject(position).getJSONObject("user")))
                        );
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Lookup that tolerates missing data for user_image[0].image: it returns "" when the array or
     * its first object is absent, and optString also gives "" when the image key is missing.
     */
    private String firstImage(JSONObject user) {
        JSONArray images = user.optJSONArray("user_image");
        JSONObject first = images == null ? null : images.optJSONObject(0);
        return first == null ? "" : first.optString("image");
    }

    /**
     * Handler and runnable that drive doTheUpAnimation; each run passes the current fromLevel and
     * toLevel fields.
     */
    private Handler mUpHandler = new Handler();
    private Runnable animateUpImage = new Runnable() {
        @Override
        public void run() {

            doTheUpAnimation(fromLevel, toLevel);
        }
    };

    /**
     * Adds LEVEL_DIFF to mLevel and applies it to mImageDrawable on each tick, reposting while
     * mLevel is still at most toLevel. From 0 with toLevel 300 it sets 100, 200, 300 and 400, then
     * stops. The end level is stored in fromLevel as the next start, while mLevel itself keeps its
     * value.
     */
    private void doTheUpAnimation(int fromLevel, int toLevel) {
        mLevel += LEVEL_DIFF;
        mImageDrawable.setLevel(mLevel);
        if (mLevel <= toLevel) {
            mUpHandler.postDelayed(animateUpImage, DELAY);
        } else {
            mUpHandler.removeCallbacks(animateUpImage);

            this.fromLevel = toLevel;
        }
    }

    @Override
    public int getItemCount() {
        return likedUSerArray.length();
    }

    /**
     * Ids follow the place in the array, not the user, so reordering the array changes which user
     * an id refers to.
     */
    @Override
    public long getItemId(int position) {
        return position;

    }

    /**
     * Each position reports its own view type, so RecyclerView reuses a holder only for that same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clMain)
        ConstraintLayout cvMain;
        @BindView(R.id.ivProfile)
        ImageView ivProfile;
        @BindView(R.id.ivFlower)
        ImageView ivFlower;
        @BindView(R.id.clHeart)
        ConstraintLayout clHeart;
        @BindView(R.id.tvUnlock)
        TextView tvUnlock;
        @BindView(R.id.tvSize)
        TextView tvSize;
        @BindView(R.id.imageView1)
        ImageView imageView1;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Fonts are set once when each holder is created, using the adapter's context.
            tvUnlock.setTypeface(Functions.getFontStyleCalibriBold(mContext));
            tvSize.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        }
    }
}
