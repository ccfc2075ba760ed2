// Stand-in for Umeng's game analytics agent (com.umeng.analytics.game.UMGameAgent), which the served
// com.umeng.umsdk:common artifact does not hold and no registry serves. It keeps a record of every call it gets,
// in order, so the start and the tests can read what the game reported; nothing is sent anywhere.
package com.umeng.analytics.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UMGameAgent {

    private static final List<String> calls = new ArrayList<>();

    private static synchronized void record(String call) {
        calls.add(call);
    }

    /** The calls received so far, oldest first, each as "name(arg, ...)". */
    public static synchronized List<String> getCalls() {
        return new ArrayList<>(calls);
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
