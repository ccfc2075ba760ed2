package app.bridge;

import android.content.Context;

// JNI bridge to the game SDK's mini-game ("xyx") config module of the native library (not part of this project);
// the native side reports its on/off state through the listener.
public class TaskExecutor {
    public static TaskExecutor instance;
    public StateListener stateListener;

    public static TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    public native String getXyxConfigString();

    public native void load(Context context, String confName);

    public native void reportExposure(boolean isClick, String key);

    public interface StateListener {
        void onStateChanged(boolean isOn);
    }
}
