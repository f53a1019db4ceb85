// Stand-in for the interface Realm's annotation processor generates for the app's Place model:
// one realmGet$ and one realmSet$ method per stored field.
package io.realm;

public interface PlaceRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$address();

    void realmSet$address(String value);

    int realmGet$level();

    void realmSet$level(int value);
}
