/*
 * Binds the profession title TextView of a ProfessionAdapter row holder by its id and clears it
 * again in unbind; unbinding twice throws an IllegalStateException.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class ProfessionAdapter$myViewHolder_ViewBinding implements Unbinder {
  private ProfessionAdapter.myViewHolder target;

  public ProfessionAdapter$myViewHolder_ViewBinding(ProfessionAdapter.myViewHolder target,
      View source) {
    this.target = target;

    target.tvProfessionTitle = Utils.findRequiredViewAsType(source, R.id.tvProfessionTitle, "field 'tvProfessionTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfessionAdapter.myViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call fail at once.
    this.target = null;

    target.tvProfessionTitle = null;
  }
}
