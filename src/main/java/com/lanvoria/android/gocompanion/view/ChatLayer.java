/*
 * Floating overlay panel that shows live stats for the current fitness session and a grid of
 * places, added straight to the WindowManager as its own window. The constructor opens a Realm,
 * inflates and binds the layout, loads the session whose id FitSessionPrefs holds, and builds the
 * grid adapter. show attaches the panel and fades it in, hide removes it from the window but keeps
 * the bindings and the Realm, and detach releases everything. A Realm change listener and the
 * status countdown timer call back into updateStats and loadSession. Clicks either post Label or
 * Token events on the default EventBus or switch between the stats content and the grid.
 */
package com.lanvoria.android.gocompanion.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.raltaria.view.library.Techniques;
import com.raltaria.view.library.YoYo;
import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.activity.MainActivity;
import com.lanvoria.android.gocompanion.adapter.SelectionAdapter;
import com.lanvoria.android.gocompanion.adapter.SelectionListener;
import com.lanvoria.android.gocompanion.callback.Callback;
import com.lanvoria.android.gocompanion.data.FitSessionPrefs;
import com.lanvoria.android.gocompanion.data.Place;
import com.lanvoria.android.gocompanion.data.Session;
import com.lanvoria.android.gocompanion.model.Label;
import com.lanvoria.android.gocompanion.model.Token;
import com.lanvoria.android.gocompanion.util.AppUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;

public class ChatLayer extends FrameLayout implements SelectionListener, Callback {
    private Unbinder unbinder;
    @BindView(R.id.grid_pokemon)
    RecyclerView gridPokemon;
    @BindView(R.id.button_back)
    ImageView imageBack;
    @BindView(R.id.status)
    TextView textStatus;
    @BindView(R.id.time)
    TextView textTime;
    @BindView(R.id.distance)
    TextView textDistance;
    @BindView(R.id.duration)
    TextView textDuration;
    @BindView(R.id.steps)
    TextView textSteps;
    @BindView(R.id.calories)
    TextView textCalories;
    @BindView(R.id.last_updated)
    TextView textLastUpdated;
    @BindView(R.id.label_calories)
    TextView labelCalories;

    @BindView(R.id.content)
    LinearLayout content;

    @BindView(R.id.main_container)
    LinearLayout mainContainer;

    @BindView(R.id.ads)
    LinearLayout layoutAds;

    private Context context;
    private View layerView;
    /**
     * Built once in onFinishInflate; the null check there means a repeated call does not create a
     * second adapter.
     */
    private SelectionAdapter pokemonAdapter;
    /**
     * onCloseChat and openApp call its onDone, so the owner decides what closing means.
     */
    private Callback closeListener;
    private Realm realm;
    /**
     * attached tracks whether this view is currently added to the window manager, and it guards
     * addView and removeView against double calls. adAttached stops setAdView from adding a second
     * ad view until detach resets it.
     */
    private boolean attached, adAttached;
    private Session session;
    private WindowManager windowManager;
    private FitSessionPrefs sessionStore;
    /**
     * Kept as a field so the same listener object is registered on each loaded session; each Realm
     * change to that session redraws the stats.
     */
    private RealmChangeListener<Session> sessionListener = new ChatLayerRealmListener(this);

    public ChatLayer(Context context, Callback closeListener) {
        super(context);
        this.context = context;
        this.closeListener = closeListener;
        // The Realm is opened before setUpViews because loadSession and onFinishInflate query it
        // during setup; detach closes it.
        realm = Realm.getDefaultInstance();
        setUpViews();
    }

    /**
     * With no prefs, an empty stored id or no matching row, it leaves the current session and the
     * shown stats as they are. On a match it registers the change listener and draws the stats at
     * once.
     */
    final void loadSession() {
        if (sessionStore != null && !TextUtils.isEmpty(sessionStore.getSessionId())) {
            session = realm.where(Session.class).equalTo("id", sessionStore.getSessionId()).findFirst();
            if (session != null) {
                session.addChangeListener(sessionListener);
                updateStats();
            }
        }
    }

    /**
     * Needs a non-null session and bound views. Its callers are loadSession, after its null check,
     * and the change listener on that session. It hides any status line, then rewrites every stat
     * field.
     */
    final void updateStats() {
        if (textStatus.getVisibility() != View.GONE) {
            textStatus.setVisibility(View.GONE);
        }
        // One timestamp serves as both the last-updated time and the end of the duration, so the
        // two always agree.
        long now = System.currentTimeMillis();
        textTime.setText(AppUtils.formatTimestamp(session.getStartTime()));
        textLastUpdated.setText(AppUtils.formatTimestamp(now));
        textDuration.setText(AppUtils.formatDuration(session.getStartTime(), now));
        // Divided by 1000 and shown with two decimals in the default locale, so 1534 shows as
        // "1.53".
        textDistance.setText(String.format("%.2f", session.getDistance() / 1000f));
        textSteps.setText("" + session.getStepCount());
        // Below 10000 the value is truncated to a whole number (9876.5 shows as 9876). From 10000
        // up the label switches to kcal and the value is divided by 1000 (12345 shows as "12.35");
        // below it the label is cal again.
        if (session.getCalorie() < 10000f) {
            labelCalories.setText(context.getString(R.string.cal));
            textCalories.setText("" + (int) session.getCalorie());
        } else {
            labelCalories.setText(context.getString(R.string.kcal));
            textCalories.setText(String.format("%.2f", session.getCalorie() / 1000f));
        }
    }

