package app.asset.loader.listener;

// The optional red-packet chat module (AdLoaderHolder.redPacketHandler).
public interface RedPacketHandler {
    void getHbGroupMsg(int type, String msg);
    void getChatList();
}
