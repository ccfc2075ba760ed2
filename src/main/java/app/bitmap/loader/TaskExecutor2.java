/*
 * Lazily creates one shared thread pool that the loader uses for disk reads and downloads.
 */
package app.bitmap.loader;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor2 {

    public static TaskExecutor2 instance;
    public ThreadPoolExecutor executor;

    public TaskExecutor2(int core,int max){
       // Runs up to core threads and adds more, up to max, only once 50 tasks are queued; beyond
       // that, execute throws RejectedExecutionException.
       executor = new ThreadPoolExecutor(core,max,10, TimeUnit.SECONDS,new ArrayBlockingQueue<Runnable>(50));
    }

    public static TaskExecutor2 getInstance(){
        if(instance==null){
            instance = new TaskExecutor2(3,12);
        }
        return instance;
    }

    public void cancel(Runnable task){
        executor.remove(task);
    }

    public void execute(Runnable task){
        executor.execute(task);
    }
}
