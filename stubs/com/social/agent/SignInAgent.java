// Stand-in for a social sign-in agent (the social app's SDK, outside this code base), loaded by AgentManager by
// class name: it sets up, then answers every request "not signed in" / failure through the caller's listener (tests
// alone may set a signed-in account).
package com.social.agent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vk.adnetwork.AdNetworkAdapter;

import java.util.HashMap;

import app.sdk.login.LoginListener;
import app.sdk.login.LoginResult;

public class SignInAgent extends AdNetworkAdapter {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialized = false;

    @Override
    public void initialize(Context context, Runnable onReady) {
        initialized = true;
        handler.post(onReady);
    }

    /** Set by tests only: the agent then answers with this signed-in account instead. */
    public static LoginResult account = null;

    private LoginResult notSignedIn() {
        return account != null ? account : new LoginResult(LoginResult.STATUS_FAILED, "not signed in");
    }

    private void answer(final LoginListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(notSignedIn());
            }
        });
    }

    @Override
    public void loadWithParams(int todo, String[] msg, String appId, String msgExt, LoginListener listener) {
        answer(listener);
    }

    @Override
    public LoginResult createAdView() {
        return notSignedIn();
    }

    @Override
    public LoginResult getAdFactory() {
        return notSignedIn();
    }

    @Override
    public void loadWithSettings(HashMap<String, String> info, LoginListener listener) {
        answer(listener);
    }

    @Override
    public void logEvent(String userName, String param) {
    }

    @Override
    public void dismissAd(LoginListener listener) {
        answer(listener);
    }

    @Override
    public void loadAdForPosition(int orientation, LoginListener listener) {
        answer(listener);
    }

    @Override
    public void release() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void loadAdWithKey(String appId, String productId, LoginListener listener) {
        answer(listener);
    }

    @Override
    public void setConfig(HashMap<String, String> info) {
    }

    @Override
    public void loadAd(HashMap<String, String> info, LoginListener listener) {
        answer(listener);
    }

    @Override
    public void destroyAd(LoginListener listener) {
        answer(listener);
    }

    @Override
    public void showAd(LoginListener listener, int option) {
        answer(listener);
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        return initialized;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isReady() {
        return initialized;
    }
}
