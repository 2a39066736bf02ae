/*
 * Connects DeepQuestionAdapter's holder to the question text, answer text and option icon of the
 * inflated row, and releases all three in unbind, which may run only once.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

/**
 * Binds the row views of DeepQuestionAdapter's holder.
 */
public class DeepQuestionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DeepQuestionAdapter.MyViewHolder target;

  public DeepQuestionAdapter$MyViewHolder_ViewBinding(DeepQuestionAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    // ivOption gets no listener here; the adapter attaches one on every bind so the listener
    // captures that row's item.
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.ivOption, "field 'ivOption'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeepQuestionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvAnswer = null;
    target.ivOption = null;
  }
}
