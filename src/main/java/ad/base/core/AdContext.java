package ad.base.core;

import android.app.Activity;
import android.view.View;

/** Where a network shows an ad: the activity, and the named overlay container a view goes into. */
public interface AdContext {
    Activity getActivity();

    void handleViewEvent(View view, String container);

    default void attachView(View view, String container) {
        handleViewEvent(view, container);
    }

    default void showBanner(View view, String container) {
        handleViewEvent(view, container);
    }

    default void addToContainer(View view, String container) {
        handleViewEvent(view, container);
    }
}
