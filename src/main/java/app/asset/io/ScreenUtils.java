/*
 * Works out the screen insets a display cutout takes up, as Padding values. On Android 9 and
 * later, getSafeInsets reads the DisplayCutout safe insets from the decor view's root
 * WindowInsets. On older versions it tries three lookups in turn, each giving a Padding with only
 * its second value set, or null so the next one is tried. The lookups are a reflected flag with
 * reflected dimensions, then a system feature with a named dimension resource, then a reflected
 * declared method with that same resource. The reflective helpers catch their failures and report
 * false or {0, 0} instead of throwing.
 */
package app.asset.io;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import app.cache.model.Padding;
import app.util.text.StringDecoder;
import app.util.text.StringDecoder2;

import java.lang.reflect.Method;

public class ScreenUtils {

    // Loads a class by name and invokes a no-argument boolean method on it; false on any failure
    public static boolean isReflectedFlagTrue(Context context) {
        try {
            Class<?> flagClass = context.getClassLoader().loadClass(StringDecoder.resolveString(new byte[]{}, 101));
            Method get = flagClass.getMethod(StringDecoder.resolveString(new byte[]{}, 172));
            return (boolean) get.invoke(flagClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            // Only throwables that are not Exceptions, such as errors, reach this clause;
            // exceptions were already printed above and fall through to the false below.
            return false;
        }
        return false;
    }

    // Loads a class by name and invokes a no-argument int[] method on it; {0, 0} on any failure
    public static int[] getReflectedDimensions(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            Class<?> dimensionClass = context.getClassLoader().loadClass(StringDecoder2.resolveString(new byte[]{}, 76));
            Method get = dimensionClass.getMethod(StringDecoder.resolveString(new byte[]{}, 178));
            // The result is passed on unchecked; getReflectedInsets tests it for null and length.
            return (int[]) get.invoke(dimensionClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            return ret;

        }
        return ret;
    }

    // Invokes a static (String, int) method on a class loaded by name; true when it returns 1
    public static boolean isDeviceFlagSet(Context context) {
        try {
            Class<?> featureClass = context.getClassLoader().loadClass(StringDecoder.resolveString(new byte[]{}, 164));
            Method get = featureClass.getMethod(StringDecoder.resolveString(new byte[]{}, 2), String.class, int.class);
            // A null or non-Integer result makes the cast throw, and the Exception clause turns
            // that into false.
            return ((int) get.invoke(featureClass, StringDecoder2.resolveString(new byte[]{}, 151), 0) == 1);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            return false;
        }
        return false;
    }

    public static boolean hasFeatureFlag(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(StringDecoder.resolveString(new byte[]{}, 123));
    }

    // Looks up a declared method by name (ignoring case) and invokes it with the argument 32
    public static boolean hasDeclaredFlag(Context context) {
        try {
            final Class<?> loadedClass = context.getClassLoader().loadClass(StringDecoder2.resolveString(new byte[]{}, 84));
            final Method[] declaredMethods = loadedClass.getDeclaredMethods();
            if (declaredMethods == null) {
                return false;
            }
            for (int i = 0; i < declaredMethods.length; ++i) {
                // The first declared method whose name matches, ignoring case, is the one invoked;
                // later matches are never reached.
                if (declaredMethods[i] != null && declaredMethods[i].getName().equalsIgnoreCase(StringDecoder.resolveString(new byte[]{}, 153))) {
                    // The class object is given as the receiver, which Method.invoke ignores when
                    // the method is static; a non-boolean result throws ClassCastException and
                    // ends in false.
                    final Object invoke = declaredMethods[i].invoke(loadedClass, 32);
                    return (boolean) invoke;
                }
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    // Pixel size of a dimension resource looked up by name, or 0 if it does not exist
    public static int getDimensionByName(Context context) {
        int i;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier(StringDecoder2.resolveString(new byte[]{}, 53),
                StringDecoder2.resolveString(new byte[]{}, 51),
                StringDecoder.resolveString(new byte[]{}, 121));
        // getIdentifier returns 0 when no such resource exists, so the inset falls back to 0.
        if (resourceId > 0) {
            i = res.getDimensionPixelSize(resourceId);
        } else {
            i = 0;
        }
        return i;
    }

    public static Padding getDeclaredFlagInsets(Context context) {
        // Returning null rather than an empty Padding tells getSafeInsets to try its next lookup.
        return hasDeclaredFlag(context) ? new Padding(0, getDimensionByName(context), 0, 0) : null;
    }

    public static Padding getFeatureInsets(Context context) {
        return hasFeatureFlag(context) ? new Padding(0, getDimensionByName(context), 0, 0) : null;
    }

    public static Padding getReflectedInsets(Context context) {
        if (isReflectedFlagTrue(context)) {
            int[] rectDimensions = getReflectedDimensions(context);
            // If getReflectedDimensions failed, it returns {0, 0}, which passes this check and
            // yields a Padding whose second value is 0, so the later fallbacks are not tried.
            if (rectDimensions != null && rectDimensions.length >= 2) {
                return new Padding(0, rectDimensions[1], 0, 0);
            }
        }
        return null;
    }

    public static Padding getDisplayCutoutInsets(Activity activity) {
        Padding safeInsetRect = null;
        View decorView = activity.getWindow().getDecorView();
        // Repeats the version check from getSafeInsets because this method is public and
        // getDisplayCutout only exists from Android 9.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            // Root insets are null while the decor view is not attached to a window, which gives
            // null here.
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                // A screen with no cutout gives null here, and so a null result.
                if (displayCutout != null) {
                    int safeInsetLeft = displayCutout.getSafeInsetLeft();
                    int safeInsetTop = displayCutout.getSafeInsetTop();
                    int safeInsetRight = displayCutout.getSafeInsetRight();
                    int safeInsetBottom = displayCutout.getSafeInsetBottom();
                    safeInsetRect = new Padding(safeInsetLeft, safeInsetTop, safeInsetRight, safeInsetBottom);
                }
            }
        }
        return safeInsetRect;
    }

    public static Padding getSafeInsets(Activity activity) {
        Padding rect;

        // Android 9 reports the cutout through WindowInsets; older versions fall back to the lookups above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A null result here is returned as is; the older-device lookups are not tried on
            // Android 9 and later.
            rect = getDisplayCutoutInsets(activity);
        } else {
            // Order matters because the first non-null Padding wins, so reflected dimensions take
            // precedence over the named dimension resource.
            rect = getReflectedInsets(activity);
            if (rect == null)
                rect = getFeatureInsets(activity);

            if (rect == null) {
                rect = getDeclaredFlagInsets(activity);
            }
        }
        return rect;
    }
}
