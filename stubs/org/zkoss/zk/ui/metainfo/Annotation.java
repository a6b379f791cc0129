// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.zk.ui.metainfo;

import java.util.Map;

public class Annotation {
    private final String _name;
    private final Map<String, String[]> _attrs;

    public Annotation(String name, Map<String, String[]> attrs) {
        _name = name;
        _attrs = attrs;
    }

    public String getName() {
        return _name;
    }

    /** The first value of the attribute, or null. */
    public String getAttribute(String name) {
        String[] values = _attrs.get(name);
        return values != null && values.length > 0 ? values[0] : null;
    }
}
