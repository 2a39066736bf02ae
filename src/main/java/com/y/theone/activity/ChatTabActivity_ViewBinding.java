/*
 * Binds ChatTabActivity's views through ButterKnife. The constructor fills the pager, tab strip,
 * header and no-internet fields and sends debounced taps on clBackProfile to backClick. unbind may
 * be called only once; it nulls those fields and removes that listener.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.y.theone.R;
import com.y.theone.helper.CustomViewPager;

public class ChatTabActivity_ViewBinding implements Unbinder {
  private ChatTabActivity target;

  /**
   * Held so that unbind can detach the back listener after the activity's clBackProfile field has
   * been nulled.
   */
  private View clBackProfileView;

  public ChatTabActivity_ViewBinding(ChatTabActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ChatTabActivity_ViewBinding(final ChatTabActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivMyProfile = Utils.findRequiredViewAsType(source, R.id.ivMyProfile, "field 'ivMyProfile'", ImageView.class);
    // clBackProfile is found once and cast for the field, and the same view then receives the
    // listener. A missing or mistyped view throws IllegalStateException with the quoted
    // description.
    View view = Utils.findRequiredView(source, R.id.clBackProfile, "field 'clBackProfile' and method 'backClick'");
    target.clBackProfile = Utils.castView(view, R.id.clBackProfile, "field 'clBackProfile'", ConstraintLayout.class);
    clBackProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.ivNoInternet = Utils.findRequiredViewAsType(source, R.id.ivNoInternet, "field 'ivNoInternet'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatTabActivity target = this.target;
    // Throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tabs = null;
    target.tvTitle = null;
    target.ivMyProfile = null;
    target.clBackProfile = null;
    target.ivNoInternet = null;

    clBackProfileView.setOnClickListener(null);
    clBackProfileView = null;
  }
}
