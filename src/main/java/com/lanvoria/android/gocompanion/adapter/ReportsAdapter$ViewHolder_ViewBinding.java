/*
 * Fills the five view fields of a report row holder from its layout and nulls them on unbind. Each
 * lookup throws with the field's name when the layout lacks the id. The target reference is
 * cleared last, so a second unbind throws instead of repeating the work.
 */
package com.lanvoria.android.gocompanion.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvoria.android.gocompanion.R;

public class ReportsAdapter$ViewHolder_ViewBinding<T extends ReportsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ReportsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutReports = Utils.findRequiredViewAsType(source, R.id.layout_reports, "field 'layoutReports'", LinearLayout.class);
    // The title and image ids are the same ones the place row layouts use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_pokemon, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.report_date, "field 'date'", TextView.class);
    target.imagePokemon = Utils.findRequiredViewAsType(source, R.id.image_pokemon, "field 'imagePokemon'", ImageView.class);
    target.imageSelection = Utils.findRequiredViewAsType(source, R.id.image_selection, "field 'imageSelection'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutReports = null;
    target.title = null;
    target.date = null;
    target.imagePokemon = null;
    target.imageSelection = null;

    this.target = null;
  }
}
