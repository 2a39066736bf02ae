/*
 * Attaches a MoreDetailEducationFragment to its inflated layout. The constructor resolves every
 * required view by id into the fragment's fields and gives seven of them debounced click listeners
 * that call the fragment's handlers; unbind reverses this. All five education options route to
 * onViewClicked with the clicked view, while Continue and Skip call onContinueClick and
 * onSkipQuestionlick with no argument. The constructor must complete before the fragment reads any
 * bound field.
 */
package com.y.theone.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class MoreDetailEducationFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target is how a repeated unbind is detected.
   */
  private MoreDetailEducationFragment target;

  /**
   * Each clickable view is also kept here, apart from the fragment's field, so unbind can still
   * remove its listener after the fragment's fields are cleared.
   */
  private View tvSixthformClickView;

  private View tvTechnicalCollegeClickView;

  private View tvUndergraduateClickView;

  private View tvImPostGradClickView;

  private View tvPostGraduateDegreeClickView;

  private View tvContinueClickView;

  private View tvSkipQuestionClickView;

  public MoreDetailEducationFragment_ViewBinding(final MoreDetailEducationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from source or the view is not a TextView, so a layout mismatch fails at bind time.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // findRequiredView and castView are separate calls so the same View can both fill the field
    // and receive the listener.
    view = Utils.findRequiredView(source, R.id.tvSixthform, "field 'tvSixthform' and method 'onViewClicked'");
    target.tvSixthform = Utils.castView(view, R.id.tvSixthform, "field 'tvSixthform'", TextView.class);
    tvSixthformClickView = view;
    // The listener passes the clicked view so onViewClicked can switch on its id; debouncing drops
    // repeat clicks made before the main thread re-enables clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTechnicalCollege, "field 'tvTechnicalCollege' and method 'onViewClicked'");
    target.tvTechnicalCollege = Utils.castView(view, R.id.tvTechnicalCollege, "field 'tvTechnicalCollege'", TextView.class);
    tvTechnicalCollegeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUndergraduate, "field 'tvUndergraduate' and method 'onViewClicked'");
    target.tvUndergraduate = Utils.castView(view, R.id.tvUndergraduate, "field 'tvUndergraduate'", TextView.class);
    tvUndergraduateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvImPostGrad, "field 'tvImPostGrad' and method 'onViewClicked'");
    target.tvImPostGrad = Utils.castView(view, R.id.tvImPostGrad, "field 'tvImPostGrad'", TextView.class);
    tvImPostGradClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPostGraduateDegree, "field 'tvPostGraduateDegree' and method 'onViewClicked'");
    target.tvPostGraduateDegree = Utils.castView(view, R.id.tvPostGraduateDegree, "field 'tvPostGraduateDegree'", TextView.class);
    tvPostGraduateDegreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Continue forwards no view; the fragment's own check on education decides whether a request
    // is sent.
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'onContinueClick'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    tvContinueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkipQuestion, "field 'tvSkipQuestion' and method 'onSkipQuestionlick'");
    target.tvSkipQuestion = Utils.castView(view, R.id.tvSkipQuestion, "field 'tvSkipQuestion'", TextView.class);
    tvSkipQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipQuestionlick();
      }
    });
    // progressBar and clTransparent get no listener, so they need no saved reference.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MoreDetailEducationFragment target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first; the listeners are then cleared through the saved references,
    // which stay valid after the fragment's fields are gone.
    target.textView = null;
    target.textView1 = null;
    target.textView3 = null;
    target.tvSixthform = null;
    target.tvTechnicalCollege = null;
    target.tvUndergraduate = null;
    target.tvImPostGrad = null;
    target.tvPostGraduateDegree = null;
    target.tvContinue = null;
    target.tvSkipQuestion = null;
    target.progressBar = null;
    target.clTransparent = null;

    tvSixthformClickView.setOnClickListener(null);
    tvSixthformClickView = null;
    tvTechnicalCollegeClickView.setOnClickListener(null);
    tvTechnicalCollegeClickView = null;
    tvUndergraduateClickView.setOnClickListener(null);
    tvUndergraduateClickView = null;
    tvImPostGradClickView.setOnClickListener(null);
    tvImPostGradClickView = null;
    tvPostGraduateDegreeClickView.setOnClickListener(null);
    tvPostGraduateDegreeClickView = null;
    tvContinueClickView.setOnClickListener(null);
    tvContinueClickView = null;
    tvSkipQuestionClickView.setOnClickListener(null);
    tvSkipQuestionClickView = null;
  }
}
