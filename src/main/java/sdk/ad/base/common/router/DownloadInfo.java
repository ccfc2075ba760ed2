package sdk.ad.base.common.router;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * A module's service registry: each service interface mapped to the instances that implement it.
 */
public interface DownloadInfo {
    HashMap<Class, SparseArray<Object>> getRegistry();
}
