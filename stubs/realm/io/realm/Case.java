// Stand-in for Realm's io.realm.Case: case sensitivity of RealmQuery.contains.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
