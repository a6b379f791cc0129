// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.zk.ui.ext;

import org.zkoss.zk.ui.WrongValueException;

public interface DynamicPropertied {
    boolean hasDynamicProperty(String name);

    Object getDynamicProperty(String name);

    void setDynamicProperty(String name, Object value) throws WrongValueException;
}
