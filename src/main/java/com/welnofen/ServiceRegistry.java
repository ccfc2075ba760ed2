/*
 * Holds a static registry that maps an interface class to indexed service instances, seeded with
 * one LifecycleBridge at index 0 under LifecycleCallback. getRegistry returns this shared mutable
 * map itself, so any caller's changes are seen by every other caller.
 */
package com.welnofen;

import android.util.SparseArray;

import app.sdk.core.base.service.lifecycle.LifecycleCallback;
import sdk.ad.base.common.router.DownloadInfo;
import analytics.core.LifecycleBridge;

import java.util.HashMap;

public final class ServiceRegistry implements DownloadInfo {

    public static final HashMap<Class, SparseArray<Object>> services = new HashMap<>();

    static {
        SparseArray<Object> lifecycle = new SparseArray<>();
        lifecycle.put(0, new LifecycleBridge());
        services.put(LifecycleCallback.class, lifecycle);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getRegistry() {
        return services;
    }
}
