/*
 * Connects a QuestionListAdapter.MyViewHolder to its row view. The constructor looks up tvQuestion
 * and clMain by id in source and stores them in the holder, failing if either is absent or of the
 * wrong type. unbind nulls both fields and throws if it is called a second time.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class QuestionListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuestionListAdapter.MyViewHolder target;

  public QuestionListAdapter$MyViewHolder_ViewBinding(QuestionListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    QuestionListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.clMain = null;
  }
}
