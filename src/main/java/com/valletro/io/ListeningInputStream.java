/*
 * Wraps an input stream and reports what passes through it to a ListenerDispatcher. The first
 * array read calls start, each successful read forwards the bytes, end of stream calls stop, and
 * an IOException calls stopOnError before it is rethrown. Only the array form of read is
 * intercepted, so single-byte read calls go straight to the wrapped stream unreported.
 */
package com.valletro.io;

import com.valletro.parser.ListenerDispatcher;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ListeningInputStream extends FilterInputStream {

	private final ListenerDispatcher checker;

	/**
	 * Makes start run once, just before the first read reaches the wrapped stream.
	 */
	private boolean firstRead = true;

	public ListeningInputStream() {
		this(EmptyStreams.EMPTY_INPUT, false);
	}

	public ListeningInputStream(InputStream in, boolean useLF) {
		this(in, useLF, null);
	}

	public ListeningInputStream(InputStream in, boolean useLF, StreamListener l) {
		super(in);
		this.checker = new ListenerDispatcher(useLF, -1);
		this.checker.addListener(l);
	}

	@Override
	public int read(byte[] buffer, int offset, int byteCount) throws IOException {
		if (firstRead) {
			checker.start();
			firstRead = false;
		}
		try {
			int ret = super.read(buffer, offset, byteCount);
			if (ret != -1) {
				// The dispatcher gets start and end indexes, not a length: offset 4 with 10 bytes
				// read passes 4 and 14.
				checker.write(buffer, offset, offset + ret);
			} else {
				checker.stop();
			}
			return ret;
		} catch (IOException e) {
			checker.stopOnError(e);
			throw e;
		}
	}

}
