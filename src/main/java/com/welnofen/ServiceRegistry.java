package com.welnofen;

import android.util.SparseArray;

import app.analytics.common.base.service.lifecycle.LifecycleCallback;
import app.analytics.common.base.service.DownloadInfo;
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
    public HashMap<Class, SparseArray<Object>> getServiceMap() {
        return services;
    }
}
