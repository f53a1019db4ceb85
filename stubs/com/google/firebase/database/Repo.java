// Stand-in for Firebase Realtime Database's server and local cache (not a public class of the
// SDK): the whole database as one in-memory JSON tree held by this process. It lives as long as
// the app's process, i.e. its Application instance (under Robolectric: one test), and starts from
// the data the real server holds before any client writes: initial-data.json beside this class.
// Values are stored as the server stores them: nested maps (children ordered by key), Long,
// Double, String and Boolean; null or an empty map deletes a node. Events and completion
// callbacks are delivered on the main looper, as the SDK delivers them.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Scanner;
import java.util.TreeMap;

final class Repo {

    /** Firebase's key order: keys that are 32-bit integers first (numerically), then strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asIndex(a);
        Integer ib = asIndex(b);
        if (ia != null && ib != null) {
            return ia.compareTo(ib);
        }
        if (ia != null || ib != null) {
            return ia != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private static Repo current;

    private final Application app;
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    final List<List<String>> deniedPaths = new ArrayList<>();

    private Repo(Application app) {
        this.app = app;
        try (InputStream in = Repo.class.getResourceAsStream("initial-data.json")) {
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            root = Values.normalize(fromJson(new JSONObject(json)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("initial-data.json is unreadable", e);
        }
    }

    /** A JSON object as nested maps, for Values.normalize. */
    private static Object fromJson(Object json) throws JSONException {
        if (!(json instanceof JSONObject)) {
            return json;
        }
        JSONObject object = (JSONObject) json;
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, fromJson(object.get(key)));
        }
        return map;
    }

    /** The repo of the running app process; a new Application instance starts a fresh one. */
    static synchronized Repo get() {
        Application app = ActivityThread.currentApplication();
        if (current == null || current.app != app) {
            current = new Repo(app);
        }
        return current;
    }

    static Integer asIndex(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }

    static List<String> parse(String path) {
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                if (s.matches(".*[.#$\\[\\]].*")) {
                    throw new IllegalArgumentException("Invalid Firebase Database path: " + path
                            + ". Paths must not contain '.', '#', '$', '[', or ']'");
                }
                segments.add(s);
            }
        }
        return segments;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // ---- the tree ----

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return Values.copy(node);
    }

    @SuppressWarnings("unchecked")
    private Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        TreeMap<String, Object> map = node instanceof TreeMap
                ? (TreeMap<String, Object>) node : new TreeMap<>(KEY_ORDER);
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            map.remove(path.get(i));
        } else {
            map.put(path.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }

    /** Writes an already normalised value (null deletes) and queues the events it causes. */
    void write(List<String> path, Object value) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            List<Object> before = new ArrayList<>();
            List<Registration> related = new ArrayList<>();
            for (Registration r : registrations) {
                if (related(r.path, path)) {
                    related.add(r);
                    before.add(read(r.path));
                }
            }
            root = put(root, path, 0, Values.copy(value));
            for (int i = 0; i < related.size(); i++) {
                Registration r = related.get(i);
                Object after = read(r.path);
                if (!Objects.equals(before.get(i), after)) {
                    DataSnapshot snapshot = new DataSnapshot(key(r.path), after);
                    events.add(() -> r.deliver(snapshot));
                }
            }
        }
        for (Runnable event : events) {
            post(event);
        }
    }

    // ---- listeners ----

    void addListener(List<String> path, ValueEventListener listener, boolean once) {
        DatabaseError denied = check(path);
        Registration registration = new Registration(path, listener);
        if (denied == null && !once) {
            synchronized (this) {
                registrations.add(registration);
            }
        }
        DataSnapshot snapshot = new DataSnapshot(key(path), read(path));
        post(() -> {
            if (denied != null) {
                listener.onCancelled(denied);
            } else if (once || registration.active) {
                listener.onDataChange(snapshot);
            }
        });
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if (r.listener == listener && r.path.equals(path)) {
                r.active = false;
                registrations.remove(i);
            }
        }
    }

    // ---- security rules ----

    /** PERMISSION_DENIED when the path lies at, under or above a denied path; else null. */
    synchronized DatabaseError check(List<String> path) {
        for (List<String> denied : deniedPaths) {
            if (related(denied, path)) {
                return DatabaseError.fromCode(DatabaseError.PERMISSION_DENIED);
            }
        }
        return null;
    }

    // ---- push ids ----

    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    /** 20 characters: 8 for the time in ms, 12 random ones counted up within the same ms. */
    static synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastRandom[i] = RANDOM.nextInt(64);
            }
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i--] = 0;
            }
            if (i >= 0) {
                lastRandom[i]++;
            }
        }
        for (int i = 0; i < 12; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        }
        return new String(id);
    }

    // ---- helpers ----

    static String key(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** One path lies at or under the other. */
    static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    static final class Registration {
        final List<String> path;
        final ValueEventListener listener;
        volatile boolean active = true;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        void deliver(DataSnapshot snapshot) {
            if (active) {
                listener.onDataChange(snapshot);
            }
        }
    }
}
