// Stand-in for Firebase Realtime Database's FirebaseDatabase: an in-memory replacement for this process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    // The whole tree: nested TreeMaps (children in key order) with String, Number and Boolean leaves.
    // Written copy-on-write, so a snapshot keeps the data it was made from.
    private Object root;
    private final Map<ValueEventListener, Query> watchers = new LinkedHashMap<>();
    private boolean persistenceEnabled;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public void setPersistenceEnabled(boolean enabled) {
        persistenceEnabled = enabled;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized void write(List<String> path, Object data) {
        root = put(root, path, 0, data);
        for (Map.Entry<ValueEventListener, Query> watcher : watchers.entrySet()) {
            List<String> watched = watcher.getValue().path;
            int n = Math.min(path.size(), watched.size());
            if (path.subList(0, n).equals(watched.subList(0, n))) {
                deliver(watcher.getValue(), watcher.getKey());
            }
        }
    }

    synchronized void watch(Query query, ValueEventListener listener) {
        watchers.put(listener, query);
        deliver(query, listener);
    }

    // A removed listener gets no more data, not even a delivery already posted.
    synchronized void unwatch(ValueEventListener listener) {
        watchers.remove(listener);
    }

    private void deliver(Query query, final ValueEventListener listener) {
        Object node = root;
        for (String key : query.path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(query.select(node));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (watchers.containsKey(listener)) {
                    listener.onDataChange(snapshot);
                }
            }
        });
    }

    // Returns a copy of node with data at path (null removes it); empty nodes vanish.
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object data) {
        if (i == path.size()) {
            return data;
        }
        Map<String, Object> map = new TreeMap<>();
        if (node instanceof Map) {
            map.putAll((Map<String, Object>) node);
        }
        Object child = put(map.get(path.get(i)), path, i + 1, data);
        if (child == null) {
            map.remove(path.get(i));
        } else {
            map.put(path.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }
}
