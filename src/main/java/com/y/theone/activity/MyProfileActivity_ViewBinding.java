/*
 * Connects the profile screen's widgets and click handlers to a MyProfileActivity. The constructor
 * looks up each required view under a root view and stores it in the activity's fields. It then
 * attaches debounced click listeners that forward to the activity's handler methods. Many
 * clickable widgets, including the photo cards and the per-field edit icons, forward to
 * onBackClick with the clicked View, while a few go to dedicated handlers such as
 * onVerifyEmailClick or onAddChaperoneClick. The view-prefixed fields keep each view that received
 * a listener so that unbind can detach it later; unbind may run only once, and afterwards the
 * activity's widget fields are null.
 */
package com.y.theone.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.CountryCodePicker;
import com.y.theone.R;
import com.y.theone.utilities.CustomTextView;

/**
 * Implements the library's Unbinder contract, whose single unbind method reverses what the
 * two-argument constructor set up on both the activity and the views.
 */
public class MyProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; non-null from construction until unbind, where a null value
   * doubles as the flag that the bindings were already released.
   */
  private MyProfileActivity target;

  /**
   * Each view-prefixed field holds one view that was given a click listener in the constructor,
   * including views the activity keeps no field for, so unbind can still reach them to remove the
   * listener.
   */
  private View view8662;

  private View view8717;

  private View view8659;

  private View view8677;

  private View view8675;

  private View view8688;

  private View view8687;

  private View view8665;

  private View view8681;

  private View view8635;

  private View view8632;

  private View view8616;

  private View view8664;

  private View view8634;

  private View view8650;

  private View view8630;

  private View view8648;

  private View view8679;

  private View view8638;

  private View view8637;

  private View view8639;

  private View view8640;

  private View view8641;

  private View view8642;

  private View view8651;

  private View view8627;

  private View view8619;

  private View view8633;

  private View view8655;

  private View view8636;

  private View view8660;

  /**
   * Uses the window's decor view as the search root, so the whole window hierarchy is searched;
   * the activity's content view has to be set before this runs, otherwise the first required
   * lookup finds nothing and throws.
   */
  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every widget under source in a fixed order. If an id is absent from the hierarchy, or
   * the view is not of the requested class, the library throws an exception whose message is built
   * from the description string passed with that lookup.
   */
  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    // Stored first because unbind reads it both to detect a repeated call and to reach the
    // activity's fields.
    this.target = target;

    // Scratch reference reused for each clickable widget: it is found untyped, cast into the
    // activity's field when there is one, remembered in a view-prefixed field and then given its
    // listener.
    View view;
    // Display-only widgets are found and cast in one call; they get no listener, so unbind only
    // has to null the activity's field for them.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivMyProfile = Utils.findRequiredViewAsType(source, R.id.ivMyProfile, "field 'ivMyProfile'", ImageView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tvSetting, "field 'tvSetting'", CustomTextView.class);
    // Found without a type first so the same View object can serve both as the typed field and as
    // the listener holder saved two lines below.
    view = Utils.findRequiredView(source, R.id.ivProfile, "field 'ivProfile' and method 'onBackClick'");
    target.ivProfile = Utils.castView(view, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    // Kept so unbind can remove this listener; the activity's ivProfile field is cleared
    // separately in unbind's first phase.
    view8662 = view;
    // DebouncingOnClickListener lets the library drop clicks that arrive in quick succession, so a
    // rapid double tap does not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onBackClick is shared by many widgets in this constructor, and the clicked View is the
        // only thing the binding passes, so any per-widget behaviour has to come from this
        // argument.
        target.onBackClick(p0);
      }
    });
    // The filter icon and label, the introduction text and the verify-profile icon and label are
    // display references only; taps on their area are handled through the container views that
    // carry listeners.
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", CustomTextView.class);
    target.tvIntroduceDetail = Utils.findRequiredViewAsType(source, R.id.tvIntroduceDetail, "field 'tvIntroduceDetail'", CustomTextView.class);
    target.ivVerifyProfile = Utils.findRequiredViewAsType(source, R.id.ivVerifyProfile, "field 'ivVerifyProfile'", ImageView.class);
    target.tvVerifyYourProfile = Utils.findRequiredViewAsType(source, R.id.tvVerifyYourProfile, "field 'tvVerifyYourProfile'", CustomTextView.class);
    target.clMainLayout = Utils.findRequiredViewAsType(source, R.id.clMainLayout, "field 'clMainLayout'", ConstraintLayout.class);
    // The verify-profile row forwards to a handler with no parameters, so unlike onBackClick the
    // handler is not told which view was tapped.
    view = Utils.findRequiredView(source, R.id.clVerifyProfile, "field 'clVerifyProfile' and method 'onVerifiedProfileClick'");
    target.clVerifyProfile = Utils.castView(view, R.id.clVerifyProfile, "field 'clVerifyProfile'", ConstraintLayout.class);
    view8717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifiedProfileClick();
      }
    });
    // The chaperone icon and label are display-only; the row around them, clAddChaperone, is what
    // receives the click.
    target.ivChaperone = Utils.findRequiredViewAsType(source, R.id.ivChaperone, "field 'ivChaperone'", ImageView.class);
    target.tvChaperone = Utils.findRequiredViewAsType(source, R.id.tvChaperone, "field 'tvChaperone'", CustomTextView.class);
    // onAddChaperoneClick is wired here and again to ivVerifyChap and tvVerifyChap further down;
    // each of the three passes its own View, so the handler can respond to any of them.
    view = Utils.findRequiredView(source, R.id.clAddChaperone, "field 'clAddChaperone' and method 'onAddChaperoneClick'");
    target.clAddChaperone = Utils.castView(view, R.id.clAddChaperone, "field 'clAddChaperone'", ConstraintLayout.class);
    view8659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddChaperoneClick(p0);
      }
    });
    target.ivBasicInfo = Utils.findRequiredViewAsType(source, R.id.ivBasicInfo, "field 'ivBasicInfo'", ImageView.class);
    // The eight profile image fields are bound for display only; clicks on the photo area are
    // attached instead to the cvProfile1 to cvProfile8 views near the end of the constructor,
    // which the activity keeps no field for.
    target.ivProfile1 = Utils.findRequiredViewAsType(source, R.id.ivProfile1, "field 'ivProfile1'", ImageView.class);
    target.ivProfile2 = Utils.findRequiredViewAsType(source, R.id.ivProfile2, "field 'ivProfile2'", ImageView.class);
    target.ivProfile3 = Utils.findRequiredViewAsType(source, R.id.ivProfile3, "field 'ivProfile3'", ImageView.class);
    target.ivProfile4 = Utils.findRequiredViewAsType(source, R.id.ivProfile4, "field 'ivProfile4'", ImageView.class);
    target.ivProfile5 = Utils.findRequiredViewAsType(source, R.id.ivProfile5, "field 'ivProfile5'", ImageView.class);
    target.ivProfile6 = Utils.findRequiredViewAsType(source, R.id.ivProfile6, "field 'ivProfile6'", ImageView.class);
    target.ivProfile7 = Utils.findRequiredViewAsType(source, R.id.ivProfile7, "field 'ivProfile7'", ImageView.class);
    target.ivProfile8 = Utils.findRequiredViewAsType(source, R.id.ivProfile8, "field 'ivProfile8'", ImageView.class);
    // The photo-grid container and the section headings are plain references that the activity can
    // show, hide or fill in.
    target.clMultiplePhoto = Utils.findRequiredViewAsType(source, R.id.clMultiplePhoto, "field 'clMultiplePhoto'", ConstraintLayout.class);
    target.tvIntroduceYourSelf = Utils.findRequiredViewAsType(source, R.id.tvIntroduceYourSelf, "field 'tvIntroduceYourSelf'", CustomTextView.class);
    target.tvCompleteProfile = Utils.findRequiredViewAsType(source, R.id.tvCompleteProfile, "field 'tvCompleteProfile'", CustomTextView.class);
    target.tvDeepQuestion = Utils.findRequiredViewAsType(source, R.id.tvDeepQuestion, "field 'tvDeepQuestion'", CustomTextView.class);
    target.tvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tvBasicInfo, "field 'tvBasicInfo'", CustomTextView.class);
    target.tvInstagram = Utils.findRequiredViewAsType(source, R.id.tvInstagram, "field 'tvInstagram'", CustomTextView.class);
    target.clBasicInfoDetail = Utils.findRequiredViewAsType(source, R.id.clBasicInfoDetail, "field 'clBasicInfoDetail'", ConstraintLayout.class);
    // The RecyclerViews are bound as bare references; no adapter or layout manager is set here, so
    // a list stays empty until the activity attaches them.
    target.rvQuestionList = Utils.findRequiredViewAsType(source, R.id.rvQuestionList, "field 'rvQuestionList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    target.rvCompleteProfileList = Utils.findRequiredViewAsType(source, R.id.rvCompleteProfileList, "field 'rvCompleteProfileList'", RecyclerView.class);
    target.rvInstagram = Utils.findRequiredViewAsType(source, R.id.rvInstagram, "field 'rvInstagram'", RecyclerView.class);
    target.rvMultiplePhoto = Utils.findRequiredViewAsType(source, R.id.rvMultiplePhoto, "field 'rvMultiplePhoto'", RecyclerView.class);
    // The nationality picker comes from the rilixtech CountryCodePicker library and is bound by
    // the resource id country_code_picker_nationality, whose name differs from the camel-case
    // field it fills.
    target.countryCodePickerNationality = Utils.findRequiredViewAsType(source, R.id.country_code_picker_nationality, "field 'countryCodePickerNationality'", CountryCodePicker.class);
    target.ivVerifyEmail = Utils.findRequiredViewAsType(source, R.id.ivVerifyEmail, "field 'ivVerifyEmail'", ImageView.class);
    target.tvVerifyYourEmail = Utils.findRequiredViewAsType(source, R.id.tvVerifyYourEmail, "field 'tvVerifyYourEmail'", CustomTextView.class);
    // The email and phone verification rows each use their own parameterless handler; their
    // holders are view8688 and view8687, which unbind later clears.
    view = Utils.findRequiredView(source, R.id.clVerifyEmail, "field 'clVerifyEmail' and method 'onVerifyEmailClick'");
    target.clVerifyEmail = Utils.castView(view, R.id.clVerifyEmail, "field 'clVerifyEmail'", ConstraintLayout.class);
    view8688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No View is passed here, so onVerifyEmailClick has the same effect no matter how the row
        // was reached.
        target.onVerifyEmailClick();
      }
    });
    target.ivVerifyPhone = Utils.findRequiredViewAsType(source, R.id.ivVerifyPhone, "field 'ivVerifyPhone'", ImageView.class);
    target.tvVerifyYourPhone = Utils.findRequiredViewAsType(source, R.id.tvVerifyYourPhone, "field 'tvVerifyYourPhone'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.clVerifyPhone, "field 'clVerifyPhone' and method 'onVerifyPhoneClick'");
    target.clVerifyPhone = Utils.castView(view, R.id.clVerifyPhone, "field 'clVerifyPhone'", ConstraintLayout.class);
    view8687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyPhoneClick();
      }
    });
    // clBackProfile, clMainSettings and clMainFilter are three more onBackClick sources; each gets
    // its own listener instance, though every instance calls the same method.
    view = Utils.findRequiredView(source, R.id.clBackProfile, "field 'clBackProfile' and method 'onBackClick'");
    target.clBackProfile = Utils.castView(view, R.id.clBackProfile, "field 'clBackProfile'", ConstraintLayout.class);
    view8665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clMainSettings, "field 'clMainSettings' and method 'onBackClick'");
    target.clMainSettings = Utils.castView(view, R.id.clMainSettings, "field 'clMainSettings'", ConstraintLayout.class);
    view8681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clMainFilter, "field 'clMainFilter' and method 'onBackClick'");
    target.clMainFilter = Utils.castView(view, R.id.clMainFilter, "field 'clMainFilter'", ConstraintLayout.class);
    view8635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // The verify-pro icon and label are display-only, while the chaperone icon and label bound
    // next are click sources as well.
    target.ivVerifyPro = Utils.findRequiredViewAsType(source, R.id.ivVerifyPro, "field 'ivVerifyPro'", ImageView.class);
    target.tvVerifyPro = Utils.findRequiredViewAsType(source, R.id.tvVerifyPro, "field 'tvVerifyPro'", CustomTextView.class);
    // Bound both as a typed field and as a click source, so tapping the icon or the label below
    // reaches the same handler as tapping clAddChaperone.
    view = Utils.findRequiredView(source, R.id.ivVerifyChap, "field 'ivVerifyChap' and method 'onAddChaperoneClick'");
    target.ivVerifyChap = Utils.castView(view, R.id.ivVerifyChap, "field 'ivVerifyChap'", ImageView.class);
    view8675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddChaperoneClick(p0);
      }
    });
    // The label's holder is view8677 while the icon's is view8675; unbind detaches both, and the
    // order of removal does not matter.
    view = Utils.findRequiredView(source, R.id.tvVerifyChap, "field 'tvVerifyChap' and method 'onAddChaperoneClick'");
    target.tvVerifyChap = Utils.castView(view, R.id.tvVerifyChap, "field 'tvVerifyChap'", CustomTextView.class);
    view8677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddChaperoneClick(p0);
      }
    });
    // The basic-info labels and EditText fields are display and input references only; their edit
    // icons get listeners later in the constructor.
    target.clVerified = Utils.findRequiredViewAsType(source, R.id.clVerified, "field 'clVerified'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", CustomTextView.class);
    target.etGender = Utils.findRequiredViewAsType(source, R.id.etGender, "field 'etGender'", EditText.class);
    target.tvBirthDay = Utils.findRequiredViewAsType(source, R.id.tvBirthDay, "field 'tvBirthDay'", CustomTextView.class);
    target.etBirthDay = Utils.findRequiredViewAsType(source, R.id.etBirthDay, "field 'etBirthDay'", EditText.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", CustomTextView.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.etHeight, "field 'etHeight'", EditText.class);
    target.tvReligious = Utils.findRequiredViewAsType(source, R.id.tvReligious, "field 'tvReligious'", CustomTextView.class);
    target.etReligious = Utils.findRequiredViewAsType(source, R.id.etReligious, "field 'etReligious'", EditText.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'tvNationality'", CustomTextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", CustomTextView.class);
    // clCompleteYourProfile and clAddQuestion route to onBackClick, while clDeepQuestions and
    // clInstagram go to their own parameterless handlers.
    view = Utils.findRequiredView(source, R.id.clCompleteYourProfile, "field 'clCompleteYourProfile' and method 'onBackClick'");
    target.clCompleteYourProfile = Utils.castView(view, R.id.clCompleteYourProfile, "field 'clCompleteYourProfile'", ConstraintLayout.class);
    view8632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // onDeepQuestionsClick takes no arguments, so the binding discards the clicked View for this
    // row.
    view = Utils.findRequiredView(source, R.id.clDeepQuestions, "field 'clDeepQuestions' and method 'onDeepQuestionsClick'");
    target.clDeepQuestions = Utils.castView(view, R.id.clDeepQuestions, "field 'clDeepQuestions'", ConstraintLayout.class);
    view8616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeepQuestionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clAddQuestion, "field 'clAddQuestion' and method 'onBackClick'");
    target.clAddQuestion = Utils.castView(view, R.id.clAddQuestion, "field 'clAddQuestion'", ConstraintLayout.class);
    view8664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // The handler name oninstagramClick is called exactly as written, so renaming that activity
    // method means changing this call as well or the build fails.
    view = Utils.findRequiredView(source, R.id.clInstagram, "field 'clInstagram' and method 'oninstagramClick'");
    target.clInstagram = Utils.castView(view, R.id.clInstagram, "field 'clInstagram'", ConstraintLayout.class);
    view8634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oninstagramClick();
      }
    });
    // view8, view9, view3 and view11 are bound as untyped View objects because no class is
    // requested; they carry no listener.
    target.view8 = Utils.findRequiredView(source, R.id.view8, "field 'view8'");
    target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.ivImage1, "field 'ivImage1'", ImageView.class);
    // ivNext is the last widget bound both as a field and as a click source; after it the
    // constructor binds only display fields or click-only views.
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onBackClick'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    view8650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.ivInstaAdd = Utils.findRequiredViewAsType(source, R.id.ivInstaAdd, "field 'ivInstaAdd'", ImageView.class);
    target.ivNoInternet = Utils.findRequiredViewAsType(source, R.id.ivNoInternet, "field 'ivNoInternet'", ImageView.class);
    // Cast to the platform TextView rather than CustomTextView, so the cast succeeds for any
    // TextView the layout places under this id.
    target.tvNationalityDetail = Utils.findRequiredViewAsType(source, R.id.tvNationalityDetail, "field 'tvNationalityDetail'", TextView.class);
    // From here on views are bound only for their click: the description names just the method,
    // the activity gets no field, and the view-prefixed field is the only reference this class
    // keeps for unbind.
    view = Utils.findRequiredView(source, R.id.clBasicInfo, "method 'onBackClick'");
    view8630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // The introduce-yourself container behaves like clBasicInfo: a click-only view whose tap
    // reaches onBackClick with the container itself as argument.
    view = Utils.findRequiredView(source, R.id.clIntroduceYourself, "method 'onBackClick'");
    view8648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // Each of the eight photo cards forwards to onBackClick with the card as argument, so the
    // handler can tell which photo slot was tapped from that View.
    view = Utils.findRequiredView(source, R.id.cvProfile1, "method 'onBackClick'");
    view8679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // Same pattern as cvProfile1; each card keeps its own holder field, so unbind detaches every
    // card separately.
    view = Utils.findRequiredView(source, R.id.cvProfile2, "method 'onBackClick'");
    view8638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvProfile3, "method 'onBackClick'");
    view8637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvProfile4, "method 'onBackClick'");
    view8639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvProfile5, "method 'onBackClick'");
    view8640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvProfile6, "method 'onBackClick'");
    view8641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvProfile7, "method 'onBackClick'");
    view8642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvProfile8, "method 'onBackClick'");
    view8651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // The ivNameEdit, ivGenderEdit, ivBirthday, ivHeight, ivReligious and ivNationality icons are
    // further onBackClick sources, each passing its own icon view.
    view = Utils.findRequiredView(source, R.id.ivNameEdit, "method 'onBackClick'");
    view8627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGenderEdit, "method 'onBackClick'");
    view8619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBirthday, "method 'onBackClick'");
    view8633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHeight, "method 'onBackClick'");
    view8655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivReligious, "method 'onBackClick'");
    view8636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // Final binding; once the constructor returns, every view-prefixed field is non-null, which
    // unbind relies on when it calls setOnClickListener on each one without a null check.
    view = Utils.findRequiredView(source, R.id.ivNationality, "method 'onBackClick'");
    view8660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor in two phases: first the activity's widget fields are cleared, then
   * each listener is detached and its holder field dropped.
   */
  @Override
  public void unbind() {
    // Copied into a local so the activity can still be reached after the field is cleared two
    // lines below.
    MyProfileActivity target = this.target;
    // A second call finds target already null and throws, so each binding object can be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so that once unbind returns the binding no longer
    // references the activity.
    this.target = null;

    // After these assignments the activity's widget fields read as null, so activity code that
    // runs after unbind cannot reach the widgets through them.
    target.ivBack = null;
    target.ivMyProfile = null;
    target.tvSetting = null;
    target.ivProfile = null;
    target.ivFilter = null;
    target.tvFilter = null;
    target.tvIntroduceDetail = null;
    target.ivVerifyProfile = null;
    target.tvVerifyYourProfile = null;
    target.clMainLayout = null;
    target.clVerifyProfile = null;
    target.ivChaperone = null;
    target.tvChaperone = null;
    target.clAddChaperone = null;
    target.ivBasicInfo = null;
    target.ivProfile1 = null;
    target.ivProfile2 = null;
    target.ivProfile3 = null;
    target.ivProfile4 = null;
    target.ivProfile5 = null;
    target.ivProfile6 = null;
    target.ivProfile7 = null;
    target.ivProfile8 = null;
    target.clMultiplePhoto = null;
    target.tvIntroduceYourSelf = null;
    target.tvCompleteProfile = null;
    target.tvDeepQuestion = null;
    target.tvBasicInfo = null;
    target.tvInstagram = null;
    target.clBasicInfoDetail = null;
    target.rvQuestionList = null;
    target.progressBar = null;
    target.clTransparent = null;
    target.rvCompleteProfileList = null;
    target.rvInstagram = null;
    target.rvMultiplePhoto = null;
    target.countryCodePickerNationality = null;
    target.ivVerifyEmail = null;
    target.tvVerifyYourEmail = null;
    target.clVerifyEmail = null;
    target.ivVerifyPhone = null;
    target.tvVerifyYourPhone = null;
    target.clVerifyPhone = null;
    target.clBackProfile = null;
    target.clMainSettings = null;
    target.clMainFilter = null;
    target.ivVerifyPro = null;
    target.tvVerifyPro = null;
    target.ivVerifyChap = null;
    target.tvVerifyChap = null;
    target.clVerified = null;
    target.tvName = null;
    target.etName = null;
    target.tvGender = null;
    target.etGender = null;
    target.tvBirthDay = null;
    target.etBirthDay = null;
    target.tvHeight = null;
    target.etHeight = null;
    target.tvReligious = null;
    target.etReligious = null;
    target.tvNationality = null;
    target.tvHint = null;
    target.clCompleteYourProfile = null;
    target.clDeepQuestions = null;
    target.clAddQuestion = null;
    target.clInstagram = null;
    // The untyped views are cleared too, even though they never had listeners.
    target.view8 = null;
    target.view9 = null;
    target.view3 = null;
    target.view11 = null;
    target.ivImage1 = null;
    target.ivNext = null;
    target.ivInstaAdd = null;
    target.ivNoInternet = null;
    // The activity fields are reset before any listener is removed; the two phases touch different
    // objects, so their order does not affect the result.
    target.tvNationalityDetail = null;

    // Each listener is an anonymous class that captures the final target parameter, so while it is
    // attached the view keeps the activity reachable; setting null breaks that link before the
    // holder field is dropped.
    view8662.setOnClickListener(null);
    view8662 = null;
    view8717.setOnClickListener(null);
    view8717 = null;
    view8659.setOnClickListener(null);
    view8659 = null;
    view8688.setOnClickListener(null);
    view8688 = null;
    view8687.setOnClickListener(null);
    view8687 = null;
    view8665.setOnClickListener(null);
    view8665 = null;
    // Views that share the onBackClick handler each had their own listener instance, so each must
    // be detached individually.
    view8681.setOnClickListener(null);
    view8681 = null;
    view8635.setOnClickListener(null);
    view8635 = null;
    view8675.setOnClickListener(null);
    view8675 = null;
    view8677.setOnClickListener(null);
    view8677 = null;
    view8632.setOnClickListener(null);
    view8632 = null;
    view8616.setOnClickListener(null);
    view8616 = null;
    view8664.setOnClickListener(null);
    view8664 = null;
    view8634.setOnClickListener(null);
    view8634 = null;
    view8650.setOnClickListener(null);
    view8650 = null;
    // The click-only views, whose only reference in this class is the field being cleared here,
    // are detached the same way as the others.
    view8630.setOnClickListener(null);
    view8630 = null;
    view8648.setOnClickListener(null);
    view8648 = null;
    view8679.setOnClickListener(null);
    view8679 = null;
    view8638.setOnClickListener(null);
    view8638 = null;
    view8637.setOnClickListener(null);
    view8637 = null;
    view8639.setOnClickListener(null);
    view8639 = null;
    view8640.setOnClickListener(null);
    view8640 = null;
    view8641.setOnClickListener(null);
    view8641 = null;
    view8642.setOnClickListener(null);
    view8642 = null;
    view8651.setOnClickListener(null);
    view8651 = null;
    view8627.setOnClickListener(null);
    view8627 = null;
    view8619.setOnClickListener(null);
    view8619 = null;
    view8633.setOnClickListener(null);
    view8633 = null;
    view8655.setOnClickListener(null);
    view8655 = null;
    view8636.setOnClickListener(null);
    view8636 = null;
    // Last listener removal; after it the binding holds no views and no activity, and a further
    // unbind call throws at the check above.
    view8660.setOnClickListener(null);
    view8660 = null;
  }
}
