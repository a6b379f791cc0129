// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.zk.ui.event;

public class Events {
    /** The host's event queue is not rebuilt: a posted event reaches no listener. */
    public static void postEvent(Event event) {
    }
}
