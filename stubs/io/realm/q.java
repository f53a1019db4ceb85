// Stand-in for the interface Realm's annotation processor generates for the app's Waypoint model
// (WaypointRealmProxyInterface): one getter and one setter per stored field, under the letter names
// the model implements.
package io.realm;

public interface q {
    long a();

    void a(long value);

    double b();

    void a(double value);

    double c();

    void b(double value);
}
