package com.alnelin.jsonparser.model;

public class JSONValueImpl implements JSONValue {

    private final Object config;
    private final Object value;

    public JSONValueImpl(Object config, Object value) {
        this.config = config;
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
