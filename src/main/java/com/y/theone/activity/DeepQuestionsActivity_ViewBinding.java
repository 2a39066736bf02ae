/*
 * Connects DeepQuestionsActivity's annotated fields to its views. The constructor looks up each id
 * in the window's view tree, stores it in the matching field and attaches a debounced click
 * listener to clBack that calls onBackClick. unbind reverses this by clearing the fields and the
 * listener, and it may run only once.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class DeepQuestionsActivity_ViewBinding implements Unbinder {
  private DeepQuestionsActivity target;

  private View clBackView;

  @UiThread
  public DeepQuestionsActivity_ViewBinding(DeepQuestionsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeepQuestionsActivity_ViewBinding(final DeepQuestionsActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException, and the quoted description
    // names the field in that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivMyProfile = Utils.findRequiredViewAsType(source, R.id.ivMyProfile, "field 'ivMyProfile'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.clHeader = Utils.findRequiredViewAsType(source, R.id.clHeader, "field 'clHeader'", CardView.class);
    target.tvAddQuestion = Utils.findRequiredViewAsType(source, R.id.tvAddQuestion, "field 'tvAddQuestion'", TextView.class);
    target.clAddQuestion = Utils.findRequiredViewAsType(source, R.id.clAddQuestion, "field 'clAddQuestion'", ConstraintLayout.class);
    target.ivAddQuestion = Utils.findRequiredViewAsType(source, R.id.ivAddQuestion, "field 'ivAddQuestion'", ImageView.class);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rvQuestion, "field 'rvQuestion'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.clBack, "field 'clBack' and method 'onBackClick'");
    target.clBack = Utils.castView(view, R.id.clBack, "field 'clBack'", ConstraintLayout.class);
    clBackView = view;
    // DebouncingOnClickListener ignores further taps until the main looper re-enables clicks, so a
    // double tap does not call onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepQuestionsActivity target = this.target;
    // target doubles as the bound flag, so a second call throws because the first one cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMyProfile = null;
    target.tvTitle = null;
    target.clHeader = null;
    target.tvAddQuestion = null;
    target.clAddQuestion = null;
    target.ivAddQuestion = null;
    target.rvQuestion = null;
    target.clBack = null;

    // The anonymous listener captures target, so removing it from the view drops that last
    // reference.
    clBackView.setOnClickListener(null);
    clBackView = null;
  }
}
