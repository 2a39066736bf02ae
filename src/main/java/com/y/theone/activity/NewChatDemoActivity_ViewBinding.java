/*
 * Finds the bottom navigation bar in the given root view, casts it to the library's navigation
 * class and stores it on NewChatDemoActivity; unbind clears that field. The one-argument
 * constructor searches the window's decor view, and a second unbind throws.
 */
package com.y.theone.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.y.theone.R;

public class NewChatDemoActivity_ViewBinding implements Unbinder {
  private NewChatDemoActivity target;

  @UiThread
  public NewChatDemoActivity_ViewBinding(NewChatDemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewChatDemoActivity_ViewBinding(NewChatDemoActivity target, View source) {
    this.target = target;

    target.bottom_navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottom_navigation'", AHBottomNavigation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewChatDemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_navigation = null;
  }
}
