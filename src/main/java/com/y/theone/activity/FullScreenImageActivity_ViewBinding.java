/*
 * Binds FullScreenImageActivity's image view and sends taps on two views to onBackClick. unbind
 * clears the field and detaches both listeners; a second call to unbind throws.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class FullScreenImageActivity_ViewBinding implements Unbinder {
  private FullScreenImageActivity target;

  private View ivImageView;

  private View tvBackView;

  @UiThread
  public FullScreenImageActivity_ViewBinding(FullScreenImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenImageActivity_ViewBinding(final FullScreenImageActivity target, View source) {
    this.target = target;

    View view;
    // ivImage is both a bound field and a click source, so it is found once and used for both.
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onBackClick'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // tvBack gets only a click handler and no activity field. It is kept here just so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onBackClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenImageActivity target = this.target;
    // A null target means unbind already ran, so calling it again raises an error instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;

    ivImageView.setOnClickListener(null);
    ivImageView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
