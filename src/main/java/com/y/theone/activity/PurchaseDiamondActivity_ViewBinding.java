/*
 * Connects PurchaseDiamondActivity's title, info text and three price layouts to its fields. Taps
 * on those layouts and on tvBack go to its click method through debouncing listeners. unbind may
 * run only once: it nulls the five target fields and detaches all four listeners through views
 * saved at bind time.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class PurchaseDiamondActivity_ViewBinding implements Unbinder {
  private PurchaseDiamondActivity target;

  private View clFirstPriceView;

  private View clCenterPriceView;

  private View clLastPriceView;

  /**
   * tvBack has a click handler but no target field, so this reference is the only way unbind can
   * reach it.
   */
  private View tvBackView;

  @UiThread
  public PurchaseDiamondActivity_ViewBinding(PurchaseDiamondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDiamondActivity_ViewBinding(final PurchaseDiamondActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is absent or the view is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clFirstPrice, "field 'clFirstPrice' and method 'click'");
    target.clFirstPrice = Utils.castView(view, R.id.clFirstPrice, "field 'clFirstPrice'", ConstraintLayout.class);
    clFirstPriceView = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled. Two
    // quick taps on different price options therefore select only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clCenterPrice, "field 'clCenterPrice' and method 'click'");
    target.clCenterPrice = Utils.castView(view, R.id.clCenterPrice, "field 'clCenterPrice'", ConstraintLayout.class);
    clCenterPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clLastPrice, "field 'clLastPrice' and method 'click'");
    target.clLastPrice = Utils.castView(view, R.id.clLastPrice, "field 'clLastPrice'", ConstraintLayout.class);
    clLastPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The description mentions only the method because the activity has no field for this view.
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
    PurchaseDiamondActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields so this check stays
    // valid.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInfo = null;
    target.clFirstPrice = null;
    target.clCenterPrice = null;
    target.clLastPrice = null;

    // Listeners come off the saved views, including tvBack, which has no field to clear.
    clFirstPriceView.setOnClickListener(null);
    clFirstPriceView = null;
    clCenterPriceView.setOnClickListener(null);
    clCenterPriceView = null;
    clLastPriceView.setOnClickListener(null);
    clLastPriceView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
