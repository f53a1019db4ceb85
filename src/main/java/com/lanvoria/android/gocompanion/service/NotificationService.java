package com.lanvoria.android.gocompanion.service;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * onMessageReceived only calls the superclass, so incoming messages get the base class behaviour.
 */
public class NotificationService extends FirebaseMessagingService {
    public NotificationService(){
        Log.d("NotificationService","NotificationService()");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }
}
