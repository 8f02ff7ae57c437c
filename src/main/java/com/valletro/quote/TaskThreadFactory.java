/*
 * Names each thread of the shared executor "AsyncTask #n", with n counting from 1 in order of
 * creation.
 */
package com.valletro.quote;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class TaskThreadFactory implements ThreadFactory {
	private final AtomicInteger threadCount = new AtomicInteger(1);

	public final Thread newThread(Runnable r) {
		return new Thread(r, "AsyncTask #" + threadCount.getAndIncrement());
		
	}
}
