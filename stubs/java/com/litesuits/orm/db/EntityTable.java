/*
 * Stand-in for the litesuits ORM (com.litesuits.orm), which no registry serves: a working
 * replacement over Android's own SQLite with only the members this app calls.
 */
package com.litesuits.orm.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * How an entity class is stored: its table (from @Table, else from the class name), a column a
 * field (from @Column, else the field's name; @Ignore, static and transient fields left out),
 * its primary key and its @Mapping fields.
 */
public final class EntityTable {

    private static final Map<Class<?>, EntityTable> TABLES = new HashMap<>();

    public final Class<?> clazz;
    public final String name;
    public final List<Field> columns = new ArrayList<>();
    public final Map<Field, String> columnNames = new HashMap<>();
    public final List<Field> mappings = new ArrayList<>();
    public Field key;
    public boolean autoIncrement;

    private EntityTable(Class<?> clazz) {
        this.clazz = clazz;
        String table = null;
        for (Class<?> c = clazz; c != null && table == null; c = c.getSuperclass()) {
            Table t = c.getAnnotation(Table.class);
            table = t == null ? null : t.value();
        }
        name = table != null ? table : clazz.getName().replace('.', '_').replace('$', '_');
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                if (f.isAnnotationPresent(Mapping.class)) {
                    mappings.add(f);
                    continue;
                }
                Column column = f.getAnnotation(Column.class);
                String columnName = column != null ? column.value() : f.getName();
                if (columnNames.containsValue(columnName)) {
                    continue;
                }
                columns.add(f);
                columnNames.put(f, columnName);
                PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                if (pk != null && key == null) {
                    key = f;
                    autoIncrement = pk.value() == AssignType.AUTO_INCREMENT;
                }
            }
        }
    }

    public static synchronized EntityTable of(Class<?> clazz) {
        EntityTable table = TABLES.get(clazz);
        if (table == null) {
            TABLES.put(clazz, table = new EntityTable(clazz));
        }
        return table;
    }

    public String keyColumn() {
        return key == null ? null : columnNames.get(key);
    }

    public Object keyValue(Object entity) {
        try {
            return key == null ? null : key.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** @return true when the entity's auto-increment key is not given yet */
    public boolean isNew(Object entity) {
        Object value = keyValue(entity);
        return autoIncrement && (value == null || ((Number) value).longValue() <= 0);
    }

    public void setKey(Object entity, long id) {
        try {
            if (key.getType() == int.class || key.getType() == Integer.class) {
                key.set(entity, (int) id);
            } else if (key.getType() == long.class || key.getType() == Long.class) {
                key.set(entity, id);
            } else {
                key.set(entity, String.valueOf(id));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
        for (int i = 0; i < columns.size(); i++) {
            Field f = columns.get(i);
            sql.append(i == 0 ? "" : ", ").append(columnNames.get(f)).append(' ').append(sqlType(f.getType()));
            if (f == key) {
                sql.append(autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        return sql.append(')').toString();
    }

    public static String sqlType(Class<?> type) {
        if (type == int.class || type == long.class || type == short.class || type == byte.class || type == boolean.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class
                || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class || type.isEnum()) {
            return "TEXT";
        }
        return "BLOB";
    }

    public ContentValues toValues(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns) {
                String column = columnNames.get(f);
                if (f == key && isNew(entity)) {
                    continue;
                }
                Object v = f.get(entity);
                if (v == null) {
                    values.putNull(column);
                } else if (v instanceof Boolean) {
                    values.put(column, (Boolean) v ? 1 : 0);
                } else if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
                    values.put(column, ((Number) v).intValue());
                } else if (v instanceof Long) {
                    values.put(column, (Long) v);
                } else if (v instanceof Float || v instanceof Double) {
                    values.put(column, ((Number) v).doubleValue());
                } else if (v instanceof String || v instanceof Character || v instanceof Enum) {
                    values.put(column, v instanceof Enum ? ((Enum<?>) v).name() : String.valueOf(v));
                } else if (v instanceof byte[]) {
                    values.put(column, (byte[]) v);
                } else {
                    values.put(column, serialize(v));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object read(Cursor cursor) {
        try {
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object entity = constructor.newInstance();
            for (Field f : columns) {
                int i = cursor.getColumnIndex(columnNames.get(f));
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> t = f.getType();
                Object v;
                if (t == int.class || t == Integer.class) {
                    v = cursor.getInt(i);
                } else if (t == long.class || t == Long.class) {
                    v = cursor.getLong(i);
                } else if (t == short.class || t == Short.class) {
                    v = cursor.getShort(i);
                } else if (t == byte.class || t == Byte.class) {
                    v = (byte) cursor.getInt(i);
                } else if (t == boolean.class || t == Boolean.class) {
                    v = cursor.getInt(i) != 0;
                } else if (t == float.class || t == Float.class) {
                    v = cursor.getFloat(i);
                } else if (t == double.class || t == Double.class) {
                    v = cursor.getDouble(i);
                } else if (t == String.class) {
                    v = cursor.getString(i);
                } else if (t == char.class || t == Character.class) {
                    String s = cursor.getString(i);
                    v = s.isEmpty() ? null : s.charAt(0);
                } else if (t.isEnum()) {
                    v = Enum.valueOf((Class<Enum>) t, cursor.getString(i));
                } else if (t == byte[].class) {
                    v = cursor.getBlob(i);
                } else {
                    v = deserialize(cursor.getBlob(i));
                }
                if (v != null) {
                    f.set(entity, v);
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't build " + clazz.getName(), e);
        }
    }

    private static byte[] serialize(Object v) {
        if (!(v instanceof Serializable)) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(v);
            out.close();
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object deserialize(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes)) {
                @Override
                protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws java.io.IOException, ClassNotFoundException {
                    return Class.forName(desc.getName(), false, EntityTable.class.getClassLoader());
                }
            };
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
