/*
 * Shows the signed-in user's liked users in a horizontal list and their chat messages in a
 * vertical list, both loaded from one server call, with three radio options in a collapsible panel
 * choosing a filter. selectedValue is the shared state linking the options to reloads: each
 * option's listener records its code and fetches, and onResume and refreshApi re-send the matching
 * filter. getLikeUser posts the request with the stored session token, caches the whole reply in
 * shared preferences and rebuilds both adapters. Views must be bound in onCreateView before init
 * runs, since init reads every bound field.
 */
package com.y.theone.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.y.theone.R;
import com.y.theone.activity.LoginActivity;
import com.y.theone.adapter.MessageListAdapter;
import com.y.theone.adapter.PotentialListAdapter;
import com.y.theone.interfaces.API;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;
import com.y.theone.utilities.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatFragment extends Fragment {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tvPotentialValue)
    TextView tvPotentialValue;
    @BindView(R.id.rvPotentialValue)
    RecyclerView rvPotentialValue;
    @BindView(R.id.rvMessageList)
    RecyclerView rvMessageList;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tvMessageValue)
    TextView tvMessageValue;
    @BindView(R.id.clRecentDetail)
    ConstraintLayout clRecentDetail;
    @BindView(R.id.tvNoMessage)
    TextView tvNoMessage;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.rbUnseen1)
    RadioButton rbUnseen1;

    @BindView(R.id.rbRecent1)
    RadioButton rbRecent1;
    @BindView(R.id.rbDistance1)
    RadioButton rbDistance1;
    @BindView(R.id.tvRecent)
    TextView tvRecent;

    /**
     * Set from getActivity in onCreateView; the response handler uses it to open the shared
     * preferences.
     */
    private Context mContext;

    private MessageListAdapter messageListAdapter;
    /**
     * Whether clRecentDetail is currently shown; click toggles it, and init and every option reset
     * it to false while hiding the panel.
     */
    private boolean isRecent;
    /**
     * 0 until an option's listener fires, then 1 for Unseen, 2 for Recent, 3 for Distance; it is
     * kept across onStart and onResume, so reloads reuse the last choice.
     */
    private int selectedValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_chat, container, false);
        ButterKnife.bind(this, view);
        // Reset on each view creation, so a recreated view starts from the unfiltered state until
        // an option fires.
        selectedValue = 0;
        mContext = getActivity();
        init();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // init also ran from onCreateView. Running it again re-applies fonts and re-attaches
        // listeners. Recent is only checked while no option has been chosen, so the user's
        // choice is kept.
        init();
    }

    /**
     * Runs on view creation and again on every onStart, re-applying typefaces and layout managers
     * and replacing the three listeners.
     */
    private void init() {
        Log.d("checkFragmentCall", "init:chat ");
        Functions.adjustFontScale(getActivity(), getResources().getConfiguration());
        isRecent = false;
        // Trace of the first display: with selectedValue 0, Recent is checked before any listener
        // is attached, so nothing fires and selectedValue stays 0. The onStart pass checks an
        // already checked button, which raises no change event. onResume then sends the unfiltered
        // request getLikeUser(0).
        if (selectedValue == 0) {
            rbRecent1.setChecked(true);
        }
        textView.setTypeface(Functions.getFontStyleCalibriBold(getActivity()));
        textView2.setTypeface(Functions.getFontStyleCalibriBold(getActivity()));
        tvPotentialValue.setTypeface(Functions.getFontStyleCalibriBold(getActivity()));
        tvMessageValue.setTypeface(Functions.getFontStyleCalibriBold(getActivity()));
        tvNoMessage.setTypeface(Functions.getFontStyleCalibriBold(getActivity()));
        // The potential list scrolls sideways; the message list uses the default vertical
        // orientation.
        rvPotentialValue.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvMessageList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each option listener acts only when its button becomes checked. It records its code,
        // hides the panel, copies its label to tvRecent, fetches with its filter and unchecks the
        // other two buttons, whose listeners then see false and do nothing.
        rbDistance1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedValue = 3;
                    clRecentDetail.setVisibility(View.GONE);
                    isRecent = false;
                    tvRecent.setText(rbDistance1.getText().toString());
                    getLikeUser(3);
                    rbRecent1.setChecked(false);
                    rbUnseen1.setChecked(false);
                }
            }
        });

        rbRecent1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedValue = 2;
                    clRecentDetail.setVisibility(View.GONE);
                    isRecent = false;
                    tvRecent.setText(rbRecent1.getText().toString());
                    getLikeUser(1);
                    rbDistance1.setChecked(false);
                    rbUnseen1.setChecked(false);
                }
            }
        });
        rbUnseen1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedValue = 1;
                    clRecentDetail.setVisibility(View.GONE);
                    isRecent = false;
                    tvRecent.setText(rbUnseen1.getText().toString());
                    getLikeUser(2);
                    rbRecent1.setChecked(false);
                    rbDistance1.setChecked(false);
                }
            }
        });

        // Called on every init, so the copy is attempted on each view creation and on each
        // onStart.
        CreateDB();
    }
    /**
     * Only when WRITE_EXTERNAL_STORAGE is already held, this hands the asset name ChatBox.sqlite
     * and the target name ChatBoxNew.sqlite to Utility.CopyAsset. Without the permission nothing
     * happens and no permission request is made.
     */
    private void CreateDB() {
        if (Functions.checkPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Log.d("InboxActivity", "permission given :");
            Utility.CopyAsset(getActivity(), "ChatBox.sqlite", "ChatBoxNew.sqlite");
        }
    }
    /**
     * isFilter 0 calls the unfiltered endpoint; 1, 2 or 3 call the filter endpoint with that
     * number. Does nothing while the fragment is detached. The progress bar shown here is hidden
     * again on every response and on failure.
     */
    private void getLikeUser(int isFilter) {
        if (getActivity() != null) {
            progress_bar.setVisibility(View.VISIBLE);
            final API apiService = MyApp.retrofit.create(API.class);
            String session_token = Functions.getPrefData("session_token", getActivity());
            final Call<JsonObject> likeUserCall;
            if (isFilter == 0) {
                likeUserCall = apiService.getLikeUser(session_token);
            } else {
                likeUserCall = apiService.getLikeUserFilter(session_token, isFilter);
            }
            likeUserCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progress_bar.setVisibility(View.GONE);
                    // 401 and 500 only show the HTTP reason phrase; any other status besides 200
                    // just hides the progress bar with no message.
                    if (response.code() == 401 || response.code() == 500) {
                        if (getActivity() != null && response.raw().message() != null) {
                            Toast.makeText(getActivity(), "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                        }
                    } else if (response.code() == 200) {
                        try {
                            // Re-serialises the Gson tree to text so org.json can read it. A
                            // missing Result, Liked_user or Chat_msg key throws JSONException,
                            // which is caught below and leaves both lists as they were.
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                            int result = jsonObject.getInt("Result");
                            if (result == 1) {

                                JSONArray userArray = jsonObject.getJSONArray("Liked_user");
                                JSONArray msgArray = jsonObject.getJSONArray("Chat_msg");
                                String json = new Gson().toJson(jsonObject);
                                // Mode 0 is private mode. The full reply text replaces the
                                // previous value under likedUserArray before the views are
                                // updated.
                                SharedPreferences pref = mContext.getSharedPreferences("arrayListNew", 0);
                                SharedPreferences.Editor editor = pref.edit();
                                editor.putString("likedUserArray", jsonObject.toString());
                                editor.apply();

                                // An empty Chat_msg array swaps the list for tvNoMessage, while
                                // the potential list below is rebuilt even when Liked_user is
                                // empty.
                                if (msgArray.length() > 0) {
                                    tvNoMessage.setVisibility(View.GONE);
                                    rvMessageList.setVisibility(View.VISIBLE);
                                    // A fresh adapter is built for each reply and replaces the old
                                    // one rather than updating it.
                                    messageListAdapter = new MessageListAdapter(getActivity(), msgArray);
                                    rvMessageList.setAdapter(messageListAdapter);
                                } else {
                                    rvMessageList.setVisibility(View.GONE);
                                    tvNoMessage.setVisibility(View.VISIBLE);
                                }
                                PotentialListAdapter potentialListAdapter = new PotentialListAdapter(getActivity(), userArray);
                                rvPotentialValue.setAdapter(potentialListAdapter);
                            } else if (result == 9) {
                                Toast.makeText(getActivity(), jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                                Functions.setBooleanPrefData("isLogin", false, getActivity());
                                startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            } else {
                                // getString throws when Message is absent rather than returning
                                // null, so that case lands in the catch.
                                if (jsonObject.getString("Message") != null) {
                                    Toast.makeText(getActivity(), jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Network or conversion failures hide the bar first, then show the throwable's
                    // message only if the fragment is still attached.
                    progress_bar.setVisibility(View.GONE);
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each option re-sends the filter its click sends: Unseen 2, Recent 1, Distance 3.
        switch (selectedValue) {
            case 0:
                getLikeUser(0);
                break;
            case 1:
                getLikeUser(2);
                break;
            case 2:
                getLikeUser(1);
                break;
            case 3:
                getLikeUser(3);
                break;
        }
        Log.d("checkFragmentCall", "onResume:chat Fragment ");
    }

    /**
     * Toggles the filter panel. Because init and every option set isRecent to false while hiding
     * the panel, the next tap after either one opens it.
     */
    @OnClick(R.id.clRecent)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.clRecent:
                if (!isRecent) {
                    clRecentDetail.setVisibility(View.VISIBLE);
                    isRecent = true;
                } else {
                    clRecentDetail.setVisibility(View.GONE);
                    isRecent = false;
                }
                break;
        }
    }
    /**
     * Public reload hook with the same rule as onResume.
     */
    public void refreshApi() {
        Log.d("checkFragmentCall", "refresh call chat");
        switch (selectedValue) {
            case 0:
                getLikeUser(0);
                break;
            case 1:
                getLikeUser(2);
                break;
            case 2:
                getLikeUser(1);
                break;
            case 3:
                getLikeUser(3);
                break;
        }
    }
}
