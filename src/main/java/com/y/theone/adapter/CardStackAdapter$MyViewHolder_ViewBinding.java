/*
 * Connects the views of one card in the card stack to the fields of CardStackAdapter.MyViewHolder.
 * It looks each view up by resource id under the card's root view and gives the six profile images
 * a shared debounced click handler. The constructor does every lookup at once, so each id it names
 * must exist in the layout with the expected class, or construction fails with an exception naming
 * the field. The six ivProfileNView fields keep the clickable views so unbind can later detach
 * their listeners. unbind undoes the work by nulling every view field on the holder and removing
 * the listeners, and it may run only once per binding.
 */
package com.y.theone.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.CountryCodePicker;
import com.y.theone.R;
import com.y.theone.utilities.CustomTextView;

public class CardStackAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private CardStackAdapter.MyViewHolder target;

  /**
   * Keeps the first profile image so unbind can remove its click listener; the fields for images
   * two to six hold the other five views for the same reason.
   */
  private View ivProfile1View;

  private View ivProfile2View;

  private View ivProfile3View;

  private View ivProfile4View;

  private View ivProfile5View;

  private View ivProfile6View;

  /**
   * target is final because the anonymous listeners below capture it and call click on it directly
   * rather than through this.target. Clicks therefore reach the holder even after unbind clears
   * the field, but only until unbind removes the listeners as well.
   */
  public CardStackAdapter$MyViewHolder_ViewBinding(final CardStackAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The raw View is fetched first because it is needed twice, once cast into the field and once
    // to attach the listener. The description names both the field and the click method, so a
    // missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.ivProfile1, "field 'ivProfile1' and method 'click'");
    // castView checks that the found view really is an ImageView and fails with the field
    // description if it is not.
    target.ivProfile1 = Utils.castView(view, R.id.ivProfile1, "field 'ivProfile1'", ImageView.class);
    ivProfile1View = view;
    // Ignores a click that arrives before a previously accepted click has been reset on the main
    // thread, so rapid repeated taps produce one call to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six profile images share this one method, which receives the tapped view, so click
        // must tell the images apart by the view it is given.
        target.click(p0);
      }
    });
    // The other views of this block get no listener, so one call each finds the view and checks
    // its class.
    target.ivProfileVerified = Utils.findRequiredViewAsType(source, R.id.ivProfileVerified, "field 'ivProfileVerified'", ImageView.class);
    target.ivCheperoneVerified = Utils.findRequiredViewAsType(source, R.id.ivCheperoneVerified, "field 'ivCheperoneVerified'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvCityName'", CustomTextView.class);
    target.tvUserDescription = Utils.findRequiredViewAsType(source, R.id.tvUserDescription, "field 'tvUserDescription'", CustomTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.ivCheperoneIcon = Utils.findRequiredViewAsType(source, R.id.ivCheperoneIcon, "field 'ivCheperoneIcon'", ImageView.class);
    // The two country pickers come from the com.rilixtech library and are bound like any other
    // view; a layout element of another class at these ids makes the cast fail.
    target.countryCodePickerFamily = Utils.findRequiredViewAsType(source, R.id.country_code_picker_family, "field 'countryCodePickerFamily'", CountryCodePicker.class);
    target.countryCodePickerNationality = Utils.findRequiredViewAsType(source, R.id.country_code_picker_nationality, "field 'countryCodePickerNationality'", CountryCodePicker.class);
    target.clImage1 = Utils.findRequiredViewAsType(source, R.id.clImage1, "field 'clImage1'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.rvBasicInfo = Utils.findRequiredViewAsType(source, R.id.rvBasicInfo, "field 'rvBasicInfo'", RecyclerView.class);
    target.clInfo = Utils.findRequiredViewAsType(source, R.id.clInfo, "field 'clInfo'", ConstraintLayout.class);
    // Same steps as the first profile image: raw lookup, cast into the field, keep the view for
    // unbind, then attach the shared debounced handler.
    view = Utils.findRequiredView(source, R.id.ivProfile2, "field 'ivProfile2' and method 'click'");
    target.ivProfile2 = Utils.castView(view, R.id.ivProfile2, "field 'ivProfile2'", ImageView.class);
    ivProfile2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.clImage2 = Utils.findRequiredViewAsType(source, R.id.clImage2, "field 'clImage2'", ConstraintLayout.class);
    target.ivFirst1 = Utils.findRequiredViewAsType(source, R.id.ivFirst1, "field 'ivFirst1'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", CustomTextView.class);
    target.tvDescription1 = Utils.findRequiredViewAsType(source, R.id.tvDescription1, "field 'tvDescription1'", CustomTextView.class);
    target.ivSecond1 = Utils.findRequiredViewAsType(source, R.id.ivSecond1, "field 'ivSecond1'", ImageView.class);
    target.clInfo1 = Utils.findRequiredViewAsType(source, R.id.clInfo1, "field 'clInfo1'", ConstraintLayout.class);
    // Third clickable image; ids for its container, paired images, title and description follow in
    // the same order as the layout blocks before it.
    view = Utils.findRequiredView(source, R.id.ivProfile3, "field 'ivProfile3' and method 'click'");
    target.ivProfile3 = Utils.castView(view, R.id.ivProfile3, "field 'ivProfile3'", ImageView.class);
    ivProfile3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.clImage3 = Utils.findRequiredViewAsType(source, R.id.clImage3, "field 'clImage3'", ConstraintLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", CustomTextView.class);
    target.tvDescription2 = Utils.findRequiredViewAsType(source, R.id.tvDescription2, "field 'tvDescription2'", CustomTextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.clInfo2 = Utils.findRequiredViewAsType(source, R.id.clInfo2, "field 'clInfo2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivProfile4, "field 'ivProfile4' and method 'click'");
    target.ivProfile4 = Utils.castView(view, R.id.ivProfile4, "field 'ivProfile4'", ImageView.class);
    ivProfile4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.clImage4 = Utils.findRequiredViewAsType(source, R.id.clImage4, "field 'clImage4'", ConstraintLayout.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.ivImage1, "field 'ivImage1'", ImageView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", CustomTextView.class);
    target.tvDescription3 = Utils.findRequiredViewAsType(source, R.id.tvDescription3, "field 'tvDescription3'", CustomTextView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.ivImage2, "field 'ivImage2'", ImageView.class);
    target.clInfo3 = Utils.findRequiredViewAsType(source, R.id.clInfo3, "field 'clInfo3'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivProfile5, "field 'ivProfile5' and method 'click'");
    target.ivProfile5 = Utils.castView(view, R.id.ivProfile5, "field 'ivProfile5'", ImageView.class);
    ivProfile5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.clImage5 = Utils.findRequiredViewAsType(source, R.id.clImage5, "field 'clImage5'", ConstraintLayout.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tvTitle4, "field 'tvTitle4'", CustomTextView.class);
    target.tvDescription4 = Utils.findRequiredViewAsType(source, R.id.tvDescription4, "field 'tvDescription4'", CustomTextView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.clInfo4 = Utils.findRequiredViewAsType(source, R.id.clInfo4, "field 'clInfo4'", ConstraintLayout.class);
    // Sixth and last clickable profile image. Everything after it is bound without listeners: the
    // Instagram section, the scroll container, the progress bar, the four overlays and the card
    // itself.
    view = Utils.findRequiredView(source, R.id.ivProfile6, "field 'ivProfile6' and method 'click'");
    target.ivProfile6 = Utils.castView(view, R.id.ivProfile6, "field 'ivProfile6'", ImageView.class);
    ivProfile6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.clImage6 = Utils.findRequiredViewAsType(source, R.id.clImage6, "field 'clImage6'", ConstraintLayout.class);
    target.ivInstagram = Utils.findRequiredViewAsType(source, R.id.ivInstagram, "field 'ivInstagram'", ImageView.class);
    target.tvInstagram = Utils.findRequiredViewAsType(source, R.id.tvInstagram, "field 'tvInstagram'", CustomTextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // rvInstagram is only located here; its adapter and layout manager are not set by this
    // binding.
    target.rvInstagram = Utils.findRequiredViewAsType(source, R.id.rvInstagram, "field 'rvInstagram'", RecyclerView.class);
    target.clInstagram = Utils.findRequiredViewAsType(source, R.id.clInstagram, "field 'clInstagram'", ConstraintLayout.class);
    target.ivImage9 = Utils.findRequiredViewAsType(source, R.id.ivImage9, "field 'ivImage9'", ImageView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tvTitle5, "field 'tvTitle5'", CustomTextView.class);
    target.tvDescription5 = Utils.findRequiredViewAsType(source, R.id.tvDescription5, "field 'tvDescription5'", CustomTextView.class);
    target.clInfo5 = Utils.findRequiredViewAsType(source, R.id.clInfo5, "field 'clInfo5'", ConstraintLayout.class);
    target.tvSecondShot = Utils.findRequiredViewAsType(source, R.id.tvSecondShot, "field 'tvSecondShot'", CustomTextView.class);
    target.tvSecondShotInfo = Utils.findRequiredViewAsType(source, R.id.tvSecondShotInfo, "field 'tvSecondShotInfo'", CustomTextView.class);
    target.subLayout = Utils.findRequiredViewAsType(source, R.id.subLayout, "field 'subLayout'", ConstraintLayout.class);
    target.scrollMain = Utils.findRequiredViewAsType(source, R.id.scrollMain, "field 'scrollMain'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The overlay ids use underscores while the fields use camel case, so the id and field names
    // differ for these four frames.
    target.leftOverlay = Utils.findRequiredViewAsType(source, R.id.left_overlay, "field 'leftOverlay'", FrameLayout.class);
    target.rightOverlay = Utils.findRequiredViewAsType(source, R.id.right_overlay, "field 'rightOverlay'", FrameLayout.class);
    target.topOverlay = Utils.findRequiredViewAsType(source, R.id.top_overlay, "field 'topOverlay'", FrameLayout.class);
    target.bottomOverlay = Utils.findRequiredViewAsType(source, R.id.bottom_overlay, "field 'bottomOverlay'", FrameLayout.class);
    // cvMain is the last lookup. If any earlier id was missing the constructor has already thrown,
    // leaving target with only the fields assigned before the failing one.
    target.cvMain = Utils.findRequiredViewAsType(source, R.id.cvMain, "field 'cvMain'", CardView.class);
  }

  /**
   * Drops the holder's view references and the click listeners. A second call throws, because the
   * first call clears this.target.
   */
  @Override
  public void unbind() {
    CardStackAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the guard above trips on any later call, even if
    // something below were to fail.
    this.target = null;

    // Each field the constructor assigned is set back to null in the same order, so this binding
    // no longer leaves the holder pointing at the card's views.
    target.ivProfile1 = null;
    target.ivProfileVerified = null;
    target.ivCheperoneVerified = null;
    target.ivLocation = null;
    target.tvCityName = null;
    target.tvUserDescription = null;
    target.tvName = null;
    target.ivCheperoneIcon = null;
    target.countryCodePickerFamily = null;
    target.countryCodePickerNationality = null;
    target.clImage1 = null;
    target.tvTitle = null;
    target.rvBasicInfo = null;
    target.clInfo = null;
    target.ivProfile2 = null;
    target.clImage2 = null;
    target.ivFirst1 = null;
    target.tvTitle1 = null;
    target.tvDescription1 = null;
    target.ivSecond1 = null;
    target.clInfo1 = null;
    target.ivProfile3 = null;
    target.clImage3 = null;
    target.image1 = null;
    target.tvTitle2 = null;
    target.tvDescription2 = null;
    target.image2 = null;
    target.clInfo2 = null;
    target.ivProfile4 = null;
    target.clImage4 = null;
    target.ivImage1 = null;
    target.tvTitle3 = null;
    target.tvDescription3 = null;
    target.ivImage2 = null;
    target.clInfo3 = null;
    target.ivProfile5 = null;
    target.clImage5 = null;
    target.image3 = null;
    target.tvTitle4 = null;
    target.tvDescription4 = null;
    target.image4 = null;
    target.clInfo4 = null;
    target.ivProfile6 = null;
    target.clImage6 = null;
    target.ivInstagram = null;
    target.tvInstagram = null;
    target.ivImage = null;
    target.rvInstagram = null;
    target.clInstagram = null;
    target.ivImage9 = null;
    target.tvTitle5 = null;
    target.tvDescription5 = null;
    target.clInfo5 = null;
    target.tvSecondShot = null;
    target.tvSecondShotInfo = null;
    target.subLayout = null;
    target.scrollMain = null;
    target.progressBar = null;
    target.leftOverlay = null;
    target.rightOverlay = null;
    target.topOverlay = null;
    target.bottomOverlay = null;
    target.cvMain = null;

    // Each listener is removed before its saved view reference is dropped. The listeners capture
    // target, so leaving them attached would keep the holder reachable from the views.
    ivProfile1View.setOnClickListener(null);
    ivProfile1View = null;
    ivProfile2View.setOnClickListener(null);
    ivProfile2View = null;
    ivProfile3View.setOnClickListener(null);
    ivProfile3View = null;
    ivProfile4View.setOnClickListener(null);
    ivProfile4View = null;
    ivProfile5View.setOnClickListener(null);
    ivProfile5View = null;
    ivProfile6View.setOnClickListener(null);
    // After this line all six saved views are null, which is why a repeated unbind could not reach
    // here safely; the guard at the top stops it earlier.
    ivProfile6View = null;
  }
}
