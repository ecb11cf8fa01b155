/*
 * Stand-in for com.google.android.gms.common.annotation.KeepName of Play services basement (only
 * served as an AAR, which this build cannot put on a class path): a marker that tells the shrinker
 * to keep a class name. The gui/menu action providers carry it because menu XML names them.
 */
package com.google.android.gms.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.CLASS)
public @interface KeepName {
}
