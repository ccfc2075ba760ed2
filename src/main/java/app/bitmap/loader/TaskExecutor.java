/*
 * Process-wide task pool held in static fields: initialize creates the single instance and sets
 * the factory for threads started afterwards, and execute submits runnables to it.
 */
package app.bitmap.loader;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.text.codec.common.strings.StringDecoder2;

public class TaskExecutor {
    public static ThreadPoolExecutor executor;
    public static TaskExecutor instance;

    public TaskExecutor() {
        // Because the queue is unbounded, the pool stays at 6 core threads and extra tasks wait
        // instead of growing the pool toward 10.
        executor = new ThreadPoolExecutor(6, 10, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory(StringDecoder2.decode(new byte[]{}, 184)));
    }

    public static TaskExecutor initialize(String name) {
        if (null == instance) {
            instance = new TaskExecutor();
        }
        if (null != executor) {
            executor.setThreadFactory(new NamedThreadFactory(name));
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        // Tasks are dropped silently when no pool exists or it has been shut down.
        if (null == executor || executor.isShutdown()) {
            return;
        }
        executor.execute(runnable);
    }
}
