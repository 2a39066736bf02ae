/*
 * Looks up each view a NationalityCountryCodeAdapter row holder needs by its id in the row layout
 * and stores it in the matching holder field, then clears those fields again in unbind. The
 * constructor fills the fields, and unbind may run only once per instance, because a second call
 * finds the target already null and throws.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class NationalityCountryCodeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null in unbind so that a repeated unbind can be
   * detected.
   */
  private NationalityCountryCodeAdapter.MyViewHolder target;

  public NationalityCountryCodeAdapter$MyViewHolder_ViewBinding(
      NationalityCountryCodeAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here at bind time
    // instead of leaving a null field for the adapter to hit later.
    target.imageFlag = Utils.findRequiredViewAsType(source, R.id.image_flag, "field 'imageFlag'", ImageView.class);
    target.linearFlagHolder = Utils.findRequiredViewAsType(source, R.id.linear_flag_holder, "field 'linearFlagHolder'", LinearLayout.class);
    target.textViewCountryName = Utils.findRequiredViewAsType(source, R.id.textView_countryName, "field 'textViewCountryName'", TextView.class);
    target.textViewCode = Utils.findRequiredViewAsType(source, R.id.textView_code, "field 'textViewCode'", TextView.class);
    // preferenceDivider is held as a plain View, so this lookup checks only that the id exists,
    // not its class.
    target.preferenceDivider = Utils.findRequiredView(source, R.id.preferenceDivider, "field 'preferenceDivider'");
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NationalityCountryCodeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageFlag = null;
    target.linearFlagHolder = null;
    target.textViewCountryName = null;
    target.textViewCode = null;
    target.preferenceDivider = null;
    target.rlMain = null;
  }
}
