package com.valletro.parser;

/**
 * ValueReader is a reader for field value
 */
public interface ValueReader extends ValueSource {
}
