/*
 * Base class for runnable work units: run() wraps the subclass's doWork() with optional listener
 * notifications, and an integer token lets callers tag each task.
 */
package app.task;

/**
 * 任务基类
 */
public abstract class Task implements Runnable {

    public TaskListener listener;

    /**
     * 用于任务标记
     */
    public int token = 0;

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public int getToken() {
        return token;
    }

    /**
     * 任务具体的工作内容
     */
    public abstract void doWork();

    @Override
    public void run() {
        if (listener != null) {
            listener.onTaskStarted(this);
        }
        // If doWork throws, onTaskFinished is skipped and the exception propagates to the
        // executing thread.
        doWork();
        if (listener != null) {
            listener.onTaskFinished(this);
        }
    }
}
