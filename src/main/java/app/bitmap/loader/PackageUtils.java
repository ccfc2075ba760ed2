/*
 * Static helpers around APK files and installed apps, all going through the Context's
 * PackageManager. A path can be checked as a parseable archive, and a stored APK for a path can be
 * located through a salted MD5 file name. The package name can be read from such an archive, and
 * an installed package can be checked for or launched.
 */
package app.bitmap.loader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import app.asset.io.LogUtils;
import app.asset.io.Md5Util;
import app.text.codec.common.strings.StringDecoder;
import app.text.codec.common.strings.StringDecoder2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PackageUtils {

    public static boolean isPackageArchive(Context context, String path) {
        boolean isPackage = true;
        try {
            // Any exception while parsing, not only a null result, is reported as false.
            isPackage = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES) != null;
        } catch (Exception e) {
            isPackage = false;
        }
        return isPackage;
    }

    public static File findDownloadedApk(Context context, String path) {
        File dir;
        // The Movies check only picks the branch; the file then lives in a decoded subfolder of
        // the external Downloads files directory, or else of the download cache directory.
        if (null != context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)) {
            dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), StringDecoder2.decode(new byte[]{}, 222));
        } else {
            dir = new File(Environment.getDownloadCacheDirectory().getAbsolutePath(), StringDecoder.resolveString(new byte[]{}, 67));
        }
        // The name depends only on the path, so repeated calls for one path resolve to the same
        // file.
        String fileName = Md5Util.md5WithSalt(path).trim();
        File apkFile = new File(dir.getPath(), fileName + StringDecoder.resolveString(new byte[]{}, 36));
        boolean found = false;
        if (apkFile.exists()) {
            // A file shorter than 10 bytes is treated as absent, and the method returns null.
            found = apkFile.length() >= 10;
        }
        return found ? apkFile : null;
    }

    public static String getPackageNameFromApk(Context context, File apkFile) {
        PackageInfo pak = context.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        if (null != pak) {
            ApplicationInfo info = pak.applicationInfo;
            info.sourceDir = apkFile.getAbsolutePath();
            info.publicSourceDir = apkFile.getAbsolutePath();
            return info.packageName;
        }
        // An archive that cannot be parsed yields an empty string, not null.
        return "";
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager manager = context.getPackageManager();
        // noinspection WrongConstant
        List<PackageInfo> packageInfoList = manager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (null != packageInfoList) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                pName.add(packageInfoList.get(i).packageName);
            }
        }
        // Null or empty names return false before any query; otherwise the name must exactly match
        // one installed package's name.
        return pName.contains(packageName);
    }

    public static void launchApp(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Nothing happens for an empty name or for this app's own package.
        if (!TextUtils.isEmpty(packageName) && !packageName.equals(context.getPackageName())) {
            Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                // NEW_TASK is required to start an activity from a Context that is not an
                // Activity.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            } else {
                LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 115), StringDecoder2.decode(new byte[]{}, 131));
            }
        }
    }
}
