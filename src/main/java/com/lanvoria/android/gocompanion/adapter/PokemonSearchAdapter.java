/*
 * Lists places as search rows, each with an image loaded by Picasso and the place name. The Realm
 * base runs with auto update on. Each holder is bound by ButterKnife and gets a listener that
 * sends the place id back to the search activity on click.
 */
package com.lanvoria.android.gocompanion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.activity.SearchActivity;
import com.lanvoria.android.gocompanion.data.Place;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class PokemonSearchAdapter extends RealmRecyclerViewAdapter<Place,
        PokemonSearchAdapter.SelectionViewHolder> {

    /**
     * Not final and read by the click listener, which skips the callback when it is null.
     */
    SearchActivity activity;

    public PokemonSearchAdapter(SearchActivity activity,
                        OrderedRealmCollection<Place> data) {
        super(activity, data, true);
        this.activity = activity;
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent; the recycler adds them.
        return new SelectionViewHolder(inflater.inflate(R.layout.list_item_pokemon, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectionViewHolder holder, int position) {
        // Reads through getData() rather than getItem(). Picasso loads the level value into the
        // image view, and only the name is shown as text.
        Place place = getData().get(position);
        // Picasso uses the activity as context, and into() cancels any earlier request on the same
        // image view, so a recycled row does not receive a stale image.
        Picasso.with(activity)
                .load(place.getImageResource())
                .into(holder.image);
        holder.title.setText(place.getName());
    }

    class SelectionViewHolder extends RecyclerView.ViewHolder {

        final PokemonSearchAdapter adapter;

        @BindView(R.id.image_pokemon)
        ImageView image;
        @BindView(R.id.title_pokemon)
        TextView title;

        public SelectionViewHolder(View view) {
            super(view);

            adapter = PokemonSearchAdapter.this;

            ButterKnife.bind(this, view);
            view.setOnClickListener(new PokemonClickListener(this, adapter));
        }
    }
}
