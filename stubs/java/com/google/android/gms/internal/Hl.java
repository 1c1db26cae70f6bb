// Stand-in for the library's plain type that Il collects.
package com.google.android.gms.internal;

public final class Hl {
}
