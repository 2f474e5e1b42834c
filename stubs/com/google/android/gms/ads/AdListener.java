// Stand-in for Google Mobile Ads: ad event callbacks; no ad is ever shown.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdClosed exists here; the Google Mobile Ads listener also has load, failure, open and
     * click callbacks.
     */
    public void onAdClosed() {
    }
}
