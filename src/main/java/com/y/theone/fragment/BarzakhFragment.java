/*
 * Loads the turned-down users into a card stack each time the fragment resumes, and keeps the
 * stack locked against hand swipes. getBarzakhUser sends the session token with search type 5 and
 * turns each entry's "user" object into a User. showStack then builds a fresh BarzakhAdapter,
 * passing it the stack view and the layout manager. onCardSwiped locks the stack again and
 * switches to the empty text once the top position passes the last user. The shared flag
 * CardStackAdapter.isNotify is cleared on each rebuild and each time a card disappears.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.y.theone.R;
import com.y.theone.activity.LoginActivity;
import com.y.theone.adapter.BarzakhAdapter;
import com.y.theone.adapter.CardStackAdapter;
import com.y.theone.interfaces.API;
import com.y.theone.models.User;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Barzakh" tab: the users the user turned down or removed (get_liked_user with search_type 5), as
 * a card stack that cannot be swiped by hand. A card's "second shot" unblocks its user, and the
 * card then leaves the stack.
 */
public class BarzakhFragment extends Fragment implements CardStackListener {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.cvMainScreen)
    CardStackView cvMainScreen;
    @BindView(R.id.tvNoUser)
    TextView tvNoUser;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    /**
     * Created in onCreateView; while it is still null, getBarzakhUser does nothing.
     */
    private CardStackLayoutManager cardStackLayoutManager;
    /**
     * Replaced by a new list on each successful load; onCardSwiped compares the top position
     * against its size.
     */
    private ArrayList<User> userArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Functions.adjustFontScale(getActivity(), getResources().getConfiguration());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_barzakh, container, false);
        ButterKnife.bind(this, view);
        textView.setTypeface(Functions.getFontStyleCalibriBold(getActivity()));
        tvNoUser.setTypeface(Functions.getFontStyleCalibriBold(getActivity()));

        cardStackLayoutManager = new CardStackLayoutManager(getActivity(), this);
        cardStackLayoutManager.setStackFrom(StackFrom.None);
        // Up to three cards are drawn at once, each one behind the other.
        cardStackLayoutManager.setVisibleCount(3);
        cardStackLayoutManager.setTranslationInterval(8.0f);
        cardStackLayoutManager.setScaleInterval(0.95f);
        cardStackLayoutManager.setSwipeThreshold(0.2f);
        cardStackLayoutManager.setMaxDegree(-60.0f);
        cardStackLayoutManager.setDirections(Direction.HORIZONTAL);
        // Sideways swipes stay off until a second shot succeeds.
        cardStackLayoutManager.setCanScrollHorizontal(false);
        // Vertical scrolling is never enabled.
        cardStackLayoutManager.setCanScrollVertical(false);
        // Allows swipes started from code as well as by hand, so a card can still leave while hand
        // scrolling is off.
        cardStackLayoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        cvMainScreen.setLayoutManager(cardStackLayoutManager);
        return view;
    }

    @Override
    public void onResume() {
        // The list is reloaded on every resume, so returning to this tab always shows fresh data.
        super.onResume();
        getBarzakhUser();
    }

    /**
     * Reloads the stack; does nothing while the fragment has no view.
     */
    public void refershData() {
        getBarzakhUser();
    }

    private void getBarzakhUser() {
        // Also covers a refershData call made before the view exists or after the fragment has
        // detached.
        if (getActivity() == null || cardStackLayoutManager == null) return;
        progress_bar.setVisibility(View.VISIBLE);
        API apiService = MyApp.retrofit.create(API.class);
        apiService.getLikeUserFilter(Functions.getPrefData("session_token", getActivity()), 5).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A response that arrives after the fragment has detached is dropped.
                if (getActivity() == null) return;
                progress_bar.setVisibility(View.GONE);
                // 401 and 500 show the HTTP status message; any other non-200 code only hides the
                // spinner.
                if (response.code() == 401 || response.code() == 500) {
                    Toast.makeText(getActivity(), "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    try {
                        // The body is re-read through org.json; a null body serialises to "null",
                        // which JSONObject rejects, so the catch below handles it.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        int result = jsonObject.getInt("Result");
                        // Result 1 is the list, 9 ends the session, and any other value shows the
                        // server's message.
                        if (result == 1) {
                            JSONArray userArray = jsonObject.getJSONArray("Liked_user");
                            Gson gson = new Gson();
                            userArrayList = new ArrayList<>();
                            for (int i = 0; i < userArray.length(); i++) {
                                // A missing "user" object throws and aborts the whole load, so
                                // showStack is not called and the old stack stays on screen.
                                userArrayList.add(gson.fromJson(userArray.getJSONObject(i).getJSONObject("user").toString(), User.class));
                            }
                            showStack();
                        } else if (result == 9) {
                            Toast.makeText(getActivity(), jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            Functions.setBooleanPrefData("isLogin", false, getActivity());
                            // The flags clear the task, so Back cannot return to this screen once
                            // the user is logged out.
                            startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            Toast.makeText(getActivity(), jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (getActivity() == null) return;
                progress_bar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showStack() {
        CardStackAdapter.isNotify = false;
        // The stack is locked again in case a card was unlocked when this reload arrived.
        cardStackLayoutManager.setCanScrollHorizontal(false);
        // Each load attaches a new adapter, so the stack starts again at its first card.
        cvMainScreen.setAdapter(new BarzakhAdapter(getActivity(), userArrayList, cvMainScreen, cardStackLayoutManager));
        // An empty list shows the "no user" text instead of the stack.
        tvNoUser.setVisibility(userArrayList.isEmpty() ? View.VISIBLE : View.GONE);
        cvMainScreen.setVisibility(userArrayList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCardDragging(Direction direction, float ratio) {

    }

    /**
     * A card leaves only after its second shot: lock the stack again for the next one.
     */
    @Override
    public void onCardSwiped(Direction direction) {
        cardStackLayoutManager.setCanScrollHorizontal(false);
        // With three users, the third swipe makes the top position 3, and 3 >= 3 switches to the
        // empty text.
        if (cardStackLayoutManager.getTopPosition() >= userArrayList.size()) {
            cvMainScreen.setVisibility(View.GONE);
            tvNoUser.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCardRewound() {

    }

    @Override
    public void onCardCanceled() {

    }

    @Override
    public void onCardAppeared(View view, int position) {

    }

    @Override
    public void onCardDisappeared(View view, int position) {
        // Each card that leaves the screen clears the shared flag.
        CardStackAdapter.isNotify = false;
    }
}
