/*
 * Binds the reports list view from the layout to the activity and clears it again on unbind.
 */
package com.lanvoria.android.gocompanion.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvoria.android.gocompanion.R;

public class ReportsActivity_ViewBinding<T extends ReportsActivity> implements Unbinder {
  protected T target;

  public ReportsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listReports = Utils.findRequiredViewAsType(source, R.id.list_reports, "field 'listReports'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; a second call throws because target is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listReports = null;
    this.target = null;
  }
}
