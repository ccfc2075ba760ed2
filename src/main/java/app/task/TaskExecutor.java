/*
 * Holds three executor services, a two-thread fixed pool, a cached pool and a single-thread pool,
 * all created when the instance is constructed. Tasks are routed to one pool by a type constant.
 * Plain Runnables are wrapped in a Task that sleeps for a delay, logs its token and then runs the
 * Runnable on the cached pool.
 */
package app.task;

import app.asset.io.LogUtils;
import app.codec.IntentKeys;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理类
 */

public class TaskExecutor {

    public static final int POOL_SINGLE = 1;
    public static final int POOL_CACHED = 2;
    public static final int POOL_FIXED  = 3;

    public ExecutorService fixedPool = null;
    public ExecutorService cachedPool = null;
    public ExecutorService singlePool = null;

    /**
     * The JVM creates the instance once, when this nested class is first initialised by
     * getInstance().
     */
    public static final class InstanceHolder {
        public static final TaskExecutor instance = new TaskExecutor();
        public static TaskExecutor getInstance() {
            return instance;
        }
    }

    public static TaskExecutor getInstance() {
        return InstanceHolder.getInstance();
    }

    public TaskExecutor() {
        fixedPool = Executors.newFixedThreadPool(2);
        cachedPool = Executors.newCachedThreadPool();
        singlePool = Executors.newSingleThreadExecutor();
    }

    /**
     * 使用默认线程池执行任务
     */
    public void execute(Task task) {
        executeOn(task, POOL_CACHED);
    }

    /**
     * 延迟执行任务
     */
    public void executeDelayed(final Runnable runnable, final long delay) {
        if (runnable == null) {
            return;
        }
        Task task = new Task() {
            @Override
            public void doWork() {
                try {
                    // The delay is spent on a pool thread, so each delayed runnable holds a
                    // cached-pool thread while it sleeps; on interrupt the stack trace is printed
                    // and the runnable still runs.
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                String msg = IntentKeys.StringDecoder2.decode(new byte[]{}, 17) + getToken();
                LogUtils.debugPlain(IntentKeys.StringDecoder2.decode(new byte[]{}, 94), msg);
                runnable.run();
            }
        };
        // 以当前秒数作为任务标记
        task.setToken(new Long(System.currentTimeMillis() / 1000).intValue());
        execute(task);
    }

    /**
     * 关闭线程池
     */
    public void shutdown() {
        singlePool.shutdown();
        cachedPool.shutdown();
        fixedPool.shutdown();
    }

    /**
     * 使用指定线程池执行任务
     */
    public void executeOn(Task task, int poolType) {
        ExecutorService pool = null;
        switch (poolType) {
            case POOL_FIXED:
                pool = fixedPool;
                break;
            case POOL_CACHED:
                pool = cachedPool;
                break;
            case POOL_SINGLE:
                pool = singlePool;
                break;
            default:
                // Unknown pool types drop the task without any error.
                return;
        }
        // After shutdown() this throws RejectedExecutionException.
        pool.execute(task);
    }

    /**
     * 执行任务
     * 通过executeDelayed()无延迟地执行
     */
    public void execute(Runnable runnable) {
        executeDelayed(runnable, 0);
    }
}
