/*
 * Looks up the GIF sheet's search box, grid, empty message and spinner in its inflated layout,
 * stores them in the fragment, and sets those fields back to null on unbind.
 */
package com.y.theone.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.y.theone.R;

/**
 * Assigns BottomSheet3DialogFragment's view fields. The sheet has no click handlers.
 */
public class BottomSheet3DialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private BottomSheet3DialogFragment target;

  public BottomSheet3DialogFragment_ViewBinding(BottomSheet3DialogFragment target, View source) {
    this.target = target;

    target.etSearchGif = Utils.findRequiredViewAsType(source, R.id.etSearchGif, "field 'etSearchGif'", EditText.class);
    target.rvGif = Utils.findRequiredViewAsType(source, R.id.rvGif, "field 'rvGif'", RecyclerView.class);
    target.tvNoGif = Utils.findRequiredViewAsType(source, R.id.tvNoGif, "field 'tvNoGif'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BottomSheet3DialogFragment target = this.target;
    // Unbinding twice throws rather than quietly doing nothing, so a double release shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchGif = null;
    target.rvGif = null;
    target.tvNoGif = null;
    target.progressBar = null;
  }
}
