// Stand-in for the ads SDK (com.google.android.gms.ads): the ad service is not rebuilt here.
package com.google.android.gms.ads;

/** A request for an ad. The stand-in's request carries nothing. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
