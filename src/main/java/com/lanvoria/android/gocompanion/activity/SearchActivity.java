/*
 * Lets the user find a Place by typing and sends the chosen id back to the caller. onCreate lists
 * all places sorted by name, and SearchTextWatcher swaps in a freshly filtered adapter on each
 * text change. returnPokemonId hides the keyboard and returns the id as the POKEMON_ID extra with
 * RESULT_OK. Cancelling finishes without setting a result.
 */
package com.lanvoria.android.gocompanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.adapter.PokemonSearchAdapter;
import com.lanvoria.android.gocompanion.data.Place;

import io.realm.Realm;
import io.realm.RealmResults;

public class SearchActivity extends AppCompatActivity {

    /**
     * Created with this activity at field initialisation; it is attached only in onCreate, after
     * realm and the bound views exist.
     */
    private final TextWatcher searchWatcher = new SearchTextWatcher(this);

    @BindView(R.id.image_cancel)
    ImageView imageCancel;

    @BindView(R.id.input_search)
    EditText inputSearch;

    @BindView(R.id.list_search_auto_complete)
    RecyclerView listAutoComplete;

    /**
     * Package-private so SearchTextWatcher can query realm and replace the results and adapter.
     */
    Realm realm;
    RealmResults<Place> pokemonResults;
    PokemonSearchAdapter pokemonAdapter;

    private void hideKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Public entry point that sends the picked id back to the caller and closes the screen.
     */
    public void returnPokemonId(String pokemonId) {
        hideKeyboard();
        Intent intent = new Intent();
        intent.putExtra("POKEMON_ID", pokemonId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.image_cancel)
    public void onCancel() {
        hideKeyboard();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        inputSearch.addTextChangedListener(searchWatcher);
        listAutoComplete.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listAutoComplete.setHasFixedSize(true);
        // Starting list is every place ordered by name, before any text is typed.
        pokemonResults = realm.where(Place.class).findAll().sort("name");
        pokemonAdapter = new PokemonSearchAdapter(this, pokemonResults);
        listAutoComplete.setAdapter(pokemonAdapter);
    }

    @Override
    protected void onDestroy() {
        // Closes the instance opened in onCreate, which also backs the results held by the
        // adapter.
        if (realm != null && !realm.isClosed())
            realm.close();
        super.onDestroy();
    }
}
