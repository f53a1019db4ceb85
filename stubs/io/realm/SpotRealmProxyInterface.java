// Stand-in for the interface Realm's annotation processor generates for the app's Spot model:
// one realmGet$ and one realmSet$ method per stored field.
package io.realm;

import com.lanvoria.android.gocompanion.data.Place;

public interface SpotRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    double realmGet$lat();

    void realmSet$lat(double value);

    double realmGet$lng();

    void realmSet$lng(double value);

    Place realmGet$place();

    void realmSet$place(Place value);
}
