/*
 * Builds a view intent for a file. The content URI comes from the FileProvider whose authority is
 * the package name plus .fileprovider, and the MIME type is guessed from the file's extension.
 * openFile reports whether some app accepted the intent.
 */
package app.asset.io;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/** Opens a downloaded file in the app that handles its type, through the app's FileProvider. */
public final class FileOpener {
    public static final String AUTHORITY_SUFFIX = ".fileprovider";

    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type == null ? "*/*" : type;
    }

    public static boolean openFile(Context context, File file) {
        // getUriForFile throws if the file lies outside the provider's configured paths; only
        // ActivityNotFoundException is caught below.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file));
        // NEW_TASK allows the start from a non-activity context, and the read grant lets the
        // receiving app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtils.warnWithThrowable(file.getPath(), e);
            return false;
        }
    }
}
