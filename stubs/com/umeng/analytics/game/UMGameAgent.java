// Stand-in for Umeng's game analytics agent (com.umeng.analytics.game.UMGameAgent), which the served
// com.umeng.umsdk:common artifact does not hold and no registry serves. It writes every call it gets to the log;
// nothing is sent anywhere.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/**
 * Each static method only writes its own name and arguments to the Android log under the tag
 * UMGameAgent; init logs the context's package name, or null for a null context.
 */
public class UMGameAgent {

    private static void record(String call) {
        Log.i("UMGameAgent", call);
    }

    public static void init(Context context) {
        record("init(" + (context != null ? context.getPackageName() : null) + ")");
    }

    public static void pay(double money, double coin, int source) {
        record("pay(" + money + ", " + coin + ", " + source + ")");
    }

    public static void pay(double money, String item, int number, double price, int source) {
        record("pay(" + money + ", " + item + ", " + number + ", " + price + ", " + source + ")");
    }

    public static void buy(String item, int number, double price) {
        record("buy(" + item + ", " + number + ", " + price + ")");
    }

    public static void use(String item, int number, double price) {
        record("use(" + item + ", " + number + ", " + price + ")");
    }

    public static void bonus(double coin, int trigger) {
        record("bonus(" + coin + ", " + trigger + ")");
    }

    public static void bonus(String item, int number, double price, int trigger) {
        record("bonus(" + item + ", " + number + ", " + price + ", " + trigger + ")");
    }

    public static void setPlayerLevel(int level) {
        record("setPlayerLevel(" + level + ")");
    }

    public static void startLevel(String level) {
        record("startLevel(" + level + ")");
    }

    public static void finishLevel(String level) {
        record("finishLevel(" + level + ")");
    }

    public static void failLevel(String level) {
        record("failLevel(" + level + ")");
    }
}
