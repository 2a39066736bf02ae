/*
 * Binds HelloActivity's pager, page indicator and continue button by id. It routes taps on the
 * continue button to onContinueClick. unbind nulls the three fields and detaches that listener,
 * and it throws if called a second time.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

import me.relex.circleindicator.CircleIndicator;

public class HelloActivity_ViewBinding implements Unbinder {
  private HelloActivity target;

  private View tvContinueView;

  @UiThread
  public HelloActivity_ViewBinding(HelloActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelloActivity_ViewBinding(final HelloActivity target, View source) {
    this.target = target;

    View view;
    target.vpHello = Utils.findRequiredViewAsType(source, R.id.vpHello, "field 'vpHello'", ViewPager.class);
    // The field springDotsIndicator is bound to the id spring_dots_indicator.
    target.springDotsIndicator = Utils.findRequiredViewAsType(source, R.id.spring_dots_indicator, "field 'springDotsIndicator'", CircleIndicator.class);
    // The continue button is looked up once, then used both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'onContinueClick'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelloActivity target = this.target;
    // This throws if the bindings were already cleared, so the fields are never nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHello = null;
    target.springDotsIndicator = null;
    target.tvContinue = null;

    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
  }
}
