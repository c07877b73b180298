package com.example.jean.jcplayer.model;

/**
 * Stand-in for the player library's audio: a title and the URL that it plays from.
 */
public final class JcAudio {
    public final String title;
    public final String url;

    private JcAudio(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public static JcAudio createFromURL(String title, String url) {
        return new JcAudio(title, url);
    }
}
