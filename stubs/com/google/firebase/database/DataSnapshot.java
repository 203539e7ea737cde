// Stand-in for Firebase Realtime Database's DataSnapshot: the data read at a location or query.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    // A new instance filled through its setters setX(..) from the entries "x".
    public <T> T getValue(Class<T> type) {
        // Asking for Double.class when a Long is stored throws here, while the real snapshot
        // converts the number.
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            if (value instanceof Map) {
                // Only setters are filled; the real mapper also fills public fields.
                for (Method method : type.getMethods()) {
                    String name = method.getName();
                    if (!name.startsWith("set") || name.length() == 3 || method.getParameterTypes().length != 1) {
                        continue;
                    }
                    Object data = ((Map<?, ?>) value).get(Character.toLowerCase(name.charAt(3)) + name.substring(4));
                    if (data != null) {
                        method.invoke(bean, convert(data, method.getParameterTypes()[0]));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object convert(Object data, Class<?> type) {
        if (type == String.class) {
            return data.toString();
        }
        if (!(data instanceof Number)) {
            return data;
        }
        Number number = (Number) data;
        if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        return data;
    }
}
