/*
 * Binds the place selection grid from the layout to the activity and clears it again on unbind.
 */
package com.lanvoria.android.gocompanion.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvoria.android.gocompanion.R;

public class SelectionActivity_ViewBinding<T extends SelectionActivity> implements Unbinder {
  protected T target;

  public SelectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.gridPokemon = Utils.findRequiredViewAsType(source, R.id.grid_view_pokemon, "field 'gridPokemon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.gridPokemon = null;
    this.target = null;
  }
}
