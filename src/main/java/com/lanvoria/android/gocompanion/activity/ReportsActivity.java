/*
 * Shows the local LogEntry reports newest first in a three-column grid and lets the user select
 * several and delete them. The adapter drives selection through selectReport, deselectReport and
 * isReportSelected. The first selection enters selection mode and shows the first menu item, and
 * removing the last selection hides it. Deleting runs one ReportDeleteTransaction per selected id,
 * which also removes Firebase data through the references set up in onCreate. Back in selection
 * mode resets the list instead of leaving the screen.
 */
package com.lanvoria.android.gocompanion.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.adapter.ReportsAdapter;
import com.lanvoria.android.gocompanion.data.LogEntry;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;

public class ReportsActivity extends AppCompatActivity {

    @BindView(R.id.list_reports)
    RecyclerView listReports;

    private Realm realm;
    private FirebaseUser currentUser;

    private FirebaseDatabase database;
    /**
     * Node profile/<uid>/report. It is package-private for ReportDeleteTransaction, and null when
     * no user was signed in at creation, which also makes deleteReport do nothing.
     */
    DatabaseReference reportReference;
    private DatabaseReference locPokemonReference;
    /**
     * Read by ReportDeleteTransaction to remove the report's pokeSpot node.
     */
    DatabaseReference pokeSpotReference;
    /**
     * GeoFire index over locPokemon. A deleted report's key is removed from it.
     */
    com.firebase.geofire.GeoFire geoFire;

    private ReportsAdapter reportsAdapter;
    /**
     * True while at least one report is selected.
     */
    private boolean selectionMode;
    /**
     * Holds the selected ids. Null when onCreate found no signed-in user; deleteSelectedReports
     * guards against that case.
     */
    private ArrayList<String> selectedReportIds;
    /**
     * Assigned in onCreateOptionsMenu and null before then, which is why each use checks it before
     * touching item 0.
     */
    private Menu optionsMenu;

    private void setupToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupAdapter() {
        // Lists reports newest first by "timestamp". onBackPressed also calls this, to replace the
        // adapter when leaving selection mode.
        reportsAdapter = new ReportsAdapter(this, realm.where(LogEntry.class).findAll().sort("timestamp", Sort.DESCENDING), true);
        listReports.setAdapter(reportsAdapter);
    }

    private void deleteSelectedReports() {
        if (selectedReportIds != null) {
            // Each id gets its own async transaction holding its own id string, so clearing the
            // list below does not affect deletions still running.
            for (String reportId : selectedReportIds) {
                deleteReport(reportId);
            }
            selectionMode = false;
            if (optionsMenu != null) {
                optionsMenu.getItem(0).setVisible(false);
            }
            selectedReportIds.clear();
        }
    }

    public void deleteReport(String reportId) {
        // The guard uses reportReference because it is set only when a user was signed in.
        if (reportReference != null) {
            realm.executeTransactionAsync(new ReportDeleteTransaction(this, reportId));
        }
    }

    public void selectReport(String reportId) {
        // Example: with an empty list, selecting "a" enters selection mode and shows the first
        // menu item; selecting "b" next only appends it.
        if (selectedReportIds.size() <= 0) {
            selectionMode = true;
            if (optionsMenu != null) {
                optionsMenu.getItem(0).setVisible(true);
            }
        }
        // No duplicate check: an id added twice stays listed twice, and each deselectReport call
        // removes one occurrence.
        selectedReportIds.add(reportId);
    }

    public boolean isReportSelected(String reportId) {
        return selectedReportIds.contains(reportId);
    }

    public void deselectReport(String reportId) {
        selectedReportIds.remove(reportId);
        // Runs even when the id was absent, so the mode and menu item always follow the list's
        // size.
        if (selectedReportIds.size() <= 0) {
            selectionMode = false;
            if (optionsMenu != null) {
                optionsMenu.getItem(0).setVisible(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A fresh adapter plus an emptied selection ends selection mode, and this press does not
        // close the screen.
        if (selectionMode) {
            setupAdapter();
            selectionMode = false;
            if (optionsMenu != null) {
                optionsMenu.getItem(0).setVisible(false);
            }
            selectedReportIds.clear();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        ButterKnife.bind(this);

        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user none of the setup below runs, so realm, the references, the
        // selection list and the adapter stay unset.
        if (currentUser != null) {
            setupToolbar();
            realm = Realm.getDefaultInstance();
            database = FirebaseDatabase.getInstance();
            reportReference = database.getReference("profile").child(currentUser.getUid()).child("report");
            locPokemonReference = database.getReference("locPokemon");
            pokeSpotReference = database.getReference("pokeSpot");
            geoFire = new com.firebase.geofire.GeoFire(locPokemonReference);
            selectedReportIds = new ArrayList<>();
            // Three columns. The list size is treated as fixed, so item changes do not resize the
            // RecyclerView.
            listReports.setLayoutManager(new GridLayoutManager(this, 3));
            listReports.setHasFixedSize(true);
            setupAdapter();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_report, menu);
        // Hidden at start; selectReport and deselectReport toggle it as the selection fills and
        // empties.
        menu.getItem(0).setVisible(false);
        this.optionsMenu = menu;
        return true;
    }

    @Override
    protected void onDestroy() {
        // realm stays null when no user was signed in, so both checks are needed before closing.
        if (realm != null && !realm.isClosed())
            realm.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_delete) {
            // Deletes every selected report and leaves selection mode.
            deleteSelectedReports();
        } else {
            isHandled = super.onOptionsItemSelected(item);
        }
        return isHandled;
    }
}
