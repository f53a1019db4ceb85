/*
 * Binds the search layout's cancel image, input field and suggestion list to the activity, and
 * routes debounced clicks on the cancel image to onCancel. unbind clears the three fields and
 * detaches the click listener, and may run only once; a second call throws IllegalStateException.
 */
package com.lanvoria.android.gocompanion.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvoria.android.gocompanion.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View cancelView;

  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View so the same instance serves as both the field value and the
    // click target.
    view = Utils.findRequiredView(source, R.id.image_cancel, "field 'imageCancel' and method 'onCancel'");
    target.imageCancel = Utils.castView(view, R.id.image_cancel, "field 'imageCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancel();
      }
    });
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", EditText.class);
    target.listAutoComplete = Utils.findRequiredViewAsType(source, R.id.list_search_auto_complete, "field 'listAutoComplete'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageCancel = null;
    target.inputSearch = null;
    target.listAutoComplete = null;

    // Detaching the listener drops its reference to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    this.target = null;
  }
}
