/*
 * Binds the views of the more-detail screen to the fields of a MoreDetailFragment and routes four
 * clickable views to its handlers. The constructor finds each view by id inside a source view,
 * stores it in a target field, and attaches click listeners. unbind later nulls every field and
 * detaches those listeners. The two calls must run in that order, and unbind can run only once per
 * binding.
 */
package com.y.theone.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.CountryCodePicker;
import com.y.theone.R;

/**
 * Keeps its own references to the four clickable views, because unbind must still reach them after
 * the target fields are nulled. The skip-question view has no target field at all.
 */
public class MoreDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, and unbind uses that null to reject a
   * second call.
   */
  private MoreDetailFragment target;

  /**
   * Listener holder for the family-background row. It is kept separately so that its listener can
   * be removed in unbind.
   */
  private View viewCvFamilyBackground;

  private View viewCvNationality;

  private View viewTvContinue;

  private View viewTvSkipQuestion;

  /**
   * Every lookup is required, so a layout that lacks any of these ids, or holds one with a
   * different view type, fails here with an exception. The quoted string names the field or method
   * in that exception's message. The source view must therefore be the inflated layout that
   * contains all of them.
   */
  public MoreDetailFragment_ViewBinding(final MoreDetailFragment target, View source) {
    this.target = target;
    View view;
    target.rvNationality = Utils.findRequiredViewAsType(source, R.id.rvNationality, "field 'rvNationality'", RecyclerView.class);
    target.rvFamilyBackground = Utils.findRequiredViewAsType(source, R.id.rvFamilyBackground, "field 'rvFamilyBackground'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.cvSelectFamily = Utils.findRequiredViewAsType(source, R.id.cvSelectFamily, "field 'cvSelectFamily'", ConstraintLayout.class);
    target.cvSelectNationality = Utils.findRequiredViewAsType(source, R.id.cvSelectNationality, "field 'cvSelectNationality'", ConstraintLayout.class);
    // Clickable views are looked up without a type first and then cast. The same found view serves
    // both as the field value and as the listener holder.
    view = Utils.findRequiredView(source, R.id.cvFamilyBackground, "field 'cvFamilyBackground' and method 'click'");
    target.cvFamilyBackground = Utils.castView(view, R.id.cvFamilyBackground, "field 'cvFamilyBackground'", ConstraintLayout.class);
    viewCvFamilyBackground = view;
    // The debouncing listener drops a quick repeat click. Double taps therefore reach click only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable rows share click and pass the view that was tapped, so one handler
        // can tell them apart.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvNationality, "field 'cvNationality' and method 'click'");
    target.cvNationality = Utils.castView(view, R.id.cvNationality, "field 'cvNationality'", ConstraintLayout.class);
    viewCvNationality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Plain display views below need no listener and are only assigned.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'click'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    viewTvContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.moredetail = Utils.findRequiredViewAsType(source, R.id.moredetail, "field 'moredetail'", ScrollView.class);
    target.textViewChild = Utils.findRequiredViewAsType(source, R.id.textView_child, "field 'textViewChild'", TextView.class);
    target.textViewChild1 = Utils.findRequiredViewAsType(source, R.id.textView_child1, "field 'textViewChild1'", TextView.class);
    target.textViewChild2 = Utils.findRequiredViewAsType(source, R.id.textView_child2, "field 'textViewChild2'", TextView.class);
    target.tvSunni = Utils.findRequiredViewAsType(source, R.id.tvSunni, "field 'tvSunni'", TextView.class);
    target.tvShia = Utils.findRequiredViewAsType(source, R.id.tvShia, "field 'tvShia'", TextView.class);
    target.tvMuslim = Utils.findRequiredViewAsType(source, R.id.tvMuslim, "field 'tvMuslim'", TextView.class);
    target.textViewChild3 = Utils.findRequiredViewAsType(source, R.id.textView_child3, "field 'textViewChild3'", TextView.class);
    target.seekBar2 = Utils.findRequiredViewAsType(source, R.id.seekBar2, "field 'seekBar2'", SeekBar.class);
    target.tvPrayerValue = Utils.findRequiredViewAsType(source, R.id.tvPrayerValue, "field 'tvPrayerValue'", TextView.class);
    target.textViewChild4 = Utils.findRequiredViewAsType(source, R.id.textView_child4, "field 'textViewChild4'", TextView.class);
    target.seekBar3 = Utils.findRequiredViewAsType(source, R.id.seekBar3, "field 'seekBar3'", SeekBar.class);
    target.tvHalalFoodValue = Utils.findRequiredViewAsType(source, R.id.tvHalalFoodValue, "field 'tvHalalFoodValue'", TextView.class);
    target.tvContinueChild = Utils.findRequiredViewAsType(source, R.id.tvContinue_child, "field 'tvContinueChild'", TextView.class);
    target.moreDetailChild = Utils.findRequiredViewAsType(source, R.id.moreDetailChild, "field 'moreDetailChild'", ScrollView.class);
    target.clmoredetail = Utils.findRequiredViewAsType(source, R.id.clmoredetail, "field 'clmoredetail'", ConstraintLayout.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'tvNationality'", TextView.class);
    target.tvFamilyBackground = Utils.findRequiredViewAsType(source, R.id.tvFamilyBackground, "field 'tvFamilyBackground'", TextView.class);
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.ivFamilyFlag = Utils.findRequiredViewAsType(source, R.id.ivFamilyFlag, "field 'ivFamilyFlag'", ImageView.class);
    // These two fields take a third-party country picker, so the layout must declare that exact
    // widget type at these ids.
    target.countryCodePickerNationality = Utils.findRequiredViewAsType(source, R.id.country_code_picker_nationality, "field 'countryCodePickerNationality'", CountryCodePicker.class);
    target.countryCodePickerFamily = Utils.findRequiredViewAsType(source, R.id.country_code_picker_family, "field 'countryCodePickerFamily'", CountryCodePicker.class);
    target.tvNationalityNM = Utils.findRequiredViewAsType(source, R.id.tvNationalityNM, "field 'tvNationalityNM'", TextView.class);
    // The skip-question view is bound only for its click. No fragment field receives it.
    view = Utils.findRequiredView(source, R.id.tvSkipQuestion, "method 'skipQuestion'");
    viewTvSkipQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls skipQuestion with no argument, unlike the shared click handler above.
        target.skipQuestion();
      }
    });
  }

  /**
   * Releases everything the constructor attached, so the fragment stops holding views after its
   * view is destroyed.
   */
  @Override
  public void unbind() {
    MoreDetailFragment target = this.target;
    // A second unbind, or one made after the target was cleared, fails here instead of touching
    // the null holder fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the work is done, so the binding no longer points at the
    // fragment even if a later step throws.
    this.target = null;

    // Each field the constructor assigned is set back to null. A field that is added in the
    // constructor also needs a matching line here.
    target.rvNationality = null;
    target.rvFamilyBackground = null;
    target.textView = null;
    target.cvSelectFamily = null;
    target.cvSelectNationality = null;
    target.cvFamilyBackground = null;
    target.cvNationality = null;
    target.textView1 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.tvContinue = null;
    target.moredetail = null;
    target.textViewChild = null;
    target.textViewChild1 = null;
    target.textViewChild2 = null;
    target.tvSunni = null;
    target.tvShia = null;
    target.tvMuslim = null;
    target.textViewChild3 = null;
    target.seekBar2 = null;
    target.tvPrayerValue = null;
    target.textViewChild4 = null;
    target.seekBar3 = null;
    target.tvHalalFoodValue = null;
    target.tvContinueChild = null;
    target.moreDetailChild = null;
    target.clmoredetail = null;
    target.tvNationality = null;
    target.tvFamilyBackground = null;
    target.clTransparent = null;
    target.progressBar = null;
    target.ivFlag = null;
    target.ivFamilyFlag = null;
    target.countryCodePickerNationality = null;
    target.countryCodePickerFamily = null;
    target.tvNationalityNM = null;

    // The anonymous listeners capture the fragment. Removing them stops the views from keeping the
    // fragment reachable through those listeners.
    viewCvFamilyBackground.setOnClickListener(null);
    viewCvFamilyBackground = null;
    viewCvNationality.setOnClickListener(null);
    viewCvNationality = null;
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
    viewTvSkipQuestion.setOnClickListener(null);
    viewTvSkipQuestion = null;
  }
}
