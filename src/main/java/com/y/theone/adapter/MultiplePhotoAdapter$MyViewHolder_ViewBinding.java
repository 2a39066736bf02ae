/*
 * Looks up the six row views by id in the inflated row and stores each one in the matching
 * MultiplePhotoAdapter.MyViewHolder field, with the type it needs. ButterKnife's
 * findRequiredViewAsType throws if an id is missing or the view has another type, so the row
 * layout must contain all six ids. unbind clears the same fields and drops the holder, so it may
 * run only once and only after the constructor.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class MultiplePhotoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MultiplePhotoAdapter.MyViewHolder target;

  public MultiplePhotoAdapter$MyViewHolder_ViewBinding(MultiplePhotoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.cvProfile1 = Utils.findRequiredViewAsType(source, R.id.cvProfile1, "field 'cvProfile1'", CardView.class);
    target.ivProfile1 = Utils.findRequiredViewAsType(source, R.id.ivProfile1, "field 'ivProfile1'", ImageView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.ivOption, "field 'ivOption'", ImageView.class);
    target.tvHide = Utils.findRequiredViewAsType(source, R.id.tvHide, "field 'tvHide'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiplePhotoAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvProfile1 = null;
    target.ivProfile1 = null;
    target.clMain = null;
    target.ivDelete = null;
    target.ivOption = null;
    target.tvHide = null;
  }
}
