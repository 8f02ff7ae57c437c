/*
 * Output stream that silently drops every byte written to it.
 */
package com.valletro.io;

import java.io.OutputStream;

public class NullOutputStream extends OutputStream {

	@Override
	public void write(int oneByte) {
	}

}
