/*
 * Declares an ad host that exposes its parent ViewGroup and Activity and receives typed view
 * events.
 */
package ad.base.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface ActivityViewHost extends AdContext {
    ViewGroup getParent();

    @Override
    Activity getActivity();

    @Override
    void handleViewEvent(View view, String viewType);
}
