/*
 * Opens fit details for the clicked row. It reads the session at the holder's current layout
 * position and passes its name to the main activity when one is set.
 */
package com.lanvoria.android.gocompanion.adapter;

import android.view.View;

import com.lanvoria.android.gocompanion.data.Session;

class FitSessionClickListener implements View.OnClickListener {

    final FitSessionAdapter.ViewHolder holder;
    final FitSessionAdapter adapter;

    FitSessionClickListener(FitSessionAdapter.ViewHolder holder,
                            FitSessionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Session session = holder.adapter
                .getItem(holder.getLayoutPosition());
        if (holder.adapter.activity != null) {
            holder.adapter.activity.openFitDetails(session.getName());
        }
    }
}
