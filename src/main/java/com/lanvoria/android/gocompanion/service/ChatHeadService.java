/*
 * Runs a service that draws a small view over other apps through WindowManager, opens a ChatLayer
 * from it, and shows status texts posted on EventBus in that layer. onCreate adds the view,
 * registers a phone-state receiver and the bus, marks the chat head as available and starts
 * FitService. onDestroy undoes each step and then posts Anchor and StopFitRequest. ChatLayer
 * receives this service as its Callback, so its onDone hides the layer.
 */
package com.lanvoria.android.gocompanion.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.callback.Callback;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.model.Anchor;
import com.lanvoria.android.gocompanion.model.StopFitRequest;
import com.lanvoria.android.gocompanion.model.TextHolder;
import com.lanvoria.android.gocompanion.util.BannerAds;
import com.lanvoria.android.gocompanion.view.ChatLayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Floating chat head over other apps while a fit session runs. Tapping the head opens ChatLayer,
 * closing the layer only hides it. Starting this service starts FitService; stopping it asks
 * FitService to end the session.
 */
public class ChatHeadService extends Service implements Callback {
    ChatLayer chatLayer;
    View chatHeadController;
    private WindowManager windowManager;
    private PhoneStateReceiver phoneStateReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The view is inflated with no parent because it is attached straight to the window
        // manager below, not to a layout.
        chatHeadController = LayoutInflater.from(this).inflate(R.layout.chat_head, null);
        chatHeadController.setOnClickListener(new ChatHeadClickListener(this));
        // TYPE_PHONE draws above other apps, which needs the overlay permission;
        // FLAG_NOT_FOCUSABLE lets key input go on to the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // TOP and START anchor the head to the top-left corner, so any x and y offsets count from
        // there.
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(chatHeadController, params);
        chatLayer = new ChatLayer(this, this);
        phoneStateReceiver = new PhoneStateReceiver(this);
        // The same receiver instance must be unregistered in onDestroy, or the system reports a
        // leaked receiver.
        registerReceiver(phoneStateReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // showStatus receives TextHolder events only while this registration holds; it is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        AppPreferences.getInstance().setChatHeadAvailable(true);
        // Every creation of this service also starts FitService; the two are tied together, since
        // onDestroy posts StopFitRequest to end the session.
        startService(new Intent(this, FitService.class));
    }

    /**
     * Opens the layer over the chat head, with a banner at its foot.
     */
    void showAdView() {
        chatLayer.setAdView(BannerAds.getBottomBannerAd(this));
        chatLayer.show();
    }

    @Override
    public void onDone() {
        chatLayer.hide();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which is required because the handler
     * touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showStatus(TextHolder status) {
        chatLayer.showStatus(status.text, 3000);
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops status events from reaching a layer that is about to be
        // detached.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(phoneStateReceiver);
        chatLayer.detach();
        windowManager.removeView(chatHeadController);
        AppPreferences.getInstance().setChatHeadAvailable(false);
        // These events are posted after teardown and after the preference is set to false, so
        // subscribers already see the chat head as gone.
        EventBus.getDefault().post(new Anchor());
        EventBus.getDefault().post(new StopFitRequest());
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is only started, never bound.
        return null;
    }
}
