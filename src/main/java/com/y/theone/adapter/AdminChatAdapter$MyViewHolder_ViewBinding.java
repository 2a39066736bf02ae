/*
 * Looks up the holder's message text view in the inflated row when the holder calls
 * ButterKnife.bind, and clears it in unbind, which may run only once.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

/**
 * Binds the row views of AdminChatAdapter's holder.
 */
public class AdminChatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AdminChatAdapter.MyViewHolder target;

  public AdminChatAdapter$MyViewHolder_ViewBinding(AdminChatAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no tvMessage view, so the field is never left null after
    // binding.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    AdminChatAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
  }
}
