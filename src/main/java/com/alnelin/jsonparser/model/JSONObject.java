package com.alnelin.jsonparser.model;

import org.json.JSONException;

import java.util.Map;

/**
 * A JSON object, parsed from text or built from a Map, read by key or mapped onto a bean.
 * A key that is missing or null reads as null (0 for getInt).
 */
public class JSONObject {

    final org.json.JSONObject json;

    /**
     * @param source JSON text, a Map (nested Maps, Collections and arrays become objects and arrays)
     *               or an org.json object
     */
    public JSONObject(Object source) {
        if (source instanceof org.json.JSONObject) {
            json = (org.json.JSONObject) source;
        } else if (source instanceof Map) {
            json = (org.json.JSONObject) Mapper.wrap(source);
        } else {
            try {
                json = new org.json.JSONObject(String.valueOf(source));
            } catch (JSONException e) {
                throw new IllegalArgumentException("Not a JSON object: " + source, e);
            }
        }
    }

    public String getString(String key) {
        Object value = opt(key);
        return value == null ? null : String.valueOf(value);
    }

    public int getInt(String key) {
        Object value = Mapper.convert(opt(key), int.class, int.class, null, null);
        return value == null ? 0 : (Integer) value;
    }

    public JSONObject getJSONObject(String key) {
        Object value = opt(key);
        return value instanceof org.json.JSONObject ? new JSONObject(value) : null;
    }

    public JSONArray getJSONArray(String key) {
        Object value = opt(key);
        return value instanceof org.json.JSONArray ? new JSONArray((org.json.JSONArray) value) : null;
    }

    /**
     * Builds a T (by its no-argument constructor) and fills its fields from this object.
     */
    public <T> T createObject(Class<T> clazz) {
        return Mapper.toBean(json, clazz);
    }

    private Object opt(String key) {
        Object value = json.opt(key);
        return value == org.json.JSONObject.NULL ? null : value;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
