/*
 * Connects the flag image, title text, check box and constraint layout container of a nationality
 * row to a LanguageSpokenAdapter.myViwHolder by id lookups in the source view. Each lookup fails
 * if its id is missing or the view has another type. unbind clears all four fields and the holder
 * reference.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class LanguageSpokenAdapter$myViwHolder_ViewBinding implements Unbinder {
  private LanguageSpokenAdapter.myViwHolder target;

  public LanguageSpokenAdapter$myViwHolder_ViewBinding(LanguageSpokenAdapter.myViwHolder target,
      View source) {
    this.target = target;

    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rbValue = Utils.findRequiredViewAsType(source, R.id.rbValue, "field 'rbValue'", CheckBox.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LanguageSpokenAdapter.myViwHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check and throw.
    this.target = null;

    target.ivFlag = null;
    target.tvTitle = null;
    target.rbValue = null;
    target.clMain = null;
  }
}
