package com.example.jean.jcplayer.general.errors;

/**
 * Stand-in for the player library's error: the player was asked to play without a playlist.
 */
public final class AudioListNullPointerException extends RuntimeException {
    public AudioListNullPointerException() {
        super("The playlist is empty or missing");
    }
}
