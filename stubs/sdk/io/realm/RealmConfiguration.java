// Stand-in for Realm.
package io.realm;

public class RealmConfiguration {
    String name = "default.realm";
    long schemaVersion;
    RealmMigration migration;

    RealmConfiguration() {
    }

    public static class Builder {
        private final RealmConfiguration c = new RealmConfiguration();

        public Builder name(String name) { c.name = name; return this; }

        public Builder schemaVersion(long version) { c.schemaVersion = version; return this; }

        /**
         * Ignored in this stub.
         */
        public Builder inMemory() { return this; }

        public Builder migration(RealmMigration migration) { c.migration = migration; return this; }

        public RealmConfiguration build() { return c; }
    }
}
