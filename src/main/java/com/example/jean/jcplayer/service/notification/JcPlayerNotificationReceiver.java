package com.example.jean.jcplayer.service.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import c.d.a.a.a_2;
import c.d.a.a.j.c_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * JcPlayerView receiver for actions made on the player's notification.
 */
public final class JcPlayerNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The weak reference is read once into a local, but each branch calls get() again, so the
        // instance can be collected between steps and a step is skipped when get() returns null.
        WeakReference<a_2> managerRef = a_2.m;
        if (managerRef == null || managerRef.get() == null) {
            // no player instance, or it was collected: create one bound to this context
            a_2 manager = new a_2(new c_2(context), null);
            manager.a = context;
            manager.e = new ArrayList<>();
            // The new instance is published in a_2.m only after its fields are set, so no reader
            // of a_2.m sees a half-built one.
            manager.q(null);
            a_2.m = new WeakReference<>(manager);
            managerRef = a_2.m;
        }

        String action;
        // A missing extra becomes "", which falls to the default branch; a present extra whose
        // value is null would make the string switch throw NullPointerException.
        if (intent.hasExtra("jcplayer.ACTION"))
        {
            action = intent.getStringExtra("jcplayer.ACTION");
        } else {
            action = "";
        }

        switch (action)
        {
            case "jcplayer.NEXT":
                try {
                    a_2 playing = managerRef.get();
                    if (playing != null) playing.l();
                } catch (c.d.a.a.h.d.c_2 e) {
                    try {
                        a_2 playing = managerRef.get();
                        if (playing != null) playing.h();
                    } catch (c.d.a.a.h.d.c_2 e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            case "jcplayer.PLAY":
                try {
                    a_2 playing = managerRef.get();
                    if (playing != null) playing.h();
                    // The reference is read again before r(), because the instance may be gone
                    // after h() returns.
                    a_2 current = managerRef.get();
                    if (current != null) current.r();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "jcplayer.PREVIOUS":
                try {
                    a_2 playing = managerRef.get();
                    if (playing != null) playing.p();
                } catch (Exception e) {
                    try {
                        a_2 playing = managerRef.get();
                        if (playing != null) playing.h();
                    } catch (c.d.a.a.h.d.c_2 e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            case "jcplayer.PAUSE":
                try {
                    a_2 playing = managerRef.get();
                    if (playing != null) playing.n();
                    a_2 current = managerRef.get();
                    if (current != null) current.r();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
