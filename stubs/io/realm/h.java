// Stand-in for the interface Realm's annotation processor generates for the app's Spot model
// (SpotRealmProxyInterface): one getter and one setter per stored field, under the letter names the
// model implements.
package io.realm;

import com.lanvoria.android.gocompanion.data.Place;

public interface h {
    String a();

    void a(String value);

    double b();

    void a(double value);

    double c();

    void b(double value);

    Place d();

    void a(Place value);
}
