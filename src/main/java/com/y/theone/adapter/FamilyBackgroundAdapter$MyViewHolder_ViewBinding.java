package com.y.theone.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

/**
 * Binds the row views of FamilyBackgroundAdapter's holder.
 */
public class FamilyBackgroundAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FamilyBackgroundAdapter.MyViewHolder target;

  public FamilyBackgroundAdapter$MyViewHolder_ViewBinding(FamilyBackgroundAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvProfessionTitle = Utils.findRequiredViewAsType(source, R.id.tvProfessionTitle, "field 'tvProfessionTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyBackgroundAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProfessionTitle = null;
  }
}
