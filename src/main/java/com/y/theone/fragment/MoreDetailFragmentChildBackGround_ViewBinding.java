/*
 * Fills the background fragment's five view fields from the inflated layout by id and clears them
 * again on unbind. Unbind keeps one target reference, which makes it a one-time operation.
 */
package com.y.theone.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

public class MoreDetailFragmentChildBackGround_ViewBinding implements Unbinder {
  private MoreDetailFragmentChildBackGround target;

  public MoreDetailFragmentChildBackGround_ViewBinding(MoreDetailFragmentChildBackGround target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or has the wrong type, and
    // its message includes the description string.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.rvNationality = Utils.findRequiredViewAsType(source, R.id.rvNationality, "field 'rvNationality'", RecyclerView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tvContinue, "field 'tvContinue'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreDetailFragmentChildBackGround target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textView1 = null;
    target.textView3 = null;
    target.rvNationality = null;
    target.tvContinue = null;
  }
}
