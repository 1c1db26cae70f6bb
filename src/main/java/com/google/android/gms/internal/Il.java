/*
 * Holds one list of Cl items and two of Hl items; only Cl items can be added here, kept in
 * insertion order.
 */
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.Collection;

public final class Il {
  private final Collection<Cl> a = new ArrayList();
  private final Collection<Hl> b = new ArrayList();
  private final Collection<Hl> c = new ArrayList();
  
  public final void a(Cl candidate) {
    this.a.add(candidate);
  }
}
