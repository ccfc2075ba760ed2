/*
 * Holds update state in public fields read through plain getters, and opens UpdateDialog's
 * mandatory or prompt dialog on request.
 */
package app.core.upgrade;

import android.app.Activity;

import app.core.base.ComponentFactory;

/**
 * Holds the update/agreement state read by the splash config and the agreement screen, and opens the update dialogs.
 */
public class UpdateManager extends ComponentFactory {

    /**
     * These defaults stand until outside code writes the public fields: status -1, retries 0,
     * empty title and content.
     */
    public int statusCode = -1;
    public int retryCount = 0;
    public String title = "";
    public String content = "";

    /**
     * Looks up the instance through ComponentFactory.getInstance for this class and casts it.
     */
    public static UpdateManager obtain() {
        return (UpdateManager) getInstance(UpdateManager.class);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void showHintDialog(Activity activity, int index) {
        UpdateDialog.showMandatoryDialog(activity);
    }

    public void showUpdateDialog(Activity activity, int index) {
        UpdateDialog.showPromptDialog(activity);
    }
}
