package c.d.a.a.h.d;

/**
 * Stand-in for the player library's error: the player was asked to play without a playlist.
 */
public final class c_2 extends RuntimeException {
    public c_2() {
        super("The playlist is empty or missing");
    }
}
