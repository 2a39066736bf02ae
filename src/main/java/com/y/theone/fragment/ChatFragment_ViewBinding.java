/*
 * Connects ChatFragment to its inflated layout: the constructor looks up each view by id, stores
 * it in the fragment's matching field and routes taps on clRecent to ChatFragment.click. unbind
 * undoes both by nulling every field and detaching the listener, and it may run only once.
 */
package com.y.theone.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ChatFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View clRecentView;

  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view has another type, so a mismatched layout shows up at bind time.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvPotentialValue = Utils.findRequiredViewAsType(source, R.id.tvPotentialValue, "field 'tvPotentialValue'", TextView.class);
    target.rvPotentialValue = Utils.findRequiredViewAsType(source, R.id.rvPotentialValue, "field 'rvPotentialValue'", RecyclerView.class);
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rvMessageList, "field 'rvMessageList'", RecyclerView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvMessageValue = Utils.findRequiredViewAsType(source, R.id.tvMessageValue, "field 'tvMessageValue'", TextView.class);
    target.clRecentDetail = Utils.findRequiredViewAsType(source, R.id.clRecentDetail, "field 'clRecentDetail'", ConstraintLayout.class);
    target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tvNoMessage, "field 'tvNoMessage'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.rbUnseen1 = Utils.findRequiredViewAsType(source, R.id.rbUnseen1, "field 'rbUnseen1'", RadioButton.class);
    target.rbRecent1 = Utils.findRequiredViewAsType(source, R.id.rbRecent1, "field 'rbRecent1'", RadioButton.class);
    target.rbDistance1 = Utils.findRequiredViewAsType(source, R.id.rbDistance1, "field 'rbDistance1'", RadioButton.class);
    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tvRecent, "field 'tvRecent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clRecent, "method 'click'");
    clRecentView = view;
    // The debouncing listener ignores further taps until its re-enable step, posted after the
    // accepted tap, has run, so a quick double tap toggles the panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // A second call throws IllegalStateException rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.tvPotentialValue = null;
    target.rvPotentialValue = null;
    target.rvMessageList = null;
    target.textView2 = null;
    target.tvMessageValue = null;
    target.clRecentDetail = null;
    target.tvNoMessage = null;
    target.progress_bar = null;
    target.rbUnseen1 = null;
    target.rbRecent1 = null;
    target.rbDistance1 = null;
    target.tvRecent = null;

    // Detaching the listener stops the view from holding a reference to the fragment through the
    // callback.
    clRecentView.setOnClickListener(null);
    clRecentView = null;
  }
}
