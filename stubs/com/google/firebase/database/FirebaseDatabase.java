package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the cloud database client's entry point. It serves one JSON tree read from the file
 * that the system property {@value #FILE_SETTING} names, or else from the sample database.json
 * shipped in stubs/. The file is read again for every request.
 */
public final class FirebaseDatabase {
    public static final String FILE_SETTING = "animemusic.database";

    /**
     * The database's order of children: keys that are whole numbers first, by value, then the
     * others by their text.
     */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String x, String y) {
            Integer i = number(x), j = number(y);
            if (i != null && j != null) return i.compareTo(j);
            if (i != null || j != null) return i != null ? -1 : 1;
            return x.compareTo(y);
        }
    };

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The reference to the root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(new ArrayList<String>());
    }

    /** The reference at a path below the root. */
    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Reads the whole tree: maps for objects and arrays, the plain values at the leaves. */
    Object read() throws IOException, JSONException {
        String file = System.getProperty(FILE_SETTING);
        try (InputStream in = file != null ? new FileInputStream(file) : FirebaseDatabase.class.getResourceAsStream("/database.json")) {
            return toValue(new JSONTokener(new String(in.readAllBytes(), StandardCharsets.UTF_8)).nextValue());
        }
    }

    private static Object toValue(Object json) throws JSONException {
        if (json == JSONObject.NULL) return null;
        Map<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                putChild(children, key, toValue(object.get(key)));
            }
        } else if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int index = 0; index < array.length(); index++) {
                putChild(children, String.valueOf(index), toValue(array.get(index)));
            }
        } else {
            return json;
        }
        return children;
    }

    private static void putChild(Map<String, Object> children, String key, Object value) {
        if (value != null) children.put(key, value);
    }

    private static Integer number(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
