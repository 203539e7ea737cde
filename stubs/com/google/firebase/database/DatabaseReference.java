// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-memory tree.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class DatabaseReference extends Query {
    // Ordered as ASCII, so keys sort by the time they were made.
    private static final String KEY_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static final int[] lastRandom = new int[12];
    private static long lastTime;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, null);
    }

    /**
     * No check on key characters; the real reference rejects '.', '#', '$', '[' and ']' in a path.
     */
    public DatabaseReference child(String path) {
        List<String> childPath = new ArrayList<>(this.path);
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    public DatabaseReference push() {
        return child(newKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Returns nothing and writes at once; the real setValue returns a task that completes once the
     * server accepts the write.
     */
    public void setValue(Object value) {
        database.write(path, toData(value));
    }

    // '-', 7 characters of the time in milliseconds, then 12 random ones (counted up within one millisecond).
    private static synchronized String newKey() {
        long now = System.currentTimeMillis();
        char[] key = new char[20];
        key[0] = '-';
        for (int i = 7, t = 0; i >= 1; i--, t += 6) {
            key[i] = KEY_CHARS.charAt((int) (now >>> t) & 63);
        }
        if (now != lastTime) {
            for (int i = 0; i < 12; i++) {
                lastRandom[i] = RANDOM.nextInt(64);
            }
        } else {
            int i = 11;
            while (lastRandom[i] == 63) {
                lastRandom[i--] = 0;
            }
            lastRandom[i]++;
        }
        lastTime = now;
        for (int i = 0; i < 12; i++) {
            key[8 + i] = KEY_CHARS.charAt(lastRandom[i]);
        }
        return new String(key);
    }

    // Strings, numbers and booleans as they are; maps and beans (getX/isX -> "x") as TreeMaps.
    private static Object toData(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> map = new TreeMap<>();
        try {
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    putIfData(map, String.valueOf(entry.getKey()), toData(entry.getValue()));
                }
            } else {
                // Any other object, a List included, is read as a bean through its getters; the
                // real setValue stores a list's items under the keys "0", "1" and so on.
                for (Method method : value.getClass().getMethods()) {
                    String name = method.getName();
                    int start = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                    if (start == 0 || name.length() == start || name.equals("getClass")
                            || method.getParameterTypes().length != 0 || Modifier.isStatic(method.getModifiers())) {
                        continue;
                    }
                    String property = Character.toLowerCase(name.charAt(start)) + name.substring(start + 1);
                    putIfData(map, property, toData(method.invoke(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return map.isEmpty() ? null : map;
    }

    private static void putIfData(Map<String, Object> map, String key, Object data) {
        if (data != null) {
            map.put(key, data);
        }
    }
}
