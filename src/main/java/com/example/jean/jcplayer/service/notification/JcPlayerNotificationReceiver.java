/*
 * Handles taps on the player's notification buttons, which arrive as broadcasts carrying a
 * "jcplayer.ACTION" extra. It first makes sure a JcPlayerManager is reachable through the static
 * weak reference JcPlayerManager.instance. If none is, it builds a fresh manager with an empty
 * playlist. It then maps NEXT, PREVIOUS, PLAY and PAUSE onto the manager's audio calls. Every
 * access goes through the weak reference and checks for null, and caught failures are printed
 * rather than thrown out of onReceive.
 */
package com.example.jean.jcplayer.service.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.jean.jcplayer.JcPlayerManager;
import com.example.jean.jcplayer.general.errors.AudioListNullPointerException;
import com.example.jean.jcplayer.service.JcServiceConnection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * JcPlayerView receiver for actions made on the player's notification.
 */
public final class JcPlayerNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // A null field means no manager was registered, and a null get() means the last one was
        // garbage-collected; both cases take the rebuild path.
        WeakReference<JcPlayerManager> managerRef = JcPlayerManager.instance;
        if (managerRef == null || managerRef.get() == null) {
            // no player instance, or it was collected: create one bound to this context
            JcPlayerManager manager = new JcPlayerManager(new JcServiceConnection(context), null);
            manager.context = context;
            manager.playlist = new ArrayList<>();
            // The new instance is published in JcPlayerManager.instance only after its fields
            // are set, so no reader of JcPlayerManager.instance sees a half-built one.
            manager.setJcPlayerManagerListener(null);
            JcPlayerManager.instance = new WeakReference<>(manager);
            // managerRef is switched to the new reference so the switch below acts on the rebuilt
            // manager.
            managerRef = JcPlayerManager.instance;
        }

        String action;
        // An intent without the extra yields an empty action, which falls to the default branch
        // and does nothing.
        if (intent.hasExtra("jcplayer.ACTION"))
        {
            action = intent.getStringExtra("jcplayer.ACTION");
        } else {
            action = "";
        }

        switch (action)
        {
            // If moving forward throws AudioListNullPointerException, the handler falls back to
            // resuming the current audio; a second failure of that kind is only printed.
            case "jcplayer.NEXT":
                try {
                    JcPlayerManager playing = managerRef.get();
                    if (playing != null) playing.nextAudio();
                } catch (AudioListNullPointerException e) {
                    try {
                        JcPlayerManager playing = managerRef.get();
                        if (playing != null) playing.continueAudio();
                    } catch (AudioListNullPointerException e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            case "jcplayer.PLAY":
                try {
                    JcPlayerManager playing = managerRef.get();
                    if (playing != null) playing.continueAudio();
                    // The reference is read again before updateNotification(), because the instance
                    // may be gone after continueAudio() returns.
                    JcPlayerManager current = managerRef.get();
                    if (current != null) current.updateNotification();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Unlike NEXT, any exception from previousAudio() triggers the continueAudio()
            // fallback, while only AudioListNullPointerException is caught around the fallback
            // itself.
            case "jcplayer.PREVIOUS":
                try {
                    JcPlayerManager playing = managerRef.get();
                    if (playing != null) playing.previousAudio();
                } catch (Exception e) {
                    try {
                        JcPlayerManager playing = managerRef.get();
                        if (playing != null) playing.continueAudio();
                    } catch (AudioListNullPointerException e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            // Like PLAY, the manager is read again before updateNotification(), and any exception
            // from either call is printed, not rethrown.
            case "jcplayer.PAUSE":
                try {
                    JcPlayerManager playing = managerRef.get();
                    if (playing != null) playing.pauseAudio();
                    JcPlayerManager current = managerRef.get();
                    if (current != null) current.updateNotification();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
