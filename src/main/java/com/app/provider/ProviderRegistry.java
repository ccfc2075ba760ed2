/*
 * Builds a static table keyed by service interface class, where each SparseArray slot 0 holds one
 * implementation: BelvaVexImpl under FileNameUtils and StatsServiceImpl under AdListener.
 * getRegistry returns that shared map itself, so a change made through the returned map is seen by
 * every other caller.
 */
package com.app.provider;

import android.util.SparseArray;

import app.sdk.stats.BelvaVexImpl;
import app.sdk.ad.service.StatsServiceImpl;
import app.sdk.api.base.service.lifecycle.AdListener;
import app.sdk.api.base.service.lifecycle.FileNameUtils;
import sdk.ad.base.common.router.DownloadInfo;

import java.util.HashMap;

public final class ProviderRegistry implements DownloadInfo {
    public static final HashMap<Class, SparseArray<Object>> registry = new HashMap();
    static {
        SparseArray<Object> registryItem = new SparseArray<>();
        registryItem.put(0, new BelvaVexImpl());
        registry.put(FileNameUtils.class, registryItem);
        SparseArray<Object> overlayItem = new SparseArray<>();
        overlayItem.put(0, new StatsServiceImpl());
        registry.put(AdListener.class, overlayItem);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getRegistry() {
        return registry;
    }

}
