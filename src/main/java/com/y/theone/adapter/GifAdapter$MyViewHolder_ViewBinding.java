/*
 * Finds the image view and card container by id in the source view and stores them in a
 * GifAdapter.MyViewHolder. unbind clears both fields and drops the holder reference.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class GifAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GifAdapter.MyViewHolder target;

  public GifAdapter$MyViewHolder_ViewBinding(GifAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", CardView.class);
  }

  @Override
  public void unbind() {
    GifAdapter.MyViewHolder target = this.target;
    // Because target is set to null below, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.clMain = null;
  }
}
