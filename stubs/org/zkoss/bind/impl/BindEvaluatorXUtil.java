// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.bind.impl;

import java.util.HashMap;
import java.util.Map;

import org.zkoss.bind.BindEvaluatorX;

public class BindEvaluatorXUtil {
    /** With no expression language, each argument keeps its expression text as its value. */
    public static Map<String, Object> parseArgs(BindEvaluatorX eval, Map<String, String[]> attrs) {
        Map<String, Object> args = new HashMap<>();
        for (Map.Entry<String, String[]> e : attrs.entrySet())
            args.put(e.getKey(), e.getValue()[0]);
        return args;
    }
}
