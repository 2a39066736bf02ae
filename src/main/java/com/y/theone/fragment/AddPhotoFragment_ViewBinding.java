/*
 * Wires an AddPhotoFragment to its layout: the constructor finds each view by id in source and
 * stores it in the fragment, and unbind nulls those fields and removes the listeners. cvProfile,
 * tvAddPhoto and tvfillFacebookForm all call the same click method and pass the tapped view, so
 * the fragment can tell them apart by id. unbind throws if it is called twice.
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

public class AddPhotoFragment_ViewBinding implements Unbinder {
  private AddPhotoFragment target;

  /**
   * Saved so that unbind can detach the listeners after the fragment fields have already been
   * nulled.
   */
  private View cvProfileView;

  private View tvAddPhotoView;

  private View tvfillFacebookFormView;

  public AddPhotoFragment_ViewBinding(final AddPhotoFragment target, View source) {
    this.target = target;

    View view;
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cvProfile, "field 'cvProfile' and method 'click'");
    target.cvProfile = Utils.castView(view, R.id.cvProfile, "field 'cvProfile'", CardView.class);
    cvProfileView = view;
    // The debouncing listener drops a second tap that arrives before the next main-thread pass,
    // across all three buttons, because the enable flag is shared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddPhoto, "field 'tvAddPhoto' and method 'click'");
    target.tvAddPhoto = Utils.castView(view, R.id.tvAddPhoto, "field 'tvAddPhoto'", TextView.class);
    tvAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvfillFacebookForm, "field 'tvfillFacebookForm' and method 'click'");
    target.tvfillFacebookForm = Utils.castView(view, R.id.tvfillFacebookForm, "field 'tvfillFacebookForm'", TextView.class);
    tvfillFacebookFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These two views are only looked up; a missing id throws IllegalStateException naming the
    // field.
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * target is cleared before the fields, so a second call hits the null check and throws.
   */
  @Override
  public void unbind() {
    AddPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.cvProfile = null;
    target.textView = null;
    target.textView1 = null;
    target.tvAddPhoto = null;
    target.tvfillFacebookForm = null;
    target.clTransparent = null;
    target.progressBar = null;

    cvProfileView.setOnClickListener(null);
    cvProfileView = null;
    tvAddPhotoView.setOnClickListener(null);
    tvAddPhotoView = null;
    tvfillFacebookFormView.setOnClickListener(null);
    tvfillFacebookFormView = null;
  }
}
