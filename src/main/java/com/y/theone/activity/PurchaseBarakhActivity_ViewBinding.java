/*
 * Fills PurchaseBarakhActivity's six @BindView fields from a root view and clears them again on
 * unbind. No listeners are attached, so unbind only nulls fields.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class PurchaseBarakhActivity_ViewBinding implements Unbinder {
  private PurchaseBarakhActivity target;

  /**
   * ButterKnife.bind(this) in the activity leads here, with the decor view as root, so it must run
   * after setContentView.
   */
  public PurchaseBarakhActivity_ViewBinding(PurchaseBarakhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing or its view is not the field's
   * type, naming the field from the description string.
   */
  public PurchaseBarakhActivity_ViewBinding(PurchaseBarakhActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.rvProjects = Utils.findRequiredViewAsType(source, R.id.rvProjects, "field 'rvProjects'", RecyclerView.class);
    target.tvsend = Utils.findRequiredViewAsType(source, R.id.tvsend, "field 'tvsend'", TextView.class);
    target.tvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tvTakePhoto, "field 'tvTakePhoto'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseBarakhActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textView1 = null;
    target.textView3 = null;
    target.rvProjects = null;
    target.tvsend = null;
    target.tvTakePhoto = null;
  }
}
