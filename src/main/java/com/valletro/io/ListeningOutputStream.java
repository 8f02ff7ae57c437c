/*
 * Wraps an output stream and mirrors each array write to a ListenerDispatcher. The first write
 * calls start, each successful write forwards the same bytes, and an IOException calls stopOnError
 * before it is rethrown. Nothing here calls stop, and single-byte writes are not reported.
 */
package com.valletro.io;

import com.valletro.parser.ListenerDispatcher;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ListeningOutputStream extends FilterOutputStream {

	private final ListenerDispatcher checker;

	private boolean firstWrite = true;

	public ListeningOutputStream() {
		this(EmptyStreams.EMPTY_OUTPUT, false);
	}

	public ListeningOutputStream(OutputStream out, boolean useLF) {
		this(out, useLF, null);
	}

	public ListeningOutputStream(OutputStream out, boolean useLF,
			StreamListener l) {
		super(out);
		this.checker = new ListenerDispatcher(useLF, -1);
		this.checker.addListener(l);
	}

	@Override
	public void write(byte[] buffer, int offset, int byteCount)
			throws IOException {
		if (firstWrite) {
			checker.start();
			firstWrite = false;
		}
		try {
			super.write(buffer, offset, byteCount);
			// The listener is told only after the wrapped write returns, so bytes whose write
			// failed reach stopOnError instead of being forwarded as data.
			checker.write(buffer, offset, offset + byteCount);
		} catch (IOException e) {
			checker.stopOnError(e);
			throw e;
		}
	}

}
