package com.alnelin.jsonparser.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Reads the field from the array under the key value: a container (the field's type when not
 * given) of object elements (the field's element type when not given).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JSONArray {
    String value();

    Class<?> container() default Object.class;

    Class<?> object() default Object.class;
}
