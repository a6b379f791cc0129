/*
 * Checks that constructing a Fragment throws a UiException carrying the trial message instead of
 * returning a fragment.
 */
package org.zkoss.futures.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.zkoss.zk.ui.UiException;

public class FragmentTest {
    @Test
    public void trialCheckRefusesNewFragment() {
        UiException e = assertThrows(UiException.class, Fragment::new);
        // assertEquals compares whole strings, so any change to the thrown message breaks this
        // test.
        assertEquals("This trial version is available before 2017/05/10!", e.getMessage());
    }
}
