/*
 * Fills the six view fields of a fit session row holder from its inflated layout, and clears them
 * again on unbind. Construction looks up each id once. A lookup throws when the layout lacks the
 * id, and the message names the field. After unbind the binding holds no target, so a second
 * unbind throws.
 */
package com.lanvoria.android.gocompanion.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.view.StaticMapView;

public class FitSessionAdapter$ViewHolder_ViewBinding<T extends FitSessionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FitSessionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.staticMap = Utils.findRequiredViewAsType(source, R.id.static_map, "field 'staticMap'", StaticMapView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.steps = Utils.findRequiredViewAsType(source, R.id.steps, "field 'steps'", TextView.class);
    target.calories = Utils.findRequiredViewAsType(source, R.id.calories, "field 'calories'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.staticMap = null;
    target.startTime = null;
    target.duration = null;
    target.distance = null;
    target.steps = null;
    target.calories = null;

    // Dropping the target makes a later unbind fail at the check above instead of nulling the
    // fields twice.
    this.target = null;
  }
}
