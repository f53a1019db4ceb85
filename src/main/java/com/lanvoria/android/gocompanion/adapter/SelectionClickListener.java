/*
 * Reports the id of the clicked grid cell's place to the adapter's current selection listener,
 * reading the place at the holder's layout position. With no listener set, the click is dropped.
 */
package com.lanvoria.android.gocompanion.adapter;

import android.view.View;

class SelectionClickListener implements View.OnClickListener {

    final SelectionAdapter.SelectionViewHolder holder;
    final SelectionAdapter adapter;

    SelectionClickListener(SelectionAdapter.SelectionViewHolder holder,
                           SelectionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        String pokemonId = holder.adapter
                .getData()
                .get(holder.getLayoutPosition())
                .getId();
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onSelected(pokemonId);
        }
    }
}
