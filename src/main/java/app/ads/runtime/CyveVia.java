/*
 * Wraps ReportSender behind a singleton got through the inherited getInstance: registerCallback
 * forwards report notifications to a DoneCallback, and transformText returns what
 * ReportSender.sendReport gives back for the text.
 */
package app.ads.runtime;

import app.core.base.ComponentFactory;

import com.reporting.ReportSender;

public final class CyveVia extends ComponentFactory {

    public static CyveVia getBridge() {
        return (CyveVia) getInstance(CyveVia.class);
    }


    public interface DoneCallback {

        void onDone();
    }

    public void registerCallback(final DoneCallback callback) {
        ReportSender.setListener(new ReportSender.ReportCallback() {
            @Override
            public void onReport() {
                callback.onDone();
            }
        });
    }

    public String transformText(String text) {
        return ReportSender.sendReport(text);
    }

}
