package app.asset.loader.listener;

import android.content.Context;

// The optional real-name / usage module (AdLoaderHolder.usageReporter).
public interface UsageReporter {
    void init(Context context);
}
