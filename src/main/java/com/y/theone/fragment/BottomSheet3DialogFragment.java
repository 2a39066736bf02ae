/*
 * Shows a two-column grid of GIFs in a bottom sheet and sends the chosen one into the chat.
 * onCreateView binds the views, loads the trending list and then reloads on every edit of the
 * search box. loadGif keeps a single request in flight and fills rvGif with a GifAdapter built
 * from the response's data array. The adapter is given this sheet as its listener, so a tap comes
 * back through onGifClick, which emits on the chat screen's shared socket.
 */
package com.y.theone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.y.theone.R;
import com.y.theone.activity.ChatUserDetailActivity;
import com.y.theone.adapter.GifAdapter;
import com.y.theone.interfaces.API;
import com.y.theone.interfaces.GifClickListener;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * GIF picker of the chat screen: trending GIFs on open, a search as the user types. A tapped GIF is
 * sent into the open chat as a type-6 message over the chat socket, and the sheet closes.
 */
public class BottomSheet3DialogFragment extends BottomSheetDialogFragment implements GifClickListener {

    @BindView(R.id.etSearchGif)
    EditText etSearchGif;
    @BindView(R.id.rvGif)
    RecyclerView rvGif;
    @BindView(R.id.tvNoGif)
    TextView tvNoGif;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Falls back to the activity in onCreateView when the no-argument constructor was used.
     */
    private Context mContext;
    private String session_token = "";
    private String sender_id = "";
    private int group_id;
    /**
     * The request in flight; a newer query cancels it so an older answer never replaces a newer
     * one.
     */
    private Call<JsonObject> gifCall;

    public BottomSheet3DialogFragment() {
    }

    /**
     * Stores the caller's context and ids directly on the instance rather than in fragment
     * arguments.
     */
    public BottomSheet3DialogFragment(Context mContext, String session_token, String sender_id, int group_id) {
        this.mContext = mContext;
        this.session_token = session_token;
        this.sender_id = sender_id;
        this.group_id = group_id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContext == null) mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_gif, container, false);
        ButterKnife.bind(this, view);
        etSearchGif.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvNoGif.setTypeface(Functions.getFontStyleCalibri(mContext));
        // Two vertical columns; the staggered layout lets items of different heights sit in each
        // column without being forced into equal rows.
        rvGif.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        etSearchGif.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "  cats " becomes "cats" and searches; clearing the box or typing only
                // spaces gives an empty query and reloads the trending list.
                String query = s.toString().trim();
                API api = MyApp.retrofit.create(API.class);
                // Runs on every edit, so typing five letters starts five requests, each one
                // cancelling the one before.
                loadGif(query.isEmpty() ? api.getTrndingGif() : api.serachGif(query));
            }
        });
        loadGif(MyApp.retrofit.create(API.class).getTrndingGif());
        return view;
    }

    private void loadGif(Call<JsonObject> call) {
        if (gifCall != null) gifCall.cancel();
        gifCall = call;
        progressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Replies to superseded calls, and replies that arrive after the sheet has gone,
                // are dropped before any view is touched.
                if (call.isCanceled() || !isAdded()) return;
                progressBar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    try {
                        // The body is turned back into JSON text and reparsed so org.json can read
                        // the data array; a missing data key throws, is only logged, and leaves
                        // the previous grid showing.
                        JSONArray data = new JSONObject(new Gson().toJson(response.body())).getJSONArray("data");
                        // An empty array shows the no-GIF message, and the grid is still given an
                        // adapter for zero items.
                        tvNoGif.setVisibility(data.length() == 0 ? View.VISIBLE : View.GONE);
                        rvGif.setAdapter(new GifAdapter(mContext, data, BottomSheet3DialogFragment.this));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any status other than 200 shows the HTTP status text and keeps the previous
                    // grid.
                    Toast.makeText(mContext, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Retrofit reports a cancelled call through onFailure, so without this check every
                // superseded search would pop an error toast.
                if (call.isCanceled() || !isAdded()) return;
                progressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the GIF's URL as a type-6 chat message; the server echoes it into the conversation.
     */
    @Override
    public void onGifClick(String senderId, String url) {
        // The socket is a static field of the chat screen; if it is null the GIF is not sent, but
        // the sheet still closes.
        if (ChatUserDetailActivity.mSocket != null) {
            ChatUserDetailActivity.mSocket.emit("sendchat", url, 6);
        }
        dismiss();
    }
}
