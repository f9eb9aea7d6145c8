// Stand-in for Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public class RealmQuery<E> {
    private final RealmResults<E> items;

    RealmQuery(Collection<E> items) {
        this.items = new RealmResults<>(items);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return filter(field, value);
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return filter(field, value);
    }

    /**
     * Unlike Realm's live results, this returns a fixed copy, and further equalTo calls on this
     * query also shrink the list already returned.
     */
    public RealmResults<E> findAll() {
        return items;
    }

    private RealmQuery<E> filter(String name, Object value) {
        items.removeIf(item -> !Objects.equals(value, get(item, name)));
        return this;
    }

    // Reads the declared field with this name, or the @PrimaryKey field when name is null.
    static Object get(Object item, String name) {
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (name == null ? f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class) : f.getName().equals(name)) {
                    try {
                        f.setAccessible(true);
                        return f.get(item);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("No field " + (name == null ? "@PrimaryKey" : name) + " in " + item.getClass().getName());
    }
}
