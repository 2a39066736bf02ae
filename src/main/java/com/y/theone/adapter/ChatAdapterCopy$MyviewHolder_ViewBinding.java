/*
 * Wires the views of one chat row to its holder. The constructor looks up each view by resource id
 * in the given row view and stores it on the holder, and unbind sets those holder fields back to
 * null. The binding keeps the holder in its own field so that unbind can reach it. A lookup that
 * fails in the constructor raises an error naming the field, so the row layout must contain every
 * listed id with a view of the matching type.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class ChatAdapterCopy$MyviewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until the first unbind, which sets this field to null.
   */
  private ChatAdapterCopy.MyviewHolder target;

  @UiThread
  public ChatAdapterCopy$MyviewHolder_ViewBinding(ChatAdapterCopy.MyviewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts the found view to the given widget class, and the quoted field name is
    // what appears in the error if the id is absent.
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tvSender, "field 'tvSender'", TextView.class);
    target.clSender = Utils.findRequiredViewAsType(source, R.id.clSender, "field 'clSender'", ConstraintLayout.class);
    target.ivSenderImage = Utils.findRequiredViewAsType(source, R.id.ivSenderImage, "field 'ivSenderImage'", ImageView.class);
    target.clSenderImage = Utils.findRequiredViewAsType(source, R.id.clSenderImage, "field 'clSenderImage'", ConstraintLayout.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tvReceiver, "field 'tvReceiver'", TextView.class);
    target.clReceiver = Utils.findRequiredViewAsType(source, R.id.clReceiver, "field 'clReceiver'", ConstraintLayout.class);
    target.ivReceiverImage = Utils.findRequiredViewAsType(source, R.id.ivReceiverImage, "field 'ivReceiverImage'", ImageView.class);
    target.clReceiverImage = Utils.findRequiredViewAsType(source, R.id.clReceiverImage, "field 'clReceiverImage'", ConstraintLayout.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapterCopy.MyviewHolder target = this.target;
    // Clearing this.target before the holder fields makes a second unbind fail here, so the
    // clearing runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSender = null;
    target.clSender = null;
    target.ivSenderImage = null;
    target.clSenderImage = null;
    target.tvReceiver = null;
    target.clReceiver = null;
    target.ivReceiverImage = null;
    target.clReceiverImage = null;
    target.guideline = null;
  }
}
