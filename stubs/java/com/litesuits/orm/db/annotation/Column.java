/*
 * Stand-in for the litesuits ORM (com.litesuits.orm), which no registry serves: a working
 * replacement over Android's own SQLite with only the members this app calls.
 */
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String value();
}
