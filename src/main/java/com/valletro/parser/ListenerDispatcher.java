package com.valletro.parser;

import com.valletro.io.StreamListener;

import java.io.IOException;

/**
 * 
 * Using listener list to dispatch event at predefined points in response to
 * what happen.
 * 
 */
public class ListenerDispatcher extends ListenerList {

	public ListenerDispatcher(boolean unique, int capacity) {
		super(unique, capacity);
	}

	/**
	 * Strategy:
	 * 
	 * 1. a listener that throws is skipped and the rest are still notified,
	 * unless the unique flag is set, in which case dispatching stops
	 * 
	 * 2. primary before secondary
	 * 
	 * @param ex
	 */
	public void stopOnError(final IOException ex) {

		final StreamListener[] list = (StreamListener[]) super.getAll();

		if (list == null)
			return;

		notifyCloseRange(list, 0, list.length, unique);
	}

	/**
	 * @param b
	 * @param i
	 * @param len
	 */
	public void write(byte[] b, int i, int len) {

		// The array is the shared snapshot and is walked without the lock. Listeners added
		// meanwhile appear only in a later call.
		final StreamListener[] list = (StreamListener[]) super.getAll();

		if (list == null)
			return;

		writeRange(list, 0, list.length, b, i, len, unique);
	}

	void notifyCloseRange(final StreamListener[] list, int i, int end, boolean unique) {

		try {
			for (; i < end; i++)
				list[i].onClose();
		} catch (final Exception ignore) {
			if (!unique)
				notifyCloseRange(list, i + 1, end, unique);
		}
	}

	/**
	 * When a listener throws, the loop ends. Unless unique is set, a recursive call resumes at the
	 * next listener. Exceptions are never rethrown, and each failing listener adds one stack
	 * frame.
	 */
	void writeRange(final StreamListener[] list, int i, int end, byte[] b, int off, int len, boolean unique) {

		try {
			for (; i < end; i++)
				list[i].onData(b, off, len);
		} catch (final Exception ignore) {
			if (!unique)
				writeRange(list, i + 1, end, b, off, len, unique);
		}
	}

	void notifyStartRange(final StreamListener[] list, int i, int end, boolean unique) {

		try {
			for (; i < end; i++)
				list[i].onStart();
		} catch (final Exception ignore) {
			if (!unique)
				notifyStartRange(list, i + 1, end, unique);
		
		}
	}

	public void addListener(StreamListener listener) {
		super.add(listener);
	}

	public void start() {

		final StreamListener[] list = (StreamListener[]) super.getAll();

		if (list == null)
			return;

		notifyStartRange(list, 0, list.length, unique);
	}

	public void stop() {

		final StreamListener[] list = (StreamListener[]) super.getAll();

		if (list == null)
			return;

		notifyCloseRange(list, 0, list.length, unique);
	}

	@Override
	protected Object[] newArray(int capacity) {
		return createArray(capacity);
	}

	/**
	 * for inheriting instance
	 * 
	 * @param capacity
	 * @return
	 */
	protected StreamListener[] createArray(int capacity) {
		// Overrides must return a StreamListener[] (or an array of a subtype), or the casts of
		// getAll() fail with ClassCastException.
		return new StreamListener[capacity];
	}
}
