/*
 * Turns a list of User records into tall scrolling profile cards and handles each card's actions.
 * Binding fills the card's top (first photo, badges, flags, name, profession, city), and the
 * holder's scroll listener fills the rest on a downward scroll, guarded by the static isNotify
 * flag. The mode string from sets the item count and which controls show. Reporting runs a reason
 * dialog, a complaint dialog, callReportApi and a thanks dialog that calls the RefreshuserClick
 * listener. The second-shot button runs unblockUser, which on success swipes the stack held in
 * BarzakhAdapter statics, and a server Result of 9 clears isLogin and restarts at LoginActivity.
 */
package com.y.theone.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rilixtech.CountryCodePicker;
import com.squareup.picasso.Picasso;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;
import com.y.theone.R;
import com.y.theone.activity.DemoActivity;
import com.y.theone.activity.FullScreenImageActivity;
import com.y.theone.activity.LoginActivity;
import com.y.theone.apiCallBack.UserCallBack;
import com.y.theone.interfaces.API;
import com.y.theone.interfaces.RefreshuserClick;
import com.y.theone.models.BasicInfoDisplay;
import com.y.theone.models.User;
import com.y.theone.models.UserInfoModel;
import com.y.theone.utilities.CustomTextView;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;
import com.y.theone.utilities.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardStackAdapter extends RecyclerView.Adapter<CardStackAdapter.MyViewHolder> {

    /**
     * Used to inflate rows, build dialogs, read preferences and start activities. Activities are
     * started with FLAG_ACTIVITY_NEW_TASK, so this need not be an Activity for those calls, though
     * the dialogs built from it do need one that can show windows.
     */
    private Context mContext;
    /**
     * Held by reference, not copied. refreshData and a successful apiGetUserData swap in a new
     * list, and every bind, click and scroll handler indexes this field by adapter position, so it
     * must stay in step with what the RecyclerView was last notified of.
     */
    private ArrayList<User> userArrayList;
    private ArrayList<UserInfoModel> userInfoModelArrayList;
    /**
     * Written by each holder's getScreenWidthAndHeight, so after several holders are built it
     * holds the last measured screen size. Only the local image height derived from it sizes the
     * first photo.
     */
    private int mRealSizeHeight;
    private int mRealSizeWidth;
    /**
     * Mode string compared by equals in bind, getItemCount and the click handler, so it must not
     * be null. "profile" shows one card and turns off photo taps, "barzakh" shows the second-shot
     * controls, and any other value shows the report area.
     */
    private String from;
    private boolean isFirstImage = true;
    /**
     * Shared by all holders: the scroll listener overwrites it with its own holder's adapter
     * position before reading the user, so its value is only meaningful inside that listener.
     */
    private int currentPosition = -1;
    /**
     * Public and static, so one flag covers every holder and every adapter instance. This class
     * only ever sets it to true, so the lazy fill below runs again only after other code resets it
     * to false.
     */
    public static boolean isNotify = false;
    /**
     * Elapsed-realtime stamp of the last accepted tap on a report area. It lives on the adapter,
     * not the holder, so the 600 ms debounce spans every card, not just the one tapped.
     */
    private long mLastClickTime = 0;
    /**
     * Read by unblockUser to find the progress bar to show. Bind and the second-shot tap both
     * write it, and the tap's write is the one that matters because it happens right before the
     * call.
     */
    private MyViewHolder holder;
    /**
     * Called only when the Ok button of the thanks dialog after a successful report is pressed. It
     * must be non-null by then.
     */
    private RefreshuserClick itemListener;

    /**
     * Nothing is built here beyond storing the arguments. Holder-level setup happens in
     * MyViewHolder's constructor when RecyclerView first asks for a view.
     */
    public CardStackAdapter(Context mContext, String from, ArrayList<User> userArrayList, RefreshuserClick itemListener) {
        this.mContext = mContext;
        this.from = from;
        this.userArrayList = userArrayList;
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        // Passing the parent still lets the layout's root layout params resolve against it.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.activity_grid_lay_out, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Fills only the part of the card seen before scrolling. Photos two to six, chips, description
     * and questions are left to the holder's scroll listener. Every branch reads userArrayList at
     * the given position, and many fields (isVerify, flags, chaperone email, name, isHide) are
     * compared with equals, so they must be non-null for each user.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The country pickers are only used to draw a flag: clicks are turned off so the picker's
        // chooser never opens, and the phone code text is hidden.
        holder.countryCodePickerFamily.setClickable(false);
        holder.countryCodePickerNationality.setClickable(false);
        holder.countryCodePickerFamily.setHidePhoneCode(true);
        holder.countryCodePickerNationality.setHidePhoneCode(true);
        Log.d("report_position", "onClick: bind" + position);
        // Keeps only the most recently bound holder. A second-shot tap points it back at the
        // tapped card's holder before unblockUser reads its progress bar.
        this.holder = holder;
        // "barzakh" swaps the report area for the second-shot button and its note. "profile" just
        // hides the report area, and other modes show it.
        if (from.equals("profile")) {
            holder.clInfo5.setVisibility(View.GONE);
        } else if (from.equals("barzakh")) {
            holder.clInfo5.setVisibility(View.GONE);
            holder.tvSecondShot.setVisibility(View.VISIBLE);
            holder.tvSecondShotInfo.setVisibility(View.VISIBLE);
        } else {
            holder.clInfo5.setVisibility(View.VISIBLE);
        }
        // Only index 0 of the image list is drawn here. A null list, an empty list or an empty URL
        // leaves ivProfile1 with whatever it showed before.
        if (userArrayList.get(position).getUserImage() != null) {
            if (userArrayList.get(position).getUserImage().size() > 0) {
                if (!userArrayList.get(position).getUserImage().get(0).getImage().equals("")) {
                    if (from.equals("profile")) {
                        // An image flagged "1" is still loaded but drawn at 3% opacity, so the
                        // slot keeps its size while the picture is all but invisible. The profile
                        // and non-profile branches apply this same rule.
                        if (userArrayList.get(position).getUserImage().get(0).getIsHide().equals("1")) {
                            holder.ivProfile1.setAlpha(0.03f);
                            Picasso.with(mContext).load(userArrayList.get(position).getUserImage().get(0).getImage()).into(holder.ivProfile1);
                        } else {
                            holder.ivProfile1.setAlpha(1f);
                            Picasso.with(mContext).load(userArrayList.get(position).getUserImage().get(0).getImage()).into(holder.ivProfile1);
                        }
                    } else {
                        if (userArrayList.get(position).getUserImage().get(0).getIsHide().equals("1")) {
                            holder.ivProfile1.setAlpha(0.03f);
                            Picasso.with(mContext).load(userArrayList.get(position).getUserImage().get(0).getImage()).into(holder.ivProfile1);
                        } else {
                            holder.ivProfile1.setAlpha(1f);
                            Picasso.with(mContext).load(userArrayList.get(position).getUserImage().get(0).getImage()).into(holder.ivProfile1);
                        }
                    }
                }
            }
        }

        // Multiplying by white leaves the icon's own colours unchanged, so "0" shows the plain
        // badge and any other value tints it red.
        if (userArrayList.get(position).getIsVerify().equals("0")) {
            holder.ivProfileVerified.setColorFilter(ContextCompat.getColor(mContext, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
        } else {
            holder.ivProfileVerified.setColorFilter(ContextCompat.getColor(mContext, R.color.red), android.graphics.PorterDuff.Mode.MULTIPLY);
        }

        // With no nationality code the picker keeps its current country and only gets the
        // unverified background. With a code it is made visible and switched to that country's
        // flag by name code.
        if (userArrayList.get(position).getNationality_flag().equals("")) {
            // setBackground exists only from API 16, so older devices go through the deprecated
            // setBackgroundDrawable to set the same drawable.
            if (Build.VERSION.SDK_INT < 16) {
                holder.countryCodePickerNationality.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.unverified_profile_bg));
            } else {
                holder.countryCodePickerNationality.setBackground(ContextCompat.getDrawable(mContext, R.drawable.unverified_profile_bg));
            }
        } else {
            holder.countryCodePickerNationality.setVisibility(View.VISIBLE);
            holder.countryCodePickerNationality.setCountryForNameCode(userArrayList.get(position).getNationality_flag());
        }
        // A non-empty chaperone email is the only thing that turns this icon green. An empty
        // string leaves the icon's own colours through the white multiply.
        if (userArrayList.get(position).getChaperoneEmail().equals("")) {
            holder.ivCheperoneVerified.setColorFilter(ContextCompat.getColor(mContext, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
        } else {
            holder.ivCheperoneVerified.setColorFilter(ContextCompat.getColor(mContext, R.color.green_color), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        // Same rule as the nationality flag, applied to the family flag picker.
        if (userArrayList.get(position).getFamily_flag().equals("")) {
            if (Build.VERSION.SDK_INT < 16) {
                holder.countryCodePickerFamily.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.unverified_profile_bg));
            } else {
                holder.countryCodePickerFamily.setBackground(ContextCompat.getDrawable(mContext, R.drawable.unverified_profile_bg));
            }
        } else {
            holder.countryCodePickerFamily.setVisibility(View.VISIBLE);
            holder.countryCodePickerFamily.setCountryForNameCode(userArrayList.get(position).getFamily_flag());
        }

        // The name line is written only for a non-empty name and shows it as name, comma, age, for
        // example "Name, 27". An empty name leaves the text as it was.
        if (!userArrayList.get(position).getName().equals(""))
            holder.tvName.setText(userArrayList.get(position).getName() + ", " + userArrayList.get(position).getAge());

        // Profession is null-checked here, unlike most fields in this method. Missing or empty
        // hides the line so it takes no space.
        if (userArrayList.get(position).getProfession() != null && !userArrayList.get(position).getProfession().equals("")) {
            holder.tvUserDescription.setVisibility(View.VISIBLE);
            holder.tvUserDescription.setText(userArrayList.get(position).getProfession());
        } else {
            holder.tvUserDescription.setVisibility(View.GONE);
        }
        // The listener captures the position passed to this bind, not getAdapterPosition(), so the
        // request targets the user this card was bound with.
        holder.tvSecondShot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardStackAdapter.this.holder = holder;
                unblockUser(position);
            }
        });

        // Both coordinates must be present and non-empty strings before any geocoding is
        // attempted. Otherwise tvCityName keeps its previous text.
        if (userArrayList.get(position).getLongitude() != null && !userArrayList.get(position).getLongitude().equalsIgnoreCase("") && userArrayList.get(position).getLatitude() != null && !userArrayList.get(position).getLatitude().equalsIgnoreCase("")) {
            try {
                // The strings go through Double.parseDouble, so a non-numeric value throws
                // NumberFormatException, which the IOException catch below does not handle. The
                // Geocoder lookup runs during the bind.
                String str = getCityNameByCoordinates(mContext, Double.parseDouble(userArrayList.get(position).getLatitude()), Double.parseDouble(userArrayList.get(position).getLongitude()));
                holder.tvCityName.setText(str);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Only the card at position 0 is forced back to the top of its scroll view when bound.
        if (position == 0) {
            holder.scrollMain.fullScroll(View.FOCUS_UP);

        }


    }

    /**
     * Asks the server to unblock the user at position and, on success, swipes the current card off
     * the stack. The holder field must already point at the tapped card, because its progress bar
     * is the one shown.
     */
    private void unblockUser(int position) {
        // The bar is read into a final local so the callbacks hide the same bar even if holder is
        // reassigned by later binds before the response arrives.
        final ProgressBar progressBar = holder.progressBar;
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        String token = Functions.getPrefData("session_token", mContext);
        // The session token is read from preferences on each call and sent with the user's id.
        Call<JsonObject> jsonObjectCall = api.unblockUser(token, userArrayList.get(position).getId());
        jsonObjectCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressBar.setVisibility(View.GONE);
                // Only HTTP 200 bodies are parsed. The Result field inside decides the outcome,
                // and a missing Result or Message key throws JSONException, which is only printed.
                if (response.code() == 200) {
                    try {
                        // The Gson JsonObject body is turned back into text and reparsed with
                        // org.json, so the rest of the method can use getInt and getString.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        int result = jsonObject.getInt("Result");
                        // On Result 1, horizontal scrolling on the shared card stack layout
                        // manager is switched on before swipe() is called on the shared stack
                        // view. Both are static fields of BarzakhAdapter and must already be set.
                        if (result == 1) {
                            Toast.makeText(mContext, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            BarzakhAdapter.cardStackLayoutManager.setCanScrollHorizontal(true);
                            BarzakhAdapter.cvMainScreen.swipe();
                        } else if (result == 9) {
                            Toast.makeText(mContext, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            Functions.setBooleanPrefData("isLogin", false, mContext);
                            mContext.startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            if (jsonObject.getString("Message") != null) {
                                Toast.makeText(mContext, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (response.code() == 500 || response.code() == 401) {
                    Toast.makeText(mContext, "internal server error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * In "profile" mode exactly one card is reported regardless of list size, so only the first
     * user is ever bound. Other modes show the whole list.
     */
    @Override
    public int getItemCount() {
        if (from.equals("profile")) {
            return 1;
        } else {
            return userArrayList.size();
        }

    }

    /**
     * Asks the Geocoder for up to 10 addresses and returns the first non-empty locality, or null
     * if none has one. For example, results whose first locality is null and second is "X" return
     * "X". IOException from the lookup is passed to the caller.
     */
    private String getCityNameByCoordinates(Context context, double lat, double lng) throws IOException {
        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        List<Address> addresses = gcd.getFromLocation(lat, lng, 10);
        if (addresses != null && addresses.size() > 0) {
            for (Address address : addresses) {

                if (address.getLocality() != null && address.getLocality().length() > 0) {
                    Log.d("checkLocality", "getCityNameByCoordinates: " + address.getLocality());
                    return address.getLocality();
                }
            }
        }
        return null;
    }

    /**
     * Despite the name, this returns the locality of the single best address, not the country. It
     * returns null when the lookup fails, throws IOException, or finds nothing.
     */
    public static String getCountryName(Context context, double lat, double lng) {
        String cityName = null;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses = null;
        try {
            // Only one result is requested, so there is no fallback to a later address when the
            // first lacks a locality.
            addresses = geocoder.getFromLocation(
                    lat,
                    lng,
                    1);
        } catch (IOException ioException) {
            // Catch network or other I/O problems.
        }

        if (addresses != null && !addresses.isEmpty()) {
            Log.d("checkLocality", "getCountryName: " + addresses.get(0).getLocality());
            Log.d("checkLocality", "getCountryName: " + addresses.get(0).getCountryName());
            Log.d("checkLocality", "getCountryName: " + addresses.get(0).getAddressLine(0));

            // getLocality can itself be null, so a found address may still yield null.
            cityName = addresses.get(0).getLocality();

        }

        return cityName;
    }

    /**
     * The id is the position itself, so an id follows the slot, not the user: after refreshData,
     * the user at position 2 gets id 2 whoever it is.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type, so RecyclerView only ever reuses a holder for the
     * same position. That keeps state the scroll listener set (visible photo slots, chips,
     * questions) from leaking to another user's card. onCreateViewHolder ignores the type and
     * inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Replaces the list reference and rebinds every visible card. The per-position view types mean
     * each card's existing holder is bound again with the new user at that index.
     */
    public void refreshData(ArrayList<User> userArrayList) {
        this.userArrayList = userArrayList;
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image1)
        ImageView image1;
        @BindView(R.id.image2)
        ImageView image2;
        @BindView(R.id.image3)
        ImageView image3;
        @BindView(R.id.image4)
        ImageView image4;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.ivImage1)
        ImageView ivImage1;
        @BindView(R.id.ivImage2)
        ImageView ivImage2;
        @BindView(R.id.ivImage9)
        ImageView ivImage9;
        @BindView(R.id.tvUserDescription)
        CustomTextView tvUserDescription;
        @BindView(R.id.ivFirst1)
        ImageView ivFirst1;
        @BindView(R.id.tvName)
        CustomTextView tvName;
        @BindView(R.id.tvTitle)
        CustomTextView tvTitle;
        @BindView(R.id.tvTitle1)
        CustomTextView tvTitle1;
        @BindView(R.id.tvDescription1)
        CustomTextView tvDescription1;
        @BindView(R.id.clInfo1)
        ConstraintLayout clInfo1;
        @BindView(R.id.tvTitle2)
        CustomTextView tvTitle2;
        @BindView(R.id.tvDescription2)
        CustomTextView tvDescription2;
        @BindView(R.id.clInfo2)
        ConstraintLayout clInfo2;
        @BindView(R.id.tvTitle3)
        CustomTextView tvTitle3;
        @BindView(R.id.tvDescription3)
        CustomTextView tvDescription3;
        @BindView(R.id.clInfo3)
        ConstraintLayout clInfo3;
        @BindView(R.id.tvTitle4)
        CustomTextView tvTitle4;
        @BindView(R.id.tvDescription4)
        CustomTextView tvDescription4;
        @BindView(R.id.clInfo4)
        ConstraintLayout clInfo4;
        @BindView(R.id.tvTitle5)
        CustomTextView tvTitle5;
        @BindView(R.id.tvDescription5)
        CustomTextView tvDescription5;
        @BindView(R.id.clInstagram)
        ConstraintLayout clInstagram;
        @BindView(R.id.tvInstagram)
        CustomTextView tvInstagram;
        @BindView(R.id.ivInstagram)
        ImageView ivInstagram;
        @BindView(R.id.rvInstagram)
        RecyclerView rvInstagram;
        @BindView(R.id.rvBasicInfo)
        RecyclerView rvBasicInfo;
        @BindView(R.id.ivSecond1)
        ImageView ivSecond1;
        @BindView(R.id.cvMain)
        CardView cvMain;
        @BindView(R.id.subLayout)
        ConstraintLayout subLayout;
        @BindView(R.id.bottom_overlay)
        FrameLayout bottomOverlay;
        @BindView(R.id.right_overlay)
        FrameLayout rightOverlay;
        @BindView(R.id.left_overlay)
        FrameLayout leftOverlay;
        @BindView(R.id.top_overlay)
        FrameLayout topOverlay;
        @BindView(R.id.ivProfile1)
        ImageView ivProfile1;
        @BindView(R.id.ivProfile2)
        ImageView ivProfile2;
        @BindView(R.id.ivProfile3)
        ImageView ivProfile3;
        @BindView(R.id.ivProfile4)
        ImageView ivProfile4;
        @BindView(R.id.ivProfile5)
        ImageView ivProfile5;
        @BindView(R.id.ivProfile6)
        ImageView ivProfile6;
        @BindView(R.id.clInfo)
        ConstraintLayout clInfo;
        @BindView(R.id.clImage1)
        ConstraintLayout clImage1;
        @BindView(R.id.clImage2)
        ConstraintLayout clImage2;
        @BindView(R.id.clImage3)
        ConstraintLayout clImage3;
        @BindView(R.id.clImage4)
        ConstraintLayout clImage4;
        @BindView(R.id.clImage5)
        ConstraintLayout clImage5;
        @BindView(R.id.clImage6)
        ConstraintLayout clImage6;
        @BindView(R.id.ivProfileVerified)
        ImageView ivProfileVerified;
        @BindView(R.id.ivCheperoneIcon)
        ImageView ivCheperoneIcon;
        @BindView(R.id.ivCheperoneVerified)
        ImageView ivCheperoneVerified;
        @BindView(R.id.country_code_picker_nationality)
        CountryCodePicker countryCodePickerNationality;
        @BindView(R.id.country_code_picker_family)
        CountryCodePicker countryCodePickerFamily;
        @BindView(R.id.tvCityName)
        CustomTextView tvCityName;
        @BindView(R.id.ivLocation)
        ImageView ivLocation;
        @BindView(R.id.scrollMain)
        NestedScrollView scrollMain;
        @BindView(R.id.tvSecondShot)
        CustomTextView tvSecondShot;
        @BindView(R.id.clInfo5)
        ConstraintLayout clInfo5;
        @BindView(R.id.tvSecondShotInfo)
        CustomTextView tvSecondShotInfo;
        /**
         * Passed along the report flow so the request shows and hides this card's own bar,
         * independent of the adapter's holder field.
         */
        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        /**
         * Order matters: ButterKnife.bind must run before init() and before the listeners are set,
         * since both dereference bound fields such as ivProfile1, clInfo5 and scrollMain.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            init();

            // Report flow entry: a reason dialog whose five options each open the same complaint
            // dialog for this card's current adapter position. The option chosen is not passed on;
            // only the text typed later is sent.
            clInfo5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.hideKeyboard(mContext);
                    // Taps closer than 600 ms to the last accepted one are dropped, and only
                    // accepted taps move the stamp. Example: accepted at 1000 ms, a tap at 1400
                    // (400 apart) is ignored, and one at 1700 (700 apart) opens the dialog and
                    // becomes the new stamp.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Untitled dialog, stretched to full width with wrap-content height and
                    // centred. The window background is made transparent so only the layout's own
                    // shape is drawn.
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialogue_report_user);
                    // getWindow is non-null for a Dialog built from a context; requireNonNull
                    // turns a missing window into an immediate NullPointerException rather than a
                    // later one.
                    Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                    TextView tvTitle, tvInAppropriateMessage, tvInAppropriatePhotos, tvSpam, tvUserIsUnderAge, tvOther;
                    tvTitle = dialog.findViewById(R.id.tvTitle);
                    tvInAppropriateMessage = dialog.findViewById(R.id.tvInAppropriateMessages);
                    tvInAppropriatePhotos = dialog.findViewById(R.id.tvInAppropriatePhotos);
                    tvSpam = dialog.findViewById(R.id.tvFeelsLikeSpam);
                    tvUserIsUnderAge = dialog.findViewById(R.id.tvUserIsUnderAge);
                    tvOther = dialog.findViewById(R.id.tvOther);


                    tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
                    tvInAppropriateMessage.setTypeface(Functions.getFontStyleCalibriBold(mContext));
                    tvInAppropriatePhotos.setTypeface(Functions.getFontStyleCalibriBold(mContext));
                    tvSpam.setTypeface(Functions.getFontStyleCalibriBold(mContext));
                    tvUserIsUnderAge.setTypeface(Functions.getFontStyleCalibriBold(mContext));
                    tvOther.setTypeface(Functions.getFontStyleCalibriBold(mContext));


                    // getAdapterPosition is read when the option is tapped, not when the dialog
                    // opened, so it reflects the card's position at that moment.
                    tvInAppropriatePhotos.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Log.d("report_position", "onClick: " + getAdapterPosition());
                            showReportUserComplaintDialog(getAdapterPosition(), progressBar);
                        }
                    });
                    tvInAppropriateMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Log.d("report_position", "onClick: " + getAdapterPosition());
                            showReportUserComplaintDialog(getAdapterPosition(), progressBar);
                        }
                    });
                    tvSpam.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Log.d("report_position", "onClick: " + getAdapterPosition());
                            showReportUserComplaintDialog(getAdapterPosition(), progressBar);
                        }
                    });
                    tvUserIsUnderAge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Log.d("report_position", "onClick: " + getAdapterPosition());
                            showReportUserComplaintDialog(getAdapterPosition(), progressBar);
                        }
                    });
                    tvOther.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showReportUserComplaintDialog(getAdapterPosition(), progressBar);
                        }
                    });

                    // Tapping outside or pressing Back closes the dialog without starting any
                    // report.
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);

                }
            });
            // Handles both the lazy fill of the card's lower part and scroll-direction logging.
            // The fill reads userArrayList at this holder's adapter position, which it first
            // stores into the shared currentPosition.
            scrollMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Only a downward move (scrollY grows) reveals subLayout and can trigger the
                    // fill. Upward moves and reaching the top or bottom are just logged.
                    if (scrollY > oldScrollY) {
                        subLayout.setVisibility(View.VISIBLE);
                        currentPosition = getAdapterPosition();

                        // the detail section is filled only once, on the first downward scroll
                        if (!isNotify) {
                            isNotify = true;

                            // Only the first BasicInfo entry is used. A null or empty list hides
                            // the whole chip block.
                            if (userArrayList.get(currentPosition).getBasicInfo() != null && userArrayList.get(currentPosition).getBasicInfo().size() > 0) {

                                clInfo.setVisibility(View.VISIBLE);
                                // FlowLayoutManager wraps chips onto new lines. Auto-measure lets
                                // the RecyclerView size itself to the wrapped content inside the
                                // scroll view.
                                FlowLayoutManager manager = new FlowLayoutManager();
                                manager.setAutoMeasureEnabled(true);

                                // At most three chips per line, so five filled fields lay out as a
                                // line of three and a line of two.
                                manager.maxItemsPerLine(3);
                                rvBasicInfo.setLayoutManager(manager);
                                // Chips are added in a fixed order (education, children, marital
                                // status, sport, profession, religion, height, prayer, halal
                                // food), each only when its field is non-null and non-empty. If
                                // only education and height are set, the list holds those two, in
                                // that order.
                                ArrayList<BasicInfoDisplay> basicInfoList = new ArrayList<>();
                                if (userArrayList.get(currentPosition).getBasicInfo().get(0).getEducationLevel() != null && !userArrayList.get(currentPosition).getBasicInfo().get(0).getEducationLevel().equals("")) {
                                    BasicInfoDisplay basicInfoDisplay = new BasicInfoDisplay();
                                    basicInfoDisplay.setImageId(R.drawable.ic_education);
                                    basicInfoDisplay.setName(userArrayList.get(currentPosition).getBasicInfo().get(0).getEducationLevel());
                                    basicInfoList.add(basicInfoDisplay);
                                }
                                if (userArrayList.get(currentPosition).getBasicInfo().get(0).getHaveChilden() != null && !userArrayList.get(currentPosition).getBasicInfo().get(0).getHaveChilden().equals("")) {
                                    BasicInfoDisplay basicInfoDisplay = new BasicInfoDisplay();
                                    basicInfoDisplay.setImageId(R.drawable.ic_childer);
                                    basicInfoDisplay.setName(userArrayList.get(currentPosition).getBasicInfo().get(0).getHaveChilden());
                                    basicInfoList.add(basicInfoDisplay);
                                }
                                if (userArrayList.get(currentPosition).getBasicInfo().get(0).getMaritalStatus() != null && !userArrayList.get(currentPosition).getBasicInfo().get(0).getMaritalStatus().equals("")) {
                                    BasicInfoDisplay basicInfoDisplay = new BasicInfoDisplay();
                                    basicInfoDisplay.setImageId(R.drawable.ic_marital_status);
                                    basicInfoDisplay.setName(userArrayList.get(currentPosition).getBasicInfo().get(0).getMaritalStatus());
                                    basicInfoList.add(basicInfoDisplay);
                                }
                                if (userArrayList.get(currentPosition).getBasicInfo().get(0).getPlaySport() != null && !userArrayList.get(currentPosition).getBasicInfo().get(0).getPlaySport().equals("")) {
                                    BasicInfoDisplay basicInfoDisplay = new BasicInfoDisplay();
                                    basicInfoDisplay.setImageId(R.drawable.ic_sport);
                                    basicInfoDisplay.setName(userArrayList.get(currentPosition).getBasicInfo().get(0).getPlaySport());
                                    basicInfoList.add(basicInfoDisplay);
                                }
                                Log.d("getProfession", "onScrollChange: " + userArrayList.get(currentPosition).getBasicInfo().get(0).getProfession());
                                if (userArrayList.get(currentPosition).getBasicInfo().get(0).getProfession() != null && !userArrayList.get(currentPosition).getBasicInfo().get(0).getProfession().equals("")) {
                                    BasicInfoDisplay basicInfoDisplay = new BasicInfoDisplay();
                                    basicInfoDisplay.setImageId(R.drawable.ic_profession);
                                    basicInfoDisplay.setName(userArrayList.get(currentPosition).getBasicInfo().get(0).getProfession());
                                    basicInfoList.add(basicInfoDisplay);
                                }
                                if (userArrayList.get(currentPosition).getBasicInfo().get(0).getReligion() != null && !userArrayList.get(currentPosition).getBasicInfo().get(0).getReligion().equals("")) {
                                    BasicInfoDisplay basicInfoDisplay = new BasicInfoDisplay();
                                    basicInfoDisplay.setImageId(R.drawable.ic_religiousty);
                                    basicInfoDisplay.setName(userArrayList.get(currentPosition).getBasicInfo().get(0).getReligion());
                                    basicInfoList.add(basicInfoDisplay);
                                }
                                if (userArrayList.get(currentPosition).getBasicInfo().get(0).getHeight() != null && !userArrayList.get(currentPosition).getBasicInfo().get(0).getHeight().equals("")) {
                                    BasicInfoDisplay basicInfoDisplay = new BasicInfoDisplay();
                                    basicInfoDisplay.setImageId(R.drawable.height);
                                    basicInfoDisplay.setName(userArrayList.get(currentPosition).getBasicInfo().get(0).getHeight());
                                    basicInfoList.add(basicInfoDisplay);
                                }
                                if (userArrayList.get(currentPosition).getBasicInfo().get(0).getPrayer() != null && !userArrayList.get(currentPosition).getBasicInfo().get(0).getPrayer().equals("")) {
                                    BasicInfoDisplay basicInfoDisplay = new BasicInfoDisplay();
                                    basicInfoDisplay.setImageId(R.drawable.ic_prayer);
                                    basicInfoDisplay.setName(userArrayList.get(currentPosition).getBasicInfo().get(0).getPrayer());
                                    basicInfoList.add(basicInfoDisplay);
                                }
                                if (userArrayList.get(currentPosition).getBasicInfo().get(0).getHalal_food() != null && !userArrayList.get(currentPosition).getBasicInfo().get(0).getHalal_food().equals("")) {
                                    BasicInfoDisplay basicInfoDisplay = new BasicInfoDisplay();
                                    basicInfoDisplay.setImageId(R.drawable.halal_sign);
                                    basicInfoDisplay.setName(userArrayList.get(currentPosition).getBasicInfo().get(0).getHalal_food());
                                    basicInfoList.add(basicInfoDisplay);
                                }

                                // A new BasicInfoAdapter is attached on each fill rather than
                                // updating an existing one.
                                rvBasicInfo.setAdapter(new BasicInfoAdapter(mContext, basicInfoList));
                            } else {
                                clInfo.setVisibility(View.GONE);
                            }

                            if (userArrayList.get(currentPosition).getUserImage() != null) {
                                if (userArrayList.get(currentPosition).getUserImage().size() > 0) {
                                    // Index 0 is drawn in onBindViewHolder. Here indices 1 to 5 go
                                    // to ivProfile2 through ivProfile6, and any index from 6 up is
                                    // passed over by the switch. The image containers are only
                                    // made visible here and never hidden again.
                                    for (int i = 0; i < userArrayList.get(currentPosition).getUserImage().size(); i++) {
                                        switch (i) {
                                            case 1:
                                                // Slot 2 follows the same hide rule as the first
                                                // photo: flagged "1" loads at 3% opacity, anything
                                                // else at full opacity, in both modes.
                                                if (from.equals("profile")) {
                                                    clImage2.setVisibility(View.VISIBLE);
                                                    if (userArrayList.get(currentPosition).getUserImage().get(i).getIsHide().equals("1")) {
                                                        ivProfile2.setAlpha(0.03f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile2);
                                                    } else {
                                                        ivProfile2.setAlpha(1f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile2);
                                                    }
                                                } else {
                                                    clImage2.setVisibility(View.VISIBLE);
                                                    if (userArrayList.get(currentPosition).getUserImage().get(i).getIsHide().equals("1")) {
                                                        ivProfile2.setAlpha(0.03f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile2);
                                                    } else {
                                                        ivProfile2.setAlpha(1f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile2);
                                                    }
                                                }

                                                break;
                                            case 2:
                                                if (from.equals("profile")) {
                                                    clImage3.setVisibility(View.VISIBLE);
                                                    if (userArrayList.get(currentPosition).getUserImage().get(i).getIsHide().equals("1")) {
                                                        ivProfile3.setAlpha(0.03f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile3);
                                                    } else {
                                                        ivProfile3.setAlpha(1f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile3);
                                                    }
                                                } else {
                                                    clImage3.setVisibility(View.VISIBLE);
                                                    if (userArrayList.get(currentPosition).getUserImage().get(i).getIsHide().equals("1")) {
                                                        ivProfile3.setAlpha(0.03f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile3);
                                                    } else {
                                                        ivProfile3.setAlpha(1f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile3);
                                                    }
                                                }
                                                break;

                                            case 3:
                                                if (from.equals("profile")) {
                                                    clImage4.setVisibility(View.VISIBLE);
                                                    if (userArrayList.get(currentPosition).getUserImage().get(i).getIsHide().equals("1")) {
                                                        ivProfile4.setAlpha(0.03f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile4);
                                                    } else {
                                                        ivProfile4.setAlpha(1f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile4);
                                                    }
                                                } else {
                                                    clImage4.setVisibility(View.VISIBLE);
                                                    if (userArrayList.get(currentPosition).getUserImage().get(i).getIsHide().equals("1")) {
                                                        ivProfile4.setAlpha(0.03f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile4);
                                                    } else {
                                                        ivProfile4.setAlpha(1f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile4);
                                                    }
                                                }
                                                break;

                                            case 4:
                                                if (from.equals("profile")) {
                                                    clImage5.setVisibility(View.VISIBLE);
                                                    if (userArrayList.get(currentPosition).getUserImage().get(i).getIsHide().equals("1")) {
                                                        ivProfile5.setAlpha(0.03f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile5);
                                                    } else {
                                                        ivProfile5.setAlpha(1f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile5);
                                                    }
                                                } else {
                                                    clImage5.setVisibility(View.VISIBLE);
                                                    if (userArrayList.get(currentPosition).getUserImage().get(i).getIsHide().equals("1")) {
                                                        ivProfile5.setAlpha(0.03f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile5);
                                                    } else {
                                                        ivProfile5.setAlpha(1f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile5);
                                                    }
                                                }
                                                break;

                                            case 5:
                                                if (from.equals("profile")) {
                                                    clImage6.setVisibility(View.VISIBLE);
                                                    if (userArrayList.get(currentPosition).getUserImage().get(i).getIsHide().equals("1")) {
                                                        ivProfile6.setAlpha(0.03f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile6);
                                                    } else {
                                                        ivProfile6.setAlpha(1f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile6);
                                                    }
                                                } else {
                                                    clImage6.setVisibility(View.VISIBLE);
                                                    if (userArrayList.get(currentPosition).getUserImage().get(i).getIsHide().equals("1")) {
                                                        ivProfile6.setAlpha(0.03f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile6);
                                                    } else {
                                                        ivProfile6.setAlpha(1f);
                                                        Picasso.with(mContext).load(userArrayList.get(currentPosition).getUserImage().get(i).getImage()).into(ivProfile6);
                                                    }
                                                }
                                                break;


                                        }
                                    }
                                }
                            }
                            // getShortDescription is compared with equals before any null check,
                            // so it must be non-null. Empty hides the section.
                            if (!userArrayList.get(currentPosition).getShortDescription().equals("")) {
                                clInfo1.setVisibility(View.VISIBLE);
                                tvDescription1.setText(userArrayList.get(currentPosition).getShortDescription());
                            } else {
                                clInfo1.setVisibility(View.GONE);
                            }

                            // Up to three questions fill clInfo2 to clInfo4 by index, and any from
                            // index 3 on are ignored. A null or empty list hides all three
                            // sections.
                            if (userArrayList.get(currentPosition).getQuestion() != null && userArrayList.get(currentPosition).getQuestion().size() > 0) {
                                for (int i = 0; i < userArrayList.get(currentPosition).getQuestion().size(); i++) {
                                    switch (i) {
                                        // Index 0 hides sections 3 and 4 first, and later indices
                                        // reopen only the ones they fill. With two questions,
                                        // clInfo2 and clInfo3 end visible and clInfo4 stays
                                        // hidden.
                                        case 0:
                                            clInfo2.setVisibility(View.VISIBLE);
                                            // Each entry holds a nested question object whose own
                                            // getQuestion returns the text shown as the title, and
                                            // the answer comes from the entry itself.
                                            tvTitle2.setText(userArrayList.get(currentPosition).getQuestion().get(i).getQuestion().getQuestion());
                                            tvDescription2.setText(userArrayList.get(currentPosition).getQuestion().get(i).getAnswer());
                                            clInfo3.setVisibility(View.GONE);
                                            clInfo4.setVisibility(View.GONE);
                                            break;
                                        case 1:
                                            clInfo3.setVisibility(View.VISIBLE);
                                            tvTitle3.setText(userArrayList.get(currentPosition).getQuestion().get(i).getQuestion().getQuestion());
                                            tvDescription3.setText(userArrayList.get(currentPosition).getQuestion().get(i).getAnswer());
                                            break;
                                        case 2:
                                            clInfo4.setVisibility(View.VISIBLE);
                                            tvTitle4.setText(userArrayList.get(currentPosition).getQuestion().get(i).getQuestion().getQuestion());
                                            tvDescription4.setText(userArrayList.get(currentPosition).getQuestion().get(i).getAnswer());
                                            break;
                                    }
                                }
                            } else {
                                clInfo2.setVisibility(View.GONE);
                                clInfo3.setVisibility(View.GONE);
                                clInfo4.setVisibility(View.GONE);
                            }

                            // Both branches leave clInstagram GONE. The non-empty branch still
                            // attaches a grid adapter to rvInstagram, so the images are bound but
                            // the container stays hidden.
                            if (userArrayList.get(currentPosition).getInstaimage() != null && userArrayList.get(currentPosition).getInstaimage().size() > 0) {
                                clInstagram.setVisibility(View.GONE);
                                // Three columns per row, so seven images take three rows.
                                GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                                rvInstagram.setLayoutManager(manager);
                                rvInstagram.setAdapter(new InstagramAdapter(mContext, userArrayList.get(currentPosition).getInstaimage()));
                            } else {
                                clInstagram.setVisibility(View.GONE);
                            }

                        }
                        Log.i("nested_sync", "Scroll DOWN " + currentPosition);
                    }
                    if (scrollY < oldScrollY) {
                        Log.i("nested_sync", "Scroll UP");
                    }
                    if (scrollY == 0) {
                        Log.i("nested_sync", "TOP SCROLL");
                    }
                    // Bottom is reached when scrollY equals the child's height minus the
                    // viewport's. A 3000 px child in an 1800 px view is at the bottom at scrollY
                    // 1200.
                    if (scrollY == (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight())) {
                        Log.i("nested_sync", "BOTTOM SCROLL");
                    }
                }
            });
        }

        /**
         * Opens a tapped photo full screen. The view's id picks the image index, ivProfile1 to 0
         * through ivProfile6 to 5.
         */
        @OnClick({R.id.ivProfile1, R.id.ivProfile2, R.id.ivProfile3, R.id.ivProfile4, R.id.ivProfile5, R.id.ivProfile6})
        public void click(View view) {
            switch (view.getId()) {
                case R.id.ivProfile1:
                    // In "profile" mode photo taps do nothing.
                    if (!from.equals("profile")) {
                        // Sets the same isRefresh preference uploadLikeDislikeData reads, so after
                        // a photo tap a later successful upload skips its reload of user data.
                        Functions.setBooleanPrefData("isRefresh", false, mContext);

                        // The null and size checks only rule out a missing or empty list. The
                        // index read below must also exist, which the fill loop only makes visible
                        // slots for.
                        if (userArrayList.get(getAdapterPosition()).getUserImage() != null) {
                            if (userArrayList.get(getAdapterPosition()).getUserImage().size() > 0) {
                                // Hidden photos (isHide "1") are not opened, matching their
                                // near-invisible display on the card.
                                if (!userArrayList.get(getAdapterPosition()).getUserImage().get(0).getIsHide().equals("1")) {
                                    // The image URL is sent as the "imageID" extra.
                                    mContext.startActivity(new Intent(mContext, FullScreenImageActivity.class).putExtra("imageID", userArrayList.get(getAdapterPosition()).getUserImage().get(0).getImage()));

                                }

                            }
                        }
                    }
                    break;
                case R.id.ivProfile2:
                    if (!from.equals("profile")) {
                        Functions.setBooleanPrefData("isRefresh", false, mContext);
                        if (userArrayList.get(getAdapterPosition()).getUserImage() != null) {
                            if (userArrayList.get(getAdapterPosition()).getUserImage().size() > 0) {
                                // Reads index 1 directly, so the list needs at least two images
                                // for this tap; the same holds for slots 3 to 6 with indices 2 to
                                // 5.
                                if (!userArrayList.get(getAdapterPosition()).getUserImage().get(1).getIsHide().equals("1")) {
                                    mContext.startActivity(new Intent(mContext, FullScreenImageActivity.class).putExtra("imageID", userArrayList.get(getAdapterPosition()).getUserImage().get(1).getImage()));
                                }
                            }
                        }
                    }
                    break;
                case R.id.ivProfile3:
                    if (!from.equals("profile")) {
                        Functions.setBooleanPrefData("isRefresh", false, mContext);

                        if (userArrayList.get(getAdapterPosition()).getUserImage() != null) {
                            if (userArrayList.get(getAdapterPosition()).getUserImage().size() > 0) {
                                if (!userArrayList.get(getAdapterPosition()).getUserImage().get(2).getIsHide().equals("1")) {
                                    mContext.startActivity(new Intent(mContext, FullScreenImageActivity.class).putExtra("imageID", userArrayList.get(getAdapterPosition()).getUserImage().get(2).getImage()));
                                }
                            }
                        }
                    }
                    break;
                case R.id.ivProfile4:
                    if (!from.equals("profile")) {
                        Functions.setBooleanPrefData("isRefresh", false, mContext);

                        if (userArrayList.get(getAdapterPosition()).getUserImage() != null) {
                            if (userArrayList.get(getAdapterPosition()).getUserImage().size() > 0) {
                                if (!userArrayList.get(getAdapterPosition()).getUserImage().get(3).getIsHide().equals("1")) {
                                    mContext.startActivity(new Intent(mContext, FullScreenImageActivity.class).putExtra("imageID", userArrayList.get(getAdapterPosition()).getUserImage().get(3).getImage()));

                                }
                            }
                        }
                    }
                    break;
                case R.id.ivProfile5:
                    if (!from.equals("profile")) {
                        Functions.setBooleanPrefData("isRefresh", false, mContext);

                        if (userArrayList.get(getAdapterPosition()).getUserImage() != null) {
                            if (userArrayList.get(getAdapterPosition()).getUserImage().size() > 0) {
                                if (!userArrayList.get(getAdapterPosition()).getUserImage().get(4).getIsHide().equals("1")) {
                                    mContext.startActivity(new Intent(mContext, FullScreenImageActivity.class).putExtra("imageID", userArrayList.get(getAdapterPosition()).getUserImage().get(4).getImage()));
                                }
                            }
                        }
                    }
                    break;
                case R.id.ivProfile6:
                    if (!from.equals("profile")) {
                        Functions.setBooleanPrefData("isRefresh", false, mContext);
                        if (userArrayList.get(getAdapterPosition()).getUserImage() != null) {
                            if (userArrayList.get(getAdapterPosition()).getUserImage().size() > 0) {
                                if (!userArrayList.get(getAdapterPosition()).getUserImage().get(5).getIsHide().equals("1")) {
                                    mContext.startActivity(new Intent(mContext, FullScreenImageActivity.class).putExtra("imageID", userArrayList.get(getAdapterPosition()).getUserImage().get(5).getImage()));
                                }
                            }
                        }
                    }
                    break;
            }
        }

        /**
         * Runs once per holder, from its constructor, after the views are bound.
         */
        private void init() {
            getScreenWidthAndHeight();
            Functions.adjustFontScale(mContext, mContext.getResources().getConfiguration());

        }

        /**
         * Sizes the first photo to most of the screen height. Portrait (height greater than width)
         * keeps 87% of the height, and landscape or square screens keep 80%. Width always matches
         * the parent and the image is centre-cropped.
         */
        private void getScreenWidthAndHeight() {
            int imageheight = 0;
            WindowManager w = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display d = w.getDefaultDisplay();
            Point realSize = new Point();
            // From API 19 the real size, including system bars, is measured; older versions use
            // getSize, which leaves out system decorations.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                d.getRealSize(realSize);
            } else {
                d.getSize(realSize);
            }
            if (realSize.y > realSize.x) {

                mRealSizeHeight = realSize.y;
                mRealSizeWidth = realSize.x;
                Log.d("checkResult", "height: " + mRealSizeHeight);
                try {
                    // Integer arithmetic, so the 13% is truncated. For a 2340 px height, 13 * 2340
                    // = 30420 and /100 gives 304, so the photo is 2036 px tall.
                    imageheight = mRealSizeHeight - ((13 * mRealSizeHeight) / 100);
                } catch (Exception e) {

                }


                Log.d("checkWidth", "getScreenWidthAndHeight:width " + mRealSizeWidth);
                Log.d("checkWidth", "getScreenWidthAndHeight:height " + mRealSizeHeight);
                // The bound view's existing layout params are changed in place and then set back
                // so the new height takes effect.
                ViewGroup.LayoutParams params = ivProfile1.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = imageheight;
                ivProfile1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivProfile1.setLayoutParams(params);
            } else {
                // Landscape or square screens drop 20% instead. For a 1080 px height, 20 * 1080 /
                // 100 = 216, so the photo is 864 px tall.
                mRealSizeHeight = realSize.y;
                mRealSizeWidth = realSize.x;

                try {
                    imageheight = mRealSizeHeight - ((20 * mRealSizeHeight) / 100);
                } catch (Exception e) {

                }


                Log.d("checkWidth", "getScreenWidthAndHeight:width " + mRealSizeWidth);
                Log.d("checkWidth", "getScreenWidthAndHeight:height " + mRealSizeHeight);
                ViewGroup.LayoutParams params = ivProfile1.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = imageheight;
                ivProfile1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Only the landscape branch turns on adjustViewBounds for the first photo.
                ivProfile1.setAdjustViewBounds(true);
                ivProfile1.setLayoutParams(params);
            }
        }
    }

    /**
     * Second step of the report flow: a text field with Submit and Cancel. The position and
     * progress bar come from the reason dialog and are fixed when that option was tapped.
     */
    private void showReportUserComplaintDialog(int position, ProgressBar progressBar) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_user_report_complaint);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvReportUserComplaintInfo, tvSubmit, tvCancel;
        final EditText etComplaint;
        tvReportUserComplaintInfo = dialog.findViewById(R.id.tvReportUserComplaintInfo);
        etComplaint = dialog.findViewById(R.id.etComplaint);
        tvSubmit = dialog.findViewById(R.id.tvSubmit);
        tvCancel = dialog.findViewById(R.id.tvCancel);

        tvCancel.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvReportUserComplaintInfo.setTypeface(Functions.getFontStyleCalibri(mContext));
        etComplaint.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvSubmit.setTypeface(Functions.getFontStyleCalibriBold(mContext));


        // The dialog is dismissed before the request starts. Whatever text is in the field,
        // including an empty string, is sent as the complaint.
        tvSubmit.setOnClickListener(v -> {
            dialog.dismiss();
            callReportApi(position, etComplaint.getText().toString(), progressBar);
        });

        // Cancel, an outside tap or Back all end the flow with no request.
        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * Sends the complaint for the user at position, with the session token, and on success shows
     * the thanks dialog. The progress bar is shown for the request's lifetime and hidden in both
     * callbacks.
     */
    private void callReportApi(int position, String complaints, ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        String token = Functions.getPrefData("session_token", mContext);
        // The id is converted to a string here, whereas unblockUser passes getId() to its call
        // unchanged.
        Call<JsonObject> jsonObjectCall = api.submitReport(token, String.valueOf(userArrayList.get(position).getId()), complaints);
        jsonObjectCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressBar.setVisibility(View.GONE);


                // 500 and 401 are checked before 200. Other codes only hide the bar.
                if (response.code() == 500 || response.code() == 401) {
                    Toast.makeText(mContext, "Internal server error", Toast.LENGTH_SHORT).show();

                } else if (response.code() == 200) {

                    try {
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        int result = jsonObject.getInt("Result");
                        // Result 1 shows the server's message and then the thanks dialog, whose Ok
                        // button triggers the listener refresh.
                        if (result == 1) {
                            Toast.makeText(mContext, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            showComplaintThanksDialogue(progressBar);
                        } else if (result == 9) {
                            // Same logout path as in unblockUser: clear isLogin and restart at
                            // LoginActivity in a fresh task.
                            Toast.makeText(mContext, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            Functions.setBooleanPrefData("isLogin", false, mContext);
                            mContext.startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            // A missing Message key makes getString throw, which the catch below
                            // only prints.
                            if (jsonObject.getString("Message") != null) {
                                Toast.makeText(mContext, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failed requests keep the complaint unsent and only report the error text.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Last step of the report flow. The progressBar parameter is not read here.
     */
    private void showComplaintThanksDialogue(ProgressBar progressBar) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_thanks_for_complaint);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle, tvReportUserComplaintThanksInfo, tvOk;
        tvTitle = dialog.findViewById(R.id.tvTitle);
        tvReportUserComplaintThanksInfo = dialog.findViewById(R.id.tvReportUserComplaintThanksInfo);
        tvOk = dialog.findViewById(R.id.tvOk);

        tvTitle.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvReportUserComplaintThanksInfo.setTypeface(Functions.getFontStyleCalibri(mContext));

        tvOk.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        // Only Ok reaches itemListener.refreshClick(). Closing the dialog by an outside tap or
        // Back skips the refresh, since it is cancelable.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                itemListener.refreshClick();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * Sends the pending like/dislike entries in DemoActivity's static list as one JSON array.
     * After a successful send it clears the list in memory and in preferences, and may reload user
     * data. With nothing pending it only handles the first-time load. progressBar may be null in
     * the upload paths, but any path that reaches apiGetUserData needs it non-null.
     */
    private void uploadLikeDislikeData(int position, ProgressBar progressBar) {
        // A null or empty pending list goes to the else branch at the end, with no request.
        if (DemoActivity.likeDislikeListArrayList != null && DemoActivity.likeDislikeListArrayList.size() > 0) {

            JSONArray jsonArray = new JSONArray();

            // Each entry becomes an object with receiver_id and sender_type, in the same order as
            // the list.
            for (int i = 0; i < DemoActivity.likeDislikeListArrayList.size(); i++) {
                JSONObject jsonObject = new JSONObject();

                // A JSONException while filling one entry skips only that entry; the rest of the
                // array is still built.
                try {
                    jsonObject.put("receiver_id", DemoActivity.likeDislikeListArrayList.get(i).getReceiver_id());
                    jsonObject.put("sender_type", DemoActivity.likeDislikeListArrayList.get(i).getSender_type());

                    jsonArray.put(jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            API api = MyApp.retrofit.create(API.class);
            String token = Functions.getPrefData("session_token", mContext);

            Log.d("checkJson", "onResponse: " + jsonArray.toString());
            api.submiLikeDislikeDataNew(token, jsonArray).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The null check here lets callers run the upload without a progress bar.
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        try {
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                            Log.d("checkJson", "onResponse: " + jsonObject.toString());
                            int result = jsonObject.getInt("Result");
                            if (result == 1) {

                                // The list is cleared only when Result is 1 and Message is exactly
                                // "Success". A Result 1 with any other message leaves the pending
                                // entries in place for a later send.
                                if (jsonObject.getString("Message").equals("Success")) {
                                    if (DemoActivity.likeDislikeListArrayList != null && DemoActivity.likeDislikeListArrayList.size() > 0) {
                                        DemoActivity.likeDislikeListArrayList.clear();
                                        // Gson writes the now-empty list as "[]", so the stored
                                        // copy under likeArrayList is reset along with the
                                        // in-memory one.
                                        String putString = new Gson().toJson(DemoActivity.likeDislikeListArrayList);
                                        // Mode 0 is MODE_PRIVATE. apply() writes to disk in the
                                        // background, so the call does not wait for the write.
                                        SharedPreferences sharedPreferences = mContext.getSharedPreferences("arrayListNew", 0);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("likeArrayList", putString);
                                        editor.apply();

                                        // The reload after a successful upload depends on
                                        // isRefresh, which the photo tap handler sets to false.
                                        if (Functions.getBooleanPrefData("isRefresh", mContext)) {
                                            apiGetUserData(progressBar);
                                        }
                                    }
                                }
                            } else if (result == 9) {
                                // Logout path as in the other calls, with text appended to the
                                // server message.
                                Toast.makeText(mContext, jsonObject.getString("Message") + "10", Toast.LENGTH_SHORT).show();
                                Functions.setBooleanPrefData("isLogin", false, mContext);
                                mContext.startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            } else {
                                if (jsonObject.getString("Message") != null) {
                                    Toast.makeText(mContext, jsonObject.getString("Message") + "11", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (response.code() == 401 || response.code() == 500) {

                        // pending likes are dropped and the stored copy is cleared
                        DemoActivity.likeDislikeListArrayList.clear();
                        // Unlike the 200 path, this branch reloads user data unconditionally,
                        // ignoring isRefresh.
                        String putString = new Gson().toJson(DemoActivity.likeDislikeListArrayList);
                        SharedPreferences sharedPreferences = mContext.getSharedPreferences("arrayListNew", 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("likeArrayList", putString);
                        editor.apply();
                        Log.d("checkApiUserCall", "onResponse:uploadresponse ");
                        apiGetUserData(progressBar);
                        Toast.makeText(mContext,"Internal server Error likeDislike", Toast.LENGTH_SHORT).show();
                    }
                }

                // On a network failure the pending list is kept in memory and in preferences, so
                // the entries remain for a later send.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    Log.d("checkException", "onFailure: " + t.getLocalizedMessage());
                    Toast.makeText(mContext, t.getLocalizedMessage() + "12", Toast.LENGTH_SHORT).show();
                }

            });
        } else {
            // Nothing pending: the bar is hidden and DemoActivity.isRunning is cleared. A
            // user-data load happens only while DemoActivity.isFirstTime is true, and that flag is
            // cleared right after the load is started, so this branch triggers at most one load
            // until it is set again.
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            DemoActivity.isRunning = false;
            if (DemoActivity.isFirstTime) {
                Log.d("checkApiUserCall", "uploadLikeDislikeData: ");
                apiGetUserData(progressBar);
                DemoActivity.isFirstTime = false;
            }

        }
    }

    /**
     * Fetches a fresh user list and, on success, replaces userArrayList and rebinds every card.
     * progressBar must be non-null: it is shown before the request and hidden in both callbacks.
     */
    private void apiGetUserData(ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);

        API api = MyApp.retrofit.create(API.class);
        String token = Functions.getPrefData("session_token", mContext);
        api.getUserData(token).enqueue(new Callback<UserCallBack>() {
            @Override
            public void onResponse(Call<UserCallBack> call, Response<UserCallBack> response) {
                progressBar.setVisibility(View.GONE);
                // On 500 or 401 only the raw HTTP status message is shown, and the current list is
                // kept.
                if (response.code() == 500 || response.code() == 401) {
                    if (response.raw().message() != null) {
                        Toast.makeText(mContext, "card user data" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 200) {
                    // A 200 response is assumed to have a body; getResult is read from it
                    // directly.
                    if (response.body().getResult() == 1) {
                        // The returned list is cast to ArrayList, so it must be one at runtime.
                        // Gson builds ArrayList for List fields, so a body parsed that way
                        // satisfies the cast.
                        userArrayList = (ArrayList<User>) response.body().getUserData();
                        notifyDataSetChanged();
                        Toast.makeText(mContext,"userApiCalled", Toast.LENGTH_SHORT).show();
                    } else if (response.body().getResult() == 9) {

                        // Result 9 logs out like the other calls but shows no toast first.
                        Functions.setBooleanPrefData("isLogin", false, mContext);
                        mContext.startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                }
            }

            @Override
            public void onFailure(Call<UserCallBack> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


}
