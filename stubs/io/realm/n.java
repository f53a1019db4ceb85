// Stand-in for the interface Realm's annotation processor generates for the app's Session model
// (SessionRealmProxyInterface): one getter and one setter per stored field, under the letter names
// the model implements.
package io.realm;

public interface n {
    String a();

    void a(String value);

    long b();

    void a(long value);

    long c();

    void b(long value);

    long d();

    void c(long value);

    float e();

    void a(float value);

    float f();

    void b(float value);

    double g();

    void a(double value);

    double h();

    void b(double value);

    RealmList i();

    void a(RealmList value);
}
