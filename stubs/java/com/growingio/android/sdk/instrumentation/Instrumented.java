/*
 * Stand-in for the GrowingIO SDK's Instrumented annotation, a marker the SDK's build plug-in puts
 * on instrumented listener methods. It carries no members and has no effect.
 */
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Instrumented {
}
