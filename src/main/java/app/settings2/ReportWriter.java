/*
 * Writes a text report built from header values to a file under the device storage path, but only
 * when AppConfig reports debug. writeReport concatenates fixed decoded strings with five header
 * values and the current time from formatTime, and takes the file name from another header.
 * getOrEmpty turns every missing value into an empty string, so the concatenation never contains
 * null.
 */
package app.settings2;

import com.device.info.DeviceInfoUtil;

import app.asset.io.FileUtils;
import app.guard.text.codec.strings.StringDecoder;
import app.guard.text.codec.strings.StringDecoder2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class ReportWriter {
    public static void writeReport(Map<String, String> headers) {
        AppConfig mConfig = AppConfig.getInstance();
        // AppConfig.getInstance loads the config on first use, so this check may trigger the
        // settings file read.
        if (!mConfig.isDebug()) {
            return;
        }

        // Build the report contents from the headers
        String sContents = StringDecoder2.decodeString(new byte[]{},
                245) + getOrEmpty(headers, StringDecoder2.decodeString(new byte[]{}, 43)) + StringDecoder.resolveString(new byte[]{},
                53) + getOrEmpty(headers, StringDecoder2.decodeString(new byte[]{}, 70)) + StringDecoder.resolveString(new byte[]{},
                82) + getOrEmpty(headers, StringDecoder2.decodeString(new byte[]{}, 78)) + StringDecoder.resolveString(new byte[]{},
                0) + getOrEmpty(headers, StringDecoder2.decodeString(new byte[]{}, 126))
                + StringDecoder.resolveString(new byte[]{},
                        251) + getOrEmpty(headers, StringDecoder2.decodeString(new byte[]{}, 24))
                + StringDecoder2.decodeString(new byte[]{},
                        178) + formatTime(System.currentTimeMillis(), StringDecoder.resolveString(new byte[]{},
                126)) + StringDecoder.resolveString(new byte[]{}, 204);

        // Write the report to a file in the storage directory
        String sFileName = getOrEmpty(headers, StringDecoder2.decodeString(new byte[]{},
                106));
        // A missing file-name header yields an empty name, leaving a path made only of the storage
        // path, the separator and the suffix.
        FileUtils.writeExternalFile(DeviceInfoUtil.getStoragePath() + StringDecoder.resolveString(new byte[]{},
                        21) + sFileName
                        + StringDecoder2.decodeString(new byte[]{},
                        67),
                sContents);
    }

    /**
     * Returns "" when headers is null, the key is absent or its value is null; a map holding the
     * key mapped to null also gives "".
     */
    public static String getOrEmpty(Map<String, String> headers, String name) {
        String value = "";
        if (headers != null && headers.containsKey(name)) {
            String v = headers.get(name);
            if (v != null) {
                value = v;
            }
        }
        return value;
    }

    /**
     * A new SimpleDateFormat is built per call with the default locale and time zone; an invalid
     * pattern throws IllegalArgumentException.
     */
    public static String formatTime(long time, String format) {
        SimpleDateFormat sf = new SimpleDateFormat(format);
        Date date = new Date(time);
        return sf.format(date);
    }
}
