/*
 * Fans out application and activity lifecycle events to every service that the three module
 * registries hold. getServices walks each registry's map from service key to a SparseArray of
 * instances and keeps those that are instances of the requested type, so one lookup serves any
 * interface. Each public method first calls the LifecycleCallback services and then the AdListener
 * services, in the array's registry order and then in each map's iteration order. The lookup is
 * rebuilt on every call, so nothing is cached between events. An object implementing both
 * interfaces is called once by each loop.
 */
package sdk.ad.base.common.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.SparseArray;

import com.app.adapter.AdapterRegistry;
import com.app.provider.ProviderRegistry;
import com.welnofen.ServiceRegistry;

import app.sdk.api.base.service.lifecycle.AdListener;
import app.sdk.core.base.service.lifecycle.LifecycleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the modules' service registries and hands the application and activity lifecycle to the
 * registered lifecycle services.
 */
public final class ServiceRouter {

    /**
     * Built once when the class initializes; the element order here sets the order in which
     * services hear each event.
     */
    private static final DownloadInfo[] registries = {
            new ServiceRegistry(), new ProviderRegistry(), new AdapterRegistry()
    };

    private ServiceRouter() {
    }

    // Every registered service that is an instance of the given type, in registry order.
    private static <T> List<T> getServices(Class<T> type) {
        // The list is rebuilt per call, so services added to a registry later are picked up by the
        // next event.
        List<T> services = new ArrayList<>();
        for (DownloadInfo registry : registries) {
            for (SparseArray<Object> items : registry.getRegistry().values()) {
                // Walks SparseArray positions 0..size-1 rather than keys, so the int keys under
                // which instances were stored do not matter.
                for (int i = 0; i < items.size(); i++) {
                    Object service = items.valueAt(i);
                    // contains compares with equals, so an instance registered under two keys, or
                    // in two registries, is added and called only once.
                    if (type.isInstance(service) && !services.contains(service)) {
                        services.add(type.cast(service));
                    }
                }
            }
        }
        return services;
    }

    /**
     * The application is passed with the base context because neither list has been given a
     * Context before attach.
     */
    public static void applicationAttachBaseContext(Application app, Context base) {
        for (LifecycleCallback callback : getServices(LifecycleCallback.class)) {
            callback.onApplicationAttachBaseContext(app, base);
        }
        for (AdListener listener : getServices(AdListener.class)) {
            listener.onApplicationAttachBaseContext(app, base);
        }
    }

    public static void applicationOnCreate(Application app) {
        for (LifecycleCallback callback : getServices(LifecycleCallback.class)) {
            callback.onApplicationCreate(app);
        }
        for (AdListener listener : getServices(AdListener.class)) {
            listener.onApplicationCreate(app);
        }
    }

    /**
     * For AdListener services the SDK-init event maps to warmUp, not to a method of the same name.
     */
    public static void onSdkInit() {
        for (LifecycleCallback callback : getServices(LifecycleCallback.class)) {
            callback.onSdkInit();
        }
        for (AdListener listener : getServices(AdListener.class)) {
            listener.warmUp();
        }
    }

    /**
     * Same two-phase order as the other events: all LifecycleCallback services finish before any
     * AdListener service runs.
     */
    public static void init(Context context) {
        for (LifecycleCallback callback : getServices(LifecycleCallback.class)) {
            callback.init(context);
        }
        for (AdListener listener : getServices(AdListener.class)) {
            listener.init(context);
        }
    }

    public static void activityOnCreate(Activity activity) {
        for (LifecycleCallback callback : getServices(LifecycleCallback.class)) {
            callback.onActivityCreate(activity);
        }
        for (AdListener listener : getServices(AdListener.class)) {
            listener.onActivityCreate(activity);
        }
    }

    public static void activityOnResume(Activity activity) {
        for (LifecycleCallback callback : getServices(LifecycleCallback.class)) {
            callback.onActivityResume(activity);
        }
        for (AdListener listener : getServices(AdListener.class)) {
            listener.onActivityResume(activity);
        }
    }

    public static void activityOnPause(Activity activity) {
        for (LifecycleCallback callback : getServices(LifecycleCallback.class)) {
            callback.onActivityPause(activity);
        }
        for (AdListener listener : getServices(AdListener.class)) {
            listener.onActivityPause(activity);
        }
    }
}
