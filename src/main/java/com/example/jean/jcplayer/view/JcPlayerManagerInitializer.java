package c.d.a.a.k;

import android.content.Context;

import c.d.a.a.j.c_2;

import com.example.jean.jcplayer.view.JcPlayerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Lazily builds the player manager from the view's context and caches it behind a weak reference
 * held in a static field, so later calls reuse it while it is still reachable.
 */
public final class a_2 extends Lambda<c.d.a.a.a_2> implements Function0<c.d.a.a.a_2> {
    public final JcPlayerView c_4;

    // Creates the shared manager on first access and returns the cached instance
    @Override
    public c.d.a.a.a_2 invoke() {
        Context context = c_4.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // A new manager is made when there is none yet or the last one was collected.
        WeakReference<c.d.a.a.a_2> reference = c.d.a.a.a_2.m;
        if (reference == null || reference.get() == null) {
            c.d.a.a.a_2 manager = new c.d.a.a.a_2(new c_2(context), null);
            manager.a = context;
            manager.e = new ArrayList<>();
            // The manager gets its context and an empty list before q is called, so q can run
            // against an initialised instance.
            manager.q(null);
            c.d.a.a.a_2.m = new WeakReference<>(manager);
            reference = c.d.a.a.a_2.m;
            if (reference == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        Object instance = reference.get();
        if (instance == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            return (c.d.a.a.a_2) instance;
        }
    }

    public a_2(JcPlayerView playerView) {
        super(0);
        this.c_4 = playerView;
    }
}
