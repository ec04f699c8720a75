/*
 * Annotation for method parameters. It has no members and is kept only in source, so it is dropped
 * at compile time and cannot be read by reflection at runtime.
 */
package com.garnedor.mp.sdk.core.utils.sandbox;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface SaverType {
}
