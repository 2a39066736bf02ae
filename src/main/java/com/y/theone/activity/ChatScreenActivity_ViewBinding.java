/*
 * Connects ChatScreenActivity to its layout through ButterKnife. The constructor resolves each
 * required view into the activity's fields and installs debounced click listeners: clBackProfile
 * forwards to onClick, and clRecent forwards to click with the tapped view. unbind may run only
 * once; it nulls those fields and removes both listeners.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class ChatScreenActivity_ViewBinding implements Unbinder {
  private ChatScreenActivity target;

  /**
   * Views that carry listeners are held here as well as in the activity, because unbind clears the
   * activity's fields before it detaches the listeners.
   */
  private View clBackProfileView;

  private View clRecentView;

  public ChatScreenActivity_ViewBinding(ChatScreenActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ChatScreenActivity_ViewBinding(final ChatScreenActivity target, View source) {
    this.target = target;

    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivMyProfile, "field 'ivProfile'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvPotentialValue = Utils.findRequiredViewAsType(source, R.id.tvPotentialValue, "field 'tvPotentialValue'", TextView.class);
    target.rvPotentialValue = Utils.findRequiredViewAsType(source, R.id.rvPotentialValue, "field 'rvPotentialValue'", RecyclerView.class);
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rvMessageList, "field 'rvMessageList'", RecyclerView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvMessageValue = Utils.findRequiredViewAsType(source, R.id.tvMessageValue, "field 'tvMessageValue'", TextView.class);
    target.clRecentDetail = Utils.findRequiredViewAsType(source, R.id.clRecentDetail, "field 'clRecentDetail'", ConstraintLayout.class);
    // If any required view is absent, or is not of the requested class, construction throws
    // IllegalStateException with the quoted description.
    View view = Utils.findRequiredView(source, R.id.clBackProfile, "field 'clBackProfile' and method 'onClick'");
    target.clBackProfile = Utils.castView(view, R.id.clBackProfile, "field 'clBackProfile'", ConstraintLayout.class);
    clBackProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // clRecent has a handler but no field, so it is looked up untyped and kept only so its
    // listener can be removed later. click still checks the passed view's id against clRecent.
    view = Utils.findRequiredView(source, R.id.clRecent, "method 'click'");
    clRecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatScreenActivity target = this.target;
    // Calling unbind twice throws rather than clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvTitle = null;
    target.textView = null;
    target.tvPotentialValue = null;
    target.rvPotentialValue = null;
    target.rvMessageList = null;
    target.textView2 = null;
    target.tvMessageValue = null;
    target.clRecentDetail = null;
    target.clBackProfile = null;

    clBackProfileView.setOnClickListener(null);
    clBackProfileView = null;
    clRecentView.setOnClickListener(null);
    clRecentView = null;
  }
}
