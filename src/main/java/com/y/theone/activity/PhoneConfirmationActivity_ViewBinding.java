/*
 * Connects PhoneConfirmationActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's matching field. It also attaches click listeners that forward
 * to the activity's click, onBackClick and onViewClicked methods. Four private View fields keep
 * the clickable views so unbind can later detach those listeners. unbind is meant to run once
 * after construction: it clears every activity field and every listener, and a second call throws.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class PhoneConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private PhoneConfirmationActivity target;

  /**
   * Holds the tvDonotReceive view (stored in the activity as tvDontReceive) so unbind can remove
   * its listener.
   */
  private View view7f090405;

  /**
   * Holds tvContinue for listener removal in unbind.
   */
  private View view7f0903f1;

  /**
   * Holds ivBack for listener removal in unbind.
   */
  private View view7f090205;

  /**
   * Holds tvResend for listener removal in unbind.
   */
  private View view7f09047b;

  /**
   * Searches from the activity window's decor view, so it only works after the content view has
   * been set and every id below is inflated.
   */
  public PhoneConfirmationActivity_ViewBinding(PhoneConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The first missing or mistyped id makes Utils throw IllegalStateException naming the field and
   * method from the description string. Fields assigned before that point stay set on the
   * activity.
   */
  public PhoneConfirmationActivity_ViewBinding(final PhoneConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'click'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    view7f0903f1 = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the next frame, so a fast
    // double tap on continue calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.clMainLayout = Utils.findRequiredViewAsType(source, R.id.clMainLayout, "field 'clMainLayout'", ConstraintLayout.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tvNumber1, "field 'tvNumber1'", EditText.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tvNumber2, "field 'tvNumber2'", EditText.class);
    target.tvNumber3 = Utils.findRequiredViewAsType(source, R.id.tvNumber3, "field 'tvNumber3'", EditText.class);
    target.tvNumber4 = Utils.findRequiredViewAsType(source, R.id.tvNumber4, "field 'tvNumber4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRegistrationInfo = Utils.findRequiredViewAsType(source, R.id.tvRegistrationInfo, "field 'tvRegistrationInfo'", TextView.class);
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // tvDonotReceive and tvResend both forward to the same onViewClicked and pass the tapped view,
    // so the activity must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.tvDonotReceive, "field 'tvDontReceive' and method 'onViewClicked'");
    target.tvDontReceive = Utils.castView(view, R.id.tvDonotReceive, "field 'tvDontReceive'", TextView.class);
    view7f090405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    view7f09047b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivNoInternet = Utils.findRequiredViewAsType(source, R.id.ivNoInternet, "field 'ivNoInternet'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying and then nulling target before any clearing makes a second call see null and throw,
    // instead of touching views that were already cleared.
    PhoneConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContinue = null;
    target.clMainLayout = null;
    target.tvNumber1 = null;
    target.tvNumber2 = null;
    target.tvNumber3 = null;
    target.tvNumber4 = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRegistrationInfo = null;
    target.clTransparent = null;
    target.progressBar = null;
    target.tvDontReceive = null;
    target.tvResend = null;
    target.ivNoInternet = null;
    target.tvTime = null;

    // Listeners are removed through the stored views rather than the activity fields, which were
    // just nulled. This releases the anonymous listeners that capture the activity.
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f090405.setOnClickListener(null);
    view7f090405 = null;
    view7f09047b.setOnClickListener(null);
    view7f09047b = null;
  }
}
