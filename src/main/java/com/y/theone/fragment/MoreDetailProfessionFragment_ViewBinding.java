/*
 * Connects MoreDetailProfessionFragment's eleven view fields to the layout and wires four click
 * targets. cvProfession and cvSelectProfession both call onToggleList, tvContinue calls
 * onContinueClick and tvSkipQuestion calls onSkipQuestionClick. Each clickable view is found once,
 * cast into the fragment's field, kept as a View here, and given a DebouncingOnClickListener,
 * which ignores a further click that lands before the previous one has been handled. unbind nulls
 * the fragment's fields first, then removes the listeners through the kept views.
 */
package com.y.theone.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

/**
 * Assigns MoreDetailProfessionFragment's view fields; the header and the open list share
 * onToggleList.
 */
public class MoreDetailProfessionFragment_ViewBinding implements Unbinder {
  private MoreDetailProfessionFragment target;

  private View cvProfessionView;

  private View cvSelectProfessionView;

  private View tvContinueView;

  private View tvSkipQuestionView;

  /**
   * target is final so the anonymous listeners can capture it and call its handlers.
   */
  public MoreDetailProfessionFragment_ViewBinding(final MoreDetailProfessionFragment target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // One findRequiredView serves both the field and the listener. A missing id, or castView
    // meeting another type, throws with the description text.
    view = Utils.findRequiredView(source, R.id.cvProfession, "field 'cvProfession' and method 'onToggleList'");
    target.cvProfession = Utils.castView(view, R.id.cvProfession, "field 'cvProfession'", ConstraintLayout.class);
    cvProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Tapping the closed header opens the list.
        target.onToggleList();
      }
    });
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cvSelectProfession, "field 'cvSelectProfession' and method 'onToggleList'");
    target.cvSelectProfession = Utils.castView(view, R.id.cvSelectProfession, "field 'cvSelectProfession'", ConstraintLayout.class);
    cvSelectProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Tapping the open panel also toggles, so the list can close without a choice and
        // selectedProfessionId stays as it was.
        target.onToggleList();
      }
    });
    target.rvProfession = Utils.findRequiredViewAsType(source, R.id.rvProfession, "field 'rvProfession'", RecyclerView.class);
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
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MoreDetailProfessionFragment target = this.target;
    // A second unbind throws. On the first, the fragment's fields are nulled before the listeners
    // are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textView1 = null;
    target.textView3 = null;
    target.cvProfession = null;
    target.tvOption = null;
    target.cvSelectProfession = null;
    target.rvProfession = null;
    target.tvContinue = null;
    target.tvSkipQuestion = null;
    target.clTransparent = null;
    target.progressBar = null;

    // The four kept views match the four listeners set in the constructor. They are the only way
    // left to reach the views, since the fragment's fields are now null.
    cvProfessionView.setOnClickListener(null);
    cvProfessionView = null;
    cvSelectProfessionView.setOnClickListener(null);
    cvSelectProfessionView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvSkipQuestionView.setOnClickListener(null);
    tvSkipQuestionView = null;
  }
}
