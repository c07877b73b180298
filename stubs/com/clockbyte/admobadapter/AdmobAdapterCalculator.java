package com.clockbyte.admobadapter;

/**
 * Stand-in for the list-adapter wrapper library's ad placement: the first ad at list index
 * {@link #firstAdIndex}, then one after every {@link #noOfDataBetweenAds} rows of the wrapped
 * adapter, {@link #limitOfAds} ads at most. An ad shows only where the rows before it are there.
 */
public final class AdmobAdapterCalculator {
    /** Rows between two ads. */
    public int noOfDataBetweenAds = 10;
    /** The list index of the first ad. */
    public int firstAdIndex = 0;
    /** The most ads. */
    public int limitOfAds = 3;

    /** How many of the fetched ads the list shows among the wrapped rows. */
    public int getAdsCountToPublish(int adsFetched, int rowCount) {
        if (rowCount < firstAdIndex) return 0;
        return Math.min(Math.min(adsFetched, limitOfAds),
                (rowCount - firstAdIndex) / noOfDataBetweenAds + 1);
    }

    /** Whether the list position holds an ad. */
    public boolean isAd(int position, int adsFetched, int rowCount) {
        int offset = position - firstAdIndex;
        return offset >= 0 && offset % (noOfDataBetweenAds + 1) == 0
                && offset / (noOfDataBetweenAds + 1) < getAdsCountToPublish(adsFetched, rowCount);
    }

    /** The ad shown at a list position that holds one. */
    public int getAdIndex(int position) {
        return (position - firstAdIndex) / (noOfDataBetweenAds + 1);
    }

    /** The wrapped row at a list position: the position less the ads above it. */
    public int getOriginalContentPosition(int position, int adsFetched, int rowCount) {
        int adsAbove = position <= firstAdIndex
                ? 0 : (position - firstAdIndex - 1) / (noOfDataBetweenAds + 1) + 1;
        return position - Math.min(adsAbove, getAdsCountToPublish(adsFetched, rowCount));
    }
}
