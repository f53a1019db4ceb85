// Stand-in for Firebase Cloud Messaging's RemoteMessage: one push message, made from the extras of
// the message intent (the app's service reads nothing from it).
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    public RemoteMessage(Bundle bundle) {
    }
}
