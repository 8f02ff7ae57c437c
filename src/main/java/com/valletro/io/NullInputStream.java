/*
 * Input stream whose read always returns 0, so it never signals end of stream.
 */
package com.valletro.io;

import java.io.InputStream;

public class NullInputStream extends InputStream {

	@Override
	public int read() {
		return 0;
	}

}
