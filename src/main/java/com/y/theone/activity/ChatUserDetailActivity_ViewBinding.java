/*
 * Binds the chat screen's views into the fields of a ChatUserDetailActivity, and clears them again
 * in unbind. The constructor looks up each view by its id and stores it in the matching field. It
 * also gives five views click listeners: four call onClickOption and one calls SendMsgClicked.
 * Only those five views are also kept in this class's own fields, so that unbind can detach their
 * listeners after it has nulled the activity's fields.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;
import com.y.theone.utilities.CustomTextView;

public class ChatUserDetailActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity. It is non-null from construction until unbind, and a null value
   * means the bindings are already cleared.
   */
  private ChatUserDetailActivity target;

  /**
   * These fields hold the views that received a click listener. unbind uses them to remove each
   * listener.
   */
  private View clBackProfileView;

  private View ivOptionView;

  private View ivCameraView;

  private View ivGifView;

  private View ivSendView;

  @UiThread
  public ChatUserDetailActivity_ViewBinding(ChatUserDetailActivity target) {
    // The decor view is the root of the whole window's view tree. This constructor therefore finds
    // views only after the activity has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatUserDetailActivity_ViewBinding(final ChatUserDetailActivity target, View source) {
    this.target = target;

    View view;
    // The field name and the id name differ here. The description string is the text ButterKnife
    // reports if the view is missing or has the wrong type.
    target.Nvchat = Utils.findRequiredViewAsType(source, R.id.nsv_chat, "field 'Nvchat'", NestedScrollView.class);
    // The view is looked up once and used twice: it is cast into the field, and it gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.clBackProfile, "field 'clBackProfile' and method 'onClickOption'");
    target.clBackProfile = Utils.castView(view, R.id.clBackProfile, "field 'clBackProfile'", ConstraintLayout.class);
    clBackProfileView = view;
    // The listener is debounced, so a second tap that lands right after the first one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so this single handler can tell clBackProfile, ivOption,
        // ivCamera and ivGif apart.
        target.onClickOption(p0);
      }
    });
    target.cvProfile = Utils.findRequiredViewAsType(source, R.id.cvProfile, "field 'cvProfile'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.ivMyProfile = Utils.findRequiredViewAsType(source, R.id.ivMyProfile, "field 'ivMyProfile'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivMyProfileChat = Utils.findRequiredViewAsType(source, R.id.ivMyProfileChat, "field 'ivMyProfileChat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivOption, "field 'ivOption' and method 'onClickOption'");
    target.ivOption = Utils.castView(view, R.id.ivOption, "field 'ivOption'", ImageView.class);
    ivOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(p0);
      }
    });
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.clChatBottom = Utils.findRequiredViewAsType(source, R.id.clChatBottom, "field 'clChatBottom'", ConstraintLayout.class);
    // The field rvChatList is bound to the id rv_chat, so the field name and the id name do not
    // match.
    target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChatList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivCamera, "field 'ivCamera' and method 'onClickOption'");
    target.ivCamera = Utils.castView(view, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(p0);
      }
    });
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
    target.etChat = Utils.findRequiredViewAsType(source, R.id.etChat, "field 'etChat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivGif, "field 'ivGif' and method 'onClickOption'");
    target.ivGif = Utils.castView(view, R.id.ivGif, "field 'ivGif'", ImageView.class);
    ivGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(p0);
      }
    });
    target.etSearchCountry = Utils.findRequiredViewAsType(source, R.id.etSearchCountry, "field 'etSearchCountry'", EditText.class);
    target.ivLink = Utils.findRequiredViewAsType(source, R.id.ivLink, "field 'ivLink'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivSend, "field 'ivSend' and method 'SendMsgClicked'");
    target.ivSend = Utils.castView(view, R.id.ivSend, "field 'ivSend'", ImageView.class);
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other four listeners, SendMsgClicked takes no view argument.
        target.SendMsgClicked();
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatUserDetailActivity target = this.target;
    // A second call to unbind fails here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared first, and only then are the activity's fields nulled.
    this.target = null;

    target.Nvchat = null;
    target.clBackProfile = null;
    target.cvProfile = null;
    target.tvTitle = null;
    target.ivMyProfile = null;
    target.ivBack = null;
    target.ivMyProfileChat = null;
    target.ivOption = null;
    target.progress_bar = null;
    target.clChatBottom = null;
    target.rvChatList = null;
    target.ivCamera = null;
    target.ivEmoji = null;
    target.etChat = null;
    target.ivGif = null;
    target.etSearchCountry = null;
    target.ivLink = null;
    target.ivSend = null;
    target.ivBackground = null;

    // The anonymous listeners capture the activity. Detaching them and dropping the views stops
    // the views from keeping the activity reachable after unbind.
    clBackProfileView.setOnClickListener(null);
    clBackProfileView = null;
    ivOptionView.setOnClickListener(null);
    ivOptionView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivGifView.setOnClickListener(null);
    ivGifView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
  }
}

