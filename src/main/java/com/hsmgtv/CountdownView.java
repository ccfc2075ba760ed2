/*
 * Bridges the parent CountDownView's start and finish callbacks to a listener that reports skip
 * and finish. A running flag is set when counting starts and cleared when it finishes or is
 * skipped. A click during the count stops the count and reports a skip; a click at any other time
 * only goes to the normal click handling.
 */
package com.hsmgtv;

import android.content.Context;
import android.util.AttributeSet;

import com.ixletro.view.CountDownView;

/** The tree's ring countdown, started from its full length, telling its listener when it is skipped or finished. */
public class CountdownView extends CountDownView {
    private CountdownListener countdownListener;
    /**
     * Set only by the wrapper built in setCountDownTimerListener, so without that call a click
     * never reports a skip.
     */
    private boolean running;

    public interface CountdownListener {
        void onSkip();

        void onFinish();
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownTimerListener(CountdownListener listener) {
        countdownListener = listener;
        setCountDownTimerListener(new CountDownListener() {
            @Override
            public void onStartCount() {
                running = true;
            }

            @Override
            public void onFinishCount() {
                running = false;
                if (countdownListener != null) {
                    countdownListener.onFinish();
                }
            }
        });
    }

    public void start() {
        start(0);
    }

    @Override
    public boolean performClick() {
        if (running) {
            // Cleared before stop() so that a second click cannot report a second skip.
            running = false;
            stop();
            if (countdownListener != null) {
                countdownListener.onSkip();
            }
        }
        return super.performClick();
    }
}
