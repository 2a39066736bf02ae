/*
 * Connects MoreDetailLanguageSpokenFragment to its inflated layout using Butter Knife. The
 * constructor looks up each view by id, stores it in the fragment's matching field, and attaches
 * debounced click listeners that call the fragment's four click handlers. The clickable views are
 * also kept here so that unbind can detach their listeners and clear every field, which leaves the
 * fragment without view references once its view is gone.
 */
package com.y.theone.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class MoreDetailLanguageSpokenFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private MoreDetailLanguageSpokenFragment target;

  /**
   * These four click views are kept only so unbind can remove their listeners.
   */
  private View cvLanguageView;

  private View tvContinueView;

  private View tvSkipQuestionView;

  private View cvSelectNationalityView;

  public MoreDetailLanguageSpokenFragment_ViewBinding(final MoreDetailLanguageSpokenFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception if source holds no view with this id or the view has another type;
    // the quoted text names the field in that error.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.ivDownArrow, "field 'ivDownArrow'", ImageView.class);
    // Lookup and cast are split so the raw view can be both stored for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.cvLanguage, "field 'cvLanguage' and method 'onCvLanguageClicked'");
    target.cvLanguage = Utils.castView(view, R.id.cvLanguage, "field 'cvLanguage'", ConstraintLayout.class);
    cvLanguageView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so one quick double tap reaches
    // onCvLanguageClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvLanguageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'onContinuelick'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    // Routes taps on Continue to the fragment's validation and save handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinuelick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkipQuestion, "field 'tvSkipQuestion' and method 'onSkipQuestionClicked'");
    target.tvSkipQuestion = Utils.castView(view, R.id.tvSkipQuestion, "field 'tvSkipQuestion'", TextView.class);
    tvSkipQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipQuestionClicked();
      }
    });
    target.moredetail = Utils.findRequiredViewAsType(source, R.id.moredetail, "field 'moredetail'", ScrollView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rvLanguage, "field 'rvLanguage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cvSelectNationality, "field 'cvSelectNationality' and method 'click'");
    target.cvSelectNationality = Utils.castView(view, R.id.cvSelectNationality, "field 'cvSelectNationality'", ConstraintLayout.class);
    cvSelectNationalityView = view;
    // The second panel calls click, which runs the same toggle as the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MoreDetailLanguageSpokenFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textView1 = null;
    target.textView3 = null;
    target.ivFlag = null;
    target.ivDownArrow = null;
    target.cvLanguage = null;
    target.tvContinue = null;
    target.tvSkipQuestion = null;
    target.moredetail = null;
    target.tvOption = null;
    target.tvTitle = null;
    target.rvLanguage = null;
    target.cvSelectNationality = null;
    target.clTransparent = null;
    target.progressBar = null;

    // Listeners are removed before the stored views are dropped, so the views no longer call into
    // the fragment through these handlers.
    cvLanguageView.setOnClickListener(null);
    cvLanguageView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvSkipQuestionView.setOnClickListener(null);
    tvSkipQuestionView = null;
    cvSelectNationalityView.setOnClickListener(null);
    cvSelectNationalityView = null;
  }
}