    /**
     * Inflating with this as the root returns the root, so layerView is the layer itself, and the
     * visibility and animations apply to the whole panel. It starts INVISIBLE, so nothing shows
     * until show() is called. loadSession and the manual onFinishInflate call use bound views, so
     * they must come after ButterKnife.bind.
     */
    private void setUpViews() {
        layerView = LayoutInflater.from(context).inflate(R.layout.chat_layer, this);
        unbinder = ButterKnife.bind(this, layerView);

        layerView.setVisibility(View.INVISIBLE);

        sessionStore = new FitSessionPrefs(context);
        loadSession();

        onFinishInflate();
    }

    /**
     * Required by Callback; the layer does nothing when notified here.
     */
    @Override
    public void onDone() {

    }

    /**
     * A grid pick posts a Label carrying the chosen id, then returns to the stats view.
     */
    @Override
    public void onSelected(String id) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new Label(id));
        onBack();
    }

    /**
     * Acts only while the layer is attached and its views are bound. Each call starts a new timer;
     * when it finishes after ttl ms, it hides the status and reloads the session. For example,
     * onRefresh passes 3000, so the status goes away after about 3 seconds.
     */
    public void showStatus(String status, long ttl) {
        if (textStatus != null && attached) {
            textStatus.setVisibility(View.VISIBLE);
            textStatus.setText(status);
            new SessionCountDownTimer(this, ttl, 1000).start();
        }
    }

    /**
     * Posts a Label with a fixed id; subscribers to Label decide what it does.
     */
    @OnClick
    public void addPokegym() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new Label("po_1"));
    }

    /**
     * Hides the stats, shows the place grid and the back button; onBack reverses these same three
     * visibility changes.
     */
    @OnClick
    public void addPokemon() {
        content.setVisibility(View.GONE);
        gridPokemon.setVisibility(View.VISIBLE);
        imageBack.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void addPokestop() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new Label("po_0"));
    }

    /**
     * attach runs first so the view is in the window before it becomes visible and animates. The
     * session is reloaded on each show so the stats are current.
     */
    public void show() {
        attach();
        layerView.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeInDown).setDuration(300L).playOn(layerView);
        loadSession();
    }

    /**
     * Adds the layer as a full-screen TYPE_PHONE window locked to portrait. The attached flag
     * keeps a second call from adding the same view again, which WindowManager would reject with
     * an exception.
     */
    public void attach() {
        if (!attached) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT
            );
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(this, params);
            attached = true;
            // Clears any status left from before the layer was last removed.
            if (textStatus != null) {
                textStatus.setVisibility(View.GONE);
            }
        }
    }

    public boolean isAttached() { return attached;}

    /**
     * Full teardown: bound views become null, the view leaves the window and realm is released.
     * hide() keeps bindings and realm so the layer can be shown again; after hide() only the
     * window is already gone.
     */
    public void detach() {
        if (attached) {
            attached = false;
            if (windowManager != null) {
                windowManager.removeView(this);
            }
        }
        adAttached = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The isClosed check avoids closing a Realm that is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Removes the window but keeps the bindings, the Realm and the session listener, so a later
     * show can bring the same layer back.
     */
    public void hide() {
        if (attached) {
            attached = false;
            YoYo.with(Techniques.FadeOutUp).setDuration(300L).playOn(layerView);
            layerView.setVisibility(View.INVISIBLE);
            if (windowManager != null) {
                windowManager.removeView(this);
            }
        }
    }

    /**
     * Restores the stats view; it runs from the back button and after each grid selection.
     */
    @OnClick
    public void onBack() {
        gridPokemon.setVisibility(View.GONE);
        imageBack.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onCloseChat() {
        closeListener.onDone();
    }

    /**
     * Builds a three-column grid of Place rows whose type is "pm", sorted by name. The adapter
     * gets a Realm query result, so it depends on the Realm that detach closes.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (pokemonAdapter == null) {
            gridPokemon.setLayoutManager(new GridLayoutManager(context, 3));
            gridPokemon.setHasFixedSize(true);
            pokemonAdapter = new SelectionAdapter(context, realm.where(Place.class).equalTo("type", "pm").findAll().sort("name"));
            pokemonAdapter.setListener(this);
            gridPokemon.setAdapter(pokemonAdapter);
        }
    }

    /**
     * Posts a Token event. It shows the refreshing message only if no status is already visible,
     * so repeated taps do not start extra timers.
     */
    @OnClick
    public void onRefresh() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new Token());
        if (textStatus.getVisibility() != View.VISIBLE) {
            showStatus(context.getString(R.string.refreshing), 3000);
        }
    }

    /**
     * Closes the layer through its owner, then starts MainActivity. NEW_TASK lets a context that
     * is not an Activity start it, and SINGLE_TOP reuses MainActivity when it is already on top.
     */
    @OnClick
    public void openApp() {
        onCloseChat();
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Adds an ad view at most once; later calls are ignored until detach clears adAttached.
     */
    public void setAdView(View adView) {
        if (!adAttached) {
            layoutAds.addView(adView);
            adAttached = true;
        }
    }
}
