package com.garnedor.mp.sdk.core.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reflection helpers for the network layer.
 */
public class ReflectionUtil {

    /**
     * The type argument a callback's class gives its generic superclass, e.g. List&lt;RosterBean&gt;
     * for {@code object : HttpCallback<List<RosterBean>>()}; Object when there is none.
     */
    public static Type getType(Object callback) {
        Class<?> clazz = callback == null ? Object.class : callback.getClass();
        while (clazz != null && clazz != Object.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
                return type instanceof Class || type instanceof ParameterizedType ? type : Object.class;
            }
            clazz = clazz.getSuperclass();
        }
        return Object.class;
    }
}
