/*
 * Robolectric test that checks fixed input and output pairs of helper calls from this package
 * against exact expected strings, and checks the identity of a list passed through one of them.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void joinsCommaListsAndTurnsNullIntoAnEmptyList() {
        FI join = new II();
        assertEquals("a,b", join.a("a,", ",b"));
        assertEquals("a,b", join.a(",,a,b,", null));
        assertEquals("b", join.a("", ",b,"));
        assertEquals("a", join.a("a,", ","));

        List<String> values = Arrays.asList("x");
        // assertSame, not assertEquals, so the very list object passed in must come back, not an
        // equal copy.
        assertSame(values, new lI().a(values));
        // The null input must yield a list whose isEmpty is true; a null result would make this
        // line throw rather than fail the assertion.
        assertTrue(new lI().a(null).isEmpty());
    }
}
