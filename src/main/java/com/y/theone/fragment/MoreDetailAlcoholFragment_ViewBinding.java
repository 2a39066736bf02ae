/*
 * Connects MoreDetailAlcoholFragment to its inflated layout. The constructor finds each view in
 * source, stores it in the matching fragment field, and attaches click listeners that call the
 * fragment's handlers. The five clickable views are also kept in this object's own fields so that
 * unbind can remove their listeners. unbind clears the fragment's view fields and those listeners,
 * and it can succeed only once.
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

public class MoreDetailAlcoholFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private MoreDetailAlcoholFragment target;

  private View view7f09044a;

  private View view7f09048f;

  private View view7f090416;

  private View view7f0903f1;

  private View view7f09048c;

  public MoreDetailAlcoholFragment_ViewBinding(final MoreDetailAlcoholFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the layout lacks this view
    // or it has another type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, cast into the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvNever, "field 'tvNever' and method 'onViewClicked'");
    target.tvNever = Utils.castView(view, R.id.tvNever, "field 'tvNever'", TextView.class);
    view7f09044a = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap does not
    // normally run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three options share onViewClicked, which tells them apart by the clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSocially, "field 'tvSocially' and method 'onViewClicked'");
    target.tvSocially = Utils.castView(view, R.id.tvSocially, "field 'tvSocially'", TextView.class);
    view7f09048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFrequently, "field 'tvFrequently' and method 'onViewClicked'");
    target.tvFrequently = Utils.castView(view, R.id.tvFrequently, "field 'tvFrequently'", TextView.class);
    view7f090416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Continue is bound the same way but calls onContinuelick, which may start a network request.
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'onContinuelick'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    view7f0903f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinuelick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkipQuestion, "field 'tvSkipQuestion' and method 'onSkipQuestionlick'");
    target.tvSkipQuestion = Utils.castView(view, R.id.tvSkipQuestion, "field 'tvSkipQuestion'", TextView.class);
    view7f09048c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipQuestionlick();
      }
    });
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MoreDetailAlcoholFragment target = this.target;
    // A second call to unbind throws, because the first call nulls target.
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

    // Removing each listener drops the anonymous listener's reference to the fragment before the
    // stored view field is cleared.
    view7f09044a.setOnClickListener(null);
    view7f09044a = null;
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090416.setOnClickListener(null);
    view7f090416 = null;
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f09048c.setOnClickListener(null);
    view7f09048c = null;
  }
}
