// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.bind;

import java.util.HashMap;
import java.util.Map;

import org.zkoss.zk.ui.Component;

/** Keeps the command bindings added to it, by component and event name. No view model is loaded. */
public class Binder {
    private final Map<Component, Map<String, Object[]>> _commandBindings = new HashMap<>();
    private final BindEvaluatorX _evaluator = new BindEvaluatorX();

    public void addCommandBinding(Component comp, String evtName, String commandName, Map<String, Object> args) {
        _commandBindings.computeIfAbsent(comp, k -> new HashMap<>()).put(evtName, new Object[]{commandName, args});
    }

    public void removeBindings(Component comp, String evtName) {
        Map<String, Object[]> bindings = _commandBindings.get(comp);
        if (bindings != null)
            bindings.remove(evtName);
    }

    public BindEvaluatorX getEvaluatorX() {
        return _evaluator;
    }

    public Object getViewModel() {
        return null;
    }
}
