package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the database client's reference to one node of the tree.
 */
public final class DatabaseReference {
    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    /** The reference to a child, or to a deeper node when the key holds slashes. */
    public DatabaseReference child(String key) {
        // No key check here, unlike the real client, which throws on '.', '#', '$', '[' or ']'.
        List<String> child = new ArrayList<>(path);
        for (String part : key.split("/")) {
            if (!part.isEmpty()) child.add(part);
        }
        return new DatabaseReference(child);
    }

    /**
     * Reads the node and hands its snapshot, or the read's error, to the listener later on the
     * main thread, as the real client does.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            Object value = FirebaseDatabase.getInstance().read();
            for (String key : path) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            }
            final DataSnapshot snapshot = new DataSnapshot(value);
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            });
        } catch (IOException | JSONException e) {
            final DatabaseError error = new DatabaseError(e.getMessage());
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(error);
                }
            });
        }
    }
}
