// Stand-in for the interface Realm's annotation processor generates for the app's Sighting model
// (SightingRealmProxyInterface): one getter and one setter per stored field, under the letter names
// the model implements.
package io.realm;

import com.lanvoria.android.gocompanion.data.Category;
import com.lanvoria.android.gocompanion.data.Place;

public interface u {
    String a();

    void a(String value);

    Place b();

    void a(Place value);

    Category c();

    void a(Category value);

    String d();

    void b(String value);

    Boolean e();

    void a(Boolean value);

    long f();

    void a(long value);

    int g();

    void a(int value);

    int h();

    void b(int value);

    int i();

    void c(int value);
}
