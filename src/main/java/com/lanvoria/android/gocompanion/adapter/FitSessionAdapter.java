/*
 * Shows stored sessions as a recycler list. Each row carries a map at the session's last position,
 * plus start time, duration, distance, steps and calories. The Realm adapter base is built with
 * auto update on, so changes to the collection redraw the rows. Each holder binds its views
 * through ButterKnife. It also installs a click listener that reports the row's session name to
 * the main activity.
 */
package com.lanvoria.android.gocompanion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.activity.MainActivity;
import com.lanvoria.android.gocompanion.data.Session;
import com.lanvoria.android.gocompanion.util.AppUtils;
import com.lanvoria.android.gocompanion.view.StaticMapView;
import com.google.android.gms.maps.model.LatLng;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class FitSessionAdapter extends RealmRecyclerViewAdapter<Session,
            FitSessionAdapter.ViewHolder> {

    final MainActivity activity;

    public FitSessionAdapter(MainActivity activity,
                        OrderedRealmCollection<Session> data) {
        super(activity, data, true);
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the recycler attaches the row itself; the
        // inflater is inherited from the base and built from the context passed to super.
        return new ViewHolder(inflater.inflate(R.layout
                .list_item_fit_session, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        Session session = getItem(position);
        viewHolder.staticMap.setLatLng(new LatLng(session.getLastLat(), session.getLastLng()));
        viewHolder.startTime.setText(AppUtils.formatTimestamp(session.getStartTime()));
        viewHolder.duration.setText(AppUtils.formatDuration(session.getStartTime(), session.getEndTime()));
        // Divides by 1000 and prints two decimals in the default locale, so 1500 shows as 1.50 km.
        viewHolder.distance.setText(String.format("%.2f", session.getDistance()/1000) + " km");
        viewHolder.steps.setText(session.getStepCount() + "");
        // Below 10000 the value is truncated to whole cal, so 9999.7 shows 9999 cal; at 25000 the
        // other branch shows 25.00 kcal.
        if (session.getCalorie() < 10000) {
            viewHolder.calories.setText((int) session.getCalorie() + " cal");
        } else {
            viewHolder.calories.setText(String.format("%.2f", session.getCalorie()/1000) + " kcal");
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final FitSessionAdapter adapter;

        @BindView(R.id.static_map)
        StaticMapView staticMap;
        @BindView(R.id.start_time)
        TextView startTime;
        @BindView(R.id.duration)
        TextView duration;
        @BindView(R.id.distance)
        TextView distance;
        @BindView(R.id.steps)
        TextView steps;
        @BindView(R.id.calories)
        TextView calories;

        public ViewHolder(View view) {
            super(view);

            // Keeps the outer adapter so the click listener can reach its data and its activity.
            adapter = FitSessionAdapter.this;

            ButterKnife.bind(this, view);
            view.setOnClickListener(new FitSessionClickListener(this, adapter));
        }
    }
}
