/*
 * Realm model for a log record holding a key and a pid string, the Place it concerns and a
 * timestamp. LogWriter fills the public fields directly inside a transaction. The getters read
 * back through the realmGet$ accessors, and the class has no public setters.
 */
package com.lanvoria.android.gocompanion.data;

import io.realm.RealmObject;
import io.realm.LogEntryRealmProxyInterface;

// The accessors below implement the Realm proxy interface.
public class LogEntry extends RealmObject implements LogEntryRealmProxyInterface {
    public LogEntry() {
    }

    public String key;
    public String pid;
    /**
     * A Realm link to a stored Place object rather than a copy of its fields.
     */
    public Place spot;
    /**
     * Set by LogWriter from System.currentTimeMillis, in milliseconds since the epoch.
     */
    public long timestamp;

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$spot(Place spot) {
        this.spot = spot;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public String realmGet$pid() {
        return pid;
    }

    @Override
    public void realmSet$pid(String pid) {
        this.pid = pid;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public Place realmGet$spot() {
        return spot;
    }

    public String getKey() {
        return realmGet$key();
    }

    public String getPid() {
        return realmGet$pid();
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public Place getSpot() {
        return realmGet$spot();
    }
}
