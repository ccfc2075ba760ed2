/*
 * Relays messages handled on the main thread to registered listeners. Callers fetch the shared
 * instance with getInstance, register MessageListener objects and post messages. handleMessage
 * passes each message to every listener, newest first, or logs an error when none are registered.
 * Listener changes go through synchronized methods, and dispatch walks a copied array, so a
 * listener can add or remove listeners during its callback.
 */
package app.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Vector;

import shared.text.codec.strings.IntentKeys.StringDecoder;
import shared.text.codec.strings.IntentKeys.StringDecoder2;

public class LogHandler extends Handler {
    /**
     * Handler消息中转处理类
     **/
    public static final String TAG = LogHandler.class.getSimpleName();

    public interface MessageListener {
        void handleMsg(Message m);
    }

    /**
     * Binds to the main looper, so handleMessage runs on the UI thread whichever thread posts the
     * message.
     */
    public LogHandler() {
        super(Looper.getMainLooper());
        Log.e(TAG, StringDecoder.resolveString(new byte[]{}, 219));
    }

    /**
     * INSTANCE is created when this nested class is first loaded, which happens on the first
     * getInstance call, so construction is lazy and guarded by class loading.
     */
    public static class InstanceHolder {
        public static final LogHandler INSTANCE = new LogHandler();

        public static LogHandler getInstance() {
            return INSTANCE;
        }
    }

    public static LogHandler getInstance() {
        return InstanceHolder.getInstance();
    }

    public Vector<MessageListener> listeners = new Vector<>();

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (getListenerCount() > 0) {
            dispatch(msg);
        } else {
            Log.e(TAG, StringDecoder2.resolveString(new byte[]{}, 206));
        }
    }

    /**
     * Rejects null and ignores a listener that is already registered, so each listener gets a
     * given message once.
     */
    public synchronized void addListener(MessageListener listener) {
        if (listener == null) {
            throw new NullPointerException();
        }
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public synchronized void removeListener(MessageListener listener) {
        listeners.removeElement(listener);
    }

    public synchronized void clearListeners() {
        listeners.clear();
    }

    public synchronized int getListenerCount() {
        return listeners.size();
    }

    /**
     * 通知注册用户消息
     **/
    public final void dispatch(Message msg) {
        // 倒序执行
        Object[] eventListeners = listeners.toArray();
        // Walks the copy from the end, so the most recently added listener runs first; an
        // exception from one listener skips the rest.
        for (int i = eventListeners.length - 1; i >= 0; --i) {
            MessageListener observer = (MessageListener) eventListeners[i];
            observer.handleMsg(msg);
        }
    }
}
