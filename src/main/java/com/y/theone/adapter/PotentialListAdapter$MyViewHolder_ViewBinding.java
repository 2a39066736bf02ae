/*
 * Fills the seven view fields of a PotentialListAdapter row holder by looking each one up by id in
 * the row layout, and nulls them again in unbind. A second unbind throws, because the target
 * reference is already cleared by the first.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class PotentialListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; cleared in unbind and used there to detect a repeated call.
   */
  private PotentialListAdapter.MyViewHolder target;

  public PotentialListAdapter$MyViewHolder_ViewBinding(PotentialListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The cvMain field is bound to the view with id clMain and typed as ConstraintLayout, so
    // clMain in the layout must be a ConstraintLayout or the lookup fails.
    target.cvMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'cvMain'", ConstraintLayout.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.ivFlower = Utils.findRequiredViewAsType(source, R.id.ivFlower, "field 'ivFlower'", ImageView.class);
    target.clHeart = Utils.findRequiredViewAsType(source, R.id.clHeart, "field 'clHeart'", ConstraintLayout.class);
    target.tvUnlock = Utils.findRequiredViewAsType(source, R.id.tvUnlock, "field 'tvUnlock'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
  }

  @Override
  public void unbind() {
    PotentialListAdapter.MyViewHolder target = this.target;
    // Copying target into a local first lets the instance drop its own reference before the holder
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvMain = null;
    target.ivProfile = null;
    target.ivFlower = null;
    target.clHeart = null;
    target.tvUnlock = null;
    target.tvSize = null;
    target.imageView1 = null;
  }
}
