/*
 * Shows places as grid cells, each with a Picasso image and the place name, and the Realm base
 * auto-updates. Clicks go through a listener set after construction with setListener; until then a
 * click is ignored. Each holder binds its views with ButterKnife and installs its click listener
 * when it is created.
 */
package com.lanvoria.android.gocompanion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.Place;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class SelectionAdapter extends RealmRecyclerViewAdapter<Place,
        SelectionAdapter.SelectionViewHolder> {

    private Context context;

    /**
     * Package-private so the click listener can read it. It is null until setListener runs. A
     * later call also takes effect for existing cells, because they read it at click time.
     */
    SelectionListener listener;

    public SelectionAdapter(Context context,
                        OrderedRealmCollection<Place> data) {
        super(context, data, true);
        this.context = context;
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the grid cell layout rather than a list row; the recycler attaches it.
        return new SelectionViewHolder(inflater.inflate(R.layout.grid_item_pokemon,
                parent, false));
    }

    @Override
    public void onBindViewHolder(SelectionViewHolder holder, int position) {
        Place place = getData().get(position);
        // Picasso loads the level value into the image view; the place name is shown as the
        // title.
        Picasso.with(context)
                .load(place.getImageResource())
                .into(holder.image);
        holder.title.setText(place.getName());
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    class SelectionViewHolder extends RecyclerView.ViewHolder {

        final SelectionAdapter adapter;

        @BindView(R.id.image_pokemon)
        ImageView image;
        @BindView(R.id.title_pokemon)
        TextView title;

        public SelectionViewHolder(View view) {
            super(view);

            adapter = SelectionAdapter.this;

            ButterKnife.bind(this, view);
            view.setOnClickListener(new SelectionClickListener(this, adapter));
        }
    }
}
