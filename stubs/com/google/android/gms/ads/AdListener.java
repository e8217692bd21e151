// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the callback for an ad's events.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
