package app.cache.task;

/**
 * Event describing a cache task. It is posted on the EventBus and
 * dispatched by {@link CacheManager} to the listener registered for its id.
 */
public class CacheTask {

    public static final int STATE_IDLE = 0;

    public static final int STATE_RUNNING = 1;

    public static final int STATE_PAUSED = 2;

    public static final int STATE_FAILED = 3;

    public long id;
    public int type;
    public int priority;
    public int state;

    public String url;
    public String path;
    public long timestamp;

    public int retries;


    /**
     * Constructor for creating a task with a specific state.
     *
     * @param id       The unique identifier for the task.
     * @param type     The category of the task.
     * @param priority The execution priority of the task.
     * @param state    The initial state of the task.
     */
    public CacheTask(long id, int type, int priority, int state) {
        this.id = id;
        this.type = type;
        this.priority = priority;
        this.state = state;
    }

    /**
     * Constructor for creating a task with a retry count and a path.
     *
     * @param id      The unique identifier for the task.
     * @param type    The category of the task.
     * @param retries The retry count.
     * @param path    The file path of the task.
     */
    public CacheTask(long id, int type, int retries, String path) {
        this.id = id;
        this.type = type;
        this.retries = retries;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Sets the priority of the task.
     *
     * @param priority The new priority level.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Sets the URL associated with the task.
     *
     * @param url The resource URL.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Constructor for creating a task with a priority and a timestamp.
     *
     * @param id        The unique identifier for the task.
     * @param type      The category of the task.
     * @param priority  The execution priority of the task.
     * @param timestamp The timestamp of the task.
     */
    public CacheTask(long id, int type, int priority, long timestamp) {
        this.id = id;
        this.type = type;
        this.priority = priority;
        this.timestamp = timestamp;
    }

    /**
     * Constructor for creating a new task with a default initial state (0).
     *
     * @param id   The unique identifier for the task.
     * @param type The category of the task.
     * @param url  The resource URL.
     */
    public CacheTask(long id, int type, String url) {
        this.id = id;
        this.type = type;
        this.url = url;
    }
}
