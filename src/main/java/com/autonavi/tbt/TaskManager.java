/*
 * Runs ThreadTasks on one shared fixed-size thread pool and keeps each task's Future so it can be
 * cancelled. execute attaches the shared listener, submits the task and records the Future.
 * removeTask drops a record and can cancel its task, and destroy cancels everything, shuts the
 * pool down and clears the singleton.
 */
package com.autonavi.tbt;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskManager {

	private static TaskManager instance = null;
	private ExecutorService executor;
	/**
	 * Concurrent map keyed by task. A task counts as running while its entry exists here.
	 */
	private ConcurrentHashMap<ThreadTask, Future<?>> tasks = new ConcurrentHashMap<ThreadTask, Future<?>>();

	private ThreadTask.TaskListener callback = new TaskManagerCallback(this);

	private TaskManager(int threadCount) {
		try {
			executor = Executors.newFixedThreadPool(threadCount);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Once an instance exists, later threadCount values are ignored until destroy clears it.
	 */
	public static synchronized TaskManager getInstance(int threadCount) {
		if (instance == null) {
			instance = new TaskManager(threadCount);
		}
		return instance;
	}

	public synchronized void execute(ThreadTask task) throws RequestException {
		try {
			// A task already tracked is not submitted again, so duplicate calls are ignored.
			if (!isTracked(task)) {
				// Set before submit, so the listener is in place by the time a pool thread runs
				// the task.
				task.taskListener = callback;
				Future<?> futureT = executor.submit(task);
				if (futureT != null) {
					addTask(task, futureT);
				}
			}
		} catch (Throwable e) {
			// A submit failure, such as on a pool that has been shut down, becomes a
			// RequestException.
			throw new RequestException("thread pool has exception");
		}
	}

	/**
	 * With no instance, the call only prints the resulting exception. Afterwards the next
	 * getInstance builds a new pool.
	 */
	public synchronized static void destroy() {
		try {
			instance.cancelAll();
			instance = null;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void cancelAll() {
		try {
			Set<Map.Entry<ThreadTask, Future<?>>> entrys = tasks.entrySet();
			Future<?> future = null;
			for (Map.Entry<ThreadTask, Future<?>> entry : entrys) {
				ThreadTask task = entry.getKey();
				future = tasks.get(task);
				if (future != null) {
					try {
						// cancel(true) also interrupts tasks that are already running.
						future.cancel(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			tasks.clear();
			// After shutdown the pool accepts no new tasks, so execute on this old instance fails.
			executor.shutdown();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private synchronized boolean isTracked(ThreadTask task) {
		boolean result = false;
		try {
			result = tasks.containsKey(task);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}

	private synchronized void addTask(ThreadTask task, Future<?> future) {
		try {
			tasks.put(task, future);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * isCancelAll false only stops tracking the task; true also cancels and interrupts its Future
	 * if it was tracked.
	 */
	synchronized void removeTask(ThreadTask task, boolean isCancelAll) {
		try {
			Future<?> future = tasks.remove(task);
			if (isCancelAll) {
				if (future != null) {
					future.cancel(true);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
}
