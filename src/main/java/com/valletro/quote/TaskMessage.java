/*
 * Pairs an AsyncJob with the argument array that a TaskHandler message carries.
 */
package com.valletro.quote;

class TaskMessage {
	final AsyncJob job;
	final Object[] args;

	TaskMessage(AsyncJob task, Object... args) {
		job = task;
		this.args = args;
	}
}
