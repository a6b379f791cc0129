// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.zk.ui.sys;

import java.io.IOException;

/** Takes each property that a component renders. */
public interface ContentRenderer {
    void render(String name, String value) throws IOException;
}
