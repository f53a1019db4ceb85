/*
 * Toggles a report row's selection on click, treating the mark's visibility as the current state.
 * A hidden mark selects the row and registers its key with the reports activity. A shown mark
 * deselects the row and unregisters the key. Nothing changes when the adapter holds no activity.
 */
package com.lanvoria.android.gocompanion.adapter;

import android.view.View;

import com.lanvoria.android.gocompanion.data.LogEntry;

class ReportClickListener implements View.OnClickListener {

    final ReportsAdapter.ViewHolder holder;
    final ReportsAdapter adapter;

    ReportClickListener(ReportsAdapter.ViewHolder holder,
                               ReportsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        final LogEntry logEntry = holder.adapter.getItem(holder.getLayoutPosition());
        if (holder.adapter.activity != null) {
            if (holder.imageSelection.getVisibility() != View.VISIBLE) {
                holder.showSelection(true);
                holder.adapter.activity.selectReport(logEntry.getKey());
            } else {
                holder.showSelection(false);
                holder.adapter.activity.deselectReport(logEntry.getKey());
            }
        }
    }
}
