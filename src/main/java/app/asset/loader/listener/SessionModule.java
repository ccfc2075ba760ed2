package app.asset.loader.listener;

// AdLoaderHolder.sessionModule: also resumed with the game screen.
public interface SessionModule extends TaskModule {
    void resume();
}
