/*
 * Provides a lazily created singleton facade over event statistics. Writes (dispatchEvent,
 * markEvent, updateEventNames, setListener) are forwarded to the StatsManager singleton. Reads
 * query KvStore directly, using a resolved prefix followed by the event name. When nothing is
 * stored, reads return -1, 0 or false.
 */
package analytics.core;

import app.asset.io.KvStore;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.StringDecoder2;

import java.util.ArrayList;
import java.util.HashMap;

public class StatsApi {
    public static StatsApi instance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static StatsApi getInstance() {
        if (instance == null) {
            instance = new StatsApi();
        }
        return instance;
    }


    /**
     * 获取事件的timestamp
     */
    public long getTimestamp(String event) {
        // Returns -1 when no timestamp has been stored for the event, which keeps it distinct from
        // any real millisecond time.
        return KvStore.getLong(StringDecoder.resolveString(new byte[]{}, 166) + event, -1L);
    }

    /**
     * 获取一个事件配置名字列表，配置的事件才会进行记录
     */
    public void updateEventNames(ArrayList<String> names) {
        StatsManager.getInstance().setEventNames(names);
    }


    /**
     * 事件更新.所有该类型的事件的累加和
     */
    public void dispatchEvent(String event, HashMap<String, String> data) {
        StatsManager.getInstance().handleEvent(event, data);
    }

    /**
     * 获取事件的次数
     */
    public int getCount(String event) {
        return KvStore.getInt(StringDecoder2.resolveString(new byte[]{}, 139) + event, 0);
    }

    /**
     * StatsManager records only names present in its configured list; any other name is just
     * logged.
     */
    public void markEvent(String event, HashMap<String, String> data) {
        StatsManager.getInstance().markEvent(event, data);
    }

    /**
     * 事件是否已记录
     */
    public boolean isMarked(String event) {
        return KvStore.getBoolean(StringDecoder.resolveString(new byte[]{}, 60) + event, false);
    }

    /**
     * 获取某个事件的统总数，会累计历史
     */
    public int getTotal(String event) {
        return KvStore.getInt(StringDecoder2.resolveString(new byte[]{}, 178) + event, 0);
    }


    /**
     * 添加事件监听
     */
    public void setListener(StatsApi.Listener listener) {
        StatsManager.getInstance().setListener(listener);
    }

    /**
     * StatsManager calls this from both handleEvent and markEvent, passing the caller's own map.
     */
    public interface Listener {
        void onEvent(String event, HashMap<String, String> params);
    }

}
