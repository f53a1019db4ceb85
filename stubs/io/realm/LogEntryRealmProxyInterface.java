// Stand-in for the interface Realm's annotation processor generates for the app's LogEntry model:
// one realmGet$ and one realmSet$ method per stored field.
package io.realm;

import com.lanvoria.android.gocompanion.data.Place;

public interface LogEntryRealmProxyInterface {
    String realmGet$key();

    void realmSet$key(String value);

    String realmGet$pid();

    void realmSet$pid(String value);

    long realmGet$timestamp();

    void realmSet$timestamp(long value);

    Place realmGet$spot();

    void realmSet$spot(Place value);
}
