/*
 * Fills HelloFragment's five view fields, two labels and three images, from its inflated layout
 * and sets them to null on unbind so the fragment keeps no views afterwards.
 */
package com.y.theone.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

/**
 * Assigns HelloFragment's view fields. The page has no click handlers.
 */
public class HelloFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding was already released.
   */
  private HelloFragment target;

  public HelloFragment_ViewBinding(HelloFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.ivMatchLogo = Utils.findRequiredViewAsType(source, R.id.ivMatchLogo, "field 'ivMatchLogo'", ImageView.class);
    target.ivInShaAllah = Utils.findRequiredViewAsType(source, R.id.ivInShaAllah, "field 'ivInShaAllah'", ImageView.class);
    target.ivMatchBottom = Utils.findRequiredViewAsType(source, R.id.ivMatchBottom, "field 'ivMatchBottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    HelloFragment target = this.target;
    // Throws on a second unbind instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivMatchLogo = null;
    target.ivInShaAllah = null;
    target.ivMatchBottom = null;
  }
}
