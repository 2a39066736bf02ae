/*
 * Shows the people who liked the user and have had no answer yet, as a three-column grid filled
 * from the API. onCreateView binds the views through ButterKnife and sets fonts and the grid
 * layout. onResume and refreshData both call getLikeUser, so the list reloads each time the page
 * returns to the front. getLikeUser shows the progress bar and sends the saved session token with
 * filter 4; its callback then fills the grid, shows the empty message, shows a toast or sends the
 * user back to login. The callbacks use the bound view fields, so each one first checks that the
 * fragment still has an activity and a bound list.
 */
package com.y.theone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.y.theone.R;
import com.y.theone.activity.LoginActivity;
import com.y.theone.adapter.PotentialListAdapter;
import com.y.theone.interfaces.API;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "New Likes" tab: the users who liked the user and got no answer yet (get_liked_user with
 * search_type 4), shown like the liked users of the chat tab.
 */
public class LikeFragment extends Fragment {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.rvLikeList)
    RecyclerView rvLikeList;
    @BindView(R.id.tvNoLike)
    TextView tvNoLike;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Functions.adjustFontScale(getActivity(), getResources().getConfiguration());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_like, container, false);
        ButterKnife.bind(this, view);
        textView.setTypeface(Functions.getFontStyleCalibriBold(getActivity()));
        tvNoLike.setTypeface(Functions.getFontStyleCalibriBold(getActivity()));
        // Three columns: for example, 7 users fill rows of 3, 3 and 1.
        rvLikeList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getLikeUser();
    }

    /**
     * Reloads the list; does nothing while the fragment has no view.
     */
    public void refreshData() {
        getLikeUser();
    }

    private void getLikeUser() {
        // rvLikeList stays null until ButterKnife.bind has run in onCreateView, and the network
        // call and the views below all need the activity.
        if (getActivity() == null || rvLikeList == null) return;
        progress_bar.setVisibility(View.VISIBLE);
        API apiService = MyApp.retrofit.create(API.class);
        // The request is asynchronous and each call starts a new one. Every successful reply sets
        // a fresh adapter, so when calls overlap, the reply that arrives last decides what is
        // shown.
        apiService.getLikeUserFilter(Functions.getPrefData("session_token", getActivity()), 4).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The reply can arrive after the fragment has left its activity, so the same guard
                // runs again before any view or context is used.
                if (getActivity() == null || rvLikeList == null) return;
                progress_bar.setVisibility(View.GONE);
                // Only 401 and 500 show the HTTP reason text. Any other code besides 200 just
                // hides the progress bar and leaves the grid as it was.
                if (response.code() == 401 || response.code() == 500) {
                    Toast.makeText(getActivity(), "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    try {
                        // The Gson body is written back to text and parsed as an org.json object,
                        // so the adapter can take a JSONArray. A missing Result or Liked_user key
                        // throws JSONException, and so does a null body, which Gson writes as the
                        // text null.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        int result = jsonObject.getInt("Result");
                        if (result == 1) {
                            JSONArray userArray = jsonObject.getJSONArray("Liked_user");
                            // An empty array hides the grid and shows tvNoLike instead, so after a
                            // reply with result 1 exactly one of the two is visible.
                            if (userArray.length() > 0) {
                                tvNoLike.setVisibility(View.GONE);
                                rvLikeList.setVisibility(View.VISIBLE);
                                rvLikeList.setAdapter(new PotentialListAdapter(getActivity(), userArray));
                            } else {
                                rvLikeList.setVisibility(View.GONE);
                                tvNoLike.setVisibility(View.VISIBLE);
                            }
                        } else if (result == 9) {
                            Toast.makeText(getActivity(), jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            // Result 9 is handled as a lost login: isLogin is cleared, and
                            // LoginActivity starts with NEW_TASK and CLEAR_TASK, which removes the
                            // existing activities of the task, this page's included.
                            Functions.setBooleanPrefData("isLogin", false, getActivity());
                            startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            Toast.makeText(getActivity(), jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A parse failure is only logged. The progress bar is already hidden and
                        // the grid keeps its earlier content.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (getActivity() == null || rvLikeList == null) return;
                progress_bar.setVisibility(View.GONE);
                // Network and conversion failures show the throwable's localized message.
                Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
