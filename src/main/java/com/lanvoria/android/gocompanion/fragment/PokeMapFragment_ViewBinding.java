/*
 * Wires PokeMapFragment's views and click handlers from an inflated layout and undoes that wiring
 * on request. The constructor looks up each required id in source and stores the view in the
 * fragment's field. For clickable ids it also keeps the view privately, so that unbind() can
 * detach its listener later. Each listener holds the fragment and forwards a debounced tap to its
 * handler method. unbind() nulls every field it set, clears the five listeners and then drops
 * target, and it can run only once per instance.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvoria.android.gocompanion.R;
import com.mopub.mobileads.MoPubView;

public class PokeMapFragment_ViewBinding<T extends PokeMapFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind(), whose null check relies on this.
     */
    protected T target;

    private View acceptView;

    private View reportView;

    private View declineView;

    private View startFitView;

    private View cancelSearchView;

    public PokeMapFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or is another
        // view type; the quoted text names the field in that message.
        target.layoutPin = Utils.findRequiredViewAsType(source, R.id.layout_pin, "field 'layoutPin'", LinearLayout.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_pokemon_search, "field 'layoutSearch'", LinearLayout.class);
        target.imagePokemon = Utils.findRequiredViewAsType(source, R.id.image_pokemon, "field 'imagePokemon'", ImageView.class);
        // Views that carry both a field and a click handler are fetched once with findRequiredView
        // and then cast, so the same instance gets the listener and is kept for unbind().
        view = Utils.findRequiredView(source, R.id.button_accept, "field 'buttonAccept' and method 'onAccept'");
        target.buttonAccept = Utils.castView(view, R.id.button_accept, "field 'buttonAccept'", ImageView.class);
        acceptView = view;
        view.setOnClickListener(new AcceptClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.button_decline, "field 'buttonDecline' and method 'onDecline'");
        target.buttonDecline = Utils.castView(view, R.id.button_decline, "field 'buttonDecline'", ImageView.class);
        declineView = view;
        view.setOnClickListener(new DeclineClickListener(this, target));

        target.textPokemon = Utils.findRequiredViewAsType(source, R.id.text_pokemon, "field 'textPokemon'", TextView.class);
        target.titlePokemonSearch = Utils.findRequiredViewAsType(source, R.id.title_pokemon_search, "field 'titlePokemonSearch'", TextView.class);
        target.imagePokemonSearch = Utils.findRequiredViewAsType(source, R.id.image_pokemon_search, "field 'imagePokemonSearch'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.button_start_fit, "field 'buttonStartFit' and method 'onStartFit'");
        target.buttonStartFit = Utils.castView(view, R.id.button_start_fit, "field 'buttonStartFit'", Button.class);
        startFitView = view;
        view.setOnClickListener(new StartFitClickListener(this, target));

        target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", FrameLayout.class);
        target.mMoPubView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mMoPubView'", MoPubView.class);

        // Cancel-search and report have no field on the fragment; only the private references here
        // keep them reachable for unbind().
        view = Utils.findRequiredView(source, R.id.image_cancel_search, "method 'onCancelSearch'");
        cancelSearchView = view;
        view.setOnClickListener(new CancelSearchClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.button_report, "method 'onReport'");
        reportView = view;
        view.setOnClickListener(new ReportClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and fails here rather than touching views that were
        // already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.layoutPin = null;
        target.layoutSearch = null;
        target.imagePokemon = null;
        target.buttonAccept = null;
        target.buttonDecline = null;
        target.textPokemon = null;
        target.titlePokemonSearch = null;
        target.imagePokemonSearch = null;
        target.buttonStartFit = null;
        target.layoutAds = null;
        target.mMoPubView = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // listeners that point back to the fragment.
        acceptView.setOnClickListener(null);
        acceptView = null;
        declineView.setOnClickListener(null);
        declineView = null;
        startFitView.setOnClickListener(null);
        startFitView = null;
        cancelSearchView.setOnClickListener(null);
        cancelSearchView = null;
        reportView.setOnClickListener(null);
        reportView = null;

        this.target = null;
    }
}
