// Stand-in for Firebase's FirebaseApp: the configured Firebase apps of the process. The real
// default app is set up at process start from the google-services configuration; this
// stand-in's default app always exists, and the other Firebase stand-ins serve it.
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class FirebaseApp {

    private static final FirebaseApp DEFAULT_APP = new FirebaseApp();

    private FirebaseApp() {
    }

    public static List<FirebaseApp> getApps(Context context) {
        return Collections.singletonList(DEFAULT_APP);
    }
}
