/*
 * Finds ivImage1 by id in the source view and assigns it to an InstagramAdapter.MyViewHolder.
 * unbind nulls that field and the holder reference, and a second call throws
 * IllegalStateException.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class InstagramAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InstagramAdapter.MyViewHolder target;

  public InstagramAdapter$MyViewHolder_ViewBinding(InstagramAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails if the row has no view with this id.
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.ivImage1, "field 'ivImage1'", ImageView.class);
  }

  @Override
  public void unbind() {
    InstagramAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage1 = null;
  }
}
