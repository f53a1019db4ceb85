// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the service a push message
// is handed to. A message arrives as an intent with the action com.google.firebase.MESSAGING_EVENT
// whose extras are the message (as the messaging SDK delivers it); the service turns it into a
// RemoteMessage for onMessageReceived. There is no messaging server here: nothing else sends one.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
