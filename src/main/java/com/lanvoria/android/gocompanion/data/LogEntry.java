package com.lanvoria.android.gocompanion.data;

import io.realm.RealmObject;
import io.realm.bn;

// The accessors below implement the Realm proxy interface.
public class LogEntry extends RealmObject implements bn {
    public LogEntry() {
    }

    /**
     * LogWriter fills these fields: key gets the spot key, pid the report entry key, spot the
     * reported Place, and timestamp the local System.currentTimeMillis().
     */
    public String key;
    public String pid;
    public Place spot;
    public long timestamp;

    @Override
    public String a() {
        return key;
    }

    @Override
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void a(Place spot) {
        this.spot = spot;
    }

    @Override
    public void a(String key) {
        this.key = key;
    }

    @Override
    public String b() {
        return pid;
    }

    @Override
    public void b(String pid) {
        this.pid = pid;
    }

    @Override
    public long c() {
        return timestamp;
    }

    @Override
    public Place d() {
        return spot;
    }

    public String getKey() {
        return a();
    }

    public String getPid() {
        return b();
    }

    public long getTimestamp() {
        return c();
    }

    public Place getSpot() {
        return d();
    }
}
