/*
 * Callback for a stream's life: a start notice, chunks of data given as array, offset and length,
 * and a close notice.
 */
package com.valletro.io;

public interface StreamListener {

	void onStart();

	void onData(byte[] buf, int offset, int length);

	void onClose();

}
