/*
 * Connects a MoreDetailSportFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's package-visible field and attaches click
 * listeners; unbind reverses all of it. The five clickable views are also kept in this object so
 * that their listeners can be removed later. DebouncingOnClickListener ignores clicks that come in
 * quick succession, so a fast double tap on Continue calls onContinueClick once.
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
 * Assigns MoreDetailSportFragment's view fields; the three options share onViewClicked.
 */
public class MoreDetailSportFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; any later unbind call then throws.
   */
  private MoreDetailSportFragment target;

  /**
   * Kept apart from the fragment's fields, because unbind sets those fields to null first and
   * still needs these views afterwards to clear their listeners.
   */
  private View tvContinueView;

  private View tvSkipQuestionView;

  private View tvRegularView;

  private View tvSometimesView;

  private View tvInFutureView;

  public MoreDetailSportFragment_ViewBinding(final MoreDetailSportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // For clickable views, lookup and cast are split so that the same view can take the listener;
    // the description names both the field and the method for the error message.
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
    view = Utils.findRequiredView(source, R.id.tvRegular, "field 'tvRegular' and method 'onViewClicked'");
    target.tvRegular = Utils.castView(view, R.id.tvRegular, "field 'tvRegular'", TextView.class);
    tvRegularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, and onViewClicked switches on its id to choose the option.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSometimes, "field 'tvSometimes' and method 'onViewClicked'");
    target.tvSometimes = Utils.castView(view, R.id.tvSometimes, "field 'tvSometimes'", TextView.class);
    tvSometimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInFuture, "field 'tvInFuture' and method 'onViewClicked'");
    target.tvInFuture = Utils.castView(view, R.id.tvInFuture, "field 'tvInFuture'", TextView.class);
    tvInFutureView = view;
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
    MoreDetailSportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textView1 = null;
    target.textView3 = null;
    target.tvContinue = null;
    target.tvSkipQuestion = null;
    target.tvRegular = null;
    target.tvSometimes = null;
    target.tvInFuture = null;
    target.progressBar = null;
    target.clTransparent = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvSkipQuestionView.setOnClickListener(null);
    tvSkipQuestionView = null;
    tvRegularView.setOnClickListener(null);
    tvRegularView = null;
    tvSometimesView.setOnClickListener(null);
    tvSometimesView = null;
    tvInFutureView.setOnClickListener(null);
    tvInFutureView = null;
  }
}
