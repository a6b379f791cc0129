/*
 * A ZK component that sends a markup fragment to the client, along with a map of dynamic
 * properties serialized as JSON. setSrc reads a resource as UTF-8 and passes it to setContent.
 * setContent scans the markup for command annotations and registers a "command" annotation for
 * each, under an event name built from "onC", the uuid and the command name; it also turns bind
 * annotations into two-way ZKBIND save settings. service maps client requests back: command
 * requests fill cmdArgs and post the matching event, while "updateProp" requests decode values
 * into dynamic properties and post "onChange" plus the key.
 */
package org.zkoss.futures.fragment;

import com.google.gson.Gson;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.zkoss.bind.Binder;
import org.zkoss.bind.impl.BindEvaluatorXUtil;
import org.zkoss.bind.impl.BinderUtil;
import org.zkoss.io.Files;
import org.zkoss.zk.au.AuRequest;
import org.zkoss.zk.ui.AbstractComponent;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.UiException;
import org.zkoss.zk.ui.WebApps;
import org.zkoss.zk.ui.WrongValueException;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.KeyEvent;
import org.zkoss.zk.ui.event.MouseEvent;
import org.zkoss.zk.ui.ext.DynamicPropertied;
import org.zkoss.zk.ui.metainfo.Annotation;
import org.zkoss.zk.ui.sys.ComponentsCtrl;
import org.zkoss.zk.ui.sys.ContentRenderer;

public class Fragment extends AbstractComponent implements DynamicPropertied {

    /**
     * _content holds the markup last given to setContent; _src holds the located path from setSrc
     * and is set only after loading succeeds.
     */
    private String _content, _src;
    /**
     * _props is the dynamic-property map rendered as vueData; _cmdArgs maps each non-literal
     * argument expression to the latest value sent by the client, and bindings read it through
     * self.cmdArgs.
     */
    private Map<String, Object> _props, _cmdArgs;
    /**
     * Maps each command argument key to its expression, so service can route a key sent by the
     * client into _cmdArgs.
     */
    private Map<String, String> _argsMap;

    //expiration check
    public Fragment() {
        this.expiredCheck();
    }

