// Stand-in for the interface Realm's annotation processor generates for the app's Place model
// (PlaceRealmProxyInterface): one getter and one setter per stored field, under the letter names the
// model implements.
package io.realm;

public interface x {
    String a();

    void a(String value);

    String b();

    void b(String value);

    String c();

    void c(String value);

    int d();

    void a(int value);
}
