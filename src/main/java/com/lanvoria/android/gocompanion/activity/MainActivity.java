/*
 * Hosts the main screen once a user is signed in with personal details stored; otherwise it sends
 * the user back to LoginActivity. onCreate sets up three tabs, the navigation drawer with the
 * user's profile, survey parameters and location permissions. It then either shows a pending
 * update dialog or handles the launching intent, and onNewIntent handles later intents the same
 * way. Notification intents and AppNotification messages lead to dialogs, store pages or URLs.
 * Menu and drawer items open other screens, share the app or log out. MainLogoutTask,
 * MainRealmTransaction, MainTabSelectedListener and PermissionHelper are each handed this
 * activity.
 */
package com.lanvoria.android.gocompanion.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.design.widget.NavigationView.OnNavigationItemSelectedListener;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.adapter.TabPagerAdapter;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.data.FitSessionPrefs;
import com.lanvoria.android.gocompanion.entity.AppNotification;
import com.lanvoria.android.gocompanion.fragment.ChatFragment;
import com.lanvoria.android.gocompanion.fragment.FitFragment;
import com.lanvoria.android.gocompanion.fragment.MessageListener;
import com.lanvoria.android.gocompanion.fragment.NotificationDialogFragment;
import com.lanvoria.android.gocompanion.fragment.PokeMapFragment;
import com.lanvoria.android.gocompanion.model.Slot;
import com.lanvoria.android.gocompanion.service.ChatHeadService;
import com.lanvoria.android.gocompanion.service.FitService;
import com.lanvoria.android.gocompanion.service.SearchService;
import com.lanvoria.android.gocompanion.util.AppUtils;
import com.lanvoria.android.gocompanion.util.UpdateNotifications;
import com.squareup.picasso.Picasso;
import com.google.firebase.auth.FirebaseAuth;
import com.pollfish.main.PollFish;

import io.realm.Realm;

