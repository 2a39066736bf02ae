/*
 * Connects IntroduceYouselfFragment to its layout: the name field, the two gender cards, four
 * wheel pickers for day, month, year and height, several labels, the overlay and the progress bar.
 * Views that take taps are looked up with findRequiredView, cast, stored in the fragment and also
 * remembered here, so their listeners can be removed on unbind. Each lookup stands alone, so a
 * missing id fails at that lookup with a message naming the field. unbind nulls all twenty-five
 * fragment fields first and detaches the listeners afterwards.
 */
package com.y.theone.fragment;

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

import io.blackbox_vision.wheelview.view.WheelView;

/**
 * Assigns IntroduceYouselfFragment's view fields and wires its five click handlers: both gender
 * cards to click(View), tvContinue, tvSkipQuestion and tvfillFacebookForm to their own methods.
 */
public class IntroduceYouselfFragment_ViewBinding implements Unbinder {
  private IntroduceYouselfFragment target;

  /**
   * These references outlive the fragment's fields, which unbind nulls first, so the listeners can
   * still be detached.
   */
  private View clMaleView;

  private View tvContinueView;

  private View tvSkipQuestionView;

  private View tvfillFacebookFormView;

  private View clFemaleView;

  public IntroduceYouselfFragment_ViewBinding(final IntroduceYouselfFragment target, View source) {
    this.target = target;

    View view;
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.ivMale, "field 'ivMale'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tvMale, "field 'tvMale'", TextView.class);
    // clMale and clFemale both call click with the tapped view, so click has to tell the two cards
    // apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.clMale, "field 'clMale' and method 'click'");
    target.clMale = Utils.castView(view, R.id.clMale, "field 'clMale'", ConstraintLayout.class);
    clMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvfemale = Utils.findRequiredViewAsType(source, R.id.tvfemale, "field 'tvfemale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'onContinueClick'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    // The wheels are only assigned here; this class attaches no listener to them.
    target.wvDay = Utils.findRequiredViewAsType(source, R.id.wvDay, "field 'wvDay'", WheelView.class);
    target.wvMonth = Utils.findRequiredViewAsType(source, R.id.wvMonth, "field 'wvMonth'", WheelView.class);
    target.wvYear = Utils.findRequiredViewAsType(source, R.id.wvYear, "field 'wvYear'", WheelView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.wvHeight = Utils.findRequiredViewAsType(source, R.id.wvHeight, "field 'wvHeight'", WheelView.class);
    target.clheight = Utils.findRequiredViewAsType(source, R.id.clheight, "field 'clheight'", ConstraintLayout.class);
    // The tvSkipQuestion view is wired to skipClick, a method not named after the view, so
    // renaming either one means changing this line.
    view = Utils.findRequiredView(source, R.id.tvSkipQuestion, "field 'tvSkipQuestion' and method 'skipClick'");
    target.tvSkipQuestion = Utils.castView(view, R.id.tvSkipQuestion, "field 'tvSkipQuestion'", TextView.class);
    tvSkipQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipClick();
      }
    });
    // A layout without tvfillFacebookForm throws here, and the message names onFacebookClick as
    // well as the field.
    view = Utils.findRequiredView(source, R.id.tvfillFacebookForm, "field 'tvfillFacebookForm' and method 'onFacebookClick'");
    target.tvfillFacebookForm = Utils.castView(view, R.id.tvfillFacebookForm, "field 'tvfillFacebookForm'", TextView.class);
    tvfillFacebookFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick();
      }
    });
    target.clIntroduce = Utils.findRequiredViewAsType(source, R.id.clIntroduce, "field 'clIntroduce'", ConstraintLayout.class);
    target.ivFemale = Utils.findRequiredViewAsType(source, R.id.ivFemale, "field 'ivFemale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clFemale, "field 'clFemale' and method 'click'");
    target.clFemale = Utils.castView(view, R.id.clFemale, "field 'clFemale'", ConstraintLayout.class);
    clFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    // view1 is kept as a plain View, so no cast is done and any view type with that id is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
  }

  @Override
  public void unbind() {
    IntroduceYouselfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind throw at the check above.
    this.target = null;

    target.textView2 = null;
    target.etName = null;
    target.ivMale = null;
    target.textView3 = null;
    target.tvMale = null;
    target.clMale = null;
    target.tvfemale = null;
    target.tvContinue = null;
    target.wvDay = null;
    target.wvMonth = null;
    target.wvYear = null;
    target.textView = null;
    target.textView1 = null;
    target.progressBar = null;
    target.textView4 = null;
    target.textView5 = null;
    target.wvHeight = null;
    target.clheight = null;
    target.tvSkipQuestion = null;
    target.tvfillFacebookForm = null;
    target.clIntroduce = null;
    target.ivFemale = null;
    target.clFemale = null;
    target.clTransparent = null;
    target.view1 = null;

    // Listeners are removed last, through the references kept here, since the fragment's own
    // fields are already null.
    clMaleView.setOnClickListener(null);
    clMaleView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvSkipQuestionView.setOnClickListener(null);
    tvSkipQuestionView = null;
    tvfillFacebookFormView.setOnClickListener(null);
    tvfillFacebookFormView = null;
    clFemaleView.setOnClickListener(null);
    clFemaleView = null;
  }
}
