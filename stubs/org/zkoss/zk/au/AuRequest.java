// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.zk.au;

import java.util.Map;

/** A request from the client: a command and its data. */
public class AuRequest {
    private final String _command;
    private final Map<String, Object> _data;

    public AuRequest(String command, Map<String, Object> data) {
        _command = command;
        _data = data;
    }

    public String getCommand() {
        return _command;
    }

    public Map<String, Object> getData() {
        return _data;
    }
}
