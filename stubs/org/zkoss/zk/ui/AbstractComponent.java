// Stand-in for the host framework, written from what Fragment calls; the framework is not rebuilt.
package org.zkoss.zk.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.zkoss.zk.au.AuRequest;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.metainfo.Annotation;
import org.zkoss.zk.ui.sys.ContentRenderer;

/** Keeps annotations per property or event name; there is no client to update. */
public abstract class AbstractComponent implements Component {
    private static int _nextUuid;
    private final String _uuid = "c" + _nextUuid++;
    private final Map<String, List<Annotation>> _annots = new LinkedHashMap<>();

    public String getUuid() {
        return _uuid;
    }

    public List<String> getAnnotatedProperties() {
        return new ArrayList<>(_annots.keySet());
    }

    public Collection<Annotation> getAnnotations(String prop) {
        return new ArrayList<>(_annots.getOrDefault(prop, Collections.<Annotation>emptyList()));
    }

    public void addAnnotation(String prop, String name, Map<String, String[]> attrs) {
        _annots.computeIfAbsent(prop, k -> new ArrayList<>()).add(new Annotation(name, attrs));
    }

    /** No stand-in adds listeners, so there are none to hand out or remove. */
    public Iterable<EventListener> getEventListeners(String evtName) {
        return Collections.emptyList();
    }

    public void removeEventListener(String evtName, EventListener listener) {
    }

    public void invalidate() {
    }

    public void smartUpdate(String name, String value) {
    }

    public void disableClientUpdate(boolean disable) {
    }

    /** Standard requests are the host's; the stand-in has none to handle. */
    public void service(AuRequest request, boolean everError) {
    }

    protected void renderProperties(ContentRenderer renderer) throws IOException {
    }

    protected void render(ContentRenderer renderer, String name, String value) throws IOException {
        renderer.render(name, value);
    }
}
