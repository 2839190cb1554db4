/*
 * Converts between Java values and FreeMarker template models. wrap turns a Map into a
 * MapTemplateModel and passes every other value to SimpleWrappers.wrap; wrapOther returns an
 * ObjectModel that holds the object. unwrap reverses this for wrapper, adapter and string scalar
 * models. wrapAsAPI builds an ApiModel. Its get(name) collects the object's public methods of that
 * name and returns a MethodModel. That model unwraps its arguments, reflectively calls a method
 * with a matching parameter count, and wraps the result.
 */
package com.nornenix.future;

import freemarker.template.SimpleScalar;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The beans object wrapper (FreeMarker's BeansWrapper): maps become {@link MapTemplateModel}s and any
 * other object a model that holds it, on top of the simple wrapping. It also unwraps values back to
 * Java objects and gives an object's API view.
 */
public class BeanWrapper extends SimpleWrappers implements ApiWrapper {

    @Override
    public TemplateModel wrap(Object obj) throws TemplateModelException {
        // Maps are handled here, ahead of super.wrap.
        if (obj instanceof Map) {
            return new MapTemplateModel((Map) obj, this);
        }
        return super.wrap(obj);
    }

    @Override
    protected TemplateModel wrapOther(Object obj) {
        return new ObjectModel(obj);
    }

    /** The Java object behind a template value. */
    public Object unwrap(TemplateModel model) throws TemplateModelException {
        if (model == null) {
            return null;
        }
        // An ObjectModel is both a WrapperModel and an AdapterModel. This first test catches it,
        // and both paths would yield the same object.
        if (model instanceof WrapperModel) {
            return ((WrapperModel) model).getWrappedObject();
        }
        if (model instanceof AdapterModel) {
            return ((AdapterModel) model).getAdaptedObject(Object.class);
        }
        if (model instanceof SimpleScalar) {
            return ((SimpleScalar) model).getAsString();
        }
        // Any model that isn't a wrapper, an adapter or a SimpleScalar can't be turned back into a
        // Java object.
        throw new TemplateModelException("Can't unwrap a " + model.getClass().getName());
    }

    /** A model of the object's public methods: get(name) gives the method, callable with exec. */
    @Override
    public TemplateModel wrapAsAPI(Object obj) {
        return new ApiModel(obj);
    }

    /** A wrapped Java object of a type without a template value of its own. */
    static final class ObjectModel implements WrapperModel, AdapterModel {
        private final Object object;

        ObjectModel(Object object) {
            this.object = object;
        }

        @Override
        public Object getWrappedObject() {
            return object;
        }

        @Override
        public Object getAdaptedObject(Class hint) {
            return object;
        }
    }

    /**
     * Not static, so the method models it creates can call this wrapper's wrap and unwrap.
     */
    final class ApiModel implements WrapperModel {
        private final Object object;

        ApiModel(Object object) {
            this.object = object;
        }

        @Override
        public Object getWrappedObject() {
            return object;
        }

        /** The public method of that name, or null when the object has none. */
        public MethodModel get(final String name) {
            final List<Method> methods = new ArrayList<>();
            // getMethods lists only public methods, inherited ones included, so every public
            // overload of the name is collected.
            for (Method method : object.getClass().getMethods()) {
                if (method.getName().equals(name)) {
                    methods.add(method);
                }
            }
            if (methods.isEmpty()) {
                // An unknown method name gives null rather than an exception.
                return null;
            }
            return new MethodModel() {
                @Override
                public Object exec(List arguments) throws TemplateModelException {
                    Object[] args = new Object[arguments.size()];
                    for (int i = 0; i < args.length; i++) {
                        Object argument = arguments.get(i);
                        // Template-model arguments are unwrapped to Java objects; arguments that
                        // are already plain objects pass through unchanged.
                        args[i] = argument instanceof TemplateModel ? unwrap((TemplateModel) argument) : argument;
                    }
                    for (Method method : methods) {
                        // Overloads are filtered only by argument count, and the first one, in
                        // getMethods order, whose invocation succeeds wins. For example, with
                        // foo(int) and foo(String), a String argument makes foo(int) throw
                        // IllegalArgumentException, and foo(String) is tried next.
                        if (method.getParameterTypes().length == args.length) {
                            try {
                                // The result goes back through wrap, so a returned Map becomes a
                                // MapTemplateModel.
                                return wrap(method.invoke(object, args));
                            } catch (IllegalAccessException | IllegalArgumentException e) {
                                continue;
                            } catch (InvocationTargetException e) {
                                // An exception thrown inside the method itself stops the search
                                // and is reported with its cause; no further overloads are tried.
                                throw new TemplateModelException(name + " failed: " + e.getCause());
                            }
                        }
                    }
                    // Reached when no method has that many parameters, or when every candidate
                    // rejected the arguments.
                    throw new TemplateModelException("No " + name + " method takes these " + args.length + " arguments");
                }
            };
        }
    }
}
