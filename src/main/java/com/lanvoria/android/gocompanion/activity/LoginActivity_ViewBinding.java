/*
 * Looks up each of LoginActivity's views in source by id, casts it to its field's type and assigns
 * the field. It also attaches click listeners for sign-in and submit. The sign-in button is both a
 * field and a click target, so one lookup serves both. The submit button gets only a listener and
 * no field.
 */
package com.lanvoria.android.gocompanion.activity;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvoria.android.gocompanion.R;
import com.google.android.gms.common.SignInButton;

/**
 * Binds LoginActivity's views and its two click handlers. unbind undoes every binding and may run
 * only once.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as released.
   */
  protected T target;

  private View viewSignIn;

  private View viewSubmit;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'onSignIn'");
    target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", SignInButton.class);
    // The clicked views are kept so unbind can remove their listeners later.
    viewSignIn = view;
    // The listener is built with this binding and the target activity.
    view.setOnClickListener(new LoginSignInClickListener(this, target));
    target.cardPersonalDetails = Utils.findRequiredViewAsType(source, R.id.card_view_personal_details, "field 'cardPersonalDetails'", CardView.class);
    target.layoutHeight = Utils.findRequiredViewAsType(source, R.id.layout_height, "field 'layoutHeight'", TextInputLayout.class);
    target.layoutWeight = Utils.findRequiredViewAsType(source, R.id.layout_weight, "field 'layoutWeight'", TextInputLayout.class);
    target.inputHeight = Utils.findRequiredViewAsType(source, R.id.input_height, "field 'inputHeight'", TextInputEditText.class);
    target.inputWeight = Utils.findRequiredViewAsType(source, R.id.input_weight, "field 'inputWeight'", TextInputEditText.class);
    // Submit has no field on the activity, so viewSubmit is the only reference kept for removing
    // its listener.
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'onSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new LoginSubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signInButton = null;
    target.cardPersonalDetails = null;
    target.layoutHeight = null;
    target.layoutWeight = null;
    target.inputHeight = null;
    target.inputWeight = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // into the activity.
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
