/*
 * Links the eight views of a chat row to ChatAdapter.MyViewHolder by resource id and clears those
 * fields again in unbind. These are the sender and receiver text views, their containers, and the
 * two image containers with their images. No click listeners are attached, so unbind only has to
 * null fields, and it throws if it runs a second time.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class ChatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.MyViewHolder target;

  /**
   * Each lookup fails with an exception naming the field if the id is absent or the view has the
   * wrong class; fields bound before the failing one stay set.
   */
  public ChatAdapter$MyViewHolder_ViewBinding(ChatAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tvSender, "field 'tvSender'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tvReceiver, "field 'tvReceiver'", TextView.class);
    target.clSender = Utils.findRequiredViewAsType(source, R.id.clSender, "field 'clSender'", ConstraintLayout.class);
    target.clReceiver = Utils.findRequiredViewAsType(source, R.id.clReceiver, "field 'clReceiver'", ConstraintLayout.class);
    target.clSenderImage = Utils.findRequiredViewAsType(source, R.id.clSenderImage, "field 'clSenderImage'", ConstraintLayout.class);
    target.clReceiverImage = Utils.findRequiredViewAsType(source, R.id.clReceiverImage, "field 'clReceiverImage'", ConstraintLayout.class);
    target.ivSenderImage = Utils.findRequiredViewAsType(source, R.id.ivSenderImage, "field 'ivSenderImage'", ImageView.class);
    target.ivReceiverImage = Utils.findRequiredViewAsType(source, R.id.ivReceiverImage, "field 'ivReceiverImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above rejects any second call before fields are touched.
    this.target = null;

    target.tvSender = null;
    target.tvReceiver = null;
    target.clSender = null;
    target.clReceiver = null;
    target.clSenderImage = null;
    target.clReceiverImage = null;
    target.ivSenderImage = null;
    target.ivReceiverImage = null;
  }
}
