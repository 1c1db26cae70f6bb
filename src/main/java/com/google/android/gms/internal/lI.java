/*
 * Passes a list through unchanged, substituting an immutable empty list for null.
 */
package com.google.android.gms.internal;

import java.util.Collections;
import java.util.List;

@K
public final class lI
  implements mI
{
  @Override
  public final List<String> a(List<String> originalValues)
  {
    return originalValues == null ? Collections.emptyList() : originalValues;
  }
}
