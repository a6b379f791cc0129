// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.zk.ui;

public class Execution {
    /** There is no page to resolve against: the path stays as it is. */
    public String locate(String path) {
        return path;
    }
}
