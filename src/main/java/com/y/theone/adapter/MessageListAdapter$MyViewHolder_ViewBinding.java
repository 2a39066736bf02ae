/*
 * Looks up the six row views of a MessageListAdapter holder inside an inflated row and stores them
 * in the holder's fields, and unbind sets those fields back to null. The constructor needs a row
 * layout that contains every listed id, because each lookup is a required one. The field name
 * string is only used to describe a failed lookup.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

/**
 * Binds the row views of MessageListAdapter's holder.
 */
public class MessageListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.MyViewHolder target;

  /**
   * The target is kept so that unbind can later clear the same holder that these lookups filled.
   */
  public MessageListAdapter$MyViewHolder_ViewBinding(MessageListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tvUnread, "field 'tvUnread'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListAdapter.MyViewHolder target = this.target;
    // The first call clears the stored target, so a second call on the same binding always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clMain = null;
    target.ivProfile = null;
    target.tvName = null;
    target.tvMessage = null;
    target.tvDate = null;
    target.tvUnread = null;
  }
}
