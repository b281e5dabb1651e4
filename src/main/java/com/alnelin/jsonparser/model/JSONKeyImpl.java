package com.alnelin.jsonparser.model;

public class JSONKeyImpl implements JSONKey {

    private final Object config;
    private final String key;

    public JSONKeyImpl(Object config, String key) {
        this.config = config;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JSONKeyImpl && key.equals(((JSONKeyImpl) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
