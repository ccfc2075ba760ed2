package app.asset.loader.listener;

// AdLoaderHolder.taskModule / syncModule: started on create, cancelled on destroy.
public interface TaskModule extends AppModule {
    void cancel();
}
