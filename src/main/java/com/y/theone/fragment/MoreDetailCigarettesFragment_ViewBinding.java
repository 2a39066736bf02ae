/*
 * Connects MoreDetailCigarettesFragment to its inflated layout through ButterKnife. The
 * constructor looks up each required view by id, casts it, stores it in the fragment's field, and
 * for the five clickable views attaches a listener that calls the fragment's handler. The three
 * choice views all route to onViewClicked, while Continue and Skip route to their own methods.
 * unbind reverses all of this by nulling the fragment's view fields and removing the listeners,
 * and it may run only once.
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

public class MoreDetailCigarettesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value afterwards marks the binding as already cleared.
   */
  private MoreDetailCigarettesFragment target;

  /**
   * Kept so that unbind can detach the click listeners set here.
   */
  private View tvNeverView;
  private View tvSociallyView;
  private View tvFrequentlyView;
  private View tvContinueView;
  private View tvSkipQuestionView;

  public MoreDetailCigarettesFragment_ViewBinding(final MoreDetailCigarettesFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNever, "field 'tvNever' and method 'onViewClicked'");
    target.tvNever = Utils.castView(view, R.id.tvNever, "field 'tvNever'", TextView.class);
    tvNeverView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the next main-loop
    // pass, so a rapid double tap fires the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSocially, "field 'tvSocially' and method 'onViewClicked'");
    target.tvSocially = Utils.castView(view, R.id.tvSocially, "field 'tvSocially'", TextView.class);
    tvSociallyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFrequently, "field 'tvFrequently' and method 'onViewClicked'");
    target.tvFrequently = Utils.castView(view, R.id.tvFrequently, "field 'tvFrequently'", TextView.class);
    tvFrequentlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The handler name passed here is used only in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'onContinuelick'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinuelick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkipQuestion, "field 'tvSkipQuestion' and method 'onSkipQuestionlick'");
    target.tvSkipQuestion = Utils.castView(view, R.id.tvSkipQuestion, "field 'tvSkipQuestion'", TextView.class);
    tvSkipQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipQuestionlick();
      }
    });
    // The overlay and progress bar get no listeners; callUpdateApi shows and hides them.
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MoreDetailCigarettesFragment target = this.target;
    // A second call throws instead of repeating the work on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textView1 = null;
    target.textView3 = null;
    target.tvNever = null;
    target.tvSocially = null;
    target.tvFrequently = null;
    target.tvContinue = null;
    target.tvSkipQuestion = null;
    target.clTransparent = null;
    target.progressBar = null;

    // Removing each listener drops the view's reference to the fragment through the anonymous
    // listener.
    tvNeverView.setOnClickListener(null);
    tvNeverView = null;
    tvSociallyView.setOnClickListener(null);
    tvSociallyView = null;
    tvFrequentlyView.setOnClickListener(null);
    tvFrequentlyView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvSkipQuestionView.setOnClickListener(null);
    tvSkipQuestionView = null;
  }
}
