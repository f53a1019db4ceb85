/*
 * Shows every Place in a three-column grid and returns the tapped one. Places are sorted by type
 * descending, then by name ascending. The adapter reports a pick through onSelected, which sets
 * the id as the POKEMON_ID extra with RESULT_OK and finishes the screen.
 */
package com.lanvoria.android.gocompanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.adapter.SelectionAdapter;
import com.lanvoria.android.gocompanion.adapter.SelectionListener;
import com.lanvoria.android.gocompanion.data.Place;

import io.realm.Realm;
import io.realm.Sort;

public class SelectionActivity extends AppCompatActivity implements SelectionListener {

    @BindView(R.id.grid_view_pokemon)
    RecyclerView gridPokemon;

    Realm realm;
    SelectionAdapter selectionAdapter;

    @Override
    public void onSelected(String pokemonId) {
        Intent intent = new Intent();
        intent.putExtra("POKEMON_ID", pokemonId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        // Example: with types 1 and 2, all type-2 places come first, and each group is ordered by
        // name.
        selectionAdapter = new SelectionAdapter(this, realm.where(Place.class).findAll().sort("type", Sort.DESCENDING, "name", Sort.ASCENDING));
        // Registers this activity so a pick arrives in onSelected.
        selectionAdapter.setListener(this);
        gridPokemon.setLayoutManager(new GridLayoutManager(this, 3));
        gridPokemon.setHasFixedSize(true);
        gridPokemon.setAdapter(selectionAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow finishes without setResult, so the caller receives the default
            // cancelled result.
            finish();
        } else {
            isHandled = super.onOptionsItemSelected(item);
        }
        return isHandled;
    }

    @Override
    protected void onDestroy() {
        // Closes the instance opened in onCreate, which also backs the adapter's results.
        if (realm != null && !realm.isClosed())
            realm.close();
        super.onDestroy();
    }
}
