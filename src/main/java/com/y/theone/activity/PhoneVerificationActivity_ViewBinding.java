/*
 * Binds PhoneVerificationActivity's layout. The constructor finds each required view under the
 * given root, casts it to the field's type, assigns it and wires click handling. The back arrow
 * goes to onBackClick. The ten digit cells clNumber0 to clNumber9, plus clBack, tvContinue and
 * clCountry, all share the activity's onClick(View), which therefore has to branch on the tapped
 * view. Each clickable view is also kept in a private View field. This lets unbind, called once,
 * null every activity field and then strip every listener; calling unbind again throws
 * IllegalStateException.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.CountryCodePicker;
import com.y.theone.R;

public class PhoneVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check at the start of unbind relies on it.
   */
  private PhoneVerificationActivity target;

  /**
   * Holds ivBack so unbind can detach its listener.
   */
  private View view7f090205;

  /**
   * Holds clNumber1. Each remaining View field here does the same for one clickable view: clBack,
   * the other digit cells, tvContinue or clCountry.
   */
  private View view7f090119;

  private View view7f0900be;

  private View view7f09011a;

  private View view7f09011b;

  private View view7f09011c;

  private View view7f09011d;

  private View view7f09011e;

  private View view7f090118;

  private View view7f090121;

  private View view7f09011f;

  private View view7f090120;

  private View view7f0903f1;

  /**
   * clCountry has no activity field, so this is the only reference kept to it. Without it unbind
   * could not reach the view to clear its listener.
   */
  private View view7f0900d3;

  /**
   * Searches from the window's decor view, so it must run after the layout has been inflated with
   * setContentView.
   */
  public PhoneVerificationActivity_ViewBinding(PhoneVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The first missing or mistyped id stops binding with IllegalStateException. Fields assigned
   * before that point stay set on the activity, and the rest remain null.
   */
  public PhoneVerificationActivity_ViewBinding(final PhoneVerificationActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field assignment and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // spCountryCode is bound as a TextView, so the view under that id must be a TextView or a
    // subclass of it.
    target.spCountryCode = Utils.findRequiredViewAsType(source, R.id.spCountryCode, "field 'spCountryCode'", TextView.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.ivDownArrow, "field 'ivDownArrow'", ImageView.class);
    // These plain View fields skip the cast and accept any view type, but each id is still
    // required to exist.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.ivNoInternet = Utils.findRequiredViewAsType(source, R.id.ivNoInternet, "field 'ivNoInternet'", ImageView.class);
    target.tvNumber0 = Utils.findRequiredViewAsType(source, R.id.tvNumber0, "field 'tvNumber0'", TextView.class);
    // Every digit cell gets its own listener instance, yet all of them call the same onClick with
    // the tapped view. ButterKnife's debounce flag is static and shared by all
    // DebouncingOnClickListener instances. As a result, two taps on different cells within one
    // frame deliver only the first.
    view = Utils.findRequiredView(source, R.id.clNumber0, "field 'clNumber0' and method 'onClick'");
    target.clNumber0 = Utils.castView(view, R.id.clNumber0, "field 'clNumber0'", ConstraintLayout.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // clBack sits among the digit cells and uses onClick, unlike ivBack, which calls onBackClick.
    view = Utils.findRequiredView(source, R.id.clBack, "field 'clBack' and method 'onClick'");
    target.clBack = Utils.castView(view, R.id.clBack, "field 'clBack'", ConstraintLayout.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNumber8 = Utils.findRequiredViewAsType(source, R.id.tvNumber8, "field 'tvNumber8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clNumber8, "field 'clNumber8' and method 'onClick'");
    target.clNumber8 = Utils.castView(view, R.id.clNumber8, "field 'clNumber8'", ConstraintLayout.class);
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.tvNumber7 = Utils.findRequiredViewAsType(source, R.id.tvNumber7, "field 'tvNumber7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clNumber7, "field 'clNumber7' and method 'onClick'");
    target.clNumber7 = Utils.castView(view, R.id.clNumber7, "field 'clNumber7'", ConstraintLayout.class);
    view7f09011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNumber9 = Utils.findRequiredViewAsType(source, R.id.tvNumber9, "field 'tvNumber9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clNumber9, "field 'clNumber9' and method 'onClick'");
    target.clNumber9 = Utils.castView(view, R.id.clNumber9, "field 'clNumber9'", ConstraintLayout.class);
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNumber5 = Utils.findRequiredViewAsType(source, R.id.tvNumber5, "field 'tvNumber5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clNumber5, "field 'clNumber5' and method 'onClick'");
    target.clNumber5 = Utils.castView(view, R.id.clNumber5, "field 'clNumber5'", ConstraintLayout.class);
    view7f09011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.tvNumber4 = Utils.findRequiredViewAsType(source, R.id.tvNumber4, "field 'tvNumber4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clNumber4, "field 'clNumber4' and method 'onClick'");
    target.clNumber4 = Utils.castView(view, R.id.clNumber4, "field 'clNumber4'", ConstraintLayout.class);
    view7f09011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNumber6 = Utils.findRequiredViewAsType(source, R.id.tvNumber6, "field 'tvNumber6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clNumber6, "field 'clNumber6' and method 'onClick'");
    target.clNumber6 = Utils.castView(view, R.id.clNumber6, "field 'clNumber6'", ConstraintLayout.class);
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tvNumber2, "field 'tvNumber2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clNumber2, "field 'clNumber2' and method 'onClick'");
    target.clNumber2 = Utils.castView(view, R.id.clNumber2, "field 'clNumber2'", ConstraintLayout.class);
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tvNumber1, "field 'tvNumber1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clNumber1, "field 'clNumber1' and method 'onClick'");
    target.clNumber1 = Utils.castView(view, R.id.clNumber1, "field 'clNumber1'", ConstraintLayout.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNumber3 = Utils.findRequiredViewAsType(source, R.id.tvNumber3, "field 'tvNumber3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clNumber3, "field 'clNumber3' and method 'onClick'");
    target.clNumber3 = Utils.castView(view, R.id.clNumber3, "field 'clNumber3'", ConstraintLayout.class);
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up by id ccp_ but stored in field ccp. The description string names the field, so a
    // missing view is reported as 'ccp'.
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp_, "field 'ccp'", CountryCodePicker.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // etNumber is typed as TextView, so an EditText, being a subclass, also satisfies this lookup.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'onClick'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    view7f0903f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cvNumber = Utils.findRequiredViewAsType(source, R.id.cvNumber, "field 'cvNumber'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRegistrationInfo = Utils.findRequiredViewAsType(source, R.id.tvRegistrationInfo, "field 'tvRegistrationInfo'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    // clCountry is bound only for its click: the description mentions just the method, and no
    // activity field receives the view.
    view = Utils.findRequiredView(source, R.id.clCountry, "method 'onClick'");
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing makes a second unbind throw rather than repeat the work.
    PhoneVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.textView2 = null;
    target.spCountryCode = null;
    target.ivDownArrow = null;
    target.view = null;
    target.view2 = null;
    target.view3 = null;
    target.ivNoInternet = null;
    target.tvNumber0 = null;
    target.clNumber0 = null;
    target.clBack = null;
    target.tvNumber8 = null;
    target.clNumber8 = null;
    target.view4 = null;
    target.view5 = null;
    target.tvNumber7 = null;
    target.clNumber7 = null;
    target.tvNumber9 = null;
    target.clNumber9 = null;
    target.tvNumber5 = null;
    target.clNumber5 = null;
    target.view6 = null;
    target.view7 = null;
    target.tvNumber4 = null;
    target.clNumber4 = null;
    target.tvNumber6 = null;
    target.clNumber6 = null;
    target.tvNumber2 = null;
    target.clNumber2 = null;
    target.view9 = null;
    target.view10 = null;
    target.tvNumber1 = null;
    target.clNumber1 = null;
    target.tvNumber3 = null;
    target.clNumber3 = null;
    target.ccp = null;
    target.iv = null;
    target.etNumber = null;
    target.tvContinue = null;
    target.cvNumber = null;
    target.tvTitle = null;
    target.tvRegistrationInfo = null;
    target.progressBar = null;
    target.clTransparent = null;

    // Each stored view loses its listener, which drops the anonymous listeners holding the
    // activity. The field is then nulled so this binding keeps no views either.
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f09011f.setOnClickListener(null);
    view7f09011f = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f09011d.setOnClickListener(null);
    view7f09011d = null;
    view7f09011c.setOnClickListener(null);
    view7f09011c = null;
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
  }
}
