/*
 * Connects SuperLikeDetailActivity's five view fields to views in a source layout, defaulting to
 * the window's decor view. Taps on tvSendMessage and tvContinue go through debouncing listeners to
 * the activity's click(View). unbind must run only once. It nulls the fields, then detaches both
 * listeners, so the views no longer hold the activity.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class SuperLikeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees that and throws.
   */
  private SuperLikeDetailActivity target;

  /**
   * Keeps the tvSendMessage view so unbind can remove its listener.
   */
  private View view7f090481;

  /**
   * Keeps the tvContinue view for the same reason.
   */
  private View view7f0903f1;

  public SuperLikeDetailActivity_ViewBinding(SuperLikeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because both anonymous listeners capture it.
   */
  public SuperLikeDetailActivity_ViewBinding(final SuperLikeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Looking the view up untyped and then casting it lets one lookup fill both the typed field
    // and the stored view that gets the listener.
    view = Utils.findRequiredView(source, R.id.tvSendMessage, "field 'tvSendMessage' and method 'click'");
    target.tvSendMessage = Utils.castView(view, R.id.tvSendMessage, "field 'tvSendMessage'", TextView.class);
    view7f090481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same click method, which branches on the view id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'click'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    view7f0903f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.ivProfile1 = Utils.findRequiredViewAsType(source, R.id.ivProfile1, "field 'ivProfile1'", ImageView.class);
    target.ivProfile2 = Utils.findRequiredViewAsType(source, R.id.ivProfile2, "field 'ivProfile2'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuperLikeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendMessage = null;
    target.tvContinue = null;
    target.tvHint = null;
    target.ivProfile1 = null;
    target.ivProfile2 = null;

    // Detaching the listeners releases their reference to the activity.
    view7f090481.setOnClickListener(null);
    view7f090481 = null;
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
  }
}
