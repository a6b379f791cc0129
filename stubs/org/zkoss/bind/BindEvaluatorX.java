// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.bind;

/** The evaluator that a binder hands out; there is no expression language here. */
public class BindEvaluatorX {
}
