/*
 * Holds a static table keyed by service interface class, where each SparseArray slot 0 carries one
 * ModuleServiceImpl registered under ModuleService; getRegistry hands back that same shared map.
 */
package com.app.adapter;

import android.util.SparseArray;

import app.settings.ModuleServiceImpl;
import sdk.ad.base.common.router.api.ModuleService;
import sdk.ad.base.common.router.DownloadInfo;

import java.util.HashMap;

public final class AdapterRegistry implements DownloadInfo {
    public static final HashMap<Class, SparseArray<Object>> registry = new HashMap();

    static {
        SparseArray<Object> registryItem = new SparseArray<>();
        registryItem.put(0, new ModuleServiceImpl());
        registry.put(ModuleService.class, registryItem);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getRegistry() {
        return registry;
    }

}
