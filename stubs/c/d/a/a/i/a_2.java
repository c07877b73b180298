package c.d.a.a.i;

/**
 * Stand-in for the player library's audio: a title and the URL that it plays from.
 */
public final class a_2 {
    public final String title;
    public final String url;

    private a_2(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public static a_2 a(String title, String url) {
        return new a_2(title, url);
    }
}
