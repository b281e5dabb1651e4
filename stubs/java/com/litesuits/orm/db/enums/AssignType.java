/*
 * Stand-in for the litesuits ORM (com.litesuits.orm), which no registry serves: a working
 * replacement over Android's own SQLite with only the members this app calls.
 */
package com.litesuits.orm.db.enums;

/** who gives a primary key its value */
public enum AssignType {
    AUTO_INCREMENT, BY_MYSELF
}
