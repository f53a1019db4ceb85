// Stand-in for Realm's io.realm.Case: how string conditions compare letters. The real enum also
// has SENSITIVE, the default of conditions given no Case, which the app never names.
package io.realm;

public enum Case {
    INSENSITIVE
}
