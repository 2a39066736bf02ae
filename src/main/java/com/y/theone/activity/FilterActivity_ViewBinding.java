/*
 * Binds the views of FilterActivity's filter screen to the activity's fields and routes clicks on
 * seventeen of those views back to the activity. The constructor looks up each view by resource id
 * in one root view, casts it to the field's declared type, and assigns it straight onto the
 * activity. The seventeen clickable views get a DebouncingOnClickListener that forwards to
 * onViewClicked(View), onViewClickedBy(View) or the no-argument onViewClicked(). Each of these
 * views is also kept in a bound*View field here, so that unbind() can remove its listener after
 * the activity's fields have been set to null. unbind() reverses the work once: it clears the
 * activity's view fields, then detaches and drops the stored listener views.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.rilixtech.CountryCodePicker;
import com.y.theone.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner can call unbind() once to release every view
 * reference this binding placed on the activity. Because fields such as target.ivBack are assigned
 * directly, those fields in FilterActivity cannot be private.
 */
public class FilterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null and uses the null to detect a second call. The
   * click listeners do not read this field; they capture the constructor's final target parameter
   * instead.
   */
  private FilterActivity target;

  /**
   * The seventeen bound*View fields keep each view that received a click listener. unbind() sets
   * the matching activity fields to null before it detaches the listeners, so it relies on these
   * separate references to reach the views again.
   */
  private View boundClDistanceFromMeHeaderView;

  private View boundClReligioustyHeaderView;

  private View boundTvReligioustySunniView;

  private View boundTvReligioustyShiaView;

  private View boundTvReligioustyJustMuslimView;

  private View boundClPersonalDetailsHeaderView;

  private View boundClProfessionView;

  private View boundClMaritalStatusView;

  private View boundClBackGroundHeaderView;

  private View boundClFamilyOriginallyFromView;

  private View boundClLanguageSpokenView;

  private View boundClHabitsHeaderView;

  private View boundClSportView;

  private View boundClHiddenPictureHeaderView;

  private View boundTvApplyFiltersView;

  private View boundTvResetFiltersView;

  private View boundClBackProfileView;

  /**
   * Binds against the window's decor view. It must run after the activity has set its content
   * view. Otherwise the first lookup (ivBack) finds nothing and throws IllegalStateException.
   */
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup against source, in declaration order, with no try/catch. If any id is
   * absent, the exception ends the constructor part-way. Fields assigned before that point stay
   * set, and listeners are attached only to the clickable views reached before it. Example: if
   * R.id.tvSportValue were missing, everything up to tvResetFilters would be bound and listened
   * to, while tvSportValue, the rv* lists, clBackProfile and clDistanceFromMe would stay null.
   */
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    // A scratch variable reused by each clickable view. It holds the raw View between
    // findRequiredView and castView so the same instance can also be stored in the bound*View
    // field and given a listener.
    View view;
    // findRequiredViewAsType finds and casts in one call. On a missing id or a wrong type, it
    // throws IllegalStateException, and the quoted description names the field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivMyProfile = Utils.findRequiredViewAsType(source, R.id.ivMyProfile, "field 'ivMyProfile'", ImageView.class);
    target.tvDistanceFromMe = Utils.findRequiredViewAsType(source, R.id.tvDistanceFromMe, "field 'tvDistanceFromMe'", TextView.class);
    target.ivArrowDistanceFromMe = Utils.findRequiredViewAsType(source, R.id.ivArrowDistanceFromMe, "field 'ivArrowDistanceFromMe'", ImageView.class);
    // Clickable views take two steps: findRequiredView then castView. The untyped View is needed
    // for the listener and for the bound field. The description also names onViewClicked, so a
    // missing view reports both the field and the handler that depends on it.
    view = Utils.findRequiredView(source, R.id.clDistanceFromMeHeader, "field 'clDistanceFromMeHeader' and method 'onViewClicked'");
    // castView throws IllegalStateException if the layout declares this id on something other than
    // a ConstraintLayout. Example: a LinearLayout with this id fails here rather than later in the
    // activity.
    target.clDistanceFromMeHeader = Utils.castView(view, R.id.clDistanceFromMeHeader, "field 'clDistanceFromMeHeader'", ConstraintLayout.class);
    // Saved so unbind() can remove the listener after target.clDistanceFromMeHeader has been set
    // to null.
    boundClDistanceFromMeHeaderView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled. The main thread re-enables clicks after a post, so a quick double tap
    // on the header yields one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view, so one onViewClicked(View) method in the activity can serve all
        // thirteen views wired to it and tell them apart by the view it receives.
        target.onViewClicked(clickedView);
      }
    });
    // The seek bar and its value label are bound without listeners. Any change listener must be
    // set by the activity itself.
    target.sbDistanceFromMe = Utils.findRequiredViewAsType(source, R.id.sbDistanceFromMe, "field 'sbDistanceFromMe'", SeekBar.class);
    target.tvDistanceFromMeValue = Utils.findRequiredViewAsType(source, R.id.tvDistanceFromMeValue, "field 'tvDistanceFromMeValue'", TextView.class);
    // The first of six ExpandableLayout sections. Each one pairs with a header row
    // (clDistanceFromMeHeader, clReligioustyHeader and so on) whose click reaches
    // onViewClicked(View).
    target.expandDistanceFromMe = Utils.findRequiredViewAsType(source, R.id.expand_distance_from_me, "field 'expandDistanceFromMe'", ExpandableLayout.class);
    // These membership and promotion views are bound as plain fields, with no click wiring here.
    target.tvChangeMembership = Utils.findRequiredViewAsType(source, R.id.tvChangeMembership, "field 'tvChangeMembership'", TextView.class);
    target.tvTryDiamond = Utils.findRequiredViewAsType(source, R.id.tvTryDiamond, "field 'tvTryDiamond'", TextView.class);
    target.clDiamond = Utils.findRequiredViewAsType(source, R.id.clDiamond, "field 'clDiamond'", ConstraintLayout.class);
    target.tvUnlock = Utils.findRequiredViewAsType(source, R.id.tvUnlock, "field 'tvUnlock'", TextView.class);
    target.clDiamondMain = Utils.findRequiredViewAsType(source, R.id.clDiamondMain, "field 'clDiamondMain'", ConstraintLayout.class);
    target.clBarakah = Utils.findRequiredViewAsType(source, R.id.clBarakah, "field 'clBarakah'", ConstraintLayout.class);
    target.tvBarakahInfo = Utils.findRequiredViewAsType(source, R.id.tvBarakahInfo, "field 'tvBarakahInfo'", TextView.class);
    target.clBarakahMain = Utils.findRequiredViewAsType(source, R.id.clBarakahMain, "field 'clBarakahMain'", ConstraintLayout.class);
    target.tvReligiousty = Utils.findRequiredViewAsType(source, R.id.tvReligiousty, "field 'tvReligiousty'", TextView.class);
    target.ivPremiumReligiousty = Utils.findRequiredViewAsType(source, R.id.ivPremiumReligiousty, "field 'ivPremiumReligiousty'", ImageView.class);
    target.ivArrowReligiousty = Utils.findRequiredViewAsType(source, R.id.ivArrowReligiousty, "field 'ivArrowReligiousty'", ImageView.class);
    // Same two-step pattern as the distance header. This header row forwards to
    // onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.clReligioustyHeader, "field 'clReligioustyHeader' and method 'onViewClicked'");
    target.clReligioustyHeader = Utils.castView(view, R.id.clReligioustyHeader, "field 'clReligioustyHeader'", ConstraintLayout.class);
    boundClReligioustyHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The three religiousness options (Sunni, Shia, JustMuslim) are the only views routed to
    // onViewClickedBy(View) rather than onViewClicked. Their handling is therefore kept apart from
    // the header and button clicks.
    view = Utils.findRequiredView(source, R.id.tvReligioustySunni, "field 'tvReligioustySunni' and method 'onViewClickedBy'");
    target.tvReligioustySunni = Utils.castView(view, R.id.tvReligioustySunni, "field 'tvReligioustySunni'", TextView.class);
    boundTvReligioustySunniView = view;
    // Each option has its own listener instance. All three share the debounce behaviour, so
    // tapping two options in very quick succession delivers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickedBy(clickedView);
      }
    });
    // Same wiring as the Sunni option, with its own bound field so it can be detached on its own
    // in unbind().
    view = Utils.findRequiredView(source, R.id.tvReligioustyShia, "field 'tvReligioustyShia' and method 'onViewClickedBy'");
    target.tvReligioustyShia = Utils.castView(view, R.id.tvReligioustyShia, "field 'tvReligioustyShia'", TextView.class);
    boundTvReligioustyShiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickedBy(clickedView);
      }
    });
    // Third and last view sent to onViewClickedBy(View).
    view = Utils.findRequiredView(source, R.id.tvReligioustyJustMuslim, "field 'tvReligioustyJustMuslim' and method 'onViewClickedBy'");
    target.tvReligioustyJustMuslim = Utils.castView(view, R.id.tvReligioustyJustMuslim, "field 'tvReligioustyJustMuslim'", TextView.class);
    boundTvReligioustyJustMuslimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickedBy(clickedView);
      }
    });
    // Prayer and halal-food rows each bind a label, a premium icon, a SeekBar, a value label and a
    // container. Their checkboxes are bound much later, near the end of the constructor.
    target.tvPrayer = Utils.findRequiredViewAsType(source, R.id.tvPrayer, "field 'tvPrayer'", TextView.class);
    target.ivPremiumPrayer = Utils.findRequiredViewAsType(source, R.id.ivPremiumPrayer, "field 'ivPremiumPrayer'", ImageView.class);
    target.sbPrayer = Utils.findRequiredViewAsType(source, R.id.sbPrayer, "field 'sbPrayer'", SeekBar.class);
    target.tvPrayerValue = Utils.findRequiredViewAsType(source, R.id.tvPrayerValue, "field 'tvPrayerValue'", TextView.class);
    target.clPrayer = Utils.findRequiredViewAsType(source, R.id.clPrayer, "field 'clPrayer'", ConstraintLayout.class);
    target.tvHalalFood = Utils.findRequiredViewAsType(source, R.id.tvHalalFood, "field 'tvHalalFood'", TextView.class);
    target.ivPremiumHalalFood = Utils.findRequiredViewAsType(source, R.id.ivPremiumHalalFood, "field 'ivPremiumHalalFood'", ImageView.class);
    target.sbHalalFood = Utils.findRequiredViewAsType(source, R.id.sbHalalFood, "field 'sbHalalFood'", SeekBar.class);
    target.tvHalalFoodValue = Utils.findRequiredViewAsType(source, R.id.tvHalalFoodValue, "field 'tvHalalFoodValue'", TextView.class);
    target.clHalalFood = Utils.findRequiredViewAsType(source, R.id.clHalalFood, "field 'clHalalFood'", ConstraintLayout.class);
    // The Convert, Beard and Hijab rows bind only text, icon and container here. Their switches
    // (swConvert, swBeard, swHijab) are looked up after the list views further down.
    target.tvConvert = Utils.findRequiredViewAsType(source, R.id.tvConvert, "field 'tvConvert'", TextView.class);
    target.ivPremiumConvert = Utils.findRequiredViewAsType(source, R.id.ivPremiumConvert, "field 'ivPremiumConvert'", ImageView.class);
    target.tvConvertInfo = Utils.findRequiredViewAsType(source, R.id.tvConvertInfo, "field 'tvConvertInfo'", TextView.class);
    target.clConvert = Utils.findRequiredViewAsType(source, R.id.clConvert, "field 'clConvert'", ConstraintLayout.class);
    target.tvBeard = Utils.findRequiredViewAsType(source, R.id.tvBeard, "field 'tvBeard'", TextView.class);
    target.ivPremiumBeard = Utils.findRequiredViewAsType(source, R.id.ivPremiumBeard, "field 'ivPremiumBeard'", ImageView.class);
    target.tvBeardInfo = Utils.findRequiredViewAsType(source, R.id.tvBeardInfo, "field 'tvBeardInfo'", TextView.class);
    target.clBeard = Utils.findRequiredViewAsType(source, R.id.clBeard, "field 'clBeard'", ConstraintLayout.class);
    target.tvHijab = Utils.findRequiredViewAsType(source, R.id.tvHijab, "field 'tvHijab'", TextView.class);
    target.ivPremiumHijab = Utils.findRequiredViewAsType(source, R.id.ivPremiumHijab, "field 'ivPremiumHijab'", ImageView.class);
    target.tvHijabInfo = Utils.findRequiredViewAsType(source, R.id.tvHijabInfo, "field 'tvHijabInfo'", TextView.class);
    target.clHijab = Utils.findRequiredViewAsType(source, R.id.clHijab, "field 'clHijab'", ConstraintLayout.class);
    // The section layout for the religiousness filters whose header was wired above.
    target.expandReligiousty = Utils.findRequiredViewAsType(source, R.id.expand_religiousty, "field 'expandReligiousty'", ExpandableLayout.class);
    target.tvPersonalDetails = Utils.findRequiredViewAsType(source, R.id.tvPersonalDetails, "field 'tvPersonalDetails'", TextView.class);
    target.ivPremiumPersonalDetails = Utils.findRequiredViewAsType(source, R.id.ivPremiumPersonalDetails, "field 'ivPremiumPersonalDetails'", ImageView.class);
    target.ivArrowPersonalDetails = Utils.findRequiredViewAsType(source, R.id.ivArrowPersonalDetails, "field 'ivArrowPersonalDetails'", ImageView.class);
    // Personal-details header, again forwarding the clicked view to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.clPersonalDetailsHeader, "field 'clPersonalDetailsHeader' and method 'onViewClicked'");
    target.clPersonalDetailsHeader = Utils.castView(view, R.id.clPersonalDetailsHeader, "field 'clPersonalDetailsHeader'", ConstraintLayout.class);
    boundClPersonalDetailsHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.ivPremiumAge = Utils.findRequiredViewAsType(source, R.id.ivPremiumAge, "field 'ivPremiumAge'", ImageView.class);
    // RangeSeekBar comes from the com.jaygoo.widget library. Age and height are bound as range
    // controls rather than single-value SeekBars.
    target.rsbAge = Utils.findRequiredViewAsType(source, R.id.rsbAge, "field 'rsbAge'", RangeSeekBar.class);
    target.clAge = Utils.findRequiredViewAsType(source, R.id.clAge, "field 'clAge'", ConstraintLayout.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    target.ivPremiumHeight = Utils.findRequiredViewAsType(source, R.id.ivPremiumHeight, "field 'ivPremiumHeight'", ImageView.class);
    target.rsbHeight = Utils.findRequiredViewAsType(source, R.id.rsbHeight, "field 'rsbHeight'", RangeSeekBar.class);
    target.clHeight = Utils.findRequiredViewAsType(source, R.id.clHeight, "field 'clHeight'", ConstraintLayout.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tvEducation, "field 'tvEducation'", TextView.class);
    target.ivPremiumEducation = Utils.findRequiredViewAsType(source, R.id.ivPremiumEducation, "field 'ivPremiumEducation'", ImageView.class);
    // Education options come in label/Switch pairs. The switches are bound with no listeners, so
    // their state is read or listened to by the activity itself.
    target.tvSixthForm = Utils.findRequiredViewAsType(source, R.id.tvSixthForm, "field 'tvSixthForm'", TextView.class);
    target.swSixthForm = Utils.findRequiredViewAsType(source, R.id.swSixthForm, "field 'swSixthForm'", Switch.class);
    target.tvTechnicalCollege = Utils.findRequiredViewAsType(source, R.id.tvTechnicalCollege, "field 'tvTechnicalCollege'", TextView.class);
    target.swTechnicalCollege = Utils.findRequiredViewAsType(source, R.id.swTechnicalCollege, "field 'swTechnicalCollege'", Switch.class);
    target.tvUndergraduateDegree = Utils.findRequiredViewAsType(source, R.id.tvUndergraduateDegree, "field 'tvUndergraduateDegree'", TextView.class);
    target.swUndergraduateDegree = Utils.findRequiredViewAsType(source, R.id.swUndergraduateDegree, "field 'swUndergraduateDegree'", Switch.class);
    target.tvIAmPostgrad = Utils.findRequiredViewAsType(source, R.id.tvIAmPostgrad, "field 'tvIAmPostgrad'", TextView.class);
    target.swIAmPostgrad = Utils.findRequiredViewAsType(source, R.id.swIAmPostgrad, "field 'swIAmPostgrad'", Switch.class);
    target.tvPostGraduateDegree = Utils.findRequiredViewAsType(source, R.id.tvPostGraduateDegree, "field 'tvPostGraduateDegree'", TextView.class);
    target.swPostGraduateDegree = Utils.findRequiredViewAsType(source, R.id.swPostGraduateDegree, "field 'swPostGraduateDegree'", Switch.class);
    target.clEducation = Utils.findRequiredViewAsType(source, R.id.clEducation, "field 'clEducation'", ConstraintLayout.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tvProfession, "field 'tvProfession'", TextView.class);
    target.ivPremiumProfession = Utils.findRequiredViewAsType(source, R.id.ivPremiumProfession, "field 'ivPremiumProfession'", ImageView.class);
    target.tvProfessionInfo = Utils.findRequiredViewAsType(source, R.id.tvProfessionInfo, "field 'tvProfessionInfo'", TextView.class);
    target.swProfession = Utils.findRequiredViewAsType(source, R.id.swProfession, "field 'swProfession'", Switch.class);
    // clProfession is a clickable row, not just a container. Its click goes to
    // onViewClicked(View), and the profession Switch inside it has no listener here.
    view = Utils.findRequiredView(source, R.id.clProfession, "field 'clProfession' and method 'onViewClicked'");
    target.clProfession = Utils.castView(view, R.id.clProfession, "field 'clProfession'", ConstraintLayout.class);
    boundClProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Spinner containers for profession and marital status. These are bound without listeners,
    // unlike the rows that hold them.
    target.clProfessionSpinner = Utils.findRequiredViewAsType(source, R.id.clProfessionSpinner, "field 'clProfessionSpinner'", ConstraintLayout.class);
    target.clMaritalStatusSpinner = Utils.findRequiredViewAsType(source, R.id.clMaritalStatusSpinner, "field 'clMaritalStatusSpinner'", ConstraintLayout.class);
    target.tvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tvMaritalStatus, "field 'tvMaritalStatus'", TextView.class);
    target.ivPremiumMaritalStatus = Utils.findRequiredViewAsType(source, R.id.ivPremiumMaritalStatus, "field 'ivPremiumMaritalStatus'", ImageView.class);
    target.tvMaritalStatusInfo = Utils.findRequiredViewAsType(source, R.id.tvMaritalStatusInfo, "field 'tvMaritalStatusInfo'", TextView.class);
    target.swMaritalStatus = Utils.findRequiredViewAsType(source, R.id.swMaritalStatus, "field 'swMaritalStatus'", Switch.class);
    // The marital-status row forwards its click to onViewClicked(View), like the profession row.
    view = Utils.findRequiredView(source, R.id.clMaritalStatus, "field 'clMaritalStatus' and method 'onViewClicked'");
    target.clMaritalStatus = Utils.castView(view, R.id.clMaritalStatus, "field 'clMaritalStatus'", ConstraintLayout.class);
    boundClMaritalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvChildren = Utils.findRequiredViewAsType(source, R.id.tvChildren, "field 'tvChildren'", TextView.class);
    target.ivPremiumChildren = Utils.findRequiredViewAsType(source, R.id.ivPremiumChildren, "field 'ivPremiumChildren'", ImageView.class);
    target.tvChildrenInfo = Utils.findRequiredViewAsType(source, R.id.tvChildrenInfo, "field 'tvChildrenInfo'", TextView.class);
    target.swChildren = Utils.findRequiredViewAsType(source, R.id.swChildren, "field 'swChildren'", Switch.class);
    target.clChildren = Utils.findRequiredViewAsType(source, R.id.clChildren, "field 'clChildren'", ConstraintLayout.class);
    // The field name keeps the spelling of the layout id expand_peronal_details. Renaming either
    // side alone breaks this lookup.
    target.expandPeronalDetails = Utils.findRequiredViewAsType(source, R.id.expand_peronal_details, "field 'expandPeronalDetails'", ExpandableLayout.class);
    target.tvBackGround = Utils.findRequiredViewAsType(source, R.id.tvBackGround, "field 'tvBackGround'", TextView.class);
    target.ivPremiumBackGround = Utils.findRequiredViewAsType(source, R.id.ivPremiumBackGround, "field 'ivPremiumBackGround'", ImageView.class);
    target.ivArrowBackGround = Utils.findRequiredViewAsType(source, R.id.ivArrowBackGround, "field 'ivArrowBackGround'", ImageView.class);
    // Background section header, forwarded to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.clBackGroundHeader, "field 'clBackGroundHeader' and method 'onViewClicked'");
    target.clBackGroundHeader = Utils.castView(view, R.id.clBackGroundHeader, "field 'clBackGroundHeader'", ConstraintLayout.class);
    boundClBackGroundHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFamilyOriginallyFrom = Utils.findRequiredViewAsType(source, R.id.tvFamilyOriginallyFrom, "field 'tvFamilyOriginallyFrom'", TextView.class);
    target.tvFamilyStatusValue = Utils.findRequiredViewAsType(source, R.id.tvFamilyStatusValue, "field 'tvFamilyStatusValue'", TextView.class);
    // The flag image sits alongside countryCodePickerFamilyFrom, which is bound near the end of
    // the constructor.
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.ivPremiumFamilyOriginallyFrom = Utils.findRequiredViewAsType(source, R.id.ivPremiumFamilyOriginallyFrom, "field 'ivPremiumFamilyOriginallyFrom'", ImageView.class);
    // Three selection containers for the language, sport and family-status choices. They are bound
    // only as fields.
    target.cvSelectLanguageStatus = Utils.findRequiredViewAsType(source, R.id.cvSelectLanguageStatus, "field 'cvSelectLanguageStatus'", ConstraintLayout.class);
    target.cvSelectSport = Utils.findRequiredViewAsType(source, R.id.cvSelectSport, "field 'cvSelectSport'", ConstraintLayout.class);
    target.cvSelectFamilyStatus = Utils.findRequiredViewAsType(source, R.id.cvSelectFamilyStatus, "field 'cvSelectFamilyStatus'", ConstraintLayout.class);
    target.tvLanguageSpokenValue = Utils.findRequiredViewAsType(source, R.id.tvLanguageSpokenValue, "field 'tvLanguageSpokenValue'", TextView.class);
    // The family-origin row is clickable and forwards to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.clFamilyOriginallyFrom, "field 'clFamilyOriginallyFrom' and method 'onViewClicked'");
    target.clFamilyOriginallyFrom = Utils.castView(view, R.id.clFamilyOriginallyFrom, "field 'clFamilyOriginallyFrom'", ConstraintLayout.class);
    boundClFamilyOriginallyFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLanguageSpoken = Utils.findRequiredViewAsType(source, R.id.tvLanguageSpoken, "field 'tvLanguageSpoken'", TextView.class);
    target.ivPremiumLanguageSpoken = Utils.findRequiredViewAsType(source, R.id.ivPremiumLanguageSpoken, "field 'ivPremiumLanguageSpoken'", ImageView.class);
    // The hidden-picture label is bound here, among the language views, though its section is
    // bound further down. The order of lookups does not affect the result unless a lookup fails.
    target.tvHiddenPicture = Utils.findRequiredViewAsType(source, R.id.tvHiddenPicture, "field 'tvHiddenPicture'", TextView.class);
    target.ivDownArrowLanguageSpoken = Utils.findRequiredViewAsType(source, R.id.ivDownArrowLanguageSpoken, "field 'ivDownArrowLanguageSpoken'", ImageView.class);
    target.clLanguageSpokenSpinner = Utils.findRequiredViewAsType(source, R.id.clLanguageSpokenSpinner, "field 'clLanguageSpokenSpinner'", ConstraintLayout.class);
    target.clSportSpinner = Utils.findRequiredViewAsType(source, R.id.clSportSpinner, "field 'clSportSpinner'", ConstraintLayout.class);
    // The language row is clickable. Its spinner container and arrow, bound just above, are plain
    // fields.
    view = Utils.findRequiredView(source, R.id.clLanguageSpoken, "field 'clLanguageSpoken' and method 'onViewClicked'");
    target.clLanguageSpoken = Utils.castView(view, R.id.clLanguageSpoken, "field 'clLanguageSpoken'", ConstraintLayout.class);
    boundClLanguageSpokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Background section layout, paired with clBackGroundHeader.
    target.expandBackground = Utils.findRequiredViewAsType(source, R.id.expand_background, "field 'expandBackground'", ExpandableLayout.class);
    target.tvHabits = Utils.findRequiredViewAsType(source, R.id.tvHabits, "field 'tvHabits'", TextView.class);
    target.ivPremiumHabits = Utils.findRequiredViewAsType(source, R.id.ivPremiumHabits, "field 'ivPremiumHabits'", ImageView.class);
    target.ivArrowHabits = Utils.findRequiredViewAsType(source, R.id.ivArrowHabits, "field 'ivArrowHabits'", ImageView.class);
    // Habits section header, forwarded to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.clHabitsHeader, "field 'clHabitsHeader' and method 'onViewClicked'");
    target.clHabitsHeader = Utils.castView(view, R.id.clHabitsHeader, "field 'clHabitsHeader'", ConstraintLayout.class);
    boundClHabitsHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Smoking and drinking rows bind a label, an info text, a Switch and a container, none of them
    // clickable here.
    target.ivSmoking = Utils.findRequiredViewAsType(source, R.id.ivSmoking, "field 'ivSmoking'", ImageView.class);
    target.tvSmoking = Utils.findRequiredViewAsType(source, R.id.tvSmoking, "field 'tvSmoking'", TextView.class);
    target.ivPremiumSmoking = Utils.findRequiredViewAsType(source, R.id.ivPremiumSmoking, "field 'ivPremiumSmoking'", ImageView.class);
    target.tvSmokingInfo = Utils.findRequiredViewAsType(source, R.id.tvSmokingInfo, "field 'tvSmokingInfo'", TextView.class);
    target.swSmoking = Utils.findRequiredViewAsType(source, R.id.swSmoking, "field 'swSmoking'", Switch.class);
    target.clSmoking = Utils.findRequiredViewAsType(source, R.id.clSmoking, "field 'clSmoking'", ConstraintLayout.class);
    target.tvDrinking = Utils.findRequiredViewAsType(source, R.id.tvDrinking, "field 'tvDrinking'", TextView.class);
    target.ivPremiumDrinking = Utils.findRequiredViewAsType(source, R.id.ivPremiumDrinking, "field 'ivPremiumDrinking'", ImageView.class);
    target.tvDrinkingInfo = Utils.findRequiredViewAsType(source, R.id.tvDrinkingInfo, "field 'tvDrinkingInfo'", TextView.class);
    target.swDrinking = Utils.findRequiredViewAsType(source, R.id.swDrinking, "field 'swDrinking'", Switch.class);
    target.clDrinking = Utils.findRequiredViewAsType(source, R.id.clDrinking, "field 'clDrinking'", ConstraintLayout.class);
    target.tvSport = Utils.findRequiredViewAsType(source, R.id.tvSport, "field 'tvSport'", TextView.class);
    target.ivPremiumSport = Utils.findRequiredViewAsType(source, R.id.ivPremiumSport, "field 'ivPremiumSport'", ImageView.class);
    target.tvSportInfo = Utils.findRequiredViewAsType(source, R.id.tvSportInfo, "field 'tvSportInfo'", TextView.class);
    target.swSport = Utils.findRequiredViewAsType(source, R.id.swSport, "field 'swSport'", Switch.class);
    // Unlike smoking and drinking, the sport row itself is clickable and forwards to
    // onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.clSport, "field 'clSport' and method 'onViewClicked'");
    target.clSport = Utils.castView(view, R.id.clSport, "field 'clSport'", ConstraintLayout.class);
    boundClSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The section layout and outer container for habits.
    target.expandHabits = Utils.findRequiredViewAsType(source, R.id.expand_habits, "field 'expandHabits'", ExpandableLayout.class);
    target.clHabits = Utils.findRequiredViewAsType(source, R.id.clHabits, "field 'clHabits'", ConstraintLayout.class);
    target.ivHiddenPicture = Utils.findRequiredViewAsType(source, R.id.ivHiddenPicture, "field 'ivHiddenPicture'", ImageView.class);
    target.ivArrowHiddenPicture = Utils.findRequiredViewAsType(source, R.id.ivArrowHiddenPicture, "field 'ivArrowHiddenPicture'", ImageView.class);
    // Hidden-picture section header, the last of the clickable section headers.
    view = Utils.findRequiredView(source, R.id.clHiddenPictureHeader, "field 'clHiddenPictureHeader' and method 'onViewClicked'");
    target.clHiddenPictureHeader = Utils.castView(view, R.id.clHiddenPictureHeader, "field 'clHiddenPictureHeader'", ConstraintLayout.class);
    boundClHiddenPictureHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHiddenPictureInfo = Utils.findRequiredViewAsType(source, R.id.tvHiddenPictureInfo, "field 'tvHiddenPictureInfo'", TextView.class);
    target.swHiddenPicture = Utils.findRequiredViewAsType(source, R.id.swHiddenPicture, "field 'swHiddenPicture'", Switch.class);
    // This section's ExpandableLayout, paired with clHiddenPictureHeader.
    target.expandHiddenPicture = Utils.findRequiredViewAsType(source, R.id.expand_hidden_picture, "field 'expandHiddenPicture'", ExpandableLayout.class);
    target.clHiddenPicture = Utils.findRequiredViewAsType(source, R.id.clHiddenPicture, "field 'clHiddenPicture'", ConstraintLayout.class);
    // The apply button forwards to the same onViewClicked(View) as the headers. The activity tells
    // the two buttons and the headers apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.tvApplyFilters, "field 'tvApplyFilters' and method 'onViewClicked'");
    target.tvApplyFilters = Utils.castView(view, R.id.tvApplyFilters, "field 'tvApplyFilters'", TextView.class);
    boundTvApplyFiltersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The reset button goes through the same handler and the same debounce, so apply followed too
    // quickly by reset delivers only apply.
    view = Utils.findRequiredView(source, R.id.tvResetFilters, "field 'tvResetFilters' and method 'onViewClicked'");
    target.tvResetFilters = Utils.castView(view, R.id.tvResetFilters, "field 'tvResetFilters'", TextView.class);
    boundTvResetFiltersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Value labels for profession, marital status and sport, bound for the activity to fill in.
    target.tvProfessionValue = Utils.findRequiredViewAsType(source, R.id.tvProfessionValue, "field 'tvProfessionValue'", TextView.class);
    target.tvMaritalStatusValue = Utils.findRequiredViewAsType(source, R.id.tvMaritalStatusValue, "field 'tvMaritalStatusValue'", TextView.class);
    target.tvSportValue = Utils.findRequiredViewAsType(source, R.id.tvSportValue, "field 'tvSportValue'", TextView.class);
    target.cvSelectProfession = Utils.findRequiredViewAsType(source, R.id.cvSelectProfession, "field 'cvSelectProfession'", ConstraintLayout.class);
    target.cvSelectMeritalStatus = Utils.findRequiredViewAsType(source, R.id.cvSelectMeritalStatus, "field 'cvSelectMeritalStatus'", ConstraintLayout.class);
    // Four RecyclerViews for the profession, language, marital-status and sport choices. Adapters
    // and layout managers are left to the activity.
    target.rvProfession = Utils.findRequiredViewAsType(source, R.id.rvProfession, "field 'rvProfession'", RecyclerView.class);
    target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rvLanguage, "field 'rvLanguage'", RecyclerView.class);
    target.rvMerital = Utils.findRequiredViewAsType(source, R.id.rvMerital, "field 'rvMerital'", RecyclerView.class);
    target.rvSport = Utils.findRequiredViewAsType(source, R.id.rvSport, "field 'rvSport'", RecyclerView.class);
    // The progress indicator is only bound here. Showing or hiding it is up to the activity.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The switches for the Convert, Beard and Hijab rows bound earlier.
    target.swConvert = Utils.findRequiredViewAsType(source, R.id.swConvert, "field 'swConvert'", Switch.class);
    target.swBeard = Utils.findRequiredViewAsType(source, R.id.swBeard, "field 'swBeard'", Switch.class);
    target.swHijab = Utils.findRequiredViewAsType(source, R.id.swHijab, "field 'swHijab'", Switch.class);
    // Checkboxes for the prayer and food options, three each. No listeners or grouping are set
    // here, so any single-choice behaviour has to come from the activity.
    target.cbPrayerAlways = Utils.findRequiredViewAsType(source, R.id.cbPrayerAlways, "field 'cbPrayerAlways'", CheckBox.class);
    target.cbPrayerNever = Utils.findRequiredViewAsType(source, R.id.cbPrayerNever, "field 'cbPrayerNever'", CheckBox.class);
    target.cbPrayerSometimes = Utils.findRequiredViewAsType(source, R.id.cbPrayerSometimes, "field 'cbPrayerSometimes'", CheckBox.class);
    target.cbFoodNever = Utils.findRequiredViewAsType(source, R.id.cbFoodNever, "field 'cbFoodNever'", CheckBox.class);
    target.cbFoodAlways = Utils.findRequiredViewAsType(source, R.id.cbFoodAlways, "field 'cbFoodAlways'", CheckBox.class);
    target.cbFoodSometimes = Utils.findRequiredViewAsType(source, R.id.cbFoodSometimes, "field 'cbFoodSometimes'", CheckBox.class);
    // CountryCodePicker comes from the com.rilixtech library. It is bound by type like any other
    // view and fails the same way if the id is missing.
    target.countryCodePickerFamilyFrom = Utils.findRequiredViewAsType(source, R.id.country_code_picker_family_from, "field 'countryCodePickerFamilyFrom'", CountryCodePicker.class);
    // The back row is wired like the other clickable views, but its listener calls a different
    // handler.
    view = Utils.findRequiredView(source, R.id.clBackProfile, "field 'clBackProfile' and method 'onViewClicked'");
    target.clBackProfile = Utils.castView(view, R.id.clBackProfile, "field 'clBackProfile'", ConstraintLayout.class);
    boundClBackProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the no-argument onViewClicked() overload, so the clicked view is discarded. That
        // handler cannot inspect which view triggered it, and changing this call changes which
        // overload runs.
        target.onViewClicked();
      }
    });
    // The last lookup. Because it comes after every listener is attached, a failure here leaves
    // all seventeen listeners in place but this field null.
    target.clDistanceFromMe = Utils.findRequiredViewAsType(source, R.id.clDistanceFromMe, "field 'clDistanceFromMe'", ConstraintLayout.class);
  }

  /**
   * Releases every reference this binding placed on the activity. Call it once, after which this
   * object cannot be reused.
   */
  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // A second call finds target already null and throws. unbind() is therefore not idempotent,
    // and callers must guard against calling it twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeated unbind still fails
    // fast instead of running again.
    this.target = null;

    // Every field the constructor assigned is set back to null, including the seventeen
    // listener-bearing views. After this, the activity must not touch any of these fields.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMyProfile = null;
    target.tvDistanceFromMe = null;
    target.ivArrowDistanceFromMe = null;
    target.clDistanceFromMeHeader = null;
    target.sbDistanceFromMe = null;
    target.tvDistanceFromMeValue = null;
    target.expandDistanceFromMe = null;
    target.tvChangeMembership = null;
    target.tvTryDiamond = null;
    target.clDiamond = null;
    target.tvUnlock = null;
    target.clDiamondMain = null;
    target.clBarakah = null;
    target.tvBarakahInfo = null;
    target.clBarakahMain = null;
    target.tvReligiousty = null;
    target.ivPremiumReligiousty = null;
    target.ivArrowReligiousty = null;
    target.clReligioustyHeader = null;
    // The three option views go null here, but their listeners are still attached until the detach
    // steps below.
    target.tvReligioustySunni = null;
    target.tvReligioustyShia = null;
    target.tvReligioustyJustMuslim = null;
    target.tvPrayer = null;
    target.ivPremiumPrayer = null;
    target.sbPrayer = null;
    target.tvPrayerValue = null;
    target.clPrayer = null;
    target.tvHalalFood = null;
    target.ivPremiumHalalFood = null;
    target.sbHalalFood = null;
    target.tvHalalFoodValue = null;
    target.clHalalFood = null;
    target.tvConvert = null;
    target.ivPremiumConvert = null;
    target.tvConvertInfo = null;
    target.clConvert = null;
    target.tvBeard = null;
    target.ivPremiumBeard = null;
    target.tvBeardInfo = null;
    target.clBeard = null;
    target.tvHijab = null;
    target.ivPremiumHijab = null;
    target.tvHijabInfo = null;
    target.clHijab = null;
    target.expandReligiousty = null;
    target.tvPersonalDetails = null;
    target.ivPremiumPersonalDetails = null;
    target.ivArrowPersonalDetails = null;
    target.clPersonalDetailsHeader = null;
    target.tvAge = null;
    target.ivPremiumAge = null;
    target.rsbAge = null;
    target.clAge = null;
    target.tvHeight = null;
    target.ivPremiumHeight = null;
    target.rsbHeight = null;
    target.clHeight = null;
    target.tvEducation = null;
    target.ivPremiumEducation = null;
    target.tvSixthForm = null;
    target.swSixthForm = null;
    target.tvTechnicalCollege = null;
    target.swTechnicalCollege = null;
    target.tvUndergraduateDegree = null;
    target.swUndergraduateDegree = null;
    target.tvIAmPostgrad = null;
    target.swIAmPostgrad = null;
    target.tvPostGraduateDegree = null;
    target.swPostGraduateDegree = null;
    target.clEducation = null;
    target.tvProfession = null;
    target.ivPremiumProfession = null;
    target.tvProfessionInfo = null;
    target.swProfession = null;
    target.clProfession = null;
    target.clProfessionSpinner = null;
    target.clMaritalStatusSpinner = null;
    target.tvMaritalStatus = null;
    target.ivPremiumMaritalStatus = null;
    target.tvMaritalStatusInfo = null;
    target.swMaritalStatus = null;
    target.clMaritalStatus = null;
    target.tvChildren = null;
    target.ivPremiumChildren = null;
    target.tvChildrenInfo = null;
    target.swChildren = null;
    target.clChildren = null;
    target.expandPeronalDetails = null;
    target.tvBackGround = null;
    target.ivPremiumBackGround = null;
    target.ivArrowBackGround = null;
    target.clBackGroundHeader = null;
    target.tvFamilyOriginallyFrom = null;
    target.tvFamilyStatusValue = null;
    target.ivFlag = null;
    target.ivPremiumFamilyOriginallyFrom = null;
    target.cvSelectLanguageStatus = null;
    target.cvSelectSport = null;
    target.cvSelectFamilyStatus = null;
    target.tvLanguageSpokenValue = null;
    target.clFamilyOriginallyFrom = null;
    target.tvLanguageSpoken = null;
    target.ivPremiumLanguageSpoken = null;
    target.tvHiddenPicture = null;
    target.ivDownArrowLanguageSpoken = null;
    target.clLanguageSpokenSpinner = null;
    target.clSportSpinner = null;
    target.clLanguageSpoken = null;
    target.expandBackground = null;
    target.tvHabits = null;
    target.ivPremiumHabits = null;
    target.ivArrowHabits = null;
    target.clHabitsHeader = null;
    target.ivSmoking = null;
    target.tvSmoking = null;
    target.ivPremiumSmoking = null;
    target.tvSmokingInfo = null;
    target.swSmoking = null;
    target.clSmoking = null;
    target.tvDrinking = null;
    target.ivPremiumDrinking = null;
    target.tvDrinkingInfo = null;
    target.swDrinking = null;
    target.clDrinking = null;
    target.tvSport = null;
    target.ivPremiumSport = null;
    target.tvSportInfo = null;
    target.swSport = null;
    target.clSport = null;
    target.expandHabits = null;
    target.clHabits = null;
    target.ivHiddenPicture = null;
    target.ivArrowHiddenPicture = null;
    target.clHiddenPictureHeader = null;
    target.tvHiddenPictureInfo = null;
    target.swHiddenPicture = null;
    target.expandHiddenPicture = null;
    target.clHiddenPicture = null;
    // The button fields are set to null here. Their listeners stay reachable only through
    // boundTvApplyFiltersView and boundTvResetFiltersView.
    target.tvApplyFilters = null;
    target.tvResetFilters = null;
    target.tvProfessionValue = null;
    target.tvMaritalStatusValue = null;
    target.tvSportValue = null;
    target.cvSelectProfession = null;
    target.cvSelectMeritalStatus = null;
    target.rvProfession = null;
    target.rvLanguage = null;
    target.rvMerital = null;
    target.rvSport = null;
    target.progressBar = null;
    target.swConvert = null;
    target.swBeard = null;
    target.swHijab = null;
    target.cbPrayerAlways = null;
    target.cbPrayerNever = null;
    target.cbPrayerSometimes = null;
    target.cbFoodNever = null;
    target.cbFoodAlways = null;
    target.cbFoodSometimes = null;
    target.countryCodePickerFamilyFrom = null;
    // clBackProfile is set to null, though its click listener still calls the no-argument
    // onViewClicked() until it is detached below.
    target.clBackProfile = null;
    target.clDistanceFromMe = null;

    // Detaching uses the stored bound views because the activity fields were already set to null.
    // Each listener captured the activity, so removing it drops that reference from the view.
    boundClDistanceFromMeHeaderView.setOnClickListener(null);
    boundClDistanceFromMeHeaderView = null;
    boundClReligioustyHeaderView.setOnClickListener(null);
    boundClReligioustyHeaderView = null;
    // The three onViewClickedBy listeners are removed one by one through their own bound fields.
    boundTvReligioustySunniView.setOnClickListener(null);
    boundTvReligioustySunniView = null;
    boundTvReligioustyShiaView.setOnClickListener(null);
    boundTvReligioustyShiaView = null;
    boundTvReligioustyJustMuslimView.setOnClickListener(null);
    boundTvReligioustyJustMuslimView = null;
    boundClPersonalDetailsHeaderView.setOnClickListener(null);
    boundClPersonalDetailsHeaderView = null;
    boundClProfessionView.setOnClickListener(null);
    boundClProfessionView = null;
    boundClMaritalStatusView.setOnClickListener(null);
    boundClMaritalStatusView = null;
    boundClBackGroundHeaderView.setOnClickListener(null);
    boundClBackGroundHeaderView = null;
    boundClFamilyOriginallyFromView.setOnClickListener(null);
    boundClFamilyOriginallyFromView = null;
    boundClLanguageSpokenView.setOnClickListener(null);
    boundClLanguageSpokenView = null;
    boundClHabitsHeaderView.setOnClickListener(null);
    boundClHabitsHeaderView = null;
    boundClSportView.setOnClickListener(null);
    boundClSportView = null;
    boundClHiddenPictureHeaderView.setOnClickListener(null);
    boundClHiddenPictureHeaderView = null;
    // The apply and reset buttons lose their listeners here. Later taps on them do nothing.
    boundTvApplyFiltersView.setOnClickListener(null);
    boundTvApplyFiltersView = null;
    boundTvResetFiltersView.setOnClickListener(null);
    boundTvResetFiltersView = null;
    // The last detach. After it, none of the seventeen views holds a listener from this binding,
    // and this object keeps no view references.
    boundClBackProfileView.setOnClickListener(null);
    boundClBackProfileView = null;
  }
}
