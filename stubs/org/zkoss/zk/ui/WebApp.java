// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.zk.ui;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class WebApp {
    /** Reads the path as a file relative to the working directory; null where there is none. */
    public InputStream getResourceAsStream(String path) {
        try {
            return new FileInputStream(path);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
