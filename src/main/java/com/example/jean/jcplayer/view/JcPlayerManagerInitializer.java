package com.example.jean.jcplayer.view;

import android.content.Context;

import com.example.jean.jcplayer.JcPlayerManager;
import com.example.jean.jcplayer.service.JcServiceConnection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Lazily builds the player manager from the view's context and caches it behind a weak reference
 * held in a static field, so later calls reuse it while it is still reachable.
 */
public final class JcPlayerManagerInitializer extends Lambda<JcPlayerManager>
        implements Function0<JcPlayerManager> {
    /**
     * Throws from invoke() if the view has been dropped before the first call.
     */
    public final JcPlayerView playerView;

    // Creates the shared manager on first access and returns the cached instance
    @Override
    public JcPlayerManager invoke() {
        Context context = playerView.getContext();
        // A null context throws here, before any manager is built or cached.
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // A new manager is made when there is none yet or the last one was collected.
        WeakReference<JcPlayerManager> reference = JcPlayerManager.instance;
        if (reference == null || reference.get() == null) {
            JcPlayerManager manager = new JcPlayerManager(new JcServiceConnection(context), null);
            manager.context = context;
            manager.playlist = new ArrayList<>();
            // The manager gets its context and an empty list before its listener is set, so
            // setJcPlayerManagerListener can run against an initialised instance.
            manager.setJcPlayerManagerListener(null);
            // Only this weak reference holds the manager, so it can be collected once nothing else
            // refers to it, and the next call then builds another.
            JcPlayerManager.instance = new WeakReference<>(manager);
            reference = JcPlayerManager.instance;
            if (reference == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        JcPlayerManager instance = reference.get();
        // A manager collected after the check above ends in a NullPointerException; invoke never
        // returns null.
        if (instance == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            return instance;
        }
    }

    public JcPlayerManagerInitializer(JcPlayerView playerView) {
        // Arity 0, matching Function0's no-argument invoke.
        super(0);
        this.playerView = playerView;
    }
}
