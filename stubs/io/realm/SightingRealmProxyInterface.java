// Stand-in for the interface Realm's annotation processor generates for the app's Sighting model:
// one realmGet$ and one realmSet$ method per stored field.
package io.realm;

import com.lanvoria.android.gocompanion.data.Category;
import com.lanvoria.android.gocompanion.data.Place;

public interface SightingRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    Place realmGet$place();

    void realmSet$place(Place value);

    Category realmGet$category();

    void realmSet$category(Category value);

    String realmGet$description();

    void realmSet$description(String value);

    Boolean realmGet$verified();

    void realmSet$verified(Boolean value);

    long realmGet$timestamp();

    void realmSet$timestamp(long value);

    int realmGet$votes();

    void realmSet$votes(int value);

    int realmGet$upvotes();

    void realmSet$upvotes(int value);

    int realmGet$downvotes();

    void realmSet$downvotes(int value);
}
