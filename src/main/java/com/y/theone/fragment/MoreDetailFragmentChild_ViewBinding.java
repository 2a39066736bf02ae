/*
 * Connects MoreDetailFragmentChild to its layout. The constructor looks up each view by id, stores
 * it in the fragment's field and sends clicks on the three religion views, Continue and Skip to
 * the fragment's handler methods. A reference to each clickable view is kept here so unbind can
 * detach its listener. Unbind clears the fragment's view fields and listeners together, and it can
 * run only once per binding.
 */
package com.y.theone.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class MoreDetailFragmentChild_ViewBinding implements Unbinder {
  private MoreDetailFragmentChild target;

  /**
   * Holds the tvSunni view so unbind can remove its click listener; the four fields below play the
   * same role for tvShia, tvMuslim, tvContinue and tvSkipQuestion.
   */
  private View view7f0a012d;

  private View view7f0a00a5;

  private View view7f0a0161;

  private View view7f0a0184;

  private View view7f0a01b9;

  public MoreDetailFragmentChild_ViewBinding(final MoreDetailFragmentChild target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The view is then cast to TextView, stored in
    // the fragment and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tvSunni, "field 'tvSunni' and method 'click'");
    target.tvSunni = Utils.castView(view, R.id.tvSunni, "field 'tvSunni'", TextView.class);
    view7f0a012d = view;
    // A debouncing listener drops repeated clicks that arrive in quick succession. Each religion
    // view passes itself to click, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShia, "field 'tvShia' and method 'click'");
    target.tvShia = Utils.castView(view, R.id.tvShia, "field 'tvShia'", TextView.class);
    view7f0a00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMuslim, "field 'tvMuslim' and method 'click'");
    target.tvMuslim = Utils.castView(view, R.id.tvMuslim, "field 'tvMuslim'", TextView.class);
    view7f0a0161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The seek bars and plain labels only need their fields set; they get no click wiring here.
    target.prayerSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar2, "field 'prayerSeekBar'", SeekBar.class);
    target.halalFoodSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar3, "field 'halalFoodSeekBar'", SeekBar.class);
    target.tvPrayerValue = Utils.findRequiredViewAsType(source, R.id.tvPrayerValue, "field 'tvPrayerValue'", TextView.class);
    target.tvHalalFoodValue = Utils.findRequiredViewAsType(source, R.id.tvHalalFoodValue, "field 'tvHalalFoodValue'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'onContinueClick'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    view7f0a0184 = view;
    // Continue calls onContinueClick with no argument, since that handler checks only fragment
    // state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkipQuestion, "field 'tvSkipQuestion' and method 'skipQuestion'");
    target.tvSkipQuestion = Utils.castView(view, R.id.tvSkipQuestion, "field 'tvSkipQuestion'", TextView.class);
    view7f0a01b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipQuestion();
      }
    });
    target.clTranparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTranparent'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MoreDetailFragmentChild target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment holds no views after unbind.
    target.tvSunni = null;
    target.tvShia = null;
    target.tvMuslim = null;
    target.prayerSeekBar = null;
    target.halalFoodSeekBar = null;
    target.tvPrayerValue = null;
    target.tvHalalFoodValue = null;
    target.textView = null;
    target.textView1 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.tvContinue = null;
    target.tvSkipQuestion = null;
    target.clTranparent = null;
    target.progressBar = null;

    // Each listener is removed before the reference is dropped, so the views no longer call back
    // into the fragment.
    view7f0a012d.setOnClickListener(null);
    view7f0a012d = null;
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
    view7f0a0161.setOnClickListener(null);
    view7f0a0161 = null;
    view7f0a0184.setOnClickListener(null);
    view7f0a0184 = null;
    view7f0a01b9.setOnClickListener(null);
    view7f0a01b9 = null;
  }
}
