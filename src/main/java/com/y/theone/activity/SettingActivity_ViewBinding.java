/*
 * Connects SettingActivity's view fields to views in a source layout and sends taps on seven views
 * to the activity's single click(View) method. Both constructors do this in one pass. Each field
 * is filled by a required lookup that checks the view's type, and each view that gets a listener
 * is also kept in a private field here. unbind reverses the work in two steps: it nulls the
 * activity's fields, then detaches every listener it attached. It may run only once per binding.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.y.theone.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as the mark that clearing already
   * happened.
   */
  private SettingActivity target;

  /**
   * Each view7f… field keeps one view that was given a click listener, so unbind can detach it;
   * this one holds the rvChooseSwipe view.
   */
  private View view7f090325;

  /**
   * Holds the tvCloseAccount view for listener removal.
   */
  private View view7f0903ea;

  /**
   * Holds the clBackProfile view for listener removal.
   */
  private View view7f0900c1;

  /**
   * Holds the tvLogOut view for listener removal.
   */
  private View view7f090439;

  /**
   * Holds the clDiamondMain view for listener removal.
   */
  private View view7f0900d6;

  /**
   * Holds the iv_choose_swipe view, which has a listener but no field in the activity.
   */
  private View view7f0902c8;

  /**
   * Holds the clBarakhMain view, which likewise has only a listener.
   */
  private View view7f0900c5;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls back into it.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Scratch variable for views that need both a field and a listener, so one lookup serves both.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.ivMyProfile = Utils.findRequiredViewAsType(source, R.id.ivMyProfile, "field 'ivMyProfile'", ImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
    // Finding the view untyped and then casting keeps the plain View for the listener field while
    // the activity gets the typed TextView; the quoted text only labels the error if the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.tvLogOut, "field 'tvLogOut' and method 'click'");
    target.tvLogOut = Utils.castView(view, R.id.tvLogOut, "field 'tvLogOut'", TextView.class);
    view7f090439 = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has been
    // handled, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, so the activity must tell the source apart by the
        // view's id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCloseAccount, "field 'tvCloseAccount' and method 'click'");
    target.tvCloseAccount = Utils.castView(view, R.id.tvCloseAccount, "field 'tvCloseAccount'", TextView.class);
    view7f0903ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Only some of the radio buttons are clickable here; rvCurrentPosition and rvWorldWideSwipe
    // get a field but no listener.
    target.rvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.rvCurrentPosition, "field 'rvCurrentPosition'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rvChooseSwipe, "field 'rvChooseSwipe' and method 'click'");
    target.rvChooseSwipe = Utils.castView(view, R.id.rvChooseSwipe, "field 'rvChooseSwipe'", RadioButton.class);
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rvWorldWideSwipe = Utils.findRequiredViewAsType(source, R.id.rvWorldWideSwipe, "field 'rvWorldWideSwipe'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.clDiamondMain, "field 'clDiamondMain' and method 'click'");
    target.clDiamondMain = Utils.castView(view, R.id.clDiamondMain, "field 'clDiamondMain'", ConstraintLayout.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.chartMatchRate = Utils.findRequiredViewAsType(source, R.id.chartMatchRate, "field 'chartMatchRate'", LineChart.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.swTimeOut = Utils.findRequiredViewAsType(source, R.id.swTimeOut, "field 'swTimeOut'", Switch.class);
    target.swNewLikes = Utils.findRequiredViewAsType(source, R.id.swNewLikes, "field 'swNewLikes'", Switch.class);
    target.swMatches = Utils.findRequiredViewAsType(source, R.id.swMatches, "field 'swMatches'", Switch.class);
    target.swMessage = Utils.findRequiredViewAsType(source, R.id.swMessage, "field 'swMessage'", Switch.class);
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.clBackProfile, "field 'clBackProfile' and method 'click'");
    target.clBackProfile = Utils.castView(view, R.id.clBackProfile, "field 'clBackProfile'", ConstraintLayout.class);
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // clBarakhMain gets a listener but no field, so unbind has nothing to null for it and only
    // detaches the listener.
    view = Utils.findRequiredView(source, R.id.clBarakhMain, "method 'click'");
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Same pattern for iv_choose_swipe: the listener is kept only through view7f0902c8.
    view = Utils.findRequiredView(source, R.id.iv_choose_swipe, "method 'click'");
    view7f0902c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local first lets a second unbind fail fast with IllegalStateException instead
    // of dereferencing null.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's reference first means this binding no longer holds the activity, even
    // while the fields are still being nulled.
    this.target = null;

    target.tvTitle = null;
    target.textView = null;
    target.ivMyProfile = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView8 = null;
    target.textView7 = null;
    target.textView6 = null;
    target.textView9 = null;
    target.textView10 = null;
    target.textView11 = null;
    target.textView18 = null;
    target.textView19 = null;
    target.textView13 = null;
    target.textView14 = null;
    target.textView15 = null;
    target.tvLogOut = null;
    target.tvCloseAccount = null;
    target.rvCurrentPosition = null;
    target.rvChooseSwipe = null;
    target.rvWorldWideSwipe = null;
    target.clDiamondMain = null;
    target.chartMatchRate = null;
    target.ivBack = null;
    target.swTimeOut = null;
    target.swNewLikes = null;
    target.swMatches = null;
    target.swMessage = null;
    target.clTransparent = null;
    target.progressBar = null;
    target.clBackProfile = null;

    // Removing each listener drops the anonymous classes' hold on the activity, so views that
    // outlive it cannot keep it alive or call click on it.
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
  }
}
