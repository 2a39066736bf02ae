/*
 * Wires an AddMultiplePhotoFragment to its layout: the constructor finds each view by id in
 * source, stores it in the matching fragment field and attaches click handlers, and unbind undoes
 * both. The five small photo views call handlers named one number higher than the view, from
 * ivProfile1 to onProfileTwoClick up to ivProfile5 to onProfilesixClick. tvContinue calls
 * onContinueClick and tvSkipQuestion calls backClick. The constructor must run first, and unbind
 * may run only once.
 */
package com.y.theone.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;

public class AddMultiplePhotoFragment_ViewBinding implements Unbinder {
  private AddMultiplePhotoFragment target;

  /**
   * Each clickable view is also kept here because unbind nulls the fragment fields first and still
   * needs these views to remove their listeners.
   */
  private View ivProfile1View;

  private View ivProfile2View;

  private View ivProfile3View;

  private View ivProfile4View;

  private View ivProfile5View;

  private View tvContinueView;

  /**
   * tvSkipQuestion has no fragment field, so this is the only reference kept for it.
   */
  private View tvSkipQuestionView;

  public AddMultiplePhotoFragment_ViewBinding(final AddMultiplePhotoFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the fragment field, saved
    // for unbind and then given a listener.
    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    // The description string appears only in the exception thrown when the id is missing from
    // source, where it names what required the view.
    view = Utils.findRequiredView(source, R.id.ivProfile1, "field 'ivProfile1' and method 'onProfileTwoClick'");
    target.ivProfile1 = Utils.castView(view, R.id.ivProfile1, "field 'ivProfile1'", ImageView.class);
    ivProfile1View = view;
    // DebouncingOnClickListener drops clicks that arrive before its shared enable flag is reset on
    // the next main-thread pass, so a fast double tap calls onProfileTwoClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivProfile2, "field 'ivProfile2' and method 'onProfileThreeClick'");
    target.ivProfile2 = Utils.castView(view, R.id.ivProfile2, "field 'ivProfile2'", ImageView.class);
    ivProfile2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileThreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivProfile3, "field 'ivProfile3' and method 'onProfileFourClick'");
    target.ivProfile3 = Utils.castView(view, R.id.ivProfile3, "field 'ivProfile3'", ImageView.class);
    ivProfile3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileFourClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivProfile4, "field 'ivProfile4' and method 'onProfileFiveClick'");
    target.ivProfile4 = Utils.castView(view, R.id.ivProfile4, "field 'ivProfile4'", ImageView.class);
    ivProfile4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileFiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivProfile5, "field 'ivProfile5' and method 'onProfilesixClick'");
    target.ivProfile5 = Utils.castView(view, R.id.ivProfile5, "field 'ivProfile5'", ImageView.class);
    ivProfile5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilesixClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'onContinueClick'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    // Non-clickable views are only looked up and cast. A missing id or wrong class throws here,
    // before the tvSkipQuestion listener below is attached.
    target.clMultiplePhoto = Utils.findRequiredViewAsType(source, R.id.clMultiplePhoto, "field 'clMultiplePhoto'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    target.cvOne = Utils.findRequiredViewAsType(source, R.id.cvOne, "field 'cvOne'", CardView.class);
    target.clImage = Utils.findRequiredViewAsType(source, R.id.clImage, "field 'clImage'", ConstraintLayout.class);
    // Looked up without a type check because only the listener is needed; this view is not stored
    // in the fragment.
    view = Utils.findRequiredView(source, R.id.tvSkipQuestion, "method 'backClick'");
    tvSkipQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target is cleared first. The fields are
   * nulled, then each saved view's listener is removed so the views stop holding the fragment
   * through the anonymous handlers.
   */
  @Override
  public void unbind() {
    AddMultiplePhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textView1 = null;
    target.ivProfile = null;
    target.ivProfile1 = null;
    target.ivProfile2 = null;
    target.ivProfile3 = null;
    target.ivProfile4 = null;
    target.ivProfile5 = null;
    target.tvContinue = null;
    target.clMultiplePhoto = null;
    target.progressBar = null;
    target.clTransparent = null;
    target.cvOne = null;
    target.clImage = null;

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
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvSkipQuestionView.setOnClickListener(null);
    tvSkipQuestionView = null;
  }
}
