/*
 * Holds primary and secondary listener lists behind one lock and hands out arrays built by
 * concatToArray, with primary listeners first. Subclasses implement newArray so the arrays have a
 * concrete element type. add() ignores null and duplicate listeners. Each snapshot is cached per
 * bitmask and rebuilt only when dirty is set or no cache exists yet.
 */
package com.valletro.parser;

import java.util.ArrayList;
import java.util.List;

/**
 * Thread-safe list of listeners that hands out cached array snapshots.
 */
public abstract class ListenerList {

	private List primaryListeners;

	private List secondaryListeners;

	private Object lock = new Object();

	private Object[] combinedCache;
	private Object[] primaryCache;
	private Object[] secondaryCache;

	private boolean dirty = false;

	protected boolean unique = false;

	/**
	 * no capacity specification
	 */
	public ListenerList() {
		this(false, -1);
	}

	public ListenerList(boolean unique, int capacity) {
		this.unique = unique;

		// With capacity -1, the primary list is created lazily by addUnique on the first add.
		if (capacity != -1)
			primaryListeners = new ArrayList(capacity);
	}

	/**
	 * @param list
	 * @param listener
	 */
	private List addUnique(List list, Object listener) {
		if (listener == null)
			return list;
		// The lock is reentrant, so taking it again inside add() is allowed.
		synchronized (lock) {
			if (list == null)
				list = new ArrayList<Object>(2);
			if (!list.contains(listener)) {
				list.add(listener);
				dirty |= true;
			}
		}
		return list;
	}

	/**
	 * @param listener
	 */
	public void add(Object listener) {
		synchronized (lock) {
			primaryListeners = addUnique(primaryListeners, listener);
		}
	}

	public Object[] getAll() {
		return getSnapshot(0);
	}

	/**
	 * @param bitmask 0 all listeners, 1 primary only, 2 secondary only
	 */
	protected Object[] getSnapshot(int bitmask) {

		synchronized (lock) {
			switch (bitmask) {
			case 0:
				if (primaryListeners == null && secondaryListeners == null)
					break;

				// if nothing has changed, return the cache
				if (dirty || combinedCache == null) {
					combinedCache = concatToArray(primaryListeners, secondaryListeners);
				}
				return combinedCache;

			case 1:
				if (primaryListeners == null)
					break;

				// if nothing has changed, return the cache
				if (dirty || primaryCache == null) {
					primaryCache = concatToArray(primaryListeners);
				}

				return primaryCache;

			case 2:
				if (secondaryListeners == null)
					break;

				// if nothing has changed, return the cache
				if (dirty || secondaryCache == null) {
					secondaryCache = concatToArray(secondaryListeners);
				}

				return secondaryCache;
			}
			// A requested list that was never created yields null, not an empty array.
			return null; // no listener
		}
	}

	/**
	 * Worked example: primary has 2 entries and secondary has 1, so capacity is 3. The first
	 * list's toArray fills the reused array at 0 and 1 and pos becomes 2. The secondary entry is
	 * then copied in at index 2.
	 */
	protected Object[] concatToArray(List... vargs) {
		int capacity = 0;
		for (List ls : vargs) {
			capacity += ls != null ? ls.size() : 0;
		}
		Object[] ret = newArray(capacity);
		int pos = 0;
		for (int n = 0, len = vargs.length; n < len; n++) {
			if (n == 0 && vargs[0] != null) {
				ret = vargs[0].toArray(ret);
				pos = vargs[0].size() + pos;
				continue;
			}
			if (vargs[n] == null)
				continue;
			if (vargs[n].size() == 0)
				continue;

			Object[] temp = newArray(vargs[n].size());
			temp = vargs[n].toArray(temp);

			System.arraycopy(temp, 0, ret, pos, temp.length);
			pos += temp.length;
		}
		return ret;
	}

	protected abstract Object[] newArray(int size);

}
