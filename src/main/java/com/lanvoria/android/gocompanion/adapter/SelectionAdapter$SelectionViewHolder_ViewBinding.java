/*
 * Fills the image and title fields of a grid cell holder from its layout, failing with the field
 * name when an id is missing. Unbind nulls both fields, and the cleared target makes a second
 * unbind throw.
 */
package com.lanvoria.android.gocompanion.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvoria.android.gocompanion.R;

public class SelectionAdapter$SelectionViewHolder_ViewBinding<T extends SelectionAdapter.SelectionViewHolder> implements Unbinder {
  protected T target;

  public SelectionAdapter$SelectionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image_pokemon, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_pokemon, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.title = null;

    this.target = null;
  }
}
