/*
 * Reads streams, assets and files fully into memory, and writes strings to files as UTF-8. IO
 * failures are logged through LogUtils, and the method returns a fallback value instead of
 * throwing. readAll is the shared core of all the readers.
 */
package app.asset.io;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads and writes whole files and assets. */
public final class FileUtils {

    /**
     * Copies in 8 KB chunks until read returns -1; the caller still owns the stream and closes it.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // The asset's text, "" when it cannot be read.
    public static String readAssetText(String name, Context context) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.warnWithThrowable(name, e);
            return "";
        }
    }

    /**
     * Returns null on any IO failure, including a missing file, so callers must check the result
     * before use.
     */
    public static byte[] readBytes(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            LogUtils.warnWithThrowable(file.getPath(), e);
            return null;
        }
    }

    /**
     * Creates missing parent folders first. The result of mkdirs is not checked, so a failure
     * there shows up as the IOException from opening the stream and the method returns false.
     * Existing content is overwritten, not appended.
     */
    public static boolean writeString(File file, String content) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            LogUtils.warnWithThrowable(file.getPath(), e);
            return false;
        }
    }

    public static boolean writeExternalFile(String path, String content) {
        return writeString(new File(path), content);
    }
}
