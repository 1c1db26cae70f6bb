// Stand-in for the library's marker annotation on lI.
package com.google.android.gms.internal;

@interface K {
}
