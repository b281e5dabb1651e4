/*
 * Stand-in for the litesuits ORM (com.litesuits.orm), which no registry serves: a working
 * replacement over Android's own SQLite with only the members this app calls. Tables are made
 * from the entity classes when first used; values always go in as parameters. A cascade instance
 * also saves, reads and deletes the entities of @Mapping fields, linked through one mapping table
 * per field (parent key, child key); a single instance leaves those fields alone.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.EntityTable;
import com.litesuits.orm.db.annotation.MapCollection;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiteOrm {

    /** one helper a database file, shared by the instances on it */
    private static final Map<String, SQLiteOpenHelper> HELPERS = new HashMap<>();

    private final SQLiteOpenHelper mHelper;
    private final boolean mCascade;
    private final Set<String> mReadyTables = new HashSet<>();

    private LiteOrm(Context context, String name, boolean cascade) {
        String path = context.getDatabasePath(name).getPath();
        synchronized (HELPERS) {
            SQLiteOpenHelper helper = HELPERS.get(path);
            if (helper == null) {
                helper = new SQLiteOpenHelper(context.getApplicationContext(), name, null, 1) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                };
                HELPERS.put(path, helper);
            }
            mHelper = helper;
        }
        mCascade = cascade;
    }

    public static LiteOrm newSingleInstance(Context context, String name) {
        return new LiteOrm(context, name, false);
    }

    public static LiteOrm newCascadeInstance(Context context, String name) {
        return new LiteOrm(context, name, true);
    }

    /** Inserts the entity, or replaces the row of its key. @return the row id, -1 on failure */
    public long save(Object entity) {
        synchronized (mHelper) {
            SQLiteDatabase db = mHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                long id = saveEntity(db, entity);
                db.setTransactionSuccessful();
                return id;
            } finally {
                db.endTransaction();
            }
        }
    }

    /** @return how many entities were saved */
    public int save(Collection<?> entities) {
        int count = 0;
        for (Object entity : entities) {
            if (save(entity) > 0) {
                count++;
            }
        }
        return count;
    }

    public <T> ArrayList<T> query(Class<T> clazz) {
        return query(QueryBuilder.create(clazz));
    }

    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        synchronized (mHelper) {
            SQLiteDatabase db = mHelper.getWritableDatabase();
            EntityTable table = ready(db, builder.getQueryClass());
            ArrayList<T> result = new ArrayList<>();
            try (Cursor cursor = db.query(table.name, null, builder.getWhere(), builder.getWhereArgs(), null, null,
                    builder.getOrderBy(), builder.getLimit())) {
                while (cursor.moveToNext()) {
                    T entity = (T) table.read(cursor);
                    if (mCascade) {
                        readMappings(db, table, entity);
                    }
                    result.add(entity);
                }
            }
            return result;
        }
    }

    /** Deletes the entity's row by its key. @return rows deleted */
    public int delete(Object entity) {
        if (entity == null) {
            return 0;
        }
        synchronized (mHelper) {
            SQLiteDatabase db = mHelper.getWritableDatabase();
            return deleteEntity(db, entity);
        }
    }

    public int delete(WhereBuilder where) {
        synchronized (mHelper) {
            SQLiteDatabase db = mHelper.getWritableDatabase();
            EntityTable table = ready(db, where.getTableClass());
            return db.delete(table.name, where.getWhere(), where.getWhereArgs());
        }
    }

    public int deleteAll(Class<?> clazz) {
        synchronized (mHelper) {
            SQLiteDatabase db = mHelper.getWritableDatabase();
            EntityTable table = ready(db, clazz);
            if (mCascade) {
                for (Field f : table.mappings) {
                    EntityTable child = ready(db, childClass(f));
                    String mapping = ensureMappingTable(db, table, child, f);
                    db.execSQL("DELETE FROM " + child.name + " WHERE " + child.keyColumn()
                            + " IN (SELECT child FROM " + mapping + ")");
                    db.delete(mapping, null, null);
                }
            }
            return db.delete(table.name, "1", null);
        }
    }

    public void close() {
        synchronized (mHelper) {
            mHelper.close();
        }
    }

    private long saveEntity(SQLiteDatabase db, Object entity) {
        EntityTable table = ready(db, entity.getClass());
        ContentValues values = table.toValues(entity);
        long id = db.insertWithOnConflict(table.name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (id != -1 && table.isNew(entity)) {
            table.setKey(entity, id);
        }
        if (mCascade && id != -1) {
            String parentKey = String.valueOf(table.keyValue(entity));
            for (Field f : table.mappings) {
                EntityTable child = ready(db, childClass(f));
                String mapping = ensureMappingTable(db, table, child, f);
                db.delete(mapping, "parent = ?", new String[]{parentKey});
                for (Object c : children(entity, f)) {
                    saveEntity(db, c);
                    ContentValues link = new ContentValues();
                    link.put("parent", parentKey);
                    link.put("child", String.valueOf(child.keyValue(c)));
                    db.insert(mapping, null, link);
                }
            }
        }
        return id;
    }

    private int deleteEntity(SQLiteDatabase db, Object entity) {
        EntityTable table = ready(db, entity.getClass());
        String key = String.valueOf(table.keyValue(entity));
        if (mCascade) {
            for (Field f : table.mappings) {
                EntityTable child = ready(db, childClass(f));
                String mapping = ensureMappingTable(db, table, child, f);
                for (Object c : children(entity, f)) {
                    deleteEntity(db, c);
                }
                db.delete(mapping, "parent = ?", new String[]{key});
            }
        }
        return db.delete(table.name, table.keyColumn() + " = ?", new String[]{key});
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void readMappings(SQLiteDatabase db, EntityTable table, Object entity) {
        String key = String.valueOf(table.keyValue(entity));
        for (Field f : table.mappings) {
            EntityTable child = ready(db, childClass(f));
            String mapping = ensureMappingTable(db, table, child, f);
            List<Object> found = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("SELECT c.* FROM " + child.name + " c JOIN " + mapping + " m ON m.child = c."
                    + child.keyColumn() + " WHERE m.parent = ? ORDER BY m.rowid", new String[]{key})) {
                while (cursor.moveToNext()) {
                    Object c = child.read(cursor);
                    readMappings(db, child, c);
                    found.add(c);
                }
            }
            try {
                if (Collection.class.isAssignableFrom(f.getType())) {
                    MapCollection mc = f.getAnnotation(MapCollection.class);
                    Class<?> type = mc != null ? mc.value() : f.getType().isInterface() ? ArrayList.class : f.getType();
                    Collection collection = (Collection) type.newInstance();
                    collection.addAll(found);
                    f.set(entity, collection);
                } else {
                    f.set(entity, found.isEmpty() ? null : found.get(0));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static List<Object> children(Object entity, Field f) {
        List<Object> list = new ArrayList<>();
        try {
            Object value = f.get(entity);
            if (value instanceof Collection) {
                for (Object c : (Collection<?>) value) {
                    if (c != null) {
                        list.add(c);
                    }
                }
            } else if (value != null) {
                list.add(value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static Class<?> childClass(Field f) {
        if (Collection.class.isAssignableFrom(f.getType())) {
            Type type = f.getGenericType();
            if (type instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            throw new IllegalArgumentException("No element type: " + f);
        }
        return f.getType();
    }

    private String ensureMappingTable(SQLiteDatabase db, EntityTable parent, EntityTable child, Field f) {
        String name = "mapping_" + parent.name + "_" + child.name + "_" + f.getName();
        if (mReadyTables.add(name)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (parent TEXT, child TEXT)");
        }
        return name;
    }

    /** Makes the class's table, or adds the columns it lacks. */
    private EntityTable ready(SQLiteDatabase db, Class<?> clazz) {
        EntityTable table = EntityTable.of(clazz);
        if (mReadyTables.add(clazz.getName())) {
            db.execSQL(table.createSql());
            Set<String> existing = new HashSet<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table.name + ")", null)) {
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(cursor.getColumnIndex("name")));
                }
            }
            for (Field f : table.columns) {
                String column = table.columnNames.get(f);
                if (!existing.contains(column)) {
                    db.execSQL("ALTER TABLE " + table.name + " ADD COLUMN " + column + " " + EntityTable.sqlType(f.getType()));
                }
            }
        }
        return table;
    }
}
