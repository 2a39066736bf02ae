/*
 * Looks up every view that MainActivity marks for binding in the given root and stores each one in
 * the activity's field. Taps on the profile and chat icons go to onViewClicked, which branches on
 * view id. The two clickable views are also held here so unbind can remove their listeners after
 * it nulls the activity's fields. The static pager field is not touched here, and the
 * single-argument constructor searches the window's decor view, so the layout must be set before
 * binding.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

import me.relex.circleindicator.CircleIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivProfileView;

  private View ivChatView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text appears in the exception thrown when the id is absent, naming both the field
    // and the method that depend on this view.
    view = Utils.findRequiredView(source, R.id.ivProfile, "field 'ivProfile' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.ivProfile = Utils.castView(view, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    ivProfileView = view;
    // Debouncing drops repeat taps that land before the main thread re-enables clicks, so a quick
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChat, "field 'ivChat' and method 'onViewClicked'");
    target.ivChat = Utils.castView(view, R.id.ivChat, "field 'ivChat'", ImageView.class);
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views need no click handling, so each is found and cast in one step; a missing id
    // throws midway and leaves the later fields unset.
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
    target.clHeader = Utils.findRequiredViewAsType(source, R.id.clHeader, "field 'clHeader'", ConstraintLayout.class);
    target.springDotsIndicator = Utils.findRequiredViewAsType(source, R.id.spring_dots_indicator, "field 'springDotsIndicator'", CircleIndicator.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
    target.tvYaLatif = Utils.findRequiredViewAsType(source, R.id.tvYaLatif, "field 'tvYaLatif'", TextView.class);
    target.tvDisableAllFilters = Utils.findRequiredViewAsType(source, R.id.tvDisableAllFilters, "field 'tvDisableAllFilters'", TextView.class);
    target.tvSetNewFilters = Utils.findRequiredViewAsType(source, R.id.tvSetNewFilters, "field 'tvSetNewFilters'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // this.target is cleared right after this check, so the check fails on any later call and a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.ivChat = null;
    target.ivMain = null;
    target.clHeader = null;
    target.springDotsIndicator = null;
    target.clMain = null;
    target.tvYaLatif = null;
    target.tvDisableAllFilters = null;
    target.tvSetNewFilters = null;
    target.tvInfo = null;

    ivProfileView.setOnClickListener(null);
    ivProfileView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
  }
}
