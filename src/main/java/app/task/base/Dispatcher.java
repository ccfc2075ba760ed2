package app.task.base;

import app.ad.core.model.InitConfig;

public abstract class Dispatcher {
    public boolean ready = false;
    public abstract void start(InitConfig request, Callback callback);

    public interface Callback {
        void onInitSuccess();
        void onFinish();
    }
}
