package com.alnelin.common.beans;

/**
 * A city: its code (-1 when only the name is known) and name.
 */
public class City {
    private int code;
    private String name;

    public City() {
    }

    public City(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
