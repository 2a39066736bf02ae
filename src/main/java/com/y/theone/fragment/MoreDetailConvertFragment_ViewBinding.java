/*
 * Connects a MoreDetailConvertFragment to its inflated layout: the constructor looks up each
 * required view by id, stores it in the fragment's fields, and gives four of them debounced click
 * listeners that forward to the fragment's handlers. unbind reverses this by nulling the fields
 * and detaching the listeners. The constructor must finish before the fragment reads a bound
 * field, and unbind may run only once.
 */
package com.y.theone.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class MoreDetailConvertFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private MoreDetailConvertFragment target;

  private View tvYesClickView;

  private View tvNoClickView;

  private View tvContinueClickView;

  private View tvSkipQuestionClickView;

  public MoreDetailConvertFragment_ViewBinding(final MoreDetailConvertFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view has another type, so a layout mismatch fails at bind time
    // rather than later.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvYes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tvYes, "field 'tvYes'", TextView.class);
    tvYesClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // double tap cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNo shares onViewClicked with tvYes, and the clicked view is passed along so the handler
    // can tell the two apart, whereas Continue and Skip forward no view.
    view = Utils.findRequiredView(source, R.id.tvNo, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tvNo, "field 'tvNo'", TextView.class);
    tvNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'onContinuelick'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    tvContinueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinuelick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkipQuestion, "field 'tvSkipQuestion' and method 'onSkipQuestionlick'");
    target.tvSkipQuestion = Utils.castView(view, R.id.tvSkipQuestion, "field 'tvSkipQuestion'", TextView.class);
    tvSkipQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipQuestionlick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MoreDetailConvertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textView1 = null;
    target.textView3 = null;
    target.tvYes = null;
    target.tvNo = null;
    target.tvContinue = null;
    target.tvSkipQuestion = null;
    target.progressBar = null;
    target.clTransparent = null;

    // Listeners are removed through the saved views because the fragment's own fields were already
    // nulled above.
    tvYesClickView.setOnClickListener(null);
    tvYesClickView = null;
    tvNoClickView.setOnClickListener(null);
    tvNoClickView = null;
    tvContinueClickView.setOnClickListener(null);
    tvContinueClickView = null;
    tvSkipQuestionClickView.setOnClickListener(null);
    tvSkipQuestionClickView = null;
  }
}