public class MainActivity
        extends AppCompatActivity
        implements MessageListener, OnNavigationItemSelectedListener {
    public static int REQUEST_CODE = 1234;
    private TabPagerAdapter mPagerAdapter;
    private NotificationDialogFragment notificationDialog;
    /**
     * Read once in onCreate; setupNavigationDrawer dereferences it, which the onCreate gate allows
     * only when it is non-null.
     */
    private com.google.firebase.auth.FirebaseUser user;
    /**
     * Created only when logout starts.
     */
    ProgressDialog progressDialog;
    FitFragment fitFragment;
    PokeMapFragment mapFragment;
    /**
     * Built in setupPollFish and reused by onResume and onConfigurationChanged to initialise the
     * survey SDK.
     */
    PollFish.ParamsBuilder pollFishParams;
    View headerView;
    TextView nameText, emailText;
    ImageView userImage;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.view_pager_main)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate to take effect; the no-action-bar style is
        // what lets the toolbar become the action bar below.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        user = FirebaseAuth.getInstance().getCurrentUser();

        // Both a Firebase user and stored personal details are required; otherwise the activity
        // hands off to LoginActivity and finishes without setting up any UI.
        if (user != null && AppPreferences.getInstance().hasPersonalDetails()) {
            setSupportActionBar(toolbar);
            setupViewPager();
            setupNavigationDrawer();
            setupPollFish();
            PermissionHelper.requestLocationPermissions(MainActivity.this);

            // A stored pending version takes priority over the launching intent. If
            // AppUtils.isDifferentVersion still reports a difference, the update dialog is shown
            // again. Otherwise the stored value is cleared, and the intent is not handled on this
            // launch.
            if (!TextUtils.isEmpty(AppPreferences.getInstance().getPendingMarketVersion())) {
                String appVersion = AppPreferences.getInstance().getPendingMarketVersion();
                if (AppUtils.isDifferentVersion(this, appVersion)) {
                    Bundle extras = UpdateNotifications.createUpdateBundle(this);
                    showNotificationDialog(extras);
                } else {
                    AppPreferences.getInstance().setPendingMarketVersion("");
                }
            } else {
                if (getIntent() != null) {
                    Intent intent = getIntent();
                    handleIntent(intent);
                }
            }
        } else {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            finish();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // While an update is pending, new intents are ignored, the same rule onCreate applies.
            if (TextUtils.isEmpty(AppPreferences.getInstance().getPendingMarketVersion())) {
                handleIntent(intent);
            }
        }
    }

    private void showNotificationDialog(Bundle extras) {

        notificationDialog = NotificationDialogFragment.newInstance(extras);
        notificationDialog.show(getSupportFragmentManager(), "NotificationDialogFragment");
    }

    /**
     * Reads the TYPE and DATA extras, and an empty TYPE shows nothing. Any type other than MARKET
     * shows the dialog with the whole bundle, whatever DATA holds.
     */
    private void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("MainActivity", "bundle " + bundle);
        if (bundle != null) {
            String type = bundle.getString("TYPE");
            String data = bundle.getString("DATA");
            if (!TextUtils.isEmpty(type)) {
                // A market notification is only shown when it names a version other than the installed one
                if (type.equalsIgnoreCase("MARKET") && !TextUtils.isEmpty(data)) {
                    if (AppUtils.isDifferentVersion(this, data)) {
                        showNotificationDialog(bundle);
                        // Storing the version makes later launches reshow the update dialog from
                        // onCreate for as long as isDifferentVersion reports a difference.
                        AppPreferences.getInstance().setPendingMarketVersion(data);
                    }
                } else {
                    showNotificationDialog(bundle);
                }
            }
        }
    }

    private void setupNavigationDrawer() {
        android.support.v7.app.ActionBarDrawerToggle
                toggle = new android.support.v7.app.ActionBarDrawerToggle(MainActivity.this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(MainActivity.this);

        // Header index 0 is the navigation view's first header. A missing image view or photo URL
        // is skipped silently, and a missing name or email view or value is logged instead of set.
        headerView = navigationView.getHeaderView(0);
        if (headerView != null) {
            userImage = (ImageView) headerView.findViewById(R.id.image_user);
            if (userImage != null && user.getPhotoUrl() != null) {
                Picasso.with(MainActivity.this)
                        .load(user.getPhotoUrl())
                        .into(userImage);
            }
            nameText = (TextView) headerView.findViewById(R.id.text_name);
            if (nameText != null && !TextUtils.isEmpty(user.getDisplayName())) {
                nameText.setText(user.getDisplayName());
            } else {
                Log.d("MainActivity", "mUser.getDisplayName() " + user.getDisplayName() + " textName " + nameText);
            }
            emailText = (TextView) headerView.findViewById(R.id.text_email);
            if (emailText != null && !TextUtils.isEmpty(user.getEmail())) {
                emailText.setText(user.getEmail());
            } else {
                Log.d("MainActivity", "mUser.getEmail() " + user.getEmail() + " textEmail " + emailText);
            }

        }
    }

    /**
     * Tabs are added in the order fit, map, chat, so index 1 opens the map tab first.
     * setupWithViewPager comes after setAdapter so the tabs are built from the adapter's titles.
     */
    private void setupViewPager() {
        mapFragment = new PokeMapFragment();
        fitFragment = new FitFragment();

        mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.addFragment(fitFragment, getString(R.string.fit));
        mPagerAdapter.addFragment(mapFragment, getString(R.string.map));
        mPagerAdapter.addFragment(new ChatFragment(), getString(R.string.chat));
        mViewPager.setAdapter(mPagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(1);
        tabLayout.addOnTabSelectedListener(new MainTabSelectedListener(MainActivity.this));
    }

    private void setupPollFish() {
        pollFishParams = new PollFish.ParamsBuilder(getString(R.string.survey_id))
                .releaseMode(true)
                .build();
    }

    /**
     * Asks the launcher, through the install-shortcut broadcast, for a home-screen icon named
     * after the fit tab that opens BubbleStartActivity. "duplicate" false asks it not to add a
     * second copy. The toast shows whether or not any launcher handles the broadcast.
     */
    private void createShortcut() {
        Intent shortcutIntent = new Intent(getApplicationContext(), BubbleStartActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);

        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.fit));
        Intent.ShortcutIconResource iconResource
                = Intent.ShortcutIconResource.fromContext(getApplicationContext(),
                R.drawable.bubble);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

        intent.putExtra("duplicate", false);
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        getApplicationContext().sendBroadcast(intent);

        Toast.makeText(MainActivity.this, getString(R.string.shortcut_created), Toast.LENGTH_SHORT).show();
    }

    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The package name is appended directly after the store URL string with no separator, so
        // that string must end where the package id belongs.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_desc) + " " +
                getString(R.string.play_store_url) + getPackageName());
        startActivity(Intent.createChooser(intent, getString(R.string.share_app)));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is closed.
        if (drawer != null && drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handled items return true; any other item takes the superclass result.
        boolean processed = true;

        if (id == R.id.action_shortcut) {
            createShortcut();
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
        } else if (id == R.id.action_rate_us) {
            AppUtils.openPlayStore(MainActivity.this, getPackageName());
        } else {
            processed = super.onOptionsItemSelected(item);
        }

        return processed;
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.nav_reports) {
            startActivity(new Intent(MainActivity.this, ReportsActivity.class));
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
        } else if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.nav_rate_us) {
            AppUtils.openPlayStore(MainActivity.this, getPackageName());
        } else if (id == R.id.nav_privacy_policy) {
            startActivity(new Intent(MainActivity.this, WebViewActivity.class));
        } else if (id == R.id.nav_logout) {
            logout();
        }

        // The drawer closes after every item, including unmatched ones, and true marks the item as
        // handled.
        drawer.closeDrawer(Gravity.START);

        return true;
    }

    private void logout() {
        // A new non-cancelable dialog is made for each logout and shown before MainLogoutTask
        // runs.
        progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setMessage(getString(R.string.just_a_moment));
        progressDialog.setCancelable(false);
        progressDialog.show();

        new MainLogoutTask(MainActivity.this).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // PollFish is initialised on every resume with the parameters from setupPollFish and
        // hidden right away.
        PollFish.initWith(MainActivity.this, pollFishParams);
        PollFish.hide();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs only when the activity handles a configuration change itself instead of being
        // recreated, so PollFish is initialised again here without a new onCreate.
        PollFish.initWith(MainActivity.this, pollFishParams);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to PermissionHelper together with this activity.
        PermissionHelper.onPermissionsResult(MainActivity.this, requestCode, grantResults);
    }

    void showPermissionRequest() {
        Log.d("MainActivity", "showPermission");
        // Posts an empty Slot on the default EventBus; every subscriber registered for Slot
        // receives it.
        org.greenrobot.eventbus.EventBus.getDefault().post(new Slot());
    }

    /**
     * SearchService is always stopped. At most one of the next two is stopped: ChatHeadService
     * when the fit-service flag is set, otherwise FitService when a session id is stored. Then
     * MainRealmTransaction runs asynchronously on the default Realm.
     */
    final void stopServices() {


        stopService(new Intent(MainActivity.this, SearchService.class));

        FitSessionPrefs sessionPrefs = new FitSessionPrefs(MainActivity.this);
        if (AppPreferences.getInstance().isFitServiceRunning()) {
            stopService(new Intent(MainActivity.this, ChatHeadService.class));
        } else if (!TextUtils.isEmpty(sessionPrefs.getSessionId())) {
            stopService(new Intent(MainActivity.this, FitService.class));
        }

        Realm.getDefaultInstance()
                .executeTransactionAsync(new MainRealmTransaction(MainActivity.this));
    }


    /**
     * An empty or null url opens nothing.
     */
    private void visitUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        }
    }

    @Override
    public void onMessage(AppNotification data) {
        // Nothing happens for a null message or empty data. MARKET opens this app's store page and
        // uses data only as that gate. NEW_APP treats data as another package name, URL opens data
        // in a browser, and other types are ignored.
        if (data != null) {
            if (!TextUtils.isEmpty(data.data)) {
                switch (data.type) {
                    case "MARKET":
                        AppUtils.openPlayStore(MainActivity.this, getPackageName());
                        break;
                    case "NEW_APP":
                        AppUtils.openPlayStore(MainActivity.this, data.data);
                        break;
                    case "URL":
                        visitUrl(data.data);
                        break;

                    default:
                        break;
                }
            }
        }
    }


    /**
     * FitDetailsActivity receives the id under the "id" extra.
     */
    public void openFitDetails(String id) {
        Intent intent = new Intent(MainActivity.this, FitDetailsActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }
}
