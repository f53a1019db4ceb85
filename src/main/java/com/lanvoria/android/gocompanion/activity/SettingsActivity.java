/*
 * Hosts SettingsFragment as the whole content area and finishes when the toolbar up arrow is
 * pressed.
 */
package com.lanvoria.android.gocompanion.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.lanvoria.android.gocompanion.fragment.SettingsFragment;

public class SettingsActivity extends AppCompatActivity {

    private void setupToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // Places the fragment in the platform content container, so no layout of its own is set.
        // It uses the framework fragment manager, not the support one.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow simply closes the screen, returning to whatever started it.
            finish();
        } else {
            isHandled = super.onOptionsItemSelected(item);
        }
        return isHandled;
    }
}
