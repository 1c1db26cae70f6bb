// Stand-in for the ad service's listener type: the ad SDK is not rebuilt here. d() is told when an ad
// has loaded; a() and a(int) are its other callbacks, which this stand-in never calls.
package com.google.android.gms.ads;

public abstract class a_2 {

    public abstract void a();

    public abstract void a(int errorCode);

    public abstract void d();
}
