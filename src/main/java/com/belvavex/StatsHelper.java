/*
 * Routes analytics calls to the PluginManager singleton through static methods, each a one-line
 * forward that keeps no state of its own. The event methods whose plugin call needs a Context
 * fetch it from AdManager.shared() on every call, so AdManager has to be ready before any of them
 * runs. The page, payment, item, level, player and profile methods pass their arguments straight
 * through.
 */
package com.belvavex;

import com.cf.plugin.PluginManager;

import app.ads.runtime.AdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class StatsHelper {
	public static void trackEvent(String eventName, HashMap<String, String> list) {
		// The map itself is passed, so both parameter names and values reach the plugin, and the
		// Context is looked up again on each call.
		PluginManager.getInstance().event(AdManager.shared().getContext(), eventName, list);

	}
	
	public static void trackSimpleEvent(String eventName){
		PluginManager.getInstance().event(AdManager.shared().getContext(), eventName);
	}
	
	/**
	 * Same as trackEvent, plus an integer value forwarded unchanged alongside the map.
	 */
	public static void trackEventValue(String eventName, HashMap<String, String> list, int value) {
		PluginManager.getInstance().eventValue(AdManager.shared().getContext(), eventName, list, value);
	}
	
	public static void trackEventPair(String key, String value) {
		PluginManager.getInstance().event(AdManager.shared().getContext(), key, value);
	}
	
	public static void trackFirstLaunchEvent(HashMap<String, String> list) {
		
		// Only the keys of the map are sent and its values are dropped. For
		// {"open":"1","login":"2"} the plugin gets a list holding "open" and "login", in HashMap
		// iteration order, which is not defined. A null map throws NullPointerException here.
		Set<String> eventSet = list.keySet();
		// The new list is a copy, so later changes to the caller's map do not reach what was
		// handed to the plugin.
		ArrayList<String>  strings = new ArrayList<String>();
		strings.addAll(eventSet);
		PluginManager.getInstance().setFirstLaunchEvent(AdManager.shared().getContext(), strings);
	
	}

	public static void trackPageStart(String pageName) {
		PluginManager.getInstance().onPageStart(pageName);
	}

	public static void trackPageEnd(String pageName) {
		PluginManager.getInstance().onPageEnd(pageName);
	}

	public static void trackPayment(double totalPay, double realPay, int channel) {
		PluginManager.getInstance().pay(totalPay, realPay, channel);

	}
	
	/**
	 * Uses the five-argument pay overload, which adds a currency string, an amount and a source
	 * code; trackPayment uses the three-argument one.
	 */
	public static void trackPaymentDetailed(double totalPay, String currency, int channel, double amount, int source) {
		PluginManager.getInstance().pay(totalPay, currency, channel, amount, source);
	}
	
	public static void trackPurchase(String item, int number,
			double price) {
		PluginManager.getInstance().buy(item, number, price);
	}

	public static void trackItemUse(String item, int number, double price) {
		PluginManager.getInstance().use(item, number, price);
	}

	public static void trackBonus(double point, int channel) {
		PluginManager.getInstance().bonus(point, channel);
	}

	public static void trackBonusItem(String item, int number, double price,
			int source) {
		// The item overload of bonus, chosen by the argument types, as opposed to the
		// point-and-channel form in trackBonus.
		PluginManager.getInstance().bonus(item, number, price, source);
	}

	public static void trackLevelStart(String level) {
		PluginManager.getInstance().startLevel(level);
	}

	public static void trackLevelFinish(String level, String fail) {
		PluginManager.getInstance().finishLevel(level, fail);
	}

	public static void trackLevelFail(String level, String fail) {
		PluginManager.getInstance().failLevel(level, fail);
	}

	public static void trackPlayerLevel(int level) {
		PluginManager.getInstance().setPlayerLevel(level);
	}

	public static void trackProfileSignIn(String accountName) {
		PluginManager.getInstance().profileSignIn(accountName);
	}
	
	public static void trackProfileSignOff() {
		PluginManager.getInstance().profileSignOff();
	}
	
	public static void trackProfileSignInWithId(String accountName, String userId) {
		PluginManager.getInstance().profileSignIn(accountName, userId);
	}
}
