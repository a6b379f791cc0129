// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.zk.ui;

/** The type that the binder and events take. */
public interface Component {
}
