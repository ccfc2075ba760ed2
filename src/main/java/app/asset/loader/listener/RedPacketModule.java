/*
 * Adds user info and WeChat info requests to a module that can be started.
 */
package app.asset.loader.listener;

// AdLoaderHolder.redPacketModule.
public interface RedPacketModule extends AppModule {
    void getUserSysInfo(String callbackFunction);
    void getWeChatInfo(int engine);
}
