package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database SDK, which no registry here serves: one in-memory
 * tree shared by the process and safe across threads. A node is a String, Long, Double, Boolean or
 * a map of child keys (integer keys first, in number order, then the others); setValue of an object
 * stores its getters' values under the property names (getMedia_id() as "media_id"), null values
 * and empty nodes are dropped. Listeners get snapshots (copies) on the main thread.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private final Object lock = new Object();
    private Object root;
    private final List<Registration> listeners = new ArrayList<>();
    private boolean used;
    private long pushCount;

    private static class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        synchronized (lock) {
            used = true;
        }
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /**
     * The tree lives as long as the process; as in the SDK, the setting is refused once a reference
     * was handed out.
     */
    public void setPersistenceEnabled(boolean enabled) {
        synchronized (lock) {
            if (used)
                throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
    }

    String pushKey() {
        synchronized (lock) {
            return "-" + Long.toString(System.currentTimeMillis(), 36) + "-" + String.format("%06d", ++pushCount);
        }
    }

    /**
     * Sets the node at path (null removes it) and tells each listener whose node changed.
     */
    void write(List<String> path, Object value) {
        List<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            List<Registration> affected = new ArrayList<>();
            List<Object> before = new ArrayList<>();
            for (Registration r : listeners) {
                if (overlaps(r.path, path)) {
                    affected.add(r);
                    before.add(read(r.path));
                }
            }
            root = set(root, path, 0, value);
            for (int i = 0; i < affected.size(); i++) {
                Object after = read(affected.get(i).path);
                if (!equal(before.get(i), after)) events.add(event(affected.get(i), after));
            }
        }
        for (Runnable e : events) post(e);
    }

    void readOnce(List<String> path, ValueEventListener listener) {
        Runnable e;
        synchronized (lock) {
            e = event(new Registration(path, listener), read(path));
        }
        post(e);
    }

    void listen(List<String> path, ValueEventListener listener) {
        Runnable e;
        synchronized (lock) {
            Registration r = new Registration(path, listener);
            listeners.add(r);
            e = event(r, read(path));
        }
        post(e);
    }

    private static Runnable event(Registration r, Object value) {
        DataSnapshot snapshot = new DataSnapshot(r.path.isEmpty() ? null : r.path.get(r.path.size() - 1), value);
        return () -> r.listener.onDataChange(snapshot);
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    /**
     * A copy of the node at path, or null.
     */
    private Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return copy(node);
    }

    private static Object set(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KEY_ORDER);
        Object child = set(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i));
        else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) map.put(e.getKey(), copy(e.getValue()));
        return map;
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static boolean overlaps(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The value as a node: strings and booleans as they are, whole numbers as Long, other numbers as
     * Double, any other object as the map of its getters' values; null when empty.
     */
    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte)
            return ((Number) value).longValue();
        if (value instanceof Number) return ((Number) value).doubleValue();
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        Method[] methods = value.getClass().getMethods();
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method m : methods) {
            String name = m.getName();
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() > 0 || name.equals("getClass")) continue;
            String property;
            if (name.startsWith("get") && name.length() > 3) property = name.substring(3);
            else if (name.startsWith("is") && name.length() > 2 && m.getReturnType() == boolean.class) property = name.substring(2);
            else continue;
            property = Character.toLowerCase(property.charAt(0)) + property.substring(1);
            Object child;
            try {
                child = toNode(m.invoke(value));
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not read " + property + " of " + value.getClass().getName(), e);
            }
            if (child != null) map.put(property, child);
        }
        return map.isEmpty() ? null : map;
    }
}
