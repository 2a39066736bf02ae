/*
 * Binds the clickable row container, its title text and its check box from the inflated row into
 * FilterProfessionAdapter's holder, and nulls them in unbind, which fails on a second call.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

/**
 * Binds the row views of FilterProfessionAdapter's holder.
 */
public class FilterProfessionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FilterProfessionAdapter.MyViewHolder target;

  public FilterProfessionAdapter$MyViewHolder_ViewBinding(FilterProfessionAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, so the adapter can use all three fields
    // without null checks.
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.cbValue = Utils.findRequiredViewAsType(source, R.id.cbValue, "field 'cbValue'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FilterProfessionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clMain = null;
    target.tvTitle = null;
    target.cbValue = null;
  }
}
