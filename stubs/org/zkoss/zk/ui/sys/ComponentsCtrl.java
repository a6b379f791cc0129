// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.zk.ui.sys;

public class ComponentsCtrl {
    /** This stand-in host reserves no attribute names. */
    public static boolean isReservedAttribute(String name) {
        return false;
    }
}
