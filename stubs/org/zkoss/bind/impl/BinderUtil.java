// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.bind.impl;

import org.zkoss.bind.Binder;
import org.zkoss.zk.ui.Component;

/** One binder serves every component of this stand-in host. */
public class BinderUtil {
    private static final Binder BINDER = new Binder();

    public static Binder getBinder(Component comp) {
        return BINDER;
    }
}
