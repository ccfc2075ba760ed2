package com.telvirix;

import analytics.core.AppEventManager;

import java.util.HashMap;

public final class EventFacade {

    private EventFacade() {
    }

    // Called once by AppEventManager.init(); the facade keeps no state of its own, so there is nothing to set up.
    public static void initialize() {
    }

    public static void reportEvent(String eventId, String label) {
        AppEventManager.getInstance().event(eventId, label);
    }

    public static void reportEventWithParams(String eventId, HashMap<String, String> params) {
        AppEventManager.getInstance().event(eventId, params);
    }

    public static void reportPay(double amount, double bonus, int currency) {
        AppEventManager.getInstance().pay(amount, bonus, currency);
    }

    public static void reportPayWithItem(double amount, String item, int cnt, double price, int currency) {
        AppEventManager.getInstance().pay(amount, item, cnt, price, currency);
    }

    public static native void MOuBANguKgsPmcJuQCS();
}
