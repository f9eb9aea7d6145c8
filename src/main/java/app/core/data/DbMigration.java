package app.core.data;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Moves a stored database to the app's schema version. Messages are the only stored type and
 * have kept their fields in every version, so no version needs a step yet.
 */
public class DbMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
