// Stand-in for the library's base type of II: only the member II overrides.
package com.google.android.gms.internal;

abstract class FI {

    public abstract String a(String str, String str2);
}
