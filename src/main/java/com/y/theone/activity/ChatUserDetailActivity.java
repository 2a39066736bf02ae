/*
 * Shows one chat conversation in two modes chosen by the "from" extra. In "user" mode it loads
 * stored group messages from a local SQLite database through DatabaseHelper and opens a Socket.IO
 * connection. Messages pushed by the socket are appended to getMessageFromDB, the JSONArray behind
 * ChatAdapterCopy, and written to the database. Any other mode shows a read-only list of admin
 * messages parsed from an intent extra. Images go from the picker through the CropHandlerNew
 * callbacks to a "sendchat_dummy" emit, a file rename and a multipart upload. The options menu
 * leads to delete and report dialogs that call REST endpoints, and a Result of 9 from several of
 * them logs the user out.
 */
package com.y.theone.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;
import com.y.theone.R;
import com.y.theone.adapter.AdminChatAdapter;
import com.y.theone.adapter.ChatAdapterCopy;
import com.y.theone.database.DatabaseHelper;
import com.y.theone.fragment.BottomSheet3DialogFragment;
import com.y.theone.fragment.ChatFragment;
import com.y.theone.imageCropNew.CropHandlerNew;
import com.y.theone.imageCropNew.CropHelperNew;
import com.y.theone.imageCropNew.CropParamsNew;
import com.y.theone.interfaces.API;
import com.y.theone.utilities.Constants;
import com.y.theone.utilities.CustomTextView;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;
import com.y.theone.utilities.Utility;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatUserDetailActivity extends AppCompatActivity implements CropHandlerNew {

    /**
     * Scroll container around the message list; fullScroll(FOCUS_DOWN) on it is how every path
     * brings the newest message into view.
     */
    @BindView(R.id.nsv_chat)
    NestedScrollView Nvchat;
    /**
     * Static and set to this activity in init, so it holds the most recently created instance;
     * dialogs, toasts, the popup menu and the camera intent builder all use it as their context.
     */
    public static Context mContext;
    @BindView(R.id.clBackProfile)
    ConstraintLayout clBackProfile;
    @BindView(R.id.cvProfile)
    CardView cvProfile;
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.ivMyProfile)
    ImageView ivMyProfile;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivMyProfileChat)
    ImageView ivMyProfileChat;
    @BindView(R.id.ivOption)
    ImageView ivOption;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.clChatBottom)
    ConstraintLayout clChatBottom;
    @BindView(R.id.rv_chat)
    RecyclerView rvChatList;
    @BindView(R.id.ivCamera)
    ImageView ivCamera;
    @BindView(R.id.ivEmoji)
    ImageView ivEmoji;
    @BindView(R.id.etChat)
    EditText etChat;
    @BindView(R.id.ivGif)
    ImageView ivGif;
    @BindView(R.id.etSearchCountry)
    EditText etSearchCountry;
    @BindView(R.id.ivLink)
    ImageView ivLink;
    @BindView(R.id.ivSend)
    ImageView ivSend;
    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    private ArrayList<String> chatArrayList;
    /**
     * adminMsgArray is parsed from the admin extra, getMessageArray holds the last batch from the
     * session-token event, and getMessageFromDB backs ChatAdapterCopy; because rows are appended
     * to that same array, notifyItemInserted(length - 1) addresses the new row.
     */
    private JSONArray adminMsgArray, getMessageArray, getMessageFromDB;
    private ChatAdapterCopy chatAdapterCopy;
    private SlidingUpPanelLayout mLayout;
    private boolean isSender = false;
    boolean isKeyboardShowing = false;
    public static Bitmap imageBitmap;
    private int SELECT_FILE_PHOTO = 2, REQUEST_CAMERA_PHOTO = 22;
    private String selectedImagePath = "";
    File compressedImage = null, sourceFileGst;
    AlertDialog.Builder builder;
    /**
     * Returned to CropHelperNew through getCropParamsNew; a fresh instance with enable and
     * compress both false is made for each camera or gallery choice, and it stays null until the
     * first choice.
     */
    private CropParamsNew mCropParamsNew;
    private Uri tempUri;
    /**
     * Filled only by the getMessage REST response; the keyboard listener registered in onCreate
     * scrolls to its last index when it is non-empty.
     */
    private JSONArray jsonArray;
    /**
     * Index of the last message scrolled to by getMessage; init resets it to 0, which getMessage
     * treats as no scroll done yet.
     */
    private int lastPosition;
    private Timer timer;
    /**
     * Messages kept for the admin-mode list, holding only entries whose is_admin is "1".
     */
    private ArrayList<String> adminList = new ArrayList<>();
    private String adminChatList;
    public static DatabaseHelper dbAssetHelper;
    /**
     * from decides the mode in init: "user" gives the live socket chat, anything else the
     * read-only admin list.
     */
    private String session_token, receiver_id, name, image, from = "";
    /**
     * Logged-in user id read from preferences; the sendchat handler runs Integer.parseInt on it,
     * so it must be a numeric string there.
     */
    public static String sender_id = "";
     /**
      * 0 means no group yet, as in a direct chat; it is set from the intent, by the "gid_" socket
      * event and again inside getOldMessagesFromDB.
      */
     int group_id = 0;
    /**
     * Upload source set by saveToInternalStorage and read by sendImageToApi; a Result of 1 from
     * the upload sets it back to null.
     */
    private File getFile = null;
    public static File uriFile;
    /**
     * message_id is the highest message id known when history was loaded; socket messages with an
     * id at or below it are dropped. Example: last stored id 40, so an incoming 40 is ignored and
     * 41 is shown.
     */
    public static int message_id, lastId;
    /**
     * The path ends with a separator and later code adds "/" again; java.io.File collapses the
     * doubled separator, so both forms name the same file.
     */
    public final String imagedirpath = Environment.getExternalStorageDirectory()
            + "/Android/data/com.y.theone/CHATIMAGES/";
    /**
     * Static and replaced on each ConnectSocket call; the image, send and crop paths all emit on
     * whatever socket is stored here.
     */
    public static Socket mSocket;
    String TAG = "chat_print";
    int scrollup = 0;
    /**
     * Time of the last accepted option click on the elapsed-realtime clock, used for a 600 ms
     * debounce in onClickOption.
     */
    private long mLastClickTime = 0;
    public static String msg = "";
    private static final int REQUEST_PERMISSION = 200;
    /**
     * checkPermissions returns true only when all three of these are granted, so the image picker
     * needs location permission as well as camera and storage.
     */
    String[] permissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.ACCESS_FINE_LOCATION"
    };
    /**
     * Static so the GIF bottom sheet can be reached without an activity instance; each GIF tap
     * replaces it with a new sheet.
     */
    public static BottomSheetDialogFragment bottomSheetDialogFragment;
    /**
     * A new ChatFragment created with the activity rather than one looked up in the fragment
     * manager; only the complaint-thanks dialog calls refreshApi on it.
     */
    private ChatFragment chatFragment = new ChatFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_user_detail);
        // Registered before ButterKnife.bind, but its body touches views only when the keyboard
        // opens, which happens after bind has run.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    if (jsonArray != null && jsonArray.length() > 0) {
                        rvChatList.scrollToPosition(jsonArray.length() - 1);
                        etChat.requestFocus();
                        etChat.setFocusable(true);
                    }
                }
            }
        });
        ButterKnife.bind(ChatUserDetailActivity.this);
        // init reads and changes bound views, so it has to run after ButterKnife.bind.
        init();
    }

    /**
     * Reads the intent extras and preferences, points DatabaseHelper at "ChatBoxNew.sqlite", then
     * builds either the live chat or the admin list depending on from.
     */
    private void init() {
        etChat.setCursorVisible(true);
        etChat.requestFocus();
        lastPosition = 0;
        // message_id and lastId are static and can keep values from an earlier chat screen, so
        // they are cleared before any history is loaded.
        message_id = 0;
        lastId = 0;
        ivMyProfile.setVisibility(View.GONE);
        cvProfile.setVisibility(View.VISIBLE);
        ivOption.setVisibility(View.VISIBLE);
        tvTitle.setText("John Doe");
        from = getIntent().getStringExtra("from");
        session_token = Functions.getPrefData("session_token", this);
        receiver_id = getIntent().getStringExtra("receiver_id");
        group_id = getIntent().getIntExtra("group_id", 0);
        sender_id = Functions.getPrefData("id", ChatUserDetailActivity.this);
        Log.d("Socket", "init: " + sender_id);
        Functions.setPrefData("receiver_id", receiver_id, this);
        Functions.setPrefData("sender_id", sender_id, this);
        name = getIntent().getStringExtra("name");
        image = getIntent().getStringExtra("image");
        tvTitle.setText(name);
        adminChatList = getIntent().getStringExtra("AdminMsgArray");
        mContext = this;
        // DB_NAME and DB_PATH are static fields and must be set before the DatabaseHelper below is
        // built so that it opens this file; the name matches the copy target used in createDB.
        DatabaseHelper.DB_NAME = "ChatBoxNew.sqlite";
        DatabaseHelper.DB_PATH = DatabaseHelper.DB_FIX_PATH + DatabaseHelper.DB_NAME;
        chatArrayList = new ArrayList<>();
        getMessageArray = new JSONArray();
        getMessageFromDB = new JSONArray();
        dbAssetHelper = new DatabaseHelper(this);

        // from must not be null here; equals is called on it directly.
        if (from.equals("user")) {
            // A null or empty image URL skips Picasso, leaving whatever the layout shows in the
            // avatar view.
            if (image != null) {
                if (!image.equals("")) {
                    Picasso.with(ChatUserDetailActivity.this).load(image).into(ivMyProfileChat);
                }
            }
            ivOption.setVisibility(View.VISIBLE);
            // Fires every second from a zero delay and only logs; onPause cancels it.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Log.d("checkTimer", "run: ");
                }
            }, 0, 1000);
            etChat.setTypeface(Functions.getFontStyleCalibri(ChatUserDetailActivity.this));
            rvChatList.setVisibility(View.VISIBLE);
            rvChatList.setLayoutManager(new LinearLayoutManager(ChatUserDetailActivity.this));

            etChat.setFocusableInTouchMode(true);
            // Returning false lets the EditText's own touch handling still place the cursor and
            // open the keyboard.
            etChat.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    view.setFocusable(true);
                    view.setFocusableInTouchMode(true);
                    return false;
                }
            });

            // scrollup changes only here: 0 becomes 1 the first time scrollY grows, and 3 becomes
            // 2 at the top; no code in this class sets it to 3.
            Nvchat.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY) {
                        if (scrollup == 0) {
                            scrollup = 1;
                        }
                        Log.i(TAG, "Scroll UP");
                        Log.d("scrollup", "" + scrollup);

                    }
                    if (scrollY < oldScrollY) {
                        Log.i(TAG, "Scroll Dowm");
                    }

                    if (scrollY == 0) {
                        Log.d("scrollup At top", "" + scrollup);
                        if (scrollup == 3) {
                            scrollup = 2;
                        }
                        Log.i(TAG, "TOP SCROLL");
                    }

                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height. Example: content 2000 px, viewport 800 px, bottom at
                    // scrollY 1200.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        Log.i(TAG, "BOTTOM SCROLL");
                    }
                }
            });

            KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
                @Override
                public void onVisibilityChanged(boolean isOpen) {

                    if (isOpen) {

                        // When the keyboard opens, the container scrolls to the end so that the
                        // newest message stays visible above it.
                        Nvchat.fullScroll(View.FOCUS_DOWN);
                        etChat.requestFocus();

                    }

                }
            });

            // With a known group, stored messages render first and the socket connects afterwards
            // (connect true, flag empty); a direct chat connects at once and learns its group
            // through the "gid_" event.
            if(group_id!=0){
                getOldMessagesFromDB(String.valueOf(group_id),"",true);
            }else{
                Log.d("checkEmit", "init: ");
                ConnectSocket();
            }

        } else {
            // Admin mode is read-only: the input bar and the options button are hidden.
            clChatBottom.setVisibility(View.GONE);
            ivOption.setVisibility(View.GONE);
            rvChatList.setVisibility(View.VISIBLE);
            Picasso.with(ChatUserDetailActivity.this).load(R.drawable.character).into(ivMyProfileChat);
            adminList = new ArrayList<>();
            try {
                // getString coerces a numeric is_admin of 1 to "1", so it matches too; a
                // JSONException on any entry ends the loop but keeps the messages collected before
                // it.
                adminMsgArray = new JSONArray(adminChatList);
                Log.d("adminmsg", "init: " + adminMsgArray.length());
                for (int i = 0; i < adminMsgArray.length(); i++) {
                    if (adminMsgArray.getJSONObject(i).getString("is_admin").equals("1")) {
                        adminList.add(adminMsgArray.getJSONObject(i).getString("message"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("adminmsg", "init: " + adminList.size());
            rvChatList.setLayoutManager(new LinearLayoutManager(mContext));
            rvChatList.setHasFixedSize(true);
            rvChatList.setAdapter(new AdminChatAdapter(this, adminList));

        }
    }

    /**
     * Parses group_id with Integer.parseInt, so a non-numeric string throws. It then replaces
     * getMessageFromDB with the stored rows for that group and takes the last row's id as
     * message_id, so the newest-id rule depends on getMessages returning rows in ascending id
     * order.
     */
    private void getOldMessagesFromDB(String group_id,String flag,boolean connect) {

        Log.d(TAG, "Group_id :" + group_id);
        Log.d(TAG, "flag :" + flag);

        this.group_id = Integer.parseInt(group_id);
        // The array is replaced rather than appended to, so only setUpRecyclerView, which builds a
        // new adapter, binds the list to these rows.
        getMessageFromDB = dbAssetHelper.getMessages(this.group_id);
        Log.d(TAG, "message from db:" + getMessageFromDB);
        if (getMessageFromDB.length() > 0) {

            int i = getMessageFromDB.length() - 1;
            JSONObject obj;
            try {
                obj = getMessageFromDB.getJSONObject(i);
                // If the last row has no "id", the exception is logged and message_id keeps its
                // earlier value.
                message_id = obj.getInt("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setUpRecyclerView();
        } else {
            // An empty history gives message_id 0, so the request below asks from id 0 and every
            // socket message with a positive id passes the id check.
            message_id = 0;
        }
        Log.d(TAG, "message id  :" + message_id);

        // The flag is non-empty only when called from the "gid_" or connect handler. Both run after
        // ConnectSocket, so mSocket is set by then. An empty flag skips the emit, because the
        // connect handler sends the same request itself.
        if(!flag.equals("")){
            Log.d(TAG, "Emit senderId: "+sender_id);
            Log.d(TAG, "Emit groupId: "+this.group_id);
            Log.d(TAG, "Emit get group message: "+message_id);
            // Argument order is token, sender id, group id, last known message id.
            mSocket.emit("get_group_message",session_token,sender_id,this.group_id, message_id);
        }
        if(connect){
            // Only init passes connect as true; the socket handlers pass false, so a handler never
            // opens a second connection.
            ConnectSocket();
        }
    }

    /**
     * Builds a new socket for CHAT_SERVER_URL and registers five handlers before connect(), so the
     * first EVENT_CONNECT cannot be missed. The handlers run off the main thread, which is why
     * every list change goes through runOnUiThread.
     */
    private void ConnectSocket() {

        try {
            // A malformed URL is only logged here, and mSocket keeps its earlier value.
            mSocket = IO.socket(Constants.CHAT_SERVER_URL);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // EVENT_CONNECT also fires on each reconnect. A group chat then reloads its history from the
        // database, which keeps each message once, and asks for what is newer. A direct chat
        // (group_id 0) asks by receiver instead.
        mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d("Socket", "socket Connected : ");
                Log.d("Socket", "sender id : " + sender_id);
                Log.d("Socket", "receiver_id id : " + receiver_id);
                Log.d("Socket", "group_id : " + group_id);
                if (group_id == 0) {
                    Log.d("checkEmit", "call:1 ");
                    mSocket.emit("get message", session_token, sender_id, receiver_id);
                } else {
                    Log.d("checkEmit", "call:2 ");
                    getOldMessagesFromDB(String.valueOf(group_id), "FromGid", false);
                }
            }
        });

        // The event name carries the session token; args[0] is read with toString and parseInt, so
        // both a string and a number are accepted.
        mSocket.on("gid_"+session_token, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                String gid = args[0].toString();
                Log.d("Socket", "Get gid  :" + gid);
                Log.d("checkEmit", "call:gid ");
                // group_id is set before the history reload so that the connect handler sees it on
                // later reconnects and takes the group branch.
                ChatUserDetailActivity.this.group_id = Integer.parseInt(gid);
                getOldMessagesFromDB(gid,"FromGid",false);
            }
        });

        // The event named by the session token itself carries a JSONArray batch; any other payload
        // type fails the cast before InsertMessageToDB runs.
        mSocket.on(session_token, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                getMessageArray = (JSONArray) args[0];
                Log.d("Socket", "Get message  :" + String.valueOf(getMessageArray));
                InsertMessageToDB();
            }
        });

        // Handles the id given to a pending image. The bitmap is only logged by
        // saveToInternalStorage; the file that gets uploaded is the one named by the "temp_name"
        // preference, renamed to "<id>.jpg".
        mSocket.on("image_"+session_token, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                JSONObject obj = (JSONObject) args[0];
                Log.d("Socket", "get images: " + obj);
                int id = 0;
                String name = "";
                try {
                    name = String.valueOf(obj.getInt("id"));
                    id = obj.getInt("id");
                    // If "id" is missing, id stays 0, and 0 > message_id is false for any
                    // message_id of 0 or more, so nothing is shown, stored or uploaded.
                    name = saveToInternalStorage(imageBitmap, name + ".jpg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d("Socket", "image send last_msg_id : " + message_id);
                Log.d("Socket", "image send id : " + id);
                Log.d("Socket", "path: " + name);
                if (id > message_id) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The same JSONObject goes into the adapter's array and, through the
                            // insert below, into the database.
                            getMessageFromDB.put(obj);
                            if (chatAdapterCopy == null) {
                                chatAdapterCopy = new ChatAdapterCopy(ChatUserDetailActivity.this, getMessageFromDB);
                                rvChatList.setAdapter(chatAdapterCopy);
                            } else {
                                chatAdapterCopy.notifyItemInserted(getMessageFromDB.length() - 1);
                            }
                            // The 100 ms delay gives the RecyclerView a layout pass for the new
                            // row, so fullScroll reaches the new bottom.
                            new android.os.Handler().postDelayed(new Runnable() {
                                public void run() {
                                    Nvchat.fullScroll(View.FOCUS_DOWN);
                                }
                            }, 100);
                        }
                    });
                    // The database insert and the upload run on the socket thread right away,
                    // while the list append waits for the UI thread; getFile was set by
                    // saveToInternalStorage earlier in this handler.
                    dbAssetHelper.InsertMessageInDbSingle(obj);
                    sendImageToApi(String.valueOf(id), getFile);
                }
            }
        });

        // args[1] holds the message object and args[0] is ignored. A missing field stops the reads
        // at that point, leaving it and the later fields at 0.
        mSocket.on("sendchat", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                JSONObject obj = (JSONObject) args[1];
                int id = 0;
                int type = 0;
                int userId = 0;
                int uploaded = 0;
                try {
                    id = obj.getInt("id");
                    type = obj.getInt("type");
                    userId = obj.getInt("user_id");
                    uploaded = obj.getInt("is_uploaded");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.d("Socket", "send chat: " + obj);
                Log.d("Socket", "send chat last_msg_id : " + message_id);
                Log.d("Socket", "send chat id : " + id);
                // Example for the skip below: type 2, user_id equal to sender_id and is_uploaded 1
                // returns before the message is shown or stored, while the same message with
                // is_uploaded 0 is shown.
                if (id > message_id) {

                    // skip media messages this user has already uploaded
                    if(type > 0 && Integer.parseInt(sender_id)==userId && uploaded == 1){
                        return;
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getMessageFromDB.put(obj);
                            Log.d("Socket", "send chat : " + getMessageFromDB.length());
                            if (chatAdapterCopy == null) {
                                chatAdapterCopy = new ChatAdapterCopy(ChatUserDetailActivity.this, getMessageFromDB);
                                rvChatList.setAdapter(chatAdapterCopy);
                            } else {
                                chatAdapterCopy.notifyItemInserted(getMessageFromDB.length() - 1);
                            }
                            // After the delayed scroll, focus and cursor return to the input
                            // field, since a new message arriving can move focus away from it.
                            new android.os.Handler().postDelayed(new Runnable() {
                                public void run() {
                                    etChat.setFocusable(true);
                                    Nvchat.fullScroll(View.FOCUS_DOWN);
                                    etChat.setCursorVisible(true);
                                    etChat.requestFocus();
                                }
                            }, 100);
                        }
                    });
                    dbAssetHelper.InsertMessageInDbSingle(obj);
                }
            }
        });
        // Connects only after every handler is in place.
        mSocket.connect();
    }

    /**
     * Writes the whole batch to the database in one call, then appends each row to
     * getMessageFromDB and rebuilds the adapter. An empty batch changes nothing, and a
     * JSONException stops the append after the database write has already been made.
     */
    private void InsertMessageToDB() {
        Log.d("InsertDb", "msg from socket length:" + getMessageArray.length());
        if (getMessageArray.length() > 0) {
            dbAssetHelper.InsertMessageInDb(getMessageArray);
            try {
                for (int i = 0; i < getMessageArray.length(); i++) {
                    getMessageFromDB.put(getMessageArray.getJSONObject(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setUpRecyclerView();
        }
        Log.d("InsertDb", "final array :" + getMessageFromDB.length());
    }

    /**
     * bitmapImage is only logged. The method creates the image directory if needed and renames the
     * file named by the "temp_name" preference to imagename. getFile is set even when no such file
     * existed, in which case it names a path with no file.
     */
    private String saveToInternalStorage(Bitmap bitmapImage, String imagename) {
        Log.d("SaveToInternal", "bitmap :" + bitmapImage);
        Log.d("SaveToInternal", "imagename :" + imagename);
        final String image_path = imagedirpath;
        File f = new File(image_path);
        if (!f.exists())
            f.mkdirs();
        File file = new File(image_path + "/" + imagename);
        Log.d("temp_name", "saveToInternalStorage: "+Functions.getPrefData("temp_name", ChatUserDetailActivity.this));
        File oldfile = new File(image_path + Functions.getPrefData("temp_name", ChatUserDetailActivity.this));
        if (oldfile.exists()) {
            oldfile.renameTo(file);
        }
        getFile = new File(image_path + "/" + imagename);
        return file.getAbsolutePath();
    }

    /**
     * Sends three multipart parts: token, message id and the file under the form name "message". A
     * 401 or 500 shows the raw HTTP message; a 200 is decided by the JSON Result field; other
     * codes do nothing.
     */
    private void sendImageToApi(String id, File sourceFileUri) {
        Log.d("sendImageToApi", "sendImageToApi: sendimg to server");
        API apiService = MyApp.retrofit.create(API.class);

        RequestBody session_token1 = RequestBody.create(MediaType.parse("text/plain"), session_token);
        RequestBody id_to_send1 = RequestBody.create(MediaType.parse("text/plain"), id);
        RequestBody to_male = RequestBody.create(MediaType.parse("text/plain"), "image");
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), sourceFileUri);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("message", sourceFileUri.getName(), requestFile);
        Log.d("checkResponse", "sendImageToServer: " + sourceFileUri.getName());
        apiService.send_message_with_image(session_token1, id_to_send1, fileToUpload).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 401 || response.code() == 500) {
                    if (response.raw().message() != null) {
                        Toast.makeText(ChatUserDetailActivity.this, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(new Gson().toJson(response.body()));
                        int result = object.getInt("Result");
                        if (result == 1) {
                            getFile = null;
                            imageBitmap = null;
                            // On success the pending file and bitmap are cleared, and the server's
                            // Message_id is requested over the socket with the current group id.
                            String msgId = String.valueOf(object.getInt("Message_id"));

                            Log.d("SendImageApi", "onResponse: msg_id : " + msgId);
                            mSocket.emit("get_message_by_id", ChatUserDetailActivity.this.session_token, sender_id, group_id, msgId);
                        } else if (result == 9) {
                            Toast.makeText(mContext, object.getString("Message"), Toast.LENGTH_SHORT).show();
                            // Result 9 clears the login flag and opens LoginActivity with NEW_TASK
                            // and CLEAR_TASK, which removes the existing task and this activity
                            // with it.
                            Functions.setBooleanPrefData("isLogin", false, ChatUserDetailActivity.this);
                            Intent in = new Intent(ChatUserDetailActivity.this, LoginActivity.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(in);
                        } else {
                            Toast.makeText(mContext, object.getString("Message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(ChatUserDetailActivity.this, "" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Emits the text and 0 on "sendchat" and clears the field; only an empty string is rejected,
     * so whitespace is sent. Nothing is added to the list here; it grows from the "sendchat"
     * handler.
     */
    @OnClick(R.id.ivSend)
    public void SendMsgClicked() {
        msg = etChat.getText().toString();
        if (!msg.equals("")) {
            Log.d("checkEmit", "SendMsgClicked: ");
            mSocket.emit("sendchat", msg, 0);
            etChat.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        // Guarded because mSocket is null until the first ConnectSocket, for example in admin
        // mode.
        if (mSocket != null) {
            mSocket.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Always builds a new adapter on the current getMessageFromDB, which matters after
     * getOldMessagesFromDB has swapped that array; the 200 ms delay lets the new rows lay out
     * before the scroll.
     */
    private void setUpRecyclerView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapterCopy = new ChatAdapterCopy(ChatUserDetailActivity.this, getMessageFromDB);
                rvChatList.setAdapter(chatAdapterCopy);
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        Nvchat.fullScroll(View.FOCUS_DOWN);
                        etChat.requestFocus();
                    }
                }, 200);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("checkPause", "onPause: ");
        // A cancelled Timer cannot be scheduled again, and only init creates one, so the
        // per-second task stays stopped for the rest of this instance's life.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Fetches a direct conversation by receiver over REST and keeps its Data in jsonArray for
     * scrolling; it does not set an adapter.
     */
    private void getMessage() {
        API api = MyApp.retrofit.create(API.class);
        api.getMessage(session_token, receiver_id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 500 || response.code() == 401) {
                    Log.d("checkException", "onResponse:Internal server error ");
                } else if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(new Gson().toJson(response.body()));
                        int result = object.getInt("Result");
                        if (result == 1) {
                            // Example: lastPosition 0 and 5 rows give lastPosition 4 and a scroll;
                            // another reply with 5 rows does not scroll; 6 rows give 5 and a
                            // scroll.
                            jsonArray = object.getJSONArray("Data");
                            rvChatList.setVisibility(View.VISIBLE);
                            // keep the list scrolled to the newest message

                            if (lastPosition == 0) {
                                lastPosition = jsonArray.length() - 1;
                                rvChatList.scrollToPosition(lastPosition);
                            } else if (lastPosition != jsonArray.length() - 1) {
                                lastPosition = jsonArray.length() - 1;
                                rvChatList.scrollToPosition(lastPosition);
                            }
                            Log.d("checkLength", "onResponse: " + jsonArray.length());
                        } else if (result == 9) {
                            Toast.makeText(mContext, object.getString("Message"), Toast.LENGTH_SHORT).show();
                            Functions.setBooleanPrefData("isLogin", false, ChatUserDetailActivity.this);
                            Intent in = new Intent(ChatUserDetailActivity.this, LoginActivity.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(in);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("checkException", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * The text is read from etChat when this is called, so it has to run before the field is
     * cleared; the name argument is not read.
     */
    private void sendMessageToApi(String name) {
        API api = MyApp.retrofit.create(API.class);
        Log.d("checkResponseSend", "sendMessgeToApi:receiver id " + receiver_id);
        Log.d("checkResponseSend", "sendMessgeToApi:receiver id " + receiver_id);
        Log.d("checkResponseSend", "sendMessgeToApi:receiver id " + receiver_id);
        api.sendMessage(session_token, receiver_id, etChat.getText().toString(), "text").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 500 || response.code() == 401) {
                    Toast.makeText(mContext, "Internal Server Error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    Log.d("checkResponseSend", "onResponse: success");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("checkException", "onFailure: ");
            }
        });
    }

    @OnClick({R.id.clBackProfile, R.id.ivOption, R.id.ivCamera, R.id.ivGif})
    public void onClickOption(View view) {
        // The keyboard is hidden before the debounce check, so even a rejected tap hides it.
        Utility.hideKeyboard(ChatUserDetailActivity.mContext);
        // Example: taps at 1000 ms and 1500 ms; the second is ignored (500 < 600), and a tap at
        // 1700 ms is accepted.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.clBackProfile:
                if (mSocket != null) {
                    mSocket.disconnect();
                }
                // onBackPressed here also disconnects and finishes, so the calls around it repeat
                // work that has already been done.
                onBackPressed();
                finish();
                break;
            case R.id.ivOption:
                PopupMenu popupMenu = new PopupMenu(mContext, ivOption);
                popupMenu.getMenuInflater().inflate(R.menu.chat_options, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(item -> {
                    // The action is chosen by the item's title compared without case; any item
                    // other than "Delete" opens the report dialog. The toast shows the title after
                    // the dialog opens.
                    if (item.getTitle().toString().equalsIgnoreCase("Delete")) {
                        showDeleteConfirmationDialogue();
                    } else {
                        showReportUserDialogue();
                    }
                    Toast.makeText(mContext, "" + item.getTitle(), Toast.LENGTH_SHORT).show();
                    return true;
                });
                popupMenu.show();
                break;
            case R.id.ivCamera:
                // checkPermissions already requests any missing permissions. The picker opens
                // from onRequestPermissionsResult once storage access is granted.
                if (checkPermissions()) {
                    selectImage();
                }
                break;

            case R.id.ivGif:
                // The GIF sheet gets the token, sender id and current group id, so a group id
                // learned later by the socket is not passed to a sheet created earlier.
                bottomSheetDialogFragment = new BottomSheet3DialogFragment(this, session_token, sender_id, group_id);
                bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                break;
        }
    }

    private void createDB() {
        Log.d("InboxActivity", "permission given :");
        // Copies the bundled asset "ChatBox.sqlite" to "ChatBoxNew.sqlite", the name init gives
        // DatabaseHelper; it is called only after storage permission is granted.
        Utility.CopyAsset(this, "ChatBox.sqlite", "ChatBoxNew.sqlite");
    }


    @Override
    public void onBackPressed() {
        // super is not called, so finish() alone closes the screen after the socket is
        // disconnected.
        Log.d("checkEmit", "onBackPressed: ");
        if (mSocket != null) {
            mSocket.disconnect();
        }
        finish();
    }

    //region selector
    private void showDeleteConfirmationDialogue() {
        // "No reason" removes the user at once; the other three reasons go through the complaint
        // dialog with "delete", whose submit also ends in callRemoveUser and does not send the
        // typed text.
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_delete_confirmation);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvNoReason = dialog.findViewById(R.id.tvNoReason);
        TextView tvInAppropriateMessages = dialog.findViewById(R.id.tvInAppropriateMessages);
        TextView tvInAppropriatePhotos = dialog.findViewById(R.id.tvInAppropriatePhotos);
        TextView tvFeelsLikeSpam = dialog.findViewById(R.id.tvFeelsLikeSpam);

        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvNoReason.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvInAppropriateMessages.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvInAppropriatePhotos.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvFeelsLikeSpam.setTypeface(Functions.getFontStyleCalibriBold(mContext));

        tvNoReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callRemoveUser();
            }
        });
        tvInAppropriateMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showReportUserComplaintDialog("delete");
            }
        });
        tvInAppropriatePhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showReportUserComplaintDialog("delete");
            }
        });
        tvFeelsLikeSpam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showReportUserComplaintDialog("delete");
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    private void callRemoveUser() {
        progress_bar.setVisibility(View.VISIBLE);
        API apiService = MyApp.retrofit.create(API.class);
        // The token is read again from preferences under the same key init used for session_token.
        Call<JsonObject> call = apiService.removeUSerFromLike(Functions.getPrefData("session_token", ChatUserDetailActivity.this), receiver_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progress_bar.setVisibility(View.GONE);
                if (response.code() == 500 || response.code() == 401) {
                    Toast.makeText(mContext, "internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        int result = jsonObject.getInt("Result");
                        String msg1 = jsonObject.getString("Message");
                        if (result == 1) {
                            Toast.makeText(mContext, msg1, Toast.LENGTH_SHORT).show();
                            // On success the thanks dialog opens, and its OK button finishes this
                            // activity.
                            showComplaintThanksDialogue();

                        } else if (result == 9) {
                            Toast.makeText(ChatUserDetailActivity.this, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            Functions.setBooleanPrefData("isLogin", false, ChatUserDetailActivity.this);
                            Intent in = new Intent(ChatUserDetailActivity.this, LoginActivity.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(in);
                        } else if ((jsonObject.getString("Message")) != null) {
                            Toast.makeText(ChatUserDetailActivity.this, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progress_bar.setVisibility(View.GONE);
                Toast.makeText(mContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void showReportUserDialogue() {
        // All five reasons open the complaint dialog with "report"; which reason was tapped is not
        // passed on, so only the typed text reaches callReportApi.
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_report_user);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvInAppropriateMessages = dialog.findViewById(R.id.tvInAppropriateMessages);
        TextView tvInAppropriatePhotos = dialog.findViewById(R.id.tvInAppropriatePhotos);
        TextView tvFeelsLikeSpam = dialog.findViewById(R.id.tvFeelsLikeSpam);
        TextView tvUserIsUnderAge = dialog.findViewById(R.id.tvUserIsUnderAge);
        TextView tvOther = dialog.findViewById(R.id.tvOther);

        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvInAppropriateMessages.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvInAppropriatePhotos.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvFeelsLikeSpam.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvUserIsUnderAge.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvOther.setTypeface(Functions.getFontStyleCalibriBold(mContext));


        tvInAppropriateMessages.setOnClickListener(view -> {
            dialog.dismiss();
            showReportUserComplaintDialog("report");
        });

        tvInAppropriatePhotos.setOnClickListener(view -> {
            dialog.dismiss();
            showReportUserComplaintDialog("report");
        });

        tvFeelsLikeSpam.setOnClickListener(view -> {
            dialog.dismiss();
            showReportUserComplaintDialog("report");
        });

        tvUserIsUnderAge.setOnClickListener(view -> {
            dialog.dismiss();
            showReportUserComplaintDialog("report");
        });

        tvOther.setOnClickListener(view -> {
            dialog.dismiss();
            showReportUserComplaintDialog("report");
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    //endregion

    //region gallery

    private void selectImage() {
        // "Take Photo" starts the CropHelperNew camera intent with code 128 and "Gallery" an
        // ACTION_PICK with code 127; onActivityResult hands both codes to CropHelperNew, and the
        // CropHandlerNew methods at the end of this class take up the image.
        final CharSequence[] items = {"Take Photo", "Gallery", "Cancel"};
        builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose From..");
        builder.setItems(items, (dialog, item) -> {

            if (items[item].equals("Take Photo")) {

                mCropParamsNew = new CropParamsNew(mContext);
                mCropParamsNew.enable = false;
                mCropParamsNew.compress = false;
                // mContext is this activity, so the cast to Activity holds while this screen is
                // the last one created.
                Intent cameraIntent = CropHelperNew.buildCameraIntent(mCropParamsNew, (Activity) mContext);
                startActivityForResult(cameraIntent, 128);
            } else if (items[item].equals("Gallery")) {
                mCropParamsNew = new CropParamsNew(this);
                mCropParamsNew.enable = false;
                mCropParamsNew.compress = false;
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickPhoto, 127);
            } else if (items[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    //endregion

    //region report user complaint message dialog

    private void showReportUserComplaintDialog(String desc) {
        // Submit with desc "report" sends the typed text to callReportApi; any other desc calls
        // callRemoveUser. Empty text is accepted, and Cancel only dismisses.
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_user_report_complaint);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvReportUserComplaintInfo = dialog.findViewById(R.id.tvReportUserComplaintInfo);
        EditText etComplaint = dialog.findViewById(R.id.etComplaint);
        TextView tvSubmit = dialog.findViewById(R.id.tvSubmit);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        tvCancel.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvReportUserComplaintInfo.setTypeface(Functions.getFontStyleCalibri(mContext));
        etComplaint.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvSubmit.setTypeface(Functions.getFontStyleCalibriBold(mContext));

        View.OnClickListener onClickListener = v -> {
            dialog.dismiss();
            if (desc.equals("report")) {
                callReportApi(etComplaint.getText().toString());
            } else {
                callRemoveUser();
            }

        };

        tvSubmit.setOnClickListener(onClickListener);
        tvCancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }


    //endregion

    //region report user api

    private void callReportApi(String text) {
        // The progress bar is shown before the call and hidden in both callbacks.
        progress_bar.setVisibility(View.VISIBLE);
        API apiService = MyApp.retrofit.create(API.class);
        Call<JsonObject> call = null;
        try {
            // An exception while building the call is only logged, leaving call null for the
            // enqueue below.
            call = apiService.submitReport(Functions.getPrefData("session_token", mContext), receiver_id, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progress_bar.setVisibility(View.GONE);
                if (response.code() == 500 || response.code() == 401) {
                    Toast.makeText(mContext, "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        int result = jsonObject.getInt("Result");
                        // Result 1 shows the thanks dialog; any other Result with a non-null
                        // Message only shows a toast, and Result 9 has no logout path here.
                        if (result == 1) {
                            Toast.makeText(mContext, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            showComplaintThanksDialogue();
                        } else if (!jsonObject.isNull("Message")) {
                            Toast.makeText(mContext, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progress_bar.setVisibility(View.GONE);
                Toast.makeText(mContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //endregion

    //region complaint Thanks dialogue

    private void showComplaintThanksDialogue() {
        // OK finishes the activity and then calls refreshApi on the ChatFragment instance held by
        // this activity.
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_thanks_for_complaint);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvReportUserComplaintThanksInfo = dialog.findViewById(R.id.tvReportUserComplaintThanksInfo);
        TextView tvOk = dialog.findViewById(R.id.tvOk);

        tvTitle.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvReportUserComplaintThanksInfo.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvOk.setTypeface(Functions.getFontStyleCalibriBold(mContext));

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
                chatFragment.refreshApi();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only codes 128 and 127 are handled; the tag "ChatCamera" or "ChatGallery" tells
        // CropHelperNew which source produced the result.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 128 || requestCode == 127) {
            String CAMERA_GALLERY = "";
            switch (requestCode) {
                case 128:
                    CAMERA_GALLERY = "ChatCamera";
                    break;
                case 127:
                    CAMERA_GALLERY = "ChatGallery";
                    break;
            }
            CropHelperNew.handleResult(this, requestCode, resultCode, data, CAMERA_GALLERY);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 10 is the request code that checkPermissions uses.
            case 10:
                // true as soon as any permission has been granted
                boolean allgranted = false;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        allgranted = true;
                    }
                }
                if (allgranted) {
                    // The picker opens only with storage granted. Example: camera granted and
                    // storage denied sets allgranted, fails this check and requests the missing
                    // permissions again.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        createDB();
                        selectImage();
                    } else {
                        checkPermissions();
                    }
                } else {
                    Toast.makeText(this, "permission deny", Toast.LENGTH_SHORT).show();

                    // The settings dialog appears only when the system would show a rationale for
                    // none of the three permissions.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("permission required")
                                .setPositiveButton(getString(R.string.settings), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", Objects.requireNonNull(ChatUserDetailActivity.this).getPackageName(), null);
                                        intent.setData(uri);
                                        startActivityForResult(intent, 10);
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
                break;
        }
    }

    /**
     * Collects every permission not yet granted and requests them with code 10 on API 23 and
     * later. It returns false whenever any is missing, so the caller waits for
     * onRequestPermissionsResult.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(listPermissionsNeeded.toArray(new
                        String[listPermissionsNeeded.size()]), 10);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public CropParamsNew getCropParamsNew() {
        // Returns the parameters from the last camera or gallery choice; null before the first
        // one.
        return mCropParamsNew;
    }

    @Override
    public void onPhotoCroppedNew(Uri uri, String callingActivity) {
        // Loads the picked image into the static imageBitmap, left null if reading fails. It then
        // emits "sendchat_dummy" with token, sender id, group id and 1, which leads to the
        // "image_" handler's rename and upload.
        this.selectedImagePath = uri.getPath();
        Log.d("TAg", "Imagepath= " + selectedImagePath);

        Log.d("onPhotoCropped", "imagePath== onPhotoCropped :" + uri.getPath());

        imageBitmap = null;
        try {
            imageBitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("checkEmit", "onPhotoCropped: "+sender_id);
        mSocket.emit("sendchat_dummy", session_token, sender_id, group_id, 1);
    }

    @Override
    public void onCompressedNew(Uri uri, String callingActivity) {
        // Same path as onPhotoCroppedNew, taken when CropHelperNew reports a compressed image
        // instead of a cropped one.
        this.selectedImagePath = uri.getPath();
        Log.d("TAg", "Imagepath= onCompressed :" + selectedImagePath);

        Log.d("onPhotoCropped", "imagePath== onCompressed: " + uri.getPath());

        imageBitmap = null;
        try {
            imageBitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("checkEmit", "onCompressed: "+sender_id);
        mSocket.emit("sendchat_dummy", session_token, sender_id, group_id, 1);
    }

    /**
     * Cancel, failure and intent callbacks do nothing, so an aborted pick leaves imageBitmap and
     * the pending file unchanged.
     */
    @Override
    public void onCancelNew(String callingActivity) {

    }

    @Override
    public void onFailedNew(String message) {

    }

    @Override
    public void handleIntentNew(Intent intent, int requestCode) {

    }
}
