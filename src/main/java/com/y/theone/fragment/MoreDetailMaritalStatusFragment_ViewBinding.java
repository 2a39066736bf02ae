/*
 * Connects the fragment's annotated fields and click methods to views in its inflated layout, and
 * undoes that link on unbind. The constructor looks up each required view by id and assigns it to
 * the matching fragment field. For the six clickable views it also keeps a private reference and
 * installs a DebouncingOnClickListener that forwards to onViewClicked, onContinuelick or
 * onSkipQuestionlick. unbind clears the fields and removes the listeners, and it may run only once
 * per instance.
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

public class MoreDetailMaritalStatusFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private MoreDetailMaritalStatusFragment target;

  /**
   * Private copies of the clickable views are kept so unbind can still remove their listeners
   * after the fragment's own fields have been nulled.
   */
  private View tvSingle;

  private View tvDivorced;

  private View tvMarried;

  private View tvWidowed;

  private View tvContinue;

  private View tvSkipQuestion;

  public MoreDetailMaritalStatusFragment_ViewBinding(final MoreDetailMaritalStatusFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // description string names the field in the error.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // The lookup and the cast are separate steps because the raw view is also kept for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tvSingle, "field 'tvSingle' and method 'onViewClicked'");
    target.tvSingle = Utils.castView(view, R.id.tvSingle, "field 'tvSingle'", TextView.class);
    tvSingle = view;
    // ButterKnife's debouncing listener ignores a repeated click arriving before the previous one
    // has been handled, which limits double taps on an option.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDivorced, "field 'tvDivorced' and method 'onViewClicked'");
    target.tvDivorced = Utils.castView(view, R.id.tvDivorced, "field 'tvDivorced'", TextView.class);
    tvDivorced = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMarried, "field 'tvMarried' and method 'onViewClicked'");
    target.tvMarried = Utils.castView(view, R.id.tvMarried, "field 'tvMarried'", TextView.class);
    tvMarried = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWidowed, "field 'tvWidowed' and method 'onViewClicked'");
    target.tvWidowed = Utils.castView(view, R.id.tvWidowed, "field 'tvWidowed'", TextView.class);
    tvWidowed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'onContinuelick'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    tvContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Continue runs onContinuelick, which decides whether a request is sent.
        target.onContinuelick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkipQuestion, "field 'tvSkipQuestion' and method 'onSkipQuestionlick'");
    target.tvSkipQuestion = Utils.castView(view, R.id.tvSkipQuestion, "field 'tvSkipQuestion'", TextView.class);
    tvSkipQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSkipQuestionlick();
      }
    });
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MoreDetailMaritalStatusFragment target = this.target;
    // A second unbind fails here instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textView1 = null;
    target.textView3 = null;
    target.tvSingle = null;
    target.tvDivorced = null;
    target.tvMarried = null;
    target.tvWidowed = null;
    target.tvContinue = null;
    target.tvSkipQuestion = null;
    target.clTransparent = null;
    target.progressBar = null;

    // Listeners are removed because each anonymous listener holds the fragment, which would
    // otherwise stay reachable from the views.
    tvSingle.setOnClickListener(null);
    tvSingle = null;
    tvDivorced.setOnClickListener(null);
    tvDivorced = null;
    tvMarried.setOnClickListener(null);
    tvMarried = null;
    tvWidowed.setOnClickListener(null);
    tvWidowed = null;
    tvContinue.setOnClickListener(null);
    tvContinue = null;
    tvSkipQuestion.setOnClickListener(null);
    tvSkipQuestion = null;
  }
}
