/*
 * Fills BarzakhFragment's four view fields from the inflated layout when constructed and clears
 * them again on unbind, so the fragment can reach its card stack, labels and progress bar only
 * between those two calls.
 */
package com.y.theone.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Assigns BarzakhFragment's view fields. The page has no click handlers.
 */
public class BarzakhFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null afterwards marks the binding as
   * already released.
   */
  private BarzakhFragment target;

  public BarzakhFragment_ViewBinding(BarzakhFragment target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.cvMainScreen = Utils.findRequiredViewAsType(source, R.id.cvMainScreen, "field 'cvMainScreen'", CardStackView.class);
    target.tvNoUser = Utils.findRequiredViewAsType(source, R.id.tvNoUser, "field 'tvNoUser'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BarzakhFragment target = this.target;
    // A second unbind finds target null and fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.cvMainScreen = null;
    target.tvNoUser = null;
    target.progress_bar = null;
  }
}
