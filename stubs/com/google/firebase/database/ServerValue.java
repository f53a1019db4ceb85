// Stand-in for Firebase Realtime Database's ServerValue: placeholders the server fills in.
// This stand-in's server replaces TIMESTAMP by the current time in ms when it is written.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {

    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
