/*
 * Connects LoginConnectWithEmailActivity's fields to views in its layout and sends taps on six of
 * them to its click method. The constructor binds thirty-one fields, and for ivBack, tvSignIn,
 * tvSignUp, tvForgotPasswordUp, tvLogin and tvRegister it also keeps the raw view and attaches a
 * debouncing listener. Fields with the "In" suffix and their plain counterparts are bound from
 * separate ids, so both sets must exist in the layout. unbind may run only once: it nulls every
 * target field, then detaches the six listeners through the saved views.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.y.theone.R;
import com.y.theone.utilities.CustomTextView;

public class LoginConnectWithEmailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null here to reject a repeat
   * call.
   */
  private LoginConnectWithEmailActivity target;

  /**
   * Saved apart from target.ivBack so its listener can be removed in unbind. tvSignInView through
   * tvRegisterView play the same role for the other clickable views.
   */
  private View ivBackView;

  private View tvSignInView;

  private View tvSignUpView;

  private View tvForgotPasswordUpView;

  private View tvLoginView;

  private View tvRegisterView;

  @UiThread
  public LoginConnectWithEmailActivity_ViewBinding(LoginConnectWithEmailActivity target) {
    // Searches from the decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginConnectWithEmailActivity_ViewBinding(final LoginConnectWithEmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent.
    // castView then fails the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each tap goes through a debouncing listener, so rapid clicks on any of these views collapse
    // into one call. target.click receives the view and must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignIn, "field 'tvSignIn' and method 'click'");
    target.tvSignIn = Utils.castView(view, R.id.tvSignIn, "field 'tvSignIn'", TextView.class);
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignUp, "field 'tvSignUp' and method 'click'");
    target.tvSignUp = Utils.castView(view, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // viewSignIn, viewSignUp and the numbered view fields are bound as plain View with no type
    // check, so any widget type at those ids is accepted.
    target.viewSignIn = Utils.findRequiredView(source, R.id.viewSignIn, "field 'viewSignIn'");
    target.viewSignUp = Utils.findRequiredView(source, R.id.viewSignUp, "field 'viewSignUp'");
    // The CustomTextView casts require the layout to declare that class at these ids. A plain
    // TextView there makes binding fail at construction time.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
    target.tvEmailIn = Utils.findRequiredViewAsType(source, R.id.tvEmailIn, "field 'tvEmailIn'", CustomTextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etEmailIn = Utils.findRequiredViewAsType(source, R.id.etEmailIn, "field 'etEmailIn'", EditText.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1In = Utils.findRequiredView(source, R.id.view1In, "field 'view1In'");
    target.ivOkVerifypass = Utils.findRequiredViewAsType(source, R.id.ivOk_verifypass, "field 'ivOkVerifypass'", ImageView.class);
    target.ivOkVerifypass1 = Utils.findRequiredViewAsType(source, R.id.ivOk_verifypass1, "field 'ivOkVerifypass1'", ImageView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", CustomTextView.class);
    target.tvPasswordIn = Utils.findRequiredViewAsType(source, R.id.tvPasswordIn, "field 'tvPasswordIn'", CustomTextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etPasswordIn = Utils.findRequiredViewAsType(source, R.id.etPasswordIn, "field 'etPasswordIn'", EditText.class);
    // tvForgotPassword is only bound, not made clickable. The tappable forgot-password control is
    // tvForgotPasswordUp below.
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2In = Utils.findRequiredView(source, R.id.view2In, "field 'view2In'");
    view = Utils.findRequiredView(source, R.id.tvForgotPasswordUp, "field 'tvForgotPasswordUp' and method 'click'");
    target.tvForgotPasswordUp = Utils.castView(view, R.id.tvForgotPasswordUp, "field 'tvForgotPasswordUp'", TextView.class);
    tvForgotPasswordUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tvConfirmPassword, "field 'tvConfirmPassword'", CustomTextView.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.clTransparent = Utils.findRequiredViewAsType(source, R.id.clTransparent, "field 'clTransparent'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'click'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", CustomTextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ivBack1 gets no listener, unlike ivBack, so taps on it never reach click.
    target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.ivBack1, "field 'ivBack1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'click'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", CustomTextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.clSignUp = Utils.findRequiredViewAsType(source, R.id.clSignUp, "field 'clSignUp'", ConstraintLayout.class);
    target.clSignIn = Utils.findRequiredViewAsType(source, R.id.clSignIn, "field 'clSignIn'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginConnectWithEmailActivity target = this.target;
    // The target is copied to a local and the field is cleared first, so a second unbind throws
    // here instead of dereferencing nulls below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSignIn = null;
    target.tvSignUp = null;
    target.viewSignIn = null;
    target.viewSignUp = null;
    target.tvEmail = null;
    target.tvEmailIn = null;
    target.etEmail = null;
    target.etEmailIn = null;
    target.view1 = null;
    target.view1In = null;
    target.ivOkVerifypass = null;
    target.ivOkVerifypass1 = null;
    target.tvPassword = null;
    target.tvPasswordIn = null;
    target.etPassword = null;
    target.etPasswordIn = null;
    target.tvForgotPassword = null;
    target.view2 = null;
    target.view2In = null;
    target.tvForgotPasswordUp = null;
    target.tvConfirmPassword = null;
    target.etConfirmPassword = null;
    target.view3 = null;
    target.clTransparent = null;
    target.progressBar = null;
    target.tvLogin = null;
    target.ivBack1 = null;
    target.tvRegister = null;
    target.clSignUp = null;
    target.clSignIn = null;

    // Listener removal must use the saved views, because target.ivBack and the other fields were
    // just set to null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    tvForgotPasswordUpView.setOnClickListener(null);
    tvForgotPasswordUpView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}

