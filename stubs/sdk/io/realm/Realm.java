// Stand-in for Realm: in-memory object store, one per configuration name for the process.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {
    private static final Map<String, Realm> STORES = new HashMap<>();
    private static String defaultName = new RealmConfiguration().name;

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private long version = -1;

    private Realm() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration c) {
        defaultName = c.name;
        Realm realm = getDefaultInstance();
        if (realm.version >= 0 && c.schemaVersion > realm.version && c.migration != null) {
            c.migration.migrate(new DynamicRealm(c), realm.version, c.schemaVersion);
        }
        realm.version = Math.max(realm.version, c.schemaVersion);
    }

    public static synchronized Realm getDefaultInstance() {
        Realm realm = STORES.get(defaultName);
        if (realm == null) STORES.put(defaultName, realm = new Realm());
        return realm;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>((List<E>) table(type));
    }

    /**
     * No transaction is opened, so unlike Realm, a Transaction that throws keeps its changes
     * instead of rolling them back.
     */
    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    /**
     * Unlike Realm, this works outside a transaction and stores the given objects themselves
     * rather than managed copies.
     */
    public <E extends RealmObject> void copyToRealmOrUpdate(Iterable<E> objects) {
        for (E object : objects) {
            List<RealmObject> table = table(object.getClass());
            Object id = RealmQuery.get(object, null);
            int i = 0;
            while (i < table.size() && !Objects.equals(id, RealmQuery.get(table.get(i), null))) i++;
            if (i < table.size()) table.set(i, object);
            else table.add(object);
        }
    }

    public void close() {
    }

    private List<RealmObject> table(Class<?> type) {
        List<RealmObject> table = tables.get(type);
        if (table == null) tables.put(type, table = new ArrayList<>());
        return table;
    }
}
