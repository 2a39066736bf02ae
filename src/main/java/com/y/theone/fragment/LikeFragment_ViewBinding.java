/*
 * Fills LikeFragment's four view fields from the inflated layout and clears them again on unbind.
 * findRequiredViewAsType throws at bind time when an id is missing from the layout or has another
 * type, so a layout change that drops one of these ids fails in onCreateView.
 */
package com.y.theone.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

/**
 * Assigns LikeFragment's view fields. The page has no click handlers.
 */
public class LikeFragment_ViewBinding implements Unbinder {
  private LikeFragment target;

  public LikeFragment_ViewBinding(LikeFragment target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.rvLikeList = Utils.findRequiredViewAsType(source, R.id.rvLikeList, "field 'rvLikeList'", RecyclerView.class);
    target.tvNoLike = Utils.findRequiredViewAsType(source, R.id.tvNoLike, "field 'tvNoLike'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LikeFragment target = this.target;
    // unbind works once; a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.rvLikeList = null;
    target.tvNoLike = null;
    target.progress_bar = null;
  }
}
