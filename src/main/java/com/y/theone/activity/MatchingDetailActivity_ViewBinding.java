/*
 * Binds MatchingDetailActivity's two user images and its match text from the given root view. Taps
 * on the send-message and continue texts go to the activity's click method, which branches on view
 * id. Those two views have no activity field and are held only here, so unbind can remove their
 * listeners after the activity's fields are nulled. unbind throws if it is called twice.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class MatchingDetailActivity_ViewBinding implements Unbinder {
  private MatchingDetailActivity target;

  private View tvSendMessageView;

  private View tvContinueView;

  @UiThread
  public MatchingDetailActivity_ViewBinding(MatchingDetailActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchingDetailActivity_ViewBinding(final MatchingDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivUser_1 = Utils.findRequiredViewAsType(source, R.id.ivUser_1, "field 'ivUser_1'", ImageView.class);
    target.ivUser_2 = Utils.findRequiredViewAsType(source, R.id.ivUser_2, "field 'ivUser_2'", ImageView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tvJoin, "field 'tvJoin'", TextView.class);
    // Required even though no field uses it: a missing id throws, and the message names the click
    // method.
    view = Utils.findRequiredView(source, R.id.tvSendMessage, "method 'click'");
    tvSendMessageView = view;
    // Debouncing drops a second tap that arrives before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContinue, "method 'click'");
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser_1 = null;
    target.ivUser_2 = null;
    target.tvJoin = null;

    tvSendMessageView.setOnClickListener(null);
    tvSendMessageView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
  }
}
