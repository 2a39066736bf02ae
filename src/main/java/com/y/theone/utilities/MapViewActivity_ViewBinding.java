/*
 * Connects MapViewActivity's bound fields and its click method to the views of its layout, and
 * later disconnects them. The constructor finds each view by id under a source view, stores it in
 * the activity's field, and gives Done and Back debouncing listeners that call the activity's
 * click. unbind clears the fields and listeners, and it may run only once for each binding.
 */
package com.y.theone.utilities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class MapViewActivity_ViewBinding implements Unbinder {
  private MapViewActivity target;

  private View tvDoneView;

  private View tvBackView;

  @UiThread
  public MapViewActivity_ViewBinding(MapViewActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapViewActivity_ViewBinding(final MapViewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.flMap = Utils.findRequiredViewAsType(source, R.id.flMap, "field 'flMap'", FrameLayout.class);
    target.viewMarker = Utils.findRequiredView(source, R.id.viewMarker, "field 'viewMarker'");
    target.etLatitude = Utils.findRequiredViewAsType(source, R.id.etLatitude, "field 'etLatitude'", EditText.class);
    target.etLongitude = Utils.findRequiredViewAsType(source, R.id.etLongitude, "field 'etLongitude'", EditText.class);
    // Done is both a field and a click target, so it is found once as a plain view, then cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'click'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    // ButterKnife's debouncing listener ignores a click that comes while an earlier click from any
    // such listener is still being debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Back has no field; it is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'click'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapViewActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.flMap = null;
    target.viewMarker = null;
    target.etLatitude = null;
    target.etLongitude = null;
    target.tvDone = null;

    // The listeners are removed so the views no longer call into the activity.
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
