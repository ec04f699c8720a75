package com.garnedor.mp.uicore.base

import java.lang.reflect.ParameterizedType

/**
 * The class that a subclass gave as the type argument bounded by [bound] (its view model or its
 * view binding), looked up through the superclass chain.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgument(bound: Class<*>): Class<T> {
    var cls: Class<*>? = javaClass
    while (cls != null) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            type.actualTypeArguments.firstOrNull { it is Class<*> && bound.isAssignableFrom(it) }
                ?.let { return it as Class<T> }
        }
        cls = cls.superclass
    }
    throw IllegalStateException("${javaClass.name} names no ${bound.simpleName} type argument")
}
