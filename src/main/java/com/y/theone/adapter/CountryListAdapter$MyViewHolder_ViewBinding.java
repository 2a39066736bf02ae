/*
 * Looks up the country name, country code and clickable container of a country row by resource id
 * and stores them on the holder; unbind sets them back to null. The holder reference is cleared
 * first, so a second unbind throws. The row layout must contain every listed id with a view of the
 * matching type.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class CountryListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CountryListAdapter.MyViewHolder target;

  @UiThread
  public CountryListAdapter$MyViewHolder_ViewBinding(CountryListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    // The container is bound so that the whole row, not only its text, can receive the click
    // listener.
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountryName = null;
    target.tvCountryCode = null;
    target.clMain = null;
  }
}
