/*
 * Connects a ChatLayer to the views of its inflated layout. The constructor looks up each required
 * view by id, writes it into the layer's package-visible fields, and sets one debounced click
 * listener per clickable view that forwards to a layer method. A missing view, or one of the wrong
 * type, fails during construction with a message naming the field or method. The clickable views
 * are kept in private fields so unbind can remove their listeners and clear the layer's fields.
 */
package com.lanvoria.android.gocompanion.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvoria.android.gocompanion.R;

/**
 * Binds ChatLayer fields and click handlers to views in source. unbind releases both and may run
 * only once.
 */
public class ChatLayer_ViewBinding<T extends ChatLayer> implements Unbinder {
  /**
   * Set to null by unbind; unbind reads that null as its sign that bindings are already cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View backView;

  private View pokemonView;

  private View pokestopView;

  private View pokegymView;

  /**
   * openAppView and titleView are two separate views bound to the same openApp method, each with
   * its own listener.
   */
  private View openAppView;

  private View titleView;

  private View refreshView;

  private View closeView;

  public ChatLayer_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup; each result is copied into its own field before
    // the next reassignment.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the
    // description string goes into that error message.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.gridPokemon = Utils.findRequiredViewAsType(source, R.id.grid_pokemon, "field 'gridPokemon'", RecyclerView.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.ads, "field 'layoutAds'", LinearLayout.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'textStatus'", TextView.class);
    // button_back is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and then given the onBack listener.
    view = Utils.findRequiredView(source, R.id.button_back, "field 'imageBack' and method 'onBack'");
    target.imageBack = Utils.castView(view, R.id.button_back, "field 'imageBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.textTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'textTime'", TextView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'textDistance'", TextView.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'textDuration'", TextView.class);
    target.textSteps = Utils.findRequiredViewAsType(source, R.id.steps, "field 'textSteps'", TextView.class);
    target.textCalories = Utils.findRequiredViewAsType(source, R.id.calories, "field 'textCalories'", TextView.class);
    target.textLastUpdated = Utils.findRequiredViewAsType(source, R.id.last_updated, "field 'textLastUpdated'", TextView.class);
    target.labelCalories = Utils.findRequiredViewAsType(source, R.id.label_calories, "field 'labelCalories'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_pokemon, "method 'addPokemon'");
    pokemonView = view;
    view.setOnClickListener(new PokemonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_pokestop, "method 'addPokestop'");
    pokestopView = view;
    view.setOnClickListener(new PokestopClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_pokegym, "method 'addPokegym'");
    pokegymView = view;
    view.setOnClickListener(new PokegymClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_open_app, "method 'openApp'");
    openAppView = view;
    view.setOnClickListener(new OpenAppClickListener(this, target));
    // The title shares openApp with the open-app button above.
    view = Utils.findRequiredView(source, R.id.top_bar_title, "method 'openApp'");
    titleView = view;
    view.setOnClickListener(new TitleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_refresh, "method 'onRefresh'");
    refreshView = view;
    view.setOnClickListener(new RefreshClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseChat'");
    closeView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  /**
   * Undoes the constructor in order: it nulls each view field of the layer, removes each click
   * listener and drops the kept views, then clears target last so a second call fails the check at
   * the top.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainContainer = null;
    target.content = null;
    target.gridPokemon = null;
    target.layoutAds = null;
    target.textStatus = null;
    target.imageBack = null;
    target.textTime = null;
    target.textDistance = null;
    target.textDuration = null;
    target.textSteps = null;
    target.textCalories = null;
    target.textLastUpdated = null;
    target.labelCalories = null;

    backView.setOnClickListener(null);
    backView = null;
    pokemonView.setOnClickListener(null);
    pokemonView = null;
    pokestopView.setOnClickListener(null);
    pokestopView = null;
    pokegymView.setOnClickListener(null);
    pokegymView = null;
    openAppView.setOnClickListener(null);
    openAppView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
