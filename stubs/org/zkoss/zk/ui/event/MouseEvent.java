// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.zk.ui.event;

import org.zkoss.zk.au.AuRequest;

public class MouseEvent extends Event {
    private MouseEvent(String name) {
        super(name, null);
    }

    /** The event is named after the request's command; the stand-in knows no target component. */
    public static MouseEvent getMouseEvent(AuRequest request) {
        return new MouseEvent(request.getCommand());
    }
}
