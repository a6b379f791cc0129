// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.zk.ui;

public class Executions {
    public static Execution getCurrent() {
        return new Execution();
    }
}
