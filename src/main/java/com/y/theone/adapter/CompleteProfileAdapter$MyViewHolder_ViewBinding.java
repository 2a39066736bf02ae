/*
 * Looks up the question text, answer text and option icon of a profile row by resource id and
 * stores them on the holder; unbind sets them back to null. The holder reference is cleared first,
 * so a second unbind throws. A view that is missing from the row layout, or of another type, makes
 * the constructor fail with the field name.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class CompleteProfileAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CompleteProfileAdapter.MyViewHolder target;

  @UiThread
  public CompleteProfileAdapter$MyViewHolder_ViewBinding(CompleteProfileAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The row layout must contain all three ids with these view types, or construction fails.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.ivOption, "field 'ivOption'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteProfileAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvAnswer = null;
    target.ivOption = null;
  }
}
