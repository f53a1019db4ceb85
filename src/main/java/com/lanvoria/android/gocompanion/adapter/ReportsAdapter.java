/*
 * Lists log entries as report rows showing the spot's image and name, the entry's formatted
 * timestamp and a selection mark. The reports activity holds which keys are selected. Binding asks
 * it about each row's key, and the click listener toggles the mark and tells the activity to add
 * or drop the key. The caller decides through autoUpdate whether the Realm base redraws on data
 * changes.
 */
package com.lanvoria.android.gocompanion.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.activity.ReportsActivity;
import com.lanvoria.android.gocompanion.data.LogEntry;
import com.lanvoria.android.gocompanion.util.AppUtils;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class ReportsAdapter extends RealmRecyclerViewAdapter<LogEntry,
        ReportsAdapter.ViewHolder> {

    /**
     * Serves as the Picasso and color context and as the owner of selection state; the click
     * listener checks it for null before using it.
     */
    ReportsActivity activity;

    public ReportsAdapter(ReportsActivity activity,
                          OrderedRealmCollection<LogEntry> data,
                          boolean autoUpdate) {
        super(activity, data, autoUpdate);
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows inflate without attaching; the recycler adds them.
        return new ViewHolder(inflater.inflate(R.layout.list_item_reports, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LogEntry logEntry = getItem(position);
        Picasso.with(activity)
                .load(logEntry.getSpot().getImageResource())
                .into(holder.imagePokemon);
        // Each bind shows the entry's selection as the activity holds it. A recycled holder may
        // still show the look of another entry, so the look is set on every bind.
        holder.showSelection(activity.isReportSelected(logEntry.getKey()));
        holder.title.setText(logEntry.getSpot().getName());
        holder.date.setText(AppUtils.formatTimestamp(logEntry.getTimestamp()));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final ReportsAdapter adapter;

        @BindView(R.id.layout_reports)
        LinearLayout layoutReports;
        @BindView(R.id.title_pokemon)
        TextView title;
        @BindView(R.id.report_date)
        TextView date;
        @BindView(R.id.image_pokemon)
        ImageView imagePokemon;
        @BindView(R.id.image_selection)
        ImageView imageSelection;

        public ViewHolder(View view) {
            super(view);

            adapter = ReportsAdapter.this;

            ButterKnife.bind(this, view);
            view.setOnClickListener(new ReportClickListener(this, adapter));
        }

        /** Selected: the mark and the app_background tint; else no mark and a white background. */
        void showSelection(boolean selected) {
            // GONE rather than INVISIBLE also removes the mark's space, and the click listener
            // reads VISIBLE as the selected state.
            imageSelection.setVisibility(selected ? View.VISIBLE : View.GONE);
            // ContextCompat turns the resource id into a color value, which setBackgroundColor
            // needs instead of the id.
            layoutReports.setBackgroundColor(ContextCompat.getColor(adapter.activity,
                    selected ? R.color.app_background : android.R.color.white));
        }
    }
}
