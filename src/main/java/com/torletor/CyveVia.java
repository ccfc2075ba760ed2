/*
 * Declares native callbacks that native code implements and provides static methods that pass
 * calls to the AgentManager singleton. Each Java method forwards its arguments unchanged and
 * returns AgentManager's result as it is, with no copying or checks done here.
 */
package com.torletor;

import com.solbelix.agent.AgentManager;

import java.util.HashMap;

public final class CyveVia {
    /**
     * These methods have no Java body. Calling one before a library that implements it is loaded
     * throws UnsatisfiedLinkError.
     */
    public static native void FuCcqY(HashMap<String, String> params);

    public static native void JaKTXnVBVcTrT(int type, HashMap<String, String> params);

    public static native void RAkMnm(HashMap<String, String> params);

    public static native void ZsVgJKcCPADinzOo(int type, HashMap<String, String> params);

    public static native void aaAMjWmvKscYEZmToqZ(int type, HashMap<String, String> params);

    public static native void cilqIvKjjmaICguR(int type, HashMap<String, String> params);

    public static native void ppHlxSzZKPWvo(HashMap<String, String> params);

    public static native void zkqVG(int type, int value);

    /**
     * Like the other native methods, this takes the result as a map of strings, and some also take
     * an int type.
     */
    public static native void onAskResult(HashMap<String, String> params);

    public static native void onLoginResult(int type, HashMap<String, String> params);

    public static native void onUserInfoResult(int type, HashMap<String, String> params);

    public static boolean isSupportSocialAgent2(int type) {
        return AgentManager.getInstance().isSupportSocialAgent(type);
    }

    /**
     * Returns the boxed Boolean from inviteEnable unchanged, so callers must handle a possible
     * null before unboxing.
     */
    public static Boolean isInviteEnabled(HashMap<String, String> result) {
        return AgentManager.getInstance().inviteEnable(result);
    }

    public static void share2(HashMap<String, String> result) {
        AgentManager.getInstance().share(result);
    }

    public static void invite2(HashMap<String, String> result) {
        AgentManager.getInstance().invite(result);
    }

    public static void launchMiniProgram2(int type, String vendor_key, String data) {
        AgentManager.getInstance().launchMiniProgram(type, vendor_key, data);
    }

    public static void launchPage2(int type, String vendor_key, String data) {
        AgentManager.getInstance().launchPage(type, vendor_key, data);
    }

    /**
     * Calls the single-argument login. login2 below calls the overload that also takes a position.
     */
    public static void loginWithType(int type) {
        AgentManager.getInstance().login(type);
    }

    public static void logout2(int type) {
        AgentManager.getInstance().logout(type);
    }

    public static void openApplication2(int type) {
        AgentManager.getInstance().openApplication(type);
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void doNothing() {
    }

    public static boolean isInited2(int type) {
        return AgentManager.getInstance().isInited(type);
    }

    public static boolean isLogined2(int type) {
        return AgentManager.getInstance().isLogined(type);
    }

    public static void login2(int type, int position) {
        AgentManager.getInstance().login(type, position);
    }

    /**
     * The map is returned as AgentManager gives it; no copy is made here.
     */
    public static HashMap<String, String> getLoginResult2(int type) {
        return AgentManager.getInstance().getLoginResult(type);
    }

    public static HashMap<String, String> getUserInfo2(int type) {
        return AgentManager.getInstance().getUserInfo(type);
    }

    /**
     * The caller's map is passed by reference to AgentManager.
     */
    public static void setUserInfo2(int type, HashMap<String, String> result) {
        AgentManager.getInstance().setUserInfo(type, result);
    }

    public static void updateUserInfo2(int type, int types) {
        AgentManager.getInstance().updateUserInfo(type, types);
    }

    /**
     * All five arguments are passed in the same order, including the int callback.
     */
    public static void askPeopleForSomething2(int index, String[] names, String name, String value, int callback) {
        AgentManager.getInstance().askPeopleForSomething(index, names, name, value, callback);
    }
}
