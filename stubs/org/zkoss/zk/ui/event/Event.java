// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.zk.ui.event;

import org.zkoss.zk.ui.Component;

/** An event named for the target component; nothing in this stand-in reads it back. */
public class Event {
    public Event(String name, Component target) {
    }
}
