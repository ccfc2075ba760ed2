// Stand-in for the Mintegral SDK media view: shows a plain view for the campaign it is given; a tap answers
// video clicked.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.mbridge.msdk.StandIn;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

public class MBMediaView extends FrameLayout {
    private OnMBMediaViewListener listener;

    public MBMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty in this stub, so video refresh, loop play and progress settings change nothing; the
     * real media view applies them to its video player.
     */
    public void setAllowVideoRefresh(boolean value) {
    }

    public void setAllowLoopPlay(boolean value) {
    }

    public void setProgressVisibility(boolean value) {
    }

    public void setOnMediaViewListener(OnMBMediaViewListener value) {
        listener = value;
    }

    public void setNativeAd(final Campaign campaign) {
        removeAllViews();
        View media = StandIn.label(getContext(), campaign.getAppName());
        media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVideoAdClicked(campaign);
                }
            }
        });
        addView(media, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void destory() {
        removeAllViews();
        listener = null;
    }
}
