// Stand-in for the interface Realm's annotation processor generates for the app's Session model:
// one realmGet$ and one realmSet$ method per stored field.
package io.realm;

public interface SessionRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    long realmGet$startTime();

    void realmSet$startTime(long value);

    long realmGet$endTime();

    void realmSet$endTime(long value);

    long realmGet$stepCount();

    void realmSet$stepCount(long value);

    float realmGet$calorie();

    void realmSet$calorie(float value);

    float realmGet$distance();

    void realmSet$distance(float value);

    double realmGet$lastLat();

    void realmSet$lastLat(double value);

    double realmGet$lastLng();

    void realmSet$lastLng(double value);

    RealmList realmGet$points();

    void realmSet$points(RealmList value);
}
