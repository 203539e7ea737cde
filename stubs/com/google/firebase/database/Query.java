// Stand-in for Firebase Realtime Database's Query: a path with an optional orderByChild/equalTo filter.
package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final String orderBy;
    private final String equalTo;

    Query(FirebaseDatabase database, List<String> path, String orderBy, String equalTo) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    /**
     * A repeated call just replaces the key here, unlike Firebase, which throws
     * IllegalArgumentException on a second orderBy; equalTo likewise overwrites rather than
     * throwing.
     */
    public Query orderByChild(String key) {
        return new Query(database, path, key, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderBy, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.watch(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unwatch(listener);
    }

    // Keeps the children whose child orderBy equals equalTo.
    Object select(Object node) {
        if (equalTo == null || !(node instanceof Map)) {
            return node;
        }
        Map<String, Object> kept = new TreeMap<>();
        for (Map.Entry<?, ?> child : ((Map<?, ?>) node).entrySet()) {
            if (child.getValue() instanceof Map && equalTo.equals(((Map<?, ?>) child.getValue()).get(orderBy))) {
                kept.put((String) child.getKey(), child.getValue());
            }
        }
        return kept.isEmpty() ? null : kept;
    }
}
