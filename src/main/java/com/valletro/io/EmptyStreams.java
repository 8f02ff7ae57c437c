/*
 * Shared stream singletons: an input that keeps yielding zero bytes and never reaches end of
 * stream, and an output that discards everything written to it.
 */
package com.valletro.io;

import java.io.InputStream;
import java.io.OutputStream;

public class EmptyStreams {

	public static final InputStream EMPTY_INPUT = new NullInputStream();

	public static final OutputStream EMPTY_OUTPUT = new NullOutputStream();

}
