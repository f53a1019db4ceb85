// Stand-in for the interface Realm's annotation processor generates for the app's LogEntry model
// (LogEntryRealmProxyInterface): one getter and one setter per stored field, under the letter names
// the model implements.
package io.realm;

import com.lanvoria.android.gocompanion.data.Place;

public interface bn {
    String a();

    void a(String value);

    String b();

    void b(String value);

    long c();

    void a(long value);

    Place d();

    void a(Place value);
}
