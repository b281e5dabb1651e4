package com.alnelin.jsonparser.model;

import org.json.JSONException;

import java.util.List;

/**
 * A JSON array, mapped element by element.
 */
public class JSONArray {

    final org.json.JSONArray json;

    public JSONArray(String source) {
        try {
            json = new org.json.JSONArray(source);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a JSON array: " + source, e);
        }
    }

    JSONArray(org.json.JSONArray json) {
        this.json = json;
    }

    /**
     * @return one T a element: beans are filled from objects, plain values converted
     */
    public <T> List<T> createObjects(Class<T> clazz) {
        return Mapper.toList(json, clazz, null);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
