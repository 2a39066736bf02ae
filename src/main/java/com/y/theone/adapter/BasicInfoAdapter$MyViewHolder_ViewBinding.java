/*
 * Fills BasicInfoAdapter's holder fields for the icon image and the label from the inflated row,
 * and nulls them in unbind, which throws on a second call.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

/**
 * Binds the row views of BasicInfoAdapter's holder.
 */
public class BasicInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BasicInfoAdapter.MyViewHolder target;

  public BasicInfoAdapter$MyViewHolder_ViewBinding(BasicInfoAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or the view has a different type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    BasicInfoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
