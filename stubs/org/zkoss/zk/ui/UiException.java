// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.zk.ui;

public class UiException extends RuntimeException {
    public UiException(String message) {
        super(message);
    }
}
