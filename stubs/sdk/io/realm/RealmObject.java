// Stand-in for Realm.
package io.realm;

public abstract class RealmObject {
}
