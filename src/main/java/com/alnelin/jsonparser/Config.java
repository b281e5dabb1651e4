package com.alnelin.jsonparser;

/**
 * Settings of a parse; the keys and values built by hand carry one.
 */
public class Config {

    public static Config createDefault() {
        return new Config();
    }
}
