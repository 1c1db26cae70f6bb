// Stand-in for the ad service's AdListener: the ad SDK is not rebuilt here. onAdLoaded() is told
// when an ad has loaded; a() and onAdFailedToLoad(int) are its other callbacks, which this
// stand-in never calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public abstract void a();

    public abstract void onAdFailedToLoad(int errorCode);

    public abstract void onAdLoaded();
}
