package com.autonavi.tbt;

/**
 * A pool task: run() performs runTask() and then tells taskListener it has ended.
 */
public abstract class ThreadTask implements Runnable {
	TaskListener taskListener = null;

	public abstract void runTask();

	@Override
	public void run() {
		try {
			runTask();
		} finally {
			taskListener.onTaskEnd(this);
		}
	}

	interface TaskListener {
		void onTaskEnd(ThreadTask task);
	}
}
