/*
 * Realm transaction that creates one LogEntry after an upload succeeds, stamping it with the
 * current time and the Place held by the UploadCallback that created it.
 */
package com.lanvoria.android.gocompanion.data;

import io.realm.Realm;

class LogWriter implements Realm.Transaction {
    final String pid;
    final String key;
    final UploadCallback parent;

    LogWriter(UploadCallback parent, String pid, String key) {
        this.parent = parent;
        this.pid = pid;
        this.key = key;
    }

    @Override
    public void execute(Realm realm) {
        try {
            // The object is created in the Realm passed to execute, so it is saved when the
            // transaction ends.
            LogEntry entry = realm.createObject(LogEntry.class);
            entry.pid = this.pid;
            entry.key = this.key;
            entry.timestamp = System.currentTimeMillis();
            // Links the entry to the Place that reportSpot looked up.
            entry.spot = this.parent.spot;
        } catch (Exception e) {}
    }


}
