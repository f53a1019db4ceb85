package com.lanvoria.android.gocompanion.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.LogEntry;

class ReportClickListener implements View.OnClickListener {

    final ReportsAdapter.ViewHolder holder;
    final ReportsAdapter adapter;

    ReportClickListener(ReportsAdapter.ViewHolder holder,
                               ReportsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * The selection mark's visibility is the selection state. If it is hidden, the click shows it,
     * tints the row with app_background and calls selectReport. Otherwise it hides the mark,
     * whitens the row and calls deselectReport.
     */
    @Override
    public void onClick(View view) {
        final LogEntry logEntry = holder.adapter.getItem(holder.getLayoutPosition());
        if (holder.adapter.activity != null) {
            if (holder.imageSelection.getVisibility() != View.VISIBLE) {
                holder.imageSelection.setVisibility(View.VISIBLE);
                holder.layoutReports.setBackgroundColor(ContextCompat
                        .getColor(holder.adapter.activity, R.color.app_background));
                holder.adapter.activity.selectReport(logEntry.getKey());
            } else {
                holder.imageSelection.setVisibility(View.GONE);
                holder.layoutReports.setBackgroundColor(ContextCompat
                        .getColor(holder.adapter.activity, android.R.color.white));
                holder.adapter.activity.deselectReport(logEntry.getKey());
            }
        }
    }
}
