// Stand-in for Google Mobile Ads: an empty ad request; no ad is ever shown.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    /**
     * This Builder only builds; the library's builder also takes keywords, a content URL and
     * extras.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
