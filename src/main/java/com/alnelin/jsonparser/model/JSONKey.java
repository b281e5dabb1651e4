package com.alnelin.jsonparser.model;

/**
 * A key of a JSON object.
 */
public interface JSONKey {
}
