/*
 * Wires AddQuestionsActivity to its layout through ButterKnife. The constructor looks up each view
 * the activity declares, stores it in the matching activity field, and attaches debounced click
 * listeners: taps on ivOk go to click and taps on clBack go to onBackClick. unbind reverses this
 * on the same instance by nulling the activity's fields and detaching both listeners, and it may
 * be called only once.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class AddQuestionsActivity_ViewBinding implements Unbinder {
  private AddQuestionsActivity target;

  /**
   * Kept alongside target.ivOk so that unbind can still remove the listener after the activity
   * field has been nulled.
   */
  private View ivOkView;

  private View clBackView;

  public AddQuestionsActivity_ViewBinding(AddQuestionsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddQuestionsActivity_ViewBinding(final AddQuestionsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivMyProfile = Utils.findRequiredViewAsType(source, R.id.ivMyProfile, "field 'ivMyProfile'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.clHeader = Utils.findRequiredViewAsType(source, R.id.clHeader, "field 'clHeader'", CardView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tvQuestionTitle, "field 'tvQuestionTitle'", TextView.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.etQuestion, "field 'etQuestion'", EditText.class);
    target.etQuestionhint = Utils.findRequiredViewAsType(source, R.id.etQuestionhint, "field 'etQuestionhint'", EditText.class);
    // ivOk needs both a field and a click handler, so the view is found once untyped, cast for the
    // field, and reused for the listener. A missing view or a wrong type throws
    // IllegalStateException with the quoted description.
    View view = Utils.findRequiredView(source, R.id.ivOk, "field 'ivOk' and method 'click'");
    target.ivOk = Utils.castView(view, R.id.ivOk, "field 'ivOk'", ImageView.class);
    ivOkView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
    // rapid double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.clBack, "field 'clBack' and method 'onBackClick'");
    target.clBack = Utils.castView(view, R.id.clBack, "field 'clBack'", ConstraintLayout.class);
    clBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddQuestionsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMyProfile = null;
    target.tvTitle = null;
    target.clHeader = null;
    target.tvQuestionTitle = null;
    target.etQuestion = null;
    target.etQuestionhint = null;
    target.ivOk = null;
    target.clTransparent = null;
    target.progressBar = null;
    target.clBack = null;

    // Detaching the listeners ends their hold on the activity, which the anonymous listeners
    // captured in the constructor.
    ivOkView.setOnClickListener(null);
    ivOkView = null;
    clBackView.setOnClickListener(null);
    clBackView = null;
  }
}
