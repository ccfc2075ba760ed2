/*
 * Handles downloads that a WebView starts. It logs the request, derives a file extension from the
 * MIME type and a file name from the URL's last path segment. Only when the extension equals one
 * value from iI1IIII does it queue the URL in CacheManager under that name. A listener on the
 * queued task logs and shows a toast for task type 0 and shows a toast for type 2. Other downloads
 * are only logged.
 */
package app.ui.web.client;

import android.content.Context;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;

import app.asset.io.LogUtils;
import app.cache.task.CacheManager;
import app.cache.task.CacheTask;
import app.ui.feedback.ToastUtil;

public class FileDownloadListener implements DownloadListener {

    /**
     * Used both to obtain the CacheManager and, from the task listener, to show toasts.
     */
    public Context context;

    // Save a context from activity , so you can use it in the Override Method.
    public FileDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimeType,
                                long contentLength) {
        // A single debug line holds all five download arguments, each after a separate string from
        // iI1IIII.
        LogUtils.debugPlain(FileDownloadListener.class
                        .getSimpleName(),
                i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.iI1IIII_2.iI1IIII(new byte[]{}, 190)
                        + url
                        + i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.iI1IIII_2.iI1IIII(new byte[]{}, 217)
                        + userAgent
                        + i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.ii11I1Ii_2.iI1IIII(new byte[]{}, 157)
                        + contentDisposition
                        + i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.ii11I1Ii_2.iI1IIII(new byte[]{}, 251)
                        + mimeType
                        + i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.ii11I1Ii_2.iI1IIII(new byte[]{}, 159)
                        + contentLength);

        // getExtensionFromMimeType gives null for a MIME type it does not know, and the check
        // below treats that as no match.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                mimeType);
        LogUtils.debugPlain(FileDownloadListener.class.getSimpleName(),
                i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.iI1IIII_2.iI1IIII(new byte[]{}, 255) + ext);
        int index = url.lastIndexOf('/');
        String name = i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.ii11I1Ii_2.iI1IIII(new byte[]{}, 70);
        if (index != -1) {
            name = url.substring(index + 1);
        }

        if (ext != null && ext.equals(i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.iI1IIII_2.iI1IIII(new byte[]{}, 37))) {
            final CacheManager cacheManager = CacheManager
                    .getInstance(context);
            CacheManager.CacheRequest request = new CacheManager.CacheRequest(url);
            request.setFileName(name);
            long taskId = cacheManager.addTask(request);
            // The listener is registered under the task id that addTask returned.
            cacheManager.addListener(taskId,
                    new CacheManager.CacheListener() {
                        @Override
                        public void onEvent(final CacheTask task) {
                            switch (task.getType()) {
                                case 0: {
                                    LogUtils.debugPlain(
                                            FileDownloadListener.class
                                                    .getSimpleName(),
                                            i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.ii11I1Ii_2.iI1IIII(
                                                    new byte[]{}, 43));
                                    ToastUtil.showToast(context, i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.iI1IIII_2.iI1IIII(new byte[]{}, 231));
                                    break;
                                }
                                case 2: {
                                    ToastUtil.showToast(context, i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII.ii11I1Ii_2.iI1IIII(new byte[]{}, 45));
                                }
                            }
                        }
                    }
            );
        }
    }
}
