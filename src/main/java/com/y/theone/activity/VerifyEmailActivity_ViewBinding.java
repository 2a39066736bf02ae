/*
 * Binds VerifyEmailActivity's four text views and routes taps on tvOk and tvBack to its
 * parameterless click handler; unbind undoes both. A layout missing any required id makes binding
 * throw instead of leaving a null field.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class VerifyEmailActivity_ViewBinding implements Unbinder {
  private VerifyEmailActivity target;

  private View tvOkView;

  private View tvBackView;

  @UiThread
  public VerifyEmailActivity_ViewBinding(VerifyEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyEmailActivity_ViewBinding(final VerifyEmailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    // tvOk is looked up once. It serves as the tvOk field, after a checked cast, and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'click'");
    target.tvOk = Utils.castView(view, R.id.tvOk, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click takes no argument, so the tapped view is dropped here.
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'click'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyEmailActivity target = this.target;
    // Guards against a second unbind; the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvEmail = null;
    target.tvOk = null;

    // Each listener is cleared before its view reference is released.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
