/*
 * Resolves a dotted path such as "author.name" on an object by reflection: autoBind tries a
 * declared field first and then a getter, and each further dotted segment recurses through
 * autoBind on the value found. Fields are searched on the class and its direct superclass, getters
 * on the class alone. A missing member or a caught access failure yields null.
 */
package com.norvevio.android.wazapplib.bindable;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ObjectBinder {
    /**
     * Passed to getters that take a Context; null when built with the no-argument constructor.
     */
    private Context context;

    public ObjectBinder() {
    }

    public ObjectBinder(Context ctx) {
        this.context = ctx;
    }
    protected Object getValueFromAttr(Object target, String binding, Bindable source) {
        String[] cut = null;
        Class clazz = target.getClass();
        Field f;
        Object o = null;
        // A class whose name ends in Proxy is searched through its superclass instead.
        if (clazz.getName().endsWith("Proxy")) {
            clazz = clazz.getSuperclass();
        }
        // Splits at the first dot only: for "a.b.c", cut[1] becomes "b.c" and binding becomes "a",
        // so the rest is resolved on the value of a. A leading dot (index 0) is not split.
        if(binding.indexOf(".") > 0) {
            int index = binding.indexOf(".");
            cut = binding.split("\\.");
            cut[1] = binding.substring(index + 1);
            binding = cut[0];
        }
        try {
            f = clazz.getDeclaredField(binding);
        } catch (NoSuchFieldException e) {
            try {
                //in case of object is sub class
                f = clazz.getSuperclass().getDeclaredField(binding);
            } catch (NoSuchFieldException e1) {
                return null;
            }
        }
        f.setAccessible(true);
        try {
            o = f.get(target);
            if(o != null && cut != null && cut.length > 1) {
                o = autoBind(o, cut[1], source);
            }
        } catch (IllegalAccessException e) {
            o = null;
        }
        return o;
    }

    protected Object getValueFromGetter(Object target, String binding, Bindable source) {
        String[] cut = null;
        Class clazz = target.getClass();
        Object o = null;
        if (clazz.getName().endsWith("Proxy")) {
            clazz = clazz.getSuperclass();
        }
        if (binding.indexOf(".") > 0) {
            int index = binding.indexOf(".");
            cut = binding.split("\\.");
            cut[1] = binding.substring(index + 1);
            binding = cut[0];
        }
        // For binding "title" this is getTitle. A no-argument getter is preferred, then one taking
        // a single Context.
        String getterName = "get" + binding.substring(0, 1).toUpperCase() + binding.substring(1);
        boolean hasContext = false;
        Method getter = getGetter(clazz, getterName);
        if (getter == null) {
            getter = getGetter(clazz, getterName, Context.class);
            hasContext = true;
        }
        if (getter == null)
            return null;
        try {
            if (hasContext) {
                o = getter.invoke(target, context);
            } else {
                o = getter.invoke(target);
            }
            if(o != null && cut != null && cut.length > 1) {
                o = autoBind(o, cut[1], source);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            o = null;
        }
        return o;
    }


    /**
     * getDeclaredMethod finds only methods declared on clazz itself, not inherited ones; a missing
     * method gives null.
     */
    private Method getGetter(Class clazz, String name, Class... args) {
        Method method = null;
        try {
            method = clazz.getDeclaredMethod(name, args);
        } catch (NoSuchMethodException e) {
        }
        return method;
    }


    /**
     * Each dotted segment reenters here, so every level of a path gets the same field-then-getter
     * choice.
     */
    public Object autoBind(Object target, String binding, Bindable source) {
        Object val = getValueFromAttr(target, binding, source);
        // A null, non-String or empty-String field value falls through to the getter. The
        // getter's result is returned even when null, except that a non-String field value is
        // kept when no getter gives one.
        if(val == null || !(val instanceof String) || ((String)val).isEmpty()) {
            Object fromGetter = getValueFromGetter(target, binding, source);
            if(fromGetter != null || val instanceof String)
                val = fromGetter;
        }
        return val;
    }


}
