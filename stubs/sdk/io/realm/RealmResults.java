// Stand-in for Realm.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Unlike Realm's live, read-only RealmResults, this is a mutable copy.
 */
public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> items) {
        super(items);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }
}
