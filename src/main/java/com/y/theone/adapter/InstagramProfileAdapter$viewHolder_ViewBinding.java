/*
 * Finds ivImage1 by id in the source view and stores it in an InstagramProfileAdapter.viewHolder.
 * unbind clears that field and the holder reference, and throws IllegalStateException if it is
 * called again.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class InstagramProfileAdapter$viewHolder_ViewBinding implements Unbinder {
  private InstagramProfileAdapter.viewHolder target;

  public InstagramProfileAdapter$viewHolder_ViewBinding(InstagramProfileAdapter.viewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not an ImageView.
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.ivImage1, "field 'ivImage1'", ImageView.class);
  }

  @Override
  public void unbind() {
    InstagramProfileAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage1 = null;
  }
}
