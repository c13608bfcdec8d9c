/*
 * Annotation that marks a field with a collection class in b and an element class in c. It is
 * retained at runtime so that both classes can be read by reflection.
 */
package com.startapp.common.c;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a collection field with its collection class (b) and its element class (c).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface f {
    Class b();

    Class c();
}
