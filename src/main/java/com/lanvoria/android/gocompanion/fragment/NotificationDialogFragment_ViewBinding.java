/*
 * Assigns the dialog's two TextViews from the inflated layout and sets click listeners on the Yes
 * and No buttons that call onYes and onNo. The fragment has no fields for the buttons, so this
 * binding keeps them. unbind nulls the texts, removes both listeners and clears target.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvoria.android.gocompanion.R;

/**
 * Binds NotificationDialogFragment's texts and its Yes and No buttons. unbind may run only once.
 */
public class NotificationDialogFragment_ViewBinding<T extends NotificationDialogFragment> implements Unbinder {
  protected T target;

  private View viewYes;

  private View viewNo;

  public NotificationDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_yes, "method 'onYes'");
    viewYes = view;
    view.setOnClickListener(new YesClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_no, "method 'onNo'");
    viewNo = view;
    view.setOnClickListener(new NoClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.textMessage = null;

    // Detaching the listeners stops the buttons from calling into the dialog after it is unbound.
    viewYes.setOnClickListener(null);
    viewYes = null;
    viewNo.setOnClickListener(null);
    viewNo = null;

    // Clearing target last is what makes the null check above reject a second call.
    this.target = null;
  }
}
