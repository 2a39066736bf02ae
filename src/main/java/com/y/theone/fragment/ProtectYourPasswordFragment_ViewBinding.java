/*
 * Connects a ProtectYourPasswordFragment to its layout. The constructor finds each required view,
 * fills the fragment's fields and attaches debounced click listeners that call onContinueClick and
 * skipClick; unbind clears the fields and the listeners. The two clickable views are kept here so
 * that unbind can remove their listeners after the fragment's fields are set to null.
 */
package com.y.theone.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

/**
 * Assigns ProtectYourPasswordFragment's view fields and wires tvContinue and tvSkipQuestion.
 */
public class ProtectYourPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind throw.
   */
  private ProtectYourPasswordFragment target;

  private View tvContinueView;

  private View tvSkipQuestionView;

  public ProtectYourPasswordFragment_ViewBinding(final ProtectYourPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    // Throws with the field name if the id is missing or the view is not an EditText.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'onContinueClick'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    // The skip view is wired to skipClick, the name this fragment uses for that handler.
    view = Utils.findRequiredView(source, R.id.tvSkipQuestion, "field 'tvSkipQuestion' and method 'skipClick'");
    target.tvSkipQuestion = Utils.castView(view, R.id.tvSkipQuestion, "field 'tvSkipQuestion'", TextView.class);
    tvSkipQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipClick();
      }
    });
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProtectYourPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textView1 = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.tvContinue = null;
    target.tvSkipQuestion = null;
    target.clTransparent = null;
    target.progressBar = null;

    // Detaching the listeners releases the views' references to the fragment.
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvSkipQuestionView.setOnClickListener(null);
    tvSkipQuestionView = null;
  }
}
