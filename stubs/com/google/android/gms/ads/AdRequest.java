// Stand-in for Google Mobile Ads, which is not rebuilt here: an ad request that carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
