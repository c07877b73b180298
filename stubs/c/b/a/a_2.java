package c.b.a;

/**
 * Stand-in for the list-adapter wrapper library's ad placement: the first ad at list index
 * {@link #b}, then one after every {@link #a} rows of the wrapped adapter, {@link #c} ads at most.
 * An ad shows only where the rows before it are there.
 */
public final class a_2 {
    /** Rows between two ads. */
    public int a = 10;
    /** The list index of the first ad. */
    public int b = 0;
    /** The most ads. */
    public int c = 3;

    /** How many of the fetched ads the list shows among the wrapped rows. */
    public int shown(int adsFetched, int rowCount) {
        if (rowCount < b) return 0;
        return Math.min(Math.min(adsFetched, c), (rowCount - b) / a + 1);
    }

    /** Whether the list position holds an ad. */
    public boolean isAd(int position, int adsFetched, int rowCount) {
        int offset = position - b;
        return offset >= 0 && offset % (a + 1) == 0 && offset / (a + 1) < shown(adsFetched, rowCount);
    }

    /** The ad shown at a list position that holds one. */
    public int adIndex(int position) {
        return (position - b) / (a + 1);
    }

    /** The wrapped row at a list position: the position less the ads above it. */
    public int e(int position, int adsFetched, int rowCount) {
        int adsAbove = position <= b ? 0 : (position - b - 1) / (a + 1) + 1;
        return position - Math.min(adsAbove, shown(adsFetched, rowCount));
    }
}
