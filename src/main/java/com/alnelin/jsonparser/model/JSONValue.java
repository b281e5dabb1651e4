package com.alnelin.jsonparser.model;

/**
 * A value of a JSON object.
 */
public interface JSONValue {
}
