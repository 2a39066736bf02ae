/*
 * Connects AddIntroduceYourSelfActivity's views to its fields and routes clicks on ivOk and clBack
 * to click() and onBackClick(). The constructor looks up every view, and unbind() clears them and
 * detaches both listeners, after which the binder can't be used again.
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

public class AddIntroduceYourSelfActivity_ViewBinding implements Unbinder {
  private AddIntroduceYourSelfActivity target;

  /**
   * Holds the ivOk view so unbind can remove the listener set on it.
   */
  private View view7f090272;

  /**
   * Holds the clBack view for the same reason.
   */
  private View view7f0900be;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public AddIntroduceYourSelfActivity_ViewBinding(AddIntroduceYourSelfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddIntroduceYourSelfActivity_ViewBinding(final AddIntroduceYourSelfActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type throws here; the quoted text names the field in
    // that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivMyProfile = Utils.findRequiredViewAsType(source, R.id.ivMyProfile, "field 'ivMyProfile'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.clHeader = Utils.findRequiredViewAsType(source, R.id.clHeader, "field 'clHeader'", CardView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tvQuestionTitle, "field 'tvQuestionTitle'", TextView.class);
    target.etQuestionhint = Utils.findRequiredViewAsType(source, R.id.etQuestionhint, "field 'etQuestionhint'", EditText.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.etQuestion, "field 'etQuestion'", TextView.class);
    // Looked up and then cast in two steps so the same reference can be kept for listener removal
    // and given a click handler.
    view = Utils.findRequiredView(source, R.id.ivOk, "field 'ivOk' and method 'click'");
    target.ivOk = Utils.castView(view, R.id.ivOk, "field 'ivOk'", ImageView.class);
    view7f090272 = view;
    // ButterKnife's debouncing listener passes the click on through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.clBack, "field 'clBack' and method 'onBackClick'");
    target.clBack = Utils.castView(view, R.id.clBack, "field 'clBack'", ConstraintLayout.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddIntroduceYourSelfActivity target = this.target;
    // A second unbind call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMyProfile = null;
    target.tvTitle = null;
    target.clHeader = null;
    target.tvQuestionTitle = null;
    target.etQuestionhint = null;
    target.etQuestion = null;
    target.ivOk = null;
    target.progressBar = null;
    target.clTransparent = null;
    target.clBack = null;

    // Removing the listeners lets the views stop holding the inner classes, which reference the
    // activity.
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
