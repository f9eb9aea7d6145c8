// Stand-in for Realm.
package io.realm;

/**
 * Unlike Realm's DynamicRealm, this offers no getSchema, so a migration here cannot read or change
 * anything.
 */
public class DynamicRealm {
    final RealmConfiguration configuration;

    DynamicRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }
}
