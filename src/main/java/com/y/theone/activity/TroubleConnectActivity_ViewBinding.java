/*
 * Binds TroubleConnectActivity's six view fields and routes taps on tvSubmit and tvBack to its
 * click handler when ButterKnife.bind runs; unbind nulls the fields and detaches both listeners.
 * The lookups throw if the layout lacks any required id.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class TroubleConnectActivity_ViewBinding implements Unbinder {
  private TroubleConnectActivity target;

  private View tvSubmitView;

  private View tvBackView;

  @UiThread
  public TroubleConnectActivity_ViewBinding(TroubleConnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TroubleConnectActivity_ViewBinding(final TroubleConnectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // tvSubmit is both a field and a click target. It is found as a plain view, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'click'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so click can switch on its id; both listeners call the same
        // method.
        target.click(p0);
      }
    });
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'click'");
    tvBackView = view;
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
    TroubleConnectActivity target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.etEmail = null;
    target.tvSubmit = null;
    target.clTransparent = null;
    target.progressBar = null;

    // Each listener is detached before its reference is dropped, so the views stop holding the
    // activity through the anonymous listeners.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
