/*
 * Tests the chat hub and a conversation under Robolectric, against the backend that Backend
 * starts, by tapping through the real screens. Each test signs up fresh users with form posts and
 * sets up likes, matches and messages the same way. It then stores a session in prefs, opens
 * ChatTabActivity or ChatUserDetailActivity, and checks rows, started intents, dialogs and toasts.
 * The other side of a live conversation is a Peer on its own socket.io client. The helpers keep
 * the main looper moving: count and fragment idle it, tap first advances a second, and row lays
 * the list out so that view holders exist.
 */
package com.y.theone;

import static com.y.theone.Backend.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.y.theone.activity.ChatTabActivity;
import com.y.theone.activity.ChatUserDetailActivity;
import com.y.theone.activity.MyProfileActivity;
import com.y.theone.adapter.ChatAdapterCopy;
import com.y.theone.fragment.BarzakhFragment;
import com.y.theone.fragment.BottomSheet3DialogFragment;
import com.y.theone.fragment.ChatFragment;
import com.y.theone.fragment.LikeFragment;
import com.y.theone.utilities.Constants;
import com.y.theone.utilities.Functions;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The chat hub's three tabs, a conversation (text, photo, GIF, both sides) and its menu. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Fetches uploaded files directly, outside the app's Retrofit.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Application app;
    /**
     * Every Peer created is recorded here so that tearDown can disconnect its socket.
     */
    private final List<Peer> peers = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs before anything touches the app, so each test starts with the backend up and the
        // per-sandbox state reset.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Granted in advance so the camera, gallery and location paths go ahead without permission
        // prompts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // Sockets outlive the test otherwise; the activity's socket is static, so it is closed
        // here too.
        for (Peer p : peers) p.socket.disconnect();
        if (ChatUserDetailActivity.mSocket != null) ChatUserDetailActivity.mSocket.disconnect();
    }

    // ---- the Dialogs tab

    @Test
    public void dialogsTab_showsMatchesAndConversations_andATapOpensTheChat() throws Exception {
        // Two matches, with one message from the second match, should give two liked rows and one
        // conversation row.
        U me = user("Me"), ann = user("Ann"), bob = user("Bob");
        match(me, ann);
        match(me, bob);
        say(bob, me, "salam");
        ChatTabActivity tab = openTab(me);
        ChatFragment chat = fragment(tab, ChatFragment.class);
        RecyclerView liked = chat.getView().findViewById(R.id.rvPotentialValue);
        RecyclerView msgs = chat.getView().findViewById(R.id.rvMessageList);
        // Waits until both lists have loaded: two liked users and one conversation.
        Backend.waitFor(() -> count(liked) == 2 && count(msgs) == 1);

        tap(row(liked, 0).findViewById(R.id.clMain));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatUserDetailActivity.class.getName(), open.getComponent().getClassName());
        // A liked-user row opens the chat with "from" set to "user" and the other user's id and
        // name.
        assertEquals("user", open.getStringExtra("from"));
        assertEquals(String.valueOf(bob.id), open.getStringExtra("receiver_id"));
        assertEquals("Bob", open.getStringExtra("name"));

        View conversation = row(msgs, 0);
        assertEquals("salam", ((TextView) conversation.findViewById(R.id.tvMessage)).getText().toString());
        tap(conversation.findViewById(R.id.clMain));
        open = shadowOf(app).getNextStartedActivity();
        assertEquals(String.valueOf(bob.id), open.getStringExtra("receiver_id"));
        // A conversation row also carries a positive group id.
        assertTrue(open.getIntExtra("group_id", 0) > 0);
    }

    @Test
    public void dialogsTab_unverifiedAccount_getsTheVerifyDialog() throws Exception {
        U me = user("Me"), ann = user("Ann");
        match(me, ann);
        ChatTabActivity tab = openTab(me);
        // Changed after openTab stored the verified state, so the tap sees an unverified account;
        // "email" selects the email wording of the dialog.
        Functions.setBooleanPrefData("isEmailPhoneVerify", false, app);
        Functions.setPrefData("fromVerify", "email", app);
        RecyclerView liked = fragment(tab, ChatFragment.class).getView().findViewById(R.id.rvPotentialValue);
        Backend.waitFor(() -> count(liked) == 1);

        tap(row(liked, 0).findViewById(R.id.clMain));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.verify_Email), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // The tap shows only the dialog; nothing starts until its button is pressed.
        assertNull(shadowOf(app).getNextStartedActivity());
        tap(dialog.findViewById(R.id.tvStart));
        assertEquals(MyProfileActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Starting the profile screen also finishes the tab.
        assertTrue(tab.isFinishing());
    }

    @Test
    public void sortOptions_sendTheirOwnCodes_andARefreshKeepsTheChosenOne() throws Exception {
        U me = user("Me"), ann = user("Ann"), bob = user("Bob");
        // The second user is placed about 0.02 degrees from me and the third several degrees away,
        // so a distance sort must put the second user first.
        place(me, "51.50", "-0.10");
        place(ann, "51.51", "-0.12");
        place(bob, "48.85", "2.35");
        match(me, ann);
        match(me, bob);
        say(ann, me, "hi");
        // My account fetches that conversation once, so its message is already read when the
        // unseen filter is applied; the filter is then expected to leave only the third user.
        post("get_message", "session_token", me.token, "receiver_id", String.valueOf(ann.id));
        ChatTabActivity tab = openTab(me);
        ChatFragment chat = fragment(tab, ChatFragment.class);
        RecyclerView liked = chat.getView().findViewById(R.id.rvPotentialValue);
        Backend.waitFor(() -> count(liked) == 2);
        // Before any sort option is chosen, the third user is first.
        assertEquals(String.valueOf(bob.id), receiverOfRow(liked, 0));

        // clRecent opens the sort choices, and each choice triggers a reload.
        tap(chat.getView().findViewById(R.id.clRecent));
        tap(chat.getView().findViewById(R.id.rbDistance1));
        Backend.waitFor(() -> idle(chat));
        assertEquals(String.valueOf(ann.id), receiverOfRow(liked, 0));

        tap(chat.getView().findViewById(R.id.rbUnseen1));
        Backend.waitFor(() -> idle(chat) && count(liked) == 1);
        assertEquals(String.valueOf(bob.id), receiverOfRow(liked, 0));
        // Reselecting the tab refreshes the lists, and the chosen unseen filter must still apply,
        // so one row remains.
        reselectDialogs(tab);
        Backend.waitFor(() -> idle(chat));
        assertEquals(1, count(liked));
    }

    @Test
    public void conversationsList_comesBackAfterAnEmptyLoad() throws Exception {
        U me = user("Me"), ann = user("Ann");
        match(me, ann);
        ChatTabActivity tab = openTab(me);
        ChatFragment chat = fragment(tab, ChatFragment.class);
        RecyclerView msgs = chat.getView().findViewById(R.id.rvMessageList);
        View none = chat.getView().findViewById(R.id.tvNoMessage);
        // Waits for the first load to finish with the empty-conversation text shown.
        Backend.waitFor(() -> idle(chat) && none.getVisibility() == View.VISIBLE);

        say(ann, me, "first words");
        // The refresh must replace the empty state with the list, not only add rows behind it.
        reselectDialogs(tab);
        Backend.waitFor(() -> count(msgs) == 1);
        assertEquals(View.VISIBLE, msgs.getVisibility());
        assertEquals(View.GONE, none.getVisibility());
    }

    // ---- the New Likes and Barzakh tabs

    @Test
    public void newLikesTab_listsTheUnansweredLikers() throws Exception {
        U me = user("Me"), ann = user("Ann"), bob = user("Bob"), cat = user("Cat");
        // The second user has liked me unanswered; the third is a match and the fourth was liked
        // only by me, so only the second should be listed.
        like(ann, me, 1);
        match(me, bob);
        like(me, cat, 1);
        ChatTabActivity tab = openTab(me);
        ((TabLayout) tab.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView likes = fragment(tab, LikeFragment.class).getView().findViewById(R.id.rvLikeList);
        // Tab index 1 is New Likes.
        Backend.waitFor(() -> count(likes) == 1);
        assertEquals(String.valueOf(ann.id), receiverOfRow(likes, 0));
    }

    @Test
    public void newLikesTab_stillOpensAfterTheScreenIsRecreated() throws Exception {
        U me = user("Me"), ann = user("Ann");
        like(ann, me, 1);
        openTab(me);
        // A second tab activity is built and recreated, and the New Likes tab must still load in
        // the recreated one.
        ChatTabActivity tab = Robolectric.buildActivity(ChatTabActivity.class).setup().recreate().get();
        ((TabLayout) tab.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView likes = fragment(tab, LikeFragment.class).getView().findViewById(R.id.rvLikeList);
        Backend.waitFor(() -> count(likes) == 1);
    }

    @Test
    public void barzakhTab_secondShotUnblocksTheUser() throws Exception {
        U me = user("Me"), ann = user("Ann");
        // A like of type 2 from me puts the second user on the Barzakh tab, which is tab index 2.
        like(me, ann, 2);
        ChatTabActivity tab = openTab(me);
        ((TabLayout) tab.findViewById(R.id.tabs)).getTabAt(2).select();
        // Two simulated seconds let the tab's delayed work run before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView stack = fragment(tab, BarzakhFragment.class).getView().findViewById(R.id.cvMainScreen);
        Backend.waitFor(() -> count(stack) == 1);

        tap(row(stack, 0).findViewById(R.id.tvSecondShot));
        Backend.waitFor(() -> "User unblocked".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Search type 5, which lists removed users (see menuDelete_removesTheUserIntoBarzakh), is
        // empty after the unblock.
        assertEquals(0, liked(me, 5).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two more seconds the tab shows its empty-state text.
        assertEquals(View.VISIBLE, fragment(tab, BarzakhFragment.class).getView().findViewById(R.id.tvNoUser).getVisibility());
    }

    // ---- a conversation

    @Test
    public void conversation_showsHistory_sendsText_andShowsBothSides() throws Exception {
        U me = user("Me"), bob = user("Bob");
        match(me, bob);
        // The received row shows the text with its newline removed, as "lineone".
        say(bob, me, "line\none");
        // The peer joins before the chat opens, so it receives what my chat sends.
        Peer peer = peer(bob, me);
        ChatUserDetailActivity chat = openChatFromConversations(me);
        RecyclerView rows = chat.findViewById(R.id.rv_chat);
        Backend.waitFor(() -> count(rows) == 1);
        assertEquals("lineone", text(rows, 0, R.id.tvReceiver));

        ((EditText) chat.findViewById(R.id.etChat)).setText("hello");
        // Clicked directly, with no wait, because no other tap is being debounced at this point.
        chat.findViewById(R.id.ivSend).performClick();
        // Waits for both the new row on screen and delivery to the peer over the socket.
        Backend.waitFor(() -> count(rows) == 2 && peer.got.size() == 1);
        assertEquals("hello", text(rows, 1, R.id.tvSender));
        assertEquals("hello", peer.got.get(0).getString("message"));
        // The payload names me as its user_id.
        assertEquals(me.id, peer.got.get(0).getInt("user_id"));

        // The peer sends the text with type 0, which must appear as a third, received row.
        peer.socket.emit("sendchat", "how are you", 0);
        // The null check waits until the new row has a laid-out holder.
        Backend.waitFor(() -> count(rows) == 3 && row(rows, 2) != null);
        assertEquals("how are you", text(rows, 2, R.id.tvReceiver));
    }

    @Test
    public void conversation_sendsAPhotoFromTheGallery() throws Exception {
        U me = user("Me"), bob = user("Bob");
        match(me, bob);
        Peer peer = peer(bob, me);
        ChatTabActivity tab = openTab(me);
        RecyclerView liked = fragment(tab, ChatFragment.class).getView().findViewById(R.id.rvPotentialValue);
        Backend.waitFor(() -> count(liked) == 1);
        tap(row(liked, 0).findViewById(R.id.clMain));
        ChatUserDetailActivity chat = open(shadowOf(app).getNextStartedActivity());
        // The chat has its group (gid_) and has asked for the history before the photo goes out, as a
        // person is slower than that round trip; a history asked for later would hold the photo again.
        Backend.waitFor(() -> ReflectionHelpers.<Integer>getField(chat, "group_id") > 0);

        // The camera icon opens a choice list in which item 1 must be Gallery.
        tap(chat.findViewById(R.id.ivCamera));
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Gallery", choices.getAdapter().getItem(1).toString());
        choices.performItemClick(null, 1, 1);
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(app.getCacheDir(), "picked.jpg");
        // A 40×30 JPEG in the cache folder is returned as the gallery result through a file URI.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Backend.waitFor(() -> peer.got.size() == 1);
        JSONObject sent = peer.got.get(0);
        // Type 1 marks a photo, and is_uploaded 1 means the file was uploaded before the socket
        // message went out.
        assertEquals(1, sent.getInt("type"));
        assertEquals(1, sent.getInt("is_uploaded"));
        byte[] image = get(sent.getString("image_thumbnail"));
        // FF D8 is the JPEG start-of-image marker, so the thumbnail URL serves a real JPEG.
        assertEquals(0xFF, image[0] & 0xFF);
        assertEquals(0xD8, image[1] & 0xFF);
        RecyclerView rows = chat.findViewById(R.id.rv_chat);
        Backend.waitFor(() -> count(rows) == 1);
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.clSenderImage).getVisibility());
        // The photo is also stored in imagedirpath under its message id with a .jpg ending.
        assertTrue(new File(chat.imagedirpath, sent.getInt("id") + ".jpg").length() > 0);
    }

    @Test
    public void conversation_sendsAGifFromThePicker() throws Exception {
        U me = user("Me"), bob = user("Bob");
        match(me, bob);
        say(bob, me, "hey");
        Peer peer = peer(bob, me);
        ChatUserDetailActivity chat = openChatFromConversations(me);
        tap(chat.findViewById(R.id.ivGif));
        // The activity keeps its open GIF sheet in a static field.
        BottomSheet3DialogFragment sheet = (BottomSheet3DialogFragment) ChatUserDetailActivity.bottomSheetDialogFragment;
        RecyclerView gifs = sheet.getView().findViewById(R.id.rvGif);
        // Without a query the sheet loads twenty results; typing "dance" must narrow them to
        // eight.
        Backend.waitFor(() -> count(gifs) == 20);
        ((EditText) sheet.getView().findViewById(R.id.etSearchGif)).setText("dance");
        Backend.waitFor(() -> count(gifs) == 8);

        tap(row(gifs, 2).findViewById(R.id.ivImage));
        Backend.waitFor(() -> peer.got.size() == 1);
        // Type 6 marks a GIF, and its message is the GIF's URL.
        assertEquals(6, peer.got.get(0).getInt("type"));
        assertTrue(peer.got.get(0).getString("message").endsWith(".gif"));
        RecyclerView rows = chat.findViewById(R.id.rv_chat);
        Backend.waitFor(() -> count(rows) == 2);
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.clSenderImage).getVisibility());
        // Choosing a GIF closes the sheet.
        assertFalse(sheet.isAdded());
    }

    // ---- remove and report from the menu

    @Test
    public void menuDelete_removesTheUserIntoBarzakh() throws Exception {
        U me = user("Me"), bob = user("Bob");
        match(me, bob);
        say(bob, me, "hey");
        ChatUserDetailActivity chat = openChatFromConversations(me);
        // Delete and then the no-reason option; the result dialog follows the "User removed"
        // toast.
        chooseMenu(chat, "Delete");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvNoReason));
        Backend.waitFor(() -> "User removed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
        assertTrue(chat.isFinishing());
        // The deleted user moves to the type-5 list and leaves both lists of the Dialogs tab.
        assertEquals(bob.id, liked(me, 5).get(0).getAsJsonObject().getAsJsonObject("user").get("id").getAsInt());
        JsonObject dialogs = post("get_liked_user", "session_token", me.token);
        assertEquals(0, dialogs.getAsJsonArray("Liked_user").size());
        assertEquals(0, dialogs.getAsJsonArray("Chat_msg").size());
    }

    @Test
    public void menuReport_sendsTheTypedReason() throws Exception {
        U me = user("Me"), bob = user("Bob");
        match(me, bob);
        say(bob, me, "hey");
        ChatUserDetailActivity chat = openChatFromConversations(me);
        chooseMenu(chat, "Report");
        // The Other option opens a second dialog with a free-text field.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOther));
        Dialog complaint = ShadowDialog.getLatestDialog();
        ((EditText) complaint.findViewById(R.id.etComplaint)).setText("rude words");
        tap(complaint.findViewById(R.id.tvSubmit));
        Backend.waitFor(() -> "Thank you, the user has been reported".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
        // After the report the user no longer appears in my type-1 list.
        assertEquals(0, liked(me, 1).size());
    }

    // ---- the rules under them

    @Test
    public void chatRows_sideByUserId_panelByType() throws Exception {
        // The static sender_id decides the side: rows from user 5 are mine and rows from 7 are the
        // other side's.
        ChatUserDetailActivity.sender_id = "5";
        JSONArray msgs = new JSONArray()
                .put(msg(1, 5, 0, "mine\ntoo"))
                .put(msg(2, 7, 0, "his\ntext"))
                .put(msg(3, 5, 6, Constants.BASE_URL + "media/gif/1.gif"))
                .put(msg(4, 7, 6, Constants.BASE_URL + "media/gif/2.gif"))
                .put(msg(5, 7, 1, Constants.BASE_URL + "media/x.jpg"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatAdapterCopy adapter = new ChatAdapterCopy(host, msgs);
        int[] panels = {R.id.clSender, R.id.clReceiver, R.id.clSenderImage, R.id.clReceiverImage};
        // The expected visible panel for each row in turn: my text, their text, my GIF, their GIF,
        // and their photo (type 1) in the image panel.
        int[] shown = {R.id.clSender, R.id.clReceiver, R.id.clSenderImage, R.id.clReceiverImage, R.id.clReceiverImage};
        for (int i = 0; i < msgs.length(); i++) {
            // A fresh holder for each row keeps visibility set for an earlier row from leaking
            // into the check.
            ChatAdapterCopy.MyviewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
            adapter.onBindViewHolder(holder, i);
            for (int p : panels) {
                assertEquals("row " + i, p == shown[i] ? View.VISIBLE : View.GONE, holder.itemView.findViewById(p).getVisibility());
            }
            // My own text keeps its newline, while the received text on the next row loses it.
            if (i == 0) assertEquals("mine\ntoo", ((TextView) holder.itemView.findViewById(R.id.tvSender)).getText().toString());
            if (i == 1) assertEquals("histext", ((TextView) holder.itemView.findViewById(R.id.tvReceiver)).getText().toString());
        }
    }

    @Test
    public void reopenedChat_showsTheCacheInIdOrder_andGetsOnlyNewerMessages() throws Exception {
        U me = user("Me"), bob = user("Bob"), ann = user("Ann");
        match(me, bob);
        say(bob, me, "one");
        // The message to me from the third user is sent only to borrow its id, which lies between
        // those of "one" and "two".
        int elsewhere = say(ann, me, "elsewhere");
        say(me, bob, "two");
        ChatUserDetailActivity first = openChatFromConversations(me);
        Backend.waitFor(() -> count(first.findViewById(R.id.rv_chat)) == 2);
        // The first chat's socket is closed before the same intent opens a second instance.
        ChatUserDetailActivity.mSocket.disconnect();
        Intent again = first.getIntent();
        int group = again.getIntExtra("group_id", 0);
        say(bob, me, "three");
        // Only the local cache holds this row, under this group and the borrowed id, so it must
        // show between "one" and "two" by id order.
        ChatUserDetailActivity.dbAssetHelper.InsertMessageInDb(new JSONArray().put(msg(elsewhere, bob.id, 0, "only cached").put("group_id", group)));

        RecyclerView rows = open(again).findViewById(R.id.rv_chat);
        // At least four rows, then exactly four below, so newer-only fetching must add "three"
        // without duplicating the cache.
        Backend.waitFor(() -> count(rows) >= 4);
        String[] shown = {"one", "only cached", "two", "three"};
        for (int i = 0; i < shown.length; i++) {
            // Row 2 is "two", sent by me, so it is read from the sender view.
            assertEquals(shown[i], text(rows, i, i == 2 ? R.id.tvSender : R.id.tvReceiver));
        }
        assertEquals(4, count(rows));
        // The stored cache ends with "three", fetched after reopening.
        JSONArray stored = ChatUserDetailActivity.dbAssetHelper.getMessages(group);
        assertEquals(4, stored.length());
        assertEquals("three", stored.getJSONObject(3).getString("message"));
    }

    @Test
    public void dialogsTab_adminRow_opensTheAdminMessagesOnly() throws Exception {
        U me = user("Me"), ann = user("Ann");
        match(me, ann);
        say(ann, me, "salam");
        // A Result of 1 confirms that the admin message was stored.
        assertEquals(1, post("admin_message", "user_id", String.valueOf(me.id), "message", "Welcome").get("Result").getAsInt());
        RecyclerView msgs = fragment(openTab(me), ChatFragment.class).getView().findViewById(R.id.rvMessageList);
        Backend.waitFor(() -> count(msgs) == 2);
        View admin = row(msgs, 0);
        // The admin row is listed before the normal conversation.
        assertEquals("Admin", ((TextView) admin.findViewById(R.id.tvName)).getText().toString());

        tap(admin.findViewById(R.id.clMain));
        ChatUserDetailActivity chat = open(shadowOf(app).getNextStartedActivity());
        assertEquals("Admin", ((TextView) chat.findViewById(R.id.tvTitle)).getText().toString());
        // The admin chat hides the input bar and shows only the admin's messages.
        assertEquals(View.GONE, chat.findViewById(R.id.clChatBottom).getVisibility());
        RecyclerView rows = chat.findViewById(R.id.rv_chat);
        assertEquals(1, count(rows));
        assertEquals("Welcome", ((TextView) row(rows, 0).findViewById(R.id.tvMessage)).getText().toString());
    }

    // ---- helpers

    private static final class U {
        /**
         * A user's server id and session token from signup.
         */
        int id;
        String token;
    }

    /** The other member of a conversation, on its own socket.io client. */
    private static final class Peer {
        Socket socket;
        /**
         * Written from the socket's thread and read by the test thread in waitFor, hence volatile.
         */
        volatile int gid;
        final List<JSONObject> got = new CopyOnWriteArrayList<>();
    }

    private Peer peer(U self, U other) throws Exception {
        Peer p = new Peer();
        p.socket = IO.socket(Constants.CHAT_SERVER_URL);
        // The reply event is named after the peer's token and carries the pair's group id.
        p.socket.on("gid_" + self.token, a -> p.gid = Integer.parseInt(a[0].toString()));
        // The second argument of sendchat is the message object.
        p.socket.on("sendchat", a -> p.got.add((JSONObject) a[1]));
        // On connect the peer asks for the conversation as itself with the other user; the
        // server's reply is the gid_ event.
        p.socket.on(Socket.EVENT_CONNECT, a -> p.socket.emit("get message", self.token, String.valueOf(self.id), String.valueOf(other.id)));
        p.socket.connect();
        peers.add(p);
        // Returns only once the group id is known, so the peer is in the conversation before the
        // test sends anything.
        Backend.waitFor(() -> p.gid > 0);
        return p;
    }

    private static byte[] get(String url) throws IOException {
        try (okhttp3.Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    private static U user(String name) throws IOException {
        // A random email for each call keeps users apart across tests; the name is set by a second
        // post.
        JsonObject user = post("email_signup", "email", UUID.randomUUID() + "@chat.test", "password", "secret1")
                .getAsJsonObject("user");
        U u = new U();
        u.id = user.get("id").getAsInt();
        u.token = user.get("session_token").getAsString();
        post("profile_update", "session_token", u.token, "name", name);
        return u;
    }

    private static void place(U u, String latitude, String longitude) throws IOException {
        post("profile_update", "session_token", u.token, "latitude", latitude, "longitude", longitude);
    }

    private static void like(U from, U to, int type) throws IOException {
        // The payload is a one-entry JSON array; these tests use sender_type 1 for a like and 2
        // for the Barzakh case.
        post("like_unlike", "session_token", from.token,
                "like_dislike_json", "[{\"receiver_id\":\"" + to.id + "\",\"sender_type\":\"" + type + "\"}]");
    }

    /**
     * A match is two likes, one in each direction.
     */
    private static void match(U a, U b) throws IOException {
        like(a, b, 1);
        like(b, a, 1);
    }

    private static int say(U from, U to, String text) throws IOException {
        // Returns the server's id for the new message.
        return post("send_message", "session_token", from.token, "receiver", String.valueOf(to.id), "message", text, "type", "text").get("Message_id").getAsInt();
    }

    private static JsonArray liked(U u, int searchType) throws IOException {
        return post("get_liked_user", "session_token", u.token, "search_type", String.valueOf(searchType)).getAsJsonArray("Liked_user");
    }

    private static JSONObject msg(int id, int userId, int type, String text) throws Exception {
        // Only photo rows (type 1) get a thumbnail, the text itself, and count as uploaded.
        // group_id defaults to 1, and a later put can override it.
        return new JSONObject().put("id", id).put("group_id", 1).put("user_id", userId).put("type", type).put("message", text)
                .put("image_thumbnail", type == 1 ? text : "").put("is_uploaded", type == 1 ? 1 : 0).put("add_date", "2024-01-01 10:00:00");
    }

    private ChatTabActivity openTab(U me) {
        // The screen reads these prefs for its session; marking the account verified keeps the
        // verify dialog away.
        Functions.setPrefData("session_token", me.token, app);
        Functions.setPrefData("id", String.valueOf(me.id), app);
        Functions.setBooleanPrefData("isEmailPhoneVerify", true, app);
        return Robolectric.buildActivity(ChatTabActivity.class).setup().get();
    }

    private ChatUserDetailActivity openChatFromConversations(U me) throws Exception {
        ChatTabActivity tab = openTab(me);
        RecyclerView msgs = fragment(tab, ChatFragment.class).getView().findViewById(R.id.rvMessageList);
        // Waits for at least one conversation, then opens the first row.
        Backend.waitFor(() -> count(msgs) > 0);
        tap(row(msgs, 0).findViewById(R.id.clMain));
        return open(shadowOf(app).getNextStartedActivity());
    }

    private static ChatUserDetailActivity open(Intent intent) {
        return Robolectric.buildActivity(ChatUserDetailActivity.class, intent).setup().get();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Idling first lets pending fragment transactions commit; the first fragment of the type
        // that has a view is returned.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The Dialogs tab refreshes when it is selected again. */
    private static void reselectDialogs(ChatTabActivity tab) {
        TabLayout tabs = tab.findViewById(R.id.tabs);
        // Switching to another tab first makes the Dialogs tab a new selection; selecting it while
        // already selected would not count as selecting it again.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
    }

    private static boolean idle(ChatFragment chat) {
        // The progress bar is gone when no load is running.
        return chat.getView().findViewById(R.id.progress_bar).getVisibility() == View.GONE;
    }

    private void chooseMenu(ChatUserDetailActivity chat, String title) {
        tap(chat.findViewById(R.id.ivOption));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().toString().equals(title)) {
                // The listener that the shadow keeps is called directly, as a tap on the item
                // would.
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
            }
        }
        menu.dismiss(); // as a tap on the item does; a popup left showing outlives the test
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The receiver id that a tap on a liked user's row opens the chat with. */
    private String receiverOfRow(RecyclerView list, int position) {
        tap(row(list, position).findViewById(R.id.clMain));
        return shadowOf(app).getNextStartedActivity().getStringExtra("receiver_id");
    }

    /** Taps debounce at 600 ms of the clock, so each tap comes a second after the last. */
    private static void tap(View view) {
        // Advancing one simulated second first lets any earlier tap's debounce end; idling
        // afterwards runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // A list whose adapter is not set yet counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // A fixed 1080 px width and an unlimited height make the list lay out every row, so each
        // position has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Gives null for a position that has no row yet.
        return holder == null ? null : holder.itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
