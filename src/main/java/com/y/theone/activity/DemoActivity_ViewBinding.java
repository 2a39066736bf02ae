/*
 * Connects DemoActivity's annotated fields to the views of its layout and routes taps on thirteen
 * views to the activity's single click(View) method. The constructor works through the bindings in
 * a fixed order, finding each id under the given root and storing it in the target's field. For
 * clickable views it also keeps the view in a private field of this class. unbind clears every
 * target field and removes each stored listener, so the activity keeps no view references
 * afterwards, and it may run only once.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public class DemoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private DemoActivity target;

  /**
   * Each private View field holds one clickable view so unbind can remove its listener. This
   * includes ivUpper1, which has no field on the activity.
   */
  private View clMainLayoutView;

  private View clMainLayout1View;

  private View clMainBarakhLayoutView;

  private View clMainBarakhLayout1View;

  private View ivUpperView;

  private View clCenterPriceView;

  private View clFirstPriceView;

  private View clLastPriceView;

  private View clFlowerView;

  private View clLikeView;

  private View clProfileView;

  private View clChatView;

  private View ivUpper1View;

  @UiThread
  public DemoActivity_ViewBinding(DemoActivity target) {
    // Looks views up from the decor view, so the activity's content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoActivity_ViewBinding(final DemoActivity target, View source) {
    this.target = target;

    // Reused for every clickable lookup. Each step finds the view, casts it for the field, stores
    // it here, and only then attaches the listener.
    View view;
    // A required lookup throws IllegalStateException when the id is absent or the view has another
    // type, and the quoted text names the field in that message.
    target.cvMainScreen = Utils.findRequiredViewAsType(source, R.id.cvMainScreen, "field 'cvMainScreen'", CardStackView.class);
    // Field and id names differ in this group: ivFlower takes id ivFlower1, and ivFlower4 takes id
    // ivFlower.
    target.ivFlower = Utils.findRequiredViewAsType(source, R.id.ivFlower1, "field 'ivFlower'", ImageView.class);
    target.ivFlower3 = Utils.findRequiredViewAsType(source, R.id.ivFlower3, "field 'ivFlower3'", ImageView.class);
    target.ivFlower2 = Utils.findRequiredViewAsType(source, R.id.ivFlower2, "field 'ivFlower2'", ImageView.class);
    target.ivFlower4 = Utils.findRequiredViewAsType(source, R.id.ivFlower, "field 'ivFlower4'", ImageView.class);
    // The description names both the field and the click method, so a failure message points at
    // both bindings.
    view = Utils.findRequiredView(source, R.id.clMainLayout, "field 'clMainLayout' and method 'click'");
    // castView does the typed cast as a separate step because the untyped view is still needed for
    // the listener and for unbind.
    target.clMainLayout = Utils.castView(view, R.id.clMainLayout, "field 'clMainLayout'", ConstraintLayout.class);
    clMainLayoutView = view;
    // Every listener in this class calls the same click method with the tapped view, so the
    // activity learns which view fired only through that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clMainLayout1, "field 'clMainLayout1' and method 'click'");
    target.clMainLayout1 = Utils.castView(view, R.id.clMainLayout1, "field 'clMainLayout1'", ConstraintLayout.class);
    clMainLayout1View = view;
    // The debouncing listener drops a second tap until the main looper re-enables clicks, so a
    // quick double tap on these layouts triggers click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // clMainBarakhLayout and clMainBarakhLayout1 bind the same way, and both go to click.
    view = Utils.findRequiredView(source, R.id.clMainBarakhLayout, "field 'clMainBarakhLayout' and method 'click'");
    target.clMainBarakhLayout = Utils.castView(view, R.id.clMainBarakhLayout, "field 'clMainBarakhLayout'", ConstraintLayout.class);
    clMainBarakhLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clMainBarakhLayout1, "field 'clMainBarakhLayout1' and method 'click'");
    target.clMainBarakhLayout1 = Utils.castView(view, R.id.clMainBarakhLayout1, "field 'clMainBarakhLayout1'", ConstraintLayout.class);
    clMainBarakhLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ivUpper is an ImageView rather than a layout, but it shares the same click handler and the
    // same unbind handling.
    view = Utils.findRequiredView(source, R.id.ivUpper, "field 'ivUpper' and method 'click'");
    target.ivUpper = Utils.castView(view, R.id.ivUpper, "field 'ivUpper'", ImageView.class);
    ivUpperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Plain lookups with no listener; these views only land in fields for the activity to read or
    // update.
    target.rvProjects = Utils.findRequiredViewAsType(source, R.id.rvProjects, "field 'rvProjects'", RecyclerView.class);
    target.tvVisitWebSite = Utils.findRequiredViewAsType(source, R.id.tvVisitWebSite, "field 'tvVisitWebSite'", TextView.class);
    target.ivFlower5 = Utils.findRequiredViewAsType(source, R.id.ivFlower5, "field 'ivFlower5'", ImageView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvValue1'", TextView.class);
    // The three price layouts form one run of clickable bindings, each with its own private View
    // so unbind can detach it separately.
    view = Utils.findRequiredView(source, R.id.clCenterPrice, "field 'clCenterPrice' and method 'click'");
    target.clCenterPrice = Utils.castView(view, R.id.clCenterPrice, "field 'clCenterPrice'", ConstraintLayout.class);
    clCenterPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clFirstPrice, "field 'clFirstPrice' and method 'click'");
    target.clFirstPrice = Utils.castView(view, R.id.clFirstPrice, "field 'clFirstPrice'", ConstraintLayout.class);
    clFirstPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clLastPrice, "field 'clLastPrice' and method 'click'");
    target.clLastPrice = Utils.castView(view, R.id.clLastPrice, "field 'clLastPrice'", ConstraintLayout.class);
    clLastPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // A long run of listener-free text views. If any lookup throws, the constructor stops there,
    // and the target fields assigned so far stay set.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    target.tvPurchasemBarakh = Utils.findRequiredViewAsType(source, R.id.tvPurchasemBarakh, "field 'tvPurchasemBarakh'", TextView.class);
    target.tvGetBarakhDiamond = Utils.findRequiredViewAsType(source, R.id.tvGetBarakhDiamond, "field 'tvGetBarakhDiamond'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    // ivNoInternet, ivUser and tvPurchasemA are required as well, so a layout lacking any of them
    // fails the whole binding.
    target.ivNoInternet = Utils.findRequiredViewAsType(source, R.id.ivNoInternet, "field 'ivNoInternet'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.tvPurchasemA = Utils.findRequiredViewAsType(source, R.id.tvPurchasemA, "field 'tvPurchasemA'", TextView.class);
    // clFlower and clLike resume the clickable pattern, each sending its taps to click.
    view = Utils.findRequiredView(source, R.id.clFlower, "field 'clFlower' and method 'click'");
    target.clFlower = Utils.castView(view, R.id.clFlower, "field 'clFlower'", ConstraintLayout.class);
    clFlowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clLike, "field 'clLike' and method 'click'");
    target.clLike = Utils.castView(view, R.id.clLike, "field 'clLike'", ConstraintLayout.class);
    clLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // More listener-free views, including the EditText etSendMessage and the ProgressBar, each
    // typed through the class argument.
    target.tvYaLatif = Utils.findRequiredViewAsType(source, R.id.tvYaLatif, "field 'tvYaLatif'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvDisableAllFilters = Utils.findRequiredViewAsType(source, R.id.tvDisableAllFilters, "field 'tvDisableAllFilters'", TextView.class);
    target.tvSetNewFilters = Utils.findRequiredViewAsType(source, R.id.tvSetNewFilters, "field 'tvSetNewFilters'", TextView.class);
    target.ivMaFirst = Utils.findRequiredViewAsType(source, R.id.ivMaFirst, "field 'ivMaFirst'", ImageView.class);
    target.etSendMessage = Utils.findRequiredViewAsType(source, R.id.etSendMessage, "field 'etSendMessage'", EditText.class);
    target.clMessage = Utils.findRequiredViewAsType(source, R.id.clMessage, "field 'clMessage'", ConstraintLayout.class);
    target.clMaFirst = Utils.findRequiredViewAsType(source, R.id.clMaFirst, "field 'clMaFirst'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.ivChat, "field 'ivChat'", ImageView.class);
    target.tvChatCount = Utils.findRequiredViewAsType(source, R.id.tvChatCount, "field 'tvChatCount'", TextView.class);
    // clProfile and clChat are the last views bound both to an activity field and to the click
    // handler.
    view = Utils.findRequiredView(source, R.id.clProfile, "field 'clProfile' and method 'click'");
    target.clProfile = Utils.castView(view, R.id.clProfile, "field 'clProfile'", ConstraintLayout.class);
    clProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clChat, "field 'clChat' and method 'click'");
    target.clChat = Utils.castView(view, R.id.clChat, "field 'clChat'", ConstraintLayout.class);
    clChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ivUpper1 is only listened to: no activity field receives it, so the description mentions
    // just the method and no cast is made.
    view = Utils.findRequiredView(source, R.id.ivUpper1, "method 'click'");
    ivUpper1View = view;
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
    DemoActivity target = this.target;
    // target is the bound flag: clearing it here makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field in the order it was bound, so the activity holds no view references after
    // unbind.
    target.cvMainScreen = null;
    target.ivFlower = null;
    target.ivFlower3 = null;
    target.ivFlower2 = null;
    target.ivFlower4 = null;
    target.clMainLayout = null;
    target.clMainLayout1 = null;
    target.clMainBarakhLayout = null;
    target.clMainBarakhLayout1 = null;
    target.ivUpper = null;
    target.rvProjects = null;
    target.tvVisitWebSite = null;
    target.ivFlower5 = null;
    target.tvValue = null;
    target.tvValue1 = null;
    target.clCenterPrice = null;
    target.clFirstPrice = null;
    target.clLastPrice = null;
    target.textView1 = null;
    target.textView16 = null;
    target.textView17 = null;
    target.tvPurchasemBarakh = null;
    target.tvGetBarakhDiamond = null;
    target.textView = null;
    target.textView3 = null;
    target.textView9 = null;
    target.textView6 = null;
    target.textView2 = null;
    target.textView8 = null;
    target.textView5 = null;
    target.textView4 = null;
    target.textView10 = null;
    target.textView7 = null;
    target.textView11 = null;
    target.ivNoInternet = null;
    target.ivUser = null;
    target.tvPurchasemA = null;
    target.clFlower = null;
    target.clLike = null;
    target.tvYaLatif = null;
    target.tvInfo = null;
    target.tvDisableAllFilters = null;
    target.tvSetNewFilters = null;
    target.ivMaFirst = null;
    target.etSendMessage = null;
    target.clMessage = null;
    target.clMaFirst = null;
    target.progressBar = null;
    target.ivProfile = null;
    target.ivChat = null;
    target.tvChatCount = null;
    target.clProfile = null;
    target.clChat = null;

    // Each listener is an anonymous class capturing target. Removing it from the view and then
    // clearing the private field breaks that link in both directions.
    clMainLayoutView.setOnClickListener(null);
    clMainLayoutView = null;
    clMainLayout1View.setOnClickListener(null);
    clMainLayout1View = null;
    clMainBarakhLayoutView.setOnClickListener(null);
    clMainBarakhLayoutView = null;
    clMainBarakhLayout1View.setOnClickListener(null);
    clMainBarakhLayout1View = null;
    ivUpperView.setOnClickListener(null);
    ivUpperView = null;
    clCenterPriceView.setOnClickListener(null);
    clCenterPriceView = null;
    clFirstPriceView.setOnClickListener(null);
    clFirstPriceView = null;
    clLastPriceView.setOnClickListener(null);
    clLastPriceView = null;
    clFlowerView.setOnClickListener(null);
    clFlowerView = null;
    clLikeView.setOnClickListener(null);
    clLikeView = null;
    clProfileView.setOnClickListener(null);
    clProfileView = null;
    clChatView.setOnClickListener(null);
    clChatView = null;
    // ivUpper1 is released here as well, even though it had no activity field to clear above.
    ivUpper1View.setOnClickListener(null);
    ivUpper1View = null;
  }
}
