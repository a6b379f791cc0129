// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Files {
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) >= 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void close(InputStream in) throws IOException {
        in.close();
    }
}
