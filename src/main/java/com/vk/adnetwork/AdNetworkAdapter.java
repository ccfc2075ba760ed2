package com.vk.adnetwork;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;

import app.sdk.login.LoginListener;
import app.sdk.login.LoginResult;

/**
 * Base of the social/login agents that AgentManager loads by class name: the agent's type (1 by default), the
 * activity lifecycle it follows, and the actions AgentManager asks of it.
 */
public abstract class AdNetworkAdapter {

    /** Sets the agent up; runs {@code onReady} once it can take requests. */
    public abstract void initialize(Context context, Runnable onReady);

    public int getAdType() {
        return 1;
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /** Asks friends for something. */
    public abstract void loadWithParams(int todo, String[] msg, String appId, String msgExt, LoginListener listener);

    /** Result of the last login. */
    public abstract LoginResult createAdView();

    /** The signed-in user's info. */
    public abstract LoginResult getAdFactory();

    /** Invite. */
    public abstract void loadWithSettings(HashMap<String, String> info, LoginListener listener);

    /** Opens a mini program. */
    public abstract void logEvent(String userName, String param);

    /** Login. */
    public abstract void dismissAd(LoginListener listener);

    /** Login with a screen orientation. */
    public abstract void loadAdForPosition(int orientation, LoginListener listener);

    /** Logout. */
    public abstract void release();

    /** Opens the social app. */
    public abstract void reset();

    /** Opens customer service. */
    public abstract void loadAdWithKey(String appId, String productId, LoginListener listener);

    /** Sets the user's info. */
    public abstract void setConfig(HashMap<String, String> info);

    /** Share. */
    public abstract void loadAd(HashMap<String, String> info, LoginListener listener);

    /** Fetches the user's info. */
    public abstract void destroyAd(LoginListener listener);

    /** Fetches the user's info with an option. */
    public abstract void showAd(LoginListener listener, int option);

    /** Whether invites are enabled. */
    public abstract boolean isDebugMode();

    /** Whether the agent is set up. */
    public abstract boolean isLoaded();

    /** Whether a user is signed in. */
    public abstract boolean isEnabled();

    /** Whether the social app is there to use. */
    public abstract boolean isReady();
}
