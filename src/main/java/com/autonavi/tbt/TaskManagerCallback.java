package com.autonavi.tbt;

/**
 * Untracks a task in its TaskManager once the task has ended.
 */
class TaskManagerCallback implements ThreadTask.TaskListener {
	private TaskManager manager;

	TaskManagerCallback(TaskManager manager) {
		this.manager = manager;
	}

	public void onTaskEnd(ThreadTask task) {
		manager.removeTask(task, false);
	}
}
