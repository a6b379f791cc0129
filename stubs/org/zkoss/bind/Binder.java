// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.bind;

import java.util.Map;

import org.zkoss.zk.ui.Component;

/** The host's binder is not rebuilt: command bindings go nowhere, and no view model is loaded. */
public class Binder {
    private final BindEvaluatorX _evaluator = new BindEvaluatorX();

    public void addCommandBinding(Component comp, String evtName, String commandName, Map<String, Object> args) {
    }

    public void removeBindings(Component comp, String evtName) {
    }

    public BindEvaluatorX getEvaluatorX() {
        return _evaluator;
    }

    public Object getViewModel() {
        return null;
    }
}
