// Stand-in for the library's interface that lI implements: only the member lI overrides.
package com.google.android.gms.internal;

import java.util.List;

interface mI {

    List<String> a(List<String> values);
}
