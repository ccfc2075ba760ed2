package app.asset.loader.listener;

// An optional module started with the game screen (AdLoaderHolder.rewardModule / configModule).
public interface AppModule {
    void init();
}
