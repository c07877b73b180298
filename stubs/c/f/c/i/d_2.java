package c.f.c.i;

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
public final class d_2 {
    private final List<String> path;

    d_2(List<String> path) {
        this.path = path;
    }

    /** The reference to a child, or to a deeper node when the key holds slashes. */
    public d_2 b(String key) {
        List<String> child = new ArrayList<>(path);
        for (String part : key.split("/")) {
            if (!part.isEmpty()) child.add(part);
        }
        return new d_2(child);
    }

    /**
     * Reads the node and hands its snapshot, or the read's error, to the listener later on the
     * main thread, as the real client does.
     */
    public void a(final r listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            Object value = g.b().read();
            for (String key : path) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            }
            final a_2 snapshot = new a_2(value);
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.b(snapshot);
                }
            });
        } catch (IOException | JSONException e) {
            final b_2 error = new b_2(e.getMessage());
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.a(error);
                }
            });
        }
    }
}