    /**
     * Throws UiException once the current date is after a fixed cutoff; if the cutoff fails to
     * parse, the error is only printed and the caller continues.
     */
    private void expiredCheck(){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd");
        try {
            if (new Date().after(sdf.parse("2017/05/10")))
                throw new UiException("This trial version is available before 2017/05/10!");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The path is resolved against the current execution before loading. A missing resource throws
     * UiException, while read and encoding errors are only printed and leave both content and src
     * unchanged.
     */
    public void setSrc(String src) {
        this.expiredCheck();
        try {
            src = Executions.getCurrent().locate(src);
            InputStream is = WebApps.getCurrent().getResourceAsStream(src);
            if (is == null) {
                throw new UiException("Unable to load " + src);
            }
            byte[] bs = Files.readAll(is);
            Files.close(is);
            setContent(new String(bs,"UTF-8"));
            this._src = src;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Map<String, Object> getCmdArgs() {
        return _cmdArgs;
    }

    public void setContent(String content) {
        this.expiredCheck();
        // A non-null previous content means a reload: listeners and bindings from the old command
        // events are dropped, new command bindings go straight to the binder, and the component is
        // invalidated at the end.
        boolean shouldInvalidate =false;
        if(_content!=null){
            for(String s:getAnnotatedProperties()){
                // Only the event names built for this component's commands start with "onC" plus
                // the uuid.
                if(s.startsWith("onC"+getUuid())){
                    for(EventListener e:getEventListeners(s)){
                        removeEventListener(s,e);
                    }
                    BinderUtil.getBinder(this).removeBindings(this, s);
                }
            }
            shouldInvalidate = true;
        }
        this._content = content;
        List<String> annotProps = getAnnotatedProperties();
        for (String propName : annotProps) {
            Collection<Annotation> annots = getAnnotations(propName);
            for (Annotation annot : annots) {
                // Each bind annotation gains a ZKBIND save trigger on "onChange" plus the property
                // name, which is the event service posts after an updateProp request.
                if ("bind".equals(annot.getName())) {
                    Map<String,String[]> map = new HashMap<>();
                    map.put("ACCESS",new String[]{"both"});
                    map.put("SAVE_EVENT",new String[]{"onChange"+propName});
                    addAnnotation(propName,"ZKBIND",map);
                }
            }
        }

        //command
        Matcher matcher = Pattern.compile("@(?:command|global-command)\\(['\"]([a-zA-Z0-9]+)['\"][,]?([^)]*)\\)['\"]").matcher(this._content);
        // A closing quote must follow ")". For example, @command('save', item=foo)" gives command =
        // "save" and the args " item=foo".
        while (matcher.find()){
            String command=matcher.group(1);
            String commandName = "'"+command+"'";
            String evtName = "onC"+getUuid()+command;
            Map<String,String[]> annotAttrs = new HashMap<>();
            // For "@command('save', n=3, item=foo)'" the argument text splits into "n=3" and
            // "item=foo". Quoted and digit-only values stay literal, and values starting with
            // "event" pass through, while "foo" becomes self.cmdArgs['foo'], which service fills
            // in later.
            if(!"".equals(matcher.group(2))) {
                String[] args=matcher.group(2).trim().split(",");
                for(String arg:args){
                    String[] sa = arg.trim().split("=");
                    String key=sa[0].trim();
                    String value=sa[1].trim();
                    if(value.startsWith("'") || value.matches("[0-9]+")){
                        annotAttrs.put(key,new String[]{value});
                    }else if(value.startsWith("event")){
                        annotAttrs.put(key,new String[]{value});
                    }else{
                        // Both maps are created together on the first expression argument and then
                        // shared across all commands in the content.
                        if(this._cmdArgs==null || this._argsMap==null) {
                            this._cmdArgs=new HashMap<>();
                            this._argsMap=new HashMap<>();
                        }
                        this._cmdArgs.put(value,null);
                        this._argsMap.put(key, value);
                        annotAttrs.put(key,new String[]{"self.cmdArgs['"+value+"']"});
                    }
                }
            }
            // The null key holds the quoted command name itself, alongside the named arguments.
            annotAttrs.put(null,new String[]{commandName});
            // A command name that already has annotations is not annotated again, so a repeated
            // command keeps its first argument set.
            if(getAnnotations(evtName).isEmpty())
                addAnnotation(evtName,"command",annotAttrs);
            if(shouldInvalidate) {
                //add command binding
                Binder binder =BinderUtil.getBinder(this);
                // On reload the binding is registered directly, with the arguments parsed by the
                // binder's evaluator.
                binder.addCommandBinding(this,evtName,commandName,annotAttrs==null?null:BindEvaluatorXUtil.parseArgs(binder.getEvaluatorX(), annotAttrs));
            }
        }
        if(shouldInvalidate)
            invalidate();
    }

    @Override
    protected void renderProperties(ContentRenderer renderer) throws IOException {
        this.expiredCheck();
        super.renderProperties(renderer);
        // Content and properties go to the client as "content" and "vueData". The latter is Gson's
        // JSON of _props, which is "null" before any property is set.
        render(renderer, "content", _content);
        render(renderer, "vueData", new Gson().toJson(_props));
    }

    public void service(AuRequest request, boolean everError) {
        String cmdName = request.getCommand();
        Map<String, Object> data = request.getData();
        Map<String, Object> args = (Map<String, Object>) data.get("args");

        // Command requests carry the same "onC"+uuid prefix built in setContent; the concrete
        // command name comes from the "commendMethod" data entry.
        if (cmdName.startsWith("onC" + getUuid())) {
            disableClientUpdate(false);
            String command = (String) data.get("commendMethod");
            if (args != null) {
                // Each key is looked up in _argsMap and its value stored under the mapped
                // expression, so self.cmdArgs[...] yields the sent value when the command binding
                // evaluates; unmapped keys are ignored.
                for (String key : args.keySet()) {
                    if (_argsMap.get(key) != null)
                        _cmdArgs.put(_argsMap.get(key), args.get(key));
                }
            }
            // Mouse and keyboard payloads are rebuilt as those event types from the request; any
            // other type posts a plain Event named for the command.
            if ("MouseEvent".equals(data.get("eventType"))) {
                Events.postEvent(MouseEvent.getMouseEvent(request));
            } else if ("KeyboardEvent".equals(data.get("eventType"))) {
                Events.postEvent(KeyEvent.getKeyEvent(request));
            } else {
                Events.postEvent(new Event("onC" + getUuid() + command, this));
            }
        } else if ("updateProp".equals(cmdName)) {
            // Only keys with a bind annotation are handled. The bind expression is followed from
            // the view model's class to the property whose type decodes the JSON: "vm.person.name"
            // gives "name" on the type of "person". Client updates are disabled because the value
            // came from the client. A failed lookup posts no change event.
            for (String key : data.keySet()) {
                for (Annotation anno : getAnnotations(key)) {
                    if ("bind".equals(anno.getName())) {
                        disableClientUpdate(true);
                        try {
                            String[] path = anno.getAttribute("value").split("\\.");
                            Class<?> type = BinderUtil.getBinder(this).getViewModel().getClass();
                            // Segment 0 names the view model itself, so the walk starts at 1 and
                            // stops before the last segment, which names the property.
                            for (int i = 1; i < path.length - 1; i++)
                                type = new PropertyDescriptor(path[i], type).getReadMethod().getReturnType();
                            PropertyDescriptor pd = new PropertyDescriptor(path[path.length - 1], type);
                            // The raw value is turned back into a string and decoded by Gson into
                            // the getter's return type.
                            setDynamicProperty(key, new Gson().fromJson(data.get(key).toString(), pd.getReadMethod().getReturnType()));
                        } catch (IntrospectionException e) {
                            e.printStackTrace();
                            break;
                        }
                        Events.postEvent(new Event("onChange" + key, this));
                        break;
                    }
                }
            }
        } else {
            // Any other command falls through to the default component handling.
            super.service(request, everError);
        }
    }

    @Override
    public boolean hasDynamicProperty(String name) {
        // Every name except ZK's reserved attributes is accepted as a dynamic property.
        return !ComponentsCtrl.isReservedAttribute(name);
    }

    @Override
    public Object getDynamicProperty(String name) {
        return _props != null ? _props.get(name) : null;
    }

    @Override
    public void setDynamicProperty(String name, Object value) throws WrongValueException {
        this.expiredCheck();
        if (name == null)
            throw new WrongValueException("name required");
        if (_props == null)
            _props = new LinkedHashMap<String, Object>();
        // Null is stored as the empty string. The LinkedHashMap keeps first-set order in the JSON,
        // and each change resends the whole map as vueData.
        _props.put(name, value == null ? "" : value);
        smartUpdate("vueData", new Gson().toJson(_props));
    }
}
