/*
 * Binds HelloFragmentOne's ten view fields from its layout and makes ivChaperone the only
 * clickable view, routing its taps to the fragment's click method. The binder keeps its own
 * reference to ivChaperone so that unbind can remove the listener after the fragment's fields are
 * nulled, leaving no link from that view back to the fragment.
 */
package com.y.theone.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

/**
 * Assigns HelloFragmentOne's view fields and wires ivChaperone to click().
 */
public class HelloFragmentOne_ViewBinding implements Unbinder {
  private HelloFragmentOne target;

  /**
   * Kept apart from target.ivChaperone, which unbind clears before the listener is removed.
   */
  private View ivChaperoneView;

  public HelloFragmentOne_ViewBinding(final HelloFragmentOne target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.ivMatchLogo = Utils.findRequiredViewAsType(source, R.id.ivMatchLogo, "field 'ivMatchLogo'", ImageView.class);
    target.ivMatchBottom = Utils.findRequiredViewAsType(source, R.id.ivMatchBottom, "field 'ivMatchBottom'", ImageView.class);
    // A layout without ivChaperone makes this throw, with a message naming both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.ivChaperone, "field 'ivChaperone' and method 'click'");
    target.ivChaperone = Utils.castView(view, R.id.ivChaperone, "field 'ivChaperone'", ImageView.class);
    ivChaperoneView = view;
    // Taps that arrive before the previous one has been handled are ignored, so a quick double tap
    // does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.tvChaperone = Utils.findRequiredViewAsType(source, R.id.tvChaperone, "field 'tvChaperone'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    target.clAddChaperone = Utils.findRequiredViewAsType(source, R.id.clAddChaperone, "field 'clAddChaperone'", ConstraintLayout.class);
    target.clVerified = Utils.findRequiredViewAsType(source, R.id.clVerified, "field 'clVerified'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HelloFragmentOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivMatchLogo = null;
    target.ivMatchBottom = null;
    target.ivChaperone = null;
    target.tvChaperone = null;
    target.progressBar = null;
    target.clTransparent = null;
    target.clAddChaperone = null;
    target.clVerified = null;

    // Removing the listener drops the anonymous class, and with it its hold on the fragment.
    ivChaperoneView.setOnClickListener(null);
    ivChaperoneView = null;
  }
}
