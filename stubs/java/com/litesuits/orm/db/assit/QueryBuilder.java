/*
 * Stand-in for the litesuits ORM (com.litesuits.orm), which no registry serves: a working
 * replacement over Android's own SQLite with only the members this app calls.
 */
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A query of one entity class: where clause with ? arguments, order, limit. */
public class QueryBuilder<T> {

    final Class<T> clazz;
    String where;
    final List<Object> whereArgs = new ArrayList<>();
    final List<String> orders = new ArrayList<>();
    String limit;

    private QueryBuilder(Class<T> clazz) {
        this.clazz = clazz;
    }

    public static <T> QueryBuilder<T> create(Class<T> clazz) {
        return new QueryBuilder<>(clazz);
    }

    public QueryBuilder<T> where(String where, Object... whereArgs) {
        this.where = where;
        this.whereArgs.clear();
        this.whereArgs.addAll(Arrays.asList(whereArgs));
        return this;
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        orders.add(column + " DESC");
        return this;
    }

    public QueryBuilder<T> limit(int start, int length) {
        limit = start + "," + length;
        return this;
    }

    public Class<T> getQueryClass() {
        return clazz;
    }

    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        return WhereBuilder.strings(whereArgs);
    }

    public String getOrderBy() {
        return orders.isEmpty() ? null : android.text.TextUtils.join(", ", orders);
    }

    public String getLimit() {
        return limit;
    }
}
