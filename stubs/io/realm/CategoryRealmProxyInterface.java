// Stand-in for the interface Realm's annotation processor generates for the app's Category model:
// one realmGet$ and one realmSet$ method per stored field.
package io.realm;

public interface CategoryRealmProxyInterface {
    String realmGet$pId();

    void realmSet$pId(String value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$icon();

    void realmSet$icon(String value);

    String realmGet$description();

    void realmSet$description(String value);
}
