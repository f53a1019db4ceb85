/*
 * Callback receiving the id of a place picked from the selection grid.
 */
package com.lanvoria.android.gocompanion.adapter;

public interface SelectionListener {
    void onSelected(String pokemonId);
}
