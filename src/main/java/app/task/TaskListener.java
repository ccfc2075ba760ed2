/*
 * Callbacks that Task.run() fires on its executing thread around doWork().
 */
package app.task;

/**
 * 任务开始&结束的事件监听器
 */
public interface TaskListener {
    void onTaskStarted(Task task);
    void onTaskFinished(Task task);
}
