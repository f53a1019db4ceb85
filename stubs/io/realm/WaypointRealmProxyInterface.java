// Stand-in for the interface Realm's annotation processor generates for the app's Waypoint model:
// one realmGet$ and one realmSet$ method per stored field.
package io.realm;

public interface WaypointRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    double realmGet$lat();

    void realmSet$lat(double value);

    double realmGet$lng();

    void realmSet$lng(double value);
}
