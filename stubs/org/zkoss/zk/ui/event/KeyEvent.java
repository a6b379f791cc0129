// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.zk.ui.event;

import org.zkoss.zk.au.AuRequest;

public class KeyEvent extends Event {
    private KeyEvent(String name) {
        super(name, null);
    }

    /** The event is named after the request's command; the stand-in knows no target component. */
    public static KeyEvent getKeyEvent(AuRequest request) {
        return new KeyEvent(request.getCommand());
    }
}
