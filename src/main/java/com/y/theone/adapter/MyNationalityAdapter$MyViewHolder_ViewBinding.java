/*
 * Finds the flag, title, radio button and container views of a nationality row by id and assigns
 * them to the MyNationalityAdapter.MyViewHolder fields, with the type each needs. A missing id or
 * wrong view type makes findRequiredViewAsType throw. unbind nulls the fields and the holder
 * reference, so it can be called only once.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class MyNationalityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyNationalityAdapter.MyViewHolder target;

  public MyNationalityAdapter$MyViewHolder_ViewBinding(MyNationalityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rbValue = Utils.findRequiredViewAsType(source, R.id.rbValue, "field 'rbValue'", RadioButton.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyNationalityAdapter.MyViewHolder target = this.target;
    // A repeated unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlag = null;
    target.tvTitle = null;
    target.rbValue = null;
    target.clMain = null;
  }
}
