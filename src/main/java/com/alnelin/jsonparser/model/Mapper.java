package com.alnelin.jsonparser.model;

import com.alnelin.jsonparser.annotations.JSON;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Maps JSON onto beans and back. A field is read from the key that its @JSON, @JSONObject or
 * @JSONArray annotation names, else from the key of its own name; a key that is missing, null or
 * of a type that can't be converted leaves the field as its constructor set it.
 */
final class Mapper {

    private Mapper() {
    }

    static <T> T toBean(org.json.JSONObject json, Class<T> clazz) {
        T bean = newInstance(clazz);
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                String key = field.getName();
                Class<?> element = null;
                Class<?> container = null;
                JSON plain = field.getAnnotation(JSON.class);
                com.alnelin.jsonparser.annotations.JSONObject object =
                        field.getAnnotation(com.alnelin.jsonparser.annotations.JSONObject.class);
                com.alnelin.jsonparser.annotations.JSONArray array =
                        field.getAnnotation(com.alnelin.jsonparser.annotations.JSONArray.class);
                if (plain != null) {
                    key = plain.value();
                } else if (object != null) {
                    key = object.value();
                    element = object.object();
                } else if (array != null) {
                    key = array.value();
                    element = array.object();
                    container = array.container();
                }
                Object raw = json.opt(key);
                if (raw == null || raw == org.json.JSONObject.NULL) {
                    continue;
                }
                Object value = convert(raw, field.getType(), field.getGenericType(), element, container);
                if (value != null) {
                    try {
                        field.setAccessible(true);
                        field.set(bean, value);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return bean;
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> toList(org.json.JSONArray json, Class<T> element, Class<?> container) {
        Collection<Object> list = container == null || container == Object.class || container.isInterface()
                || Modifier.isAbstract(container.getModifiers())
                ? new ArrayList<>() : (Collection<Object>) newInstance(container);
        for (int i = 0; i < json.length(); i++) {
            Object raw = json.opt(i);
            list.add(raw == org.json.JSONObject.NULL ? null : convert(raw, element, element, null, null));
        }
        return list instanceof List ? (List<T>) list : new ArrayList<>((Collection<T>) list);
    }

    /**
     * @return raw as type, or null when it can't be one
     */
    static Object convert(Object raw, Class<?> type, Type generic, Class<?> element, Class<?> container) {
        if (raw == null) {
            return null;
        }
        if (type == String.class || type == CharSequence.class) {
            return String.valueOf(raw);
        }
        if (type == Object.class) {
            return raw;
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) {
            return toPrimitive(raw, type);
        }
        if (raw instanceof String) {
            String text = ((String) raw).trim();
            try {
                if (text.startsWith("{")) {
                    raw = new org.json.JSONObject(text);
                } else if (text.startsWith("[")) {
                    raw = new org.json.JSONArray(text);
                }
            } catch (org.json.JSONException e) {
                return null;
            }
        }
        if (Collection.class.isAssignableFrom(type) && raw instanceof org.json.JSONArray) {
            Class<?> elementType = element != null && element != Object.class ? element : typeArgument(generic);
            Class<?> containerType = container != null && container != Object.class ? container : type;
            List<?> items = toList((org.json.JSONArray) raw, elementType, containerType);
            return type.isInstance(items) ? items : null;
        }
        if (type.isArray() && raw instanceof org.json.JSONArray) {
            List<?> items = toList((org.json.JSONArray) raw, type.getComponentType(), null);
            Object array = Array.newInstance(type.getComponentType(), items.size());
            for (int i = 0; i < items.size(); i++) {
                Array.set(array, i, items.get(i));
            }
            return array;
        }
        if (raw instanceof org.json.JSONObject) {
            Class<?> beanType = element != null && element != Object.class ? element : type;
            return type.isAssignableFrom(beanType) && !beanType.isInterface()
                    && !Modifier.isAbstract(beanType.getModifiers())
                    ? toBean((org.json.JSONObject) raw, beanType) : null;
        }
        return null;
    }

    private static Object toPrimitive(Object raw, Class<?> type) {
        if (type == boolean.class || type == Boolean.class) {
            if (raw instanceof Boolean) {
                return raw;
            }
            if (raw instanceof Number) {
                return ((Number) raw).doubleValue() != 0;
            }
            String text = String.valueOf(raw).trim();
            if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
                return true;
            }
            return "false".equalsIgnoreCase(text) || "0".equals(text) ? false : null;
        }
        double number;
        if (raw instanceof Number) {
            number = ((Number) raw).doubleValue();
        } else if (raw instanceof Boolean) {
            number = (Boolean) raw ? 1 : 0;
        } else {
            try {
                number = Double.parseDouble(String.valueOf(raw).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (type == int.class || type == Integer.class) {
            return (int) number;
        }
        if (type == long.class || type == Long.class) {
            return raw instanceof Number && !(raw instanceof Double) ? ((Number) raw).longValue() : (long) number;
        }
        if (type == double.class || type == Double.class) {
            return number;
        }
        if (type == float.class || type == Float.class) {
            return (float) number;
        }
        if (type == short.class || type == Short.class) {
            return (short) number;
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) number;
        }
        return null;
    }

    private static Class<?> typeArgument(Type generic) {
        if (generic instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) generic).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
            if (argument instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) argument).getRawType();
            }
        }
        return Object.class;
    }

    /**
     * by its no-argument constructor, else by the shortest one that takes nulls and zeros (a
     * Parcelable's Parcel constructor, say, does not)
     */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> clazz) {
        List<Constructor<?>> constructors = new ArrayList<>();
        for (Constructor<?> c : clazz.getDeclaredConstructors()) {
            if (!c.isSynthetic()) {
                constructors.add(c);
            }
        }
        Collections.sort(constructors, (a, b) -> a.getParameterTypes().length - b.getParameterTypes().length);
        Exception failure = null;
        for (Constructor<?> c : constructors) {
            Class<?>[] types = c.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = !types[i].isPrimitive() ? null : types[i] == boolean.class ? (Object) false
                        : types[i] == char.class ? (Object) '\0' : toPrimitive(0, types[i]);
            }
            try {
                c.setAccessible(true);
                return (T) c.newInstance(args);
            } catch (Exception e) {
                failure = e;
            }
        }
        throw new IllegalArgumentException("Can't build " + clazz.getName(), failure);
    }

    /**
     * @return o as an org.json value: Maps become objects, Collections and arrays become arrays
     */
    static Object wrap(Object o) {
        if (o == null) {
            return org.json.JSONObject.NULL;
        }
        if (o instanceof JSONObject) {
            return ((JSONObject) o).json;
        }
        if (o instanceof JSONArray) {
            return ((JSONArray) o).json;
        }
        if (o instanceof Map) {
            org.json.JSONObject json = new org.json.JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                try {
                    json.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                } catch (org.json.JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            return json;
        }
        if (o instanceof Collection) {
            org.json.JSONArray json = new org.json.JSONArray();
            for (Object item : (Collection<?>) o) {
                json.put(wrap(item));
            }
            return json;
        }
        if (o.getClass().isArray()) {
            org.json.JSONArray json = new org.json.JSONArray();
            for (int i = 0; i < Array.getLength(o); i++) {
                json.put(wrap(Array.get(o, i)));
            }
            return json;
        }
        if (o instanceof Number || o instanceof Boolean || o instanceof String
                || o instanceof org.json.JSONObject || o instanceof org.json.JSONArray) {
            return o;
        }
        return String.valueOf(o);
    }
}
