/*
 * Stand-in for the litesuits ORM (com.litesuits.orm), which no registry serves: a working
 * replacement over Android's own SQLite with only the members this app calls.
 */
package com.litesuits.orm.db.assit;

import java.util.List;

/** The rows of one entity class that a where clause with ? arguments picks. */
public class WhereBuilder {

    private final Class<?> clazz;
    private String where;
    private Object[] whereArgs = new Object[0];

    private WhereBuilder(Class<?> clazz) {
        this.clazz = clazz;
    }

    public static WhereBuilder create(Class<?> clazz) {
        return new WhereBuilder(clazz);
    }

    public WhereBuilder where(String where, Object... whereArgs) {
        this.where = where;
        this.whereArgs = whereArgs;
        return this;
    }

    public Class<?> getTableClass() {
        return clazz;
    }

    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        return strings(java.util.Arrays.asList(whereArgs));
    }

    static String[] strings(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = String.valueOf(args.get(i));
        }
        return strings;
    }
}
