/*
 * Fills SplashActivity's eight dot ImageView fields from a source view, which is the window's
 * decor view when none is given. unbind nulls those fields again. No listeners are attached, so
 * unbind has only fields to clear. A second call throws IllegalStateException.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view is not an
    // ImageView.
    target.ivDot1 = Utils.findRequiredViewAsType(source, R.id.ivDot1, "field 'ivDot1'", ImageView.class);
    target.ivDot2 = Utils.findRequiredViewAsType(source, R.id.ivDot2, "field 'ivDot2'", ImageView.class);
    target.ivDot3 = Utils.findRequiredViewAsType(source, R.id.ivDot3, "field 'ivDot3'", ImageView.class);
    target.ivDot4 = Utils.findRequiredViewAsType(source, R.id.ivDot4, "field 'ivDot4'", ImageView.class);
    target.ivDot5 = Utils.findRequiredViewAsType(source, R.id.ivDot5, "field 'ivDot5'", ImageView.class);
    target.ivDot6 = Utils.findRequiredViewAsType(source, R.id.ivDot6, "field 'ivDot6'", ImageView.class);
    target.ivDot7 = Utils.findRequiredViewAsType(source, R.id.ivDot7, "field 'ivDot7'", ImageView.class);
    target.ivDot8 = Utils.findRequiredViewAsType(source, R.id.ivDot8, "field 'ivDot8'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDot1 = null;
    target.ivDot2 = null;
    target.ivDot3 = null;
    target.ivDot4 = null;
    target.ivDot5 = null;
    target.ivDot6 = null;
    target.ivDot7 = null;
    target.ivDot8 = null;
  }
}
