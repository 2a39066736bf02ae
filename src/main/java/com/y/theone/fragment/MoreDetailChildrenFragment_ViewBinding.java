/*
 * Connects MoreDetailChildrenFragment's nine view fields to the layout and wires four click
 * targets to its handlers. Each clickable view is found once, cast into the fragment's field, kept
 * as a plain View in a field here, and given a DebouncingOnClickListener. That listener ignores a
 * further click that lands before the previous one has been handled. unbind nulls the fragment's
 * fields, then removes each listener through the kept views, which is why those four extra fields
 * exist.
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

/**
 * Assigns MoreDetailChildrenFragment's view fields; tvYes and tvNo share onViewClicked.
 */
public class MoreDetailChildrenFragment_ViewBinding implements Unbinder {
  private MoreDetailChildrenFragment target;

  private View tvContinueView;

  private View tvSkipQuestionView;

  private View tvYesView;

  private View tvNoView;

  /**
   * target is final so the anonymous listeners can capture it and call its handlers.
   */
  public MoreDetailChildrenFragment_ViewBinding(final MoreDetailChildrenFragment target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // The description names both the field and the method, and it appears in the exception message
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'onContinueClick'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkipQuestion, "field 'tvSkipQuestion' and method 'onSkipQuestionClick'");
    target.tvSkipQuestion = Utils.castView(view, R.id.tvSkipQuestion, "field 'tvSkipQuestion'", TextView.class);
    tvSkipQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipQuestionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tvYes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can tell yes from no by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNo, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tvNo, "field 'tvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MoreDetailChildrenFragment target = this.target;
    // A second unbind throws. On the first, the fragment's fields are nulled before the listeners
    // are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textView1 = null;
    target.textView3 = null;
    target.tvContinue = null;
    target.tvSkipQuestion = null;
    target.tvYes = null;
    target.tvNo = null;
    target.progressBar = null;
    target.clTransparent = null;

    // The listeners are removed through the kept views, because the fragment's own fields were
    // nulled just above.
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvSkipQuestionView.setOnClickListener(null);
    tvSkipQuestionView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
  }
}
