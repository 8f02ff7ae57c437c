/*
 * Callable base that holds the argument array AsyncJob.execute fills in before submitting the
 * task.
 */
package com.valletro.quote;

import java.util.concurrent.Callable;

abstract class TaskCallable implements Callable {
	Object[] args;
}
