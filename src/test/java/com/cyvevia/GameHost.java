package com.cyvevia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start driver (the host's part, NOTES.md "Start"): Robolectric starts the manifest's Application and launcher
 * activity; then each game call named in the system property {@code calls} is made on the activity's public methods
 * by name, as Unity's Java bridge does; the main looper is pumped after each call; every UnitySendMessage that came
 * back, the toast shown, each view put on the game screen or taken off it and, at the end, the view tree are
 * printed. Run it (the normal test run skips it):
 *
 * <pre>mvn -q test-compile surefire:test -Dtest=GameHost -Dcalls='getAppName;getConfigValue key;showToast hi'</pre>
 *
 * {@code calls}: calls separated by ';', each a method name and its arguments separated by spaces (numbers and
 * true/false as written, a HashMap as a JSON object); the method is picked by name and argument count. A name
 * {@code <class's full name>.<method>} (e.g. {@code com.jalravia.api.TrackerFacade.deleteEntry}) calls that public
 * static method instead, as the native engine calls the program's Java side.
 * {@code pump}: milliseconds of main-looper time run after the start and after each call (default 1000).
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {

    @Test
    public void start() throws Exception {
        long pump = Long.parseLong(System.getProperty("pump", "1000"));
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity game = Robolectric.buildActivity(screen, launch).setup().get();
        pump(pump);
        System.out.println("application: " + app.getClass().getName());
        System.out.println("on screen: " + game.getClass().getName() + (game.isFinishing() ? " (finishing)" : ""));
        printMessages();
        // an ad's screen may come and go within one pump: each view put on the game screen or taken off it is printed
        ((ViewGroup) game.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                System.out.println("  put on screen:");
                printTree(child, "    ");
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                System.out.println("  taken off screen: " + child.getClass().getName());
            }
        });

        for (String call : System.getProperty("calls", "").split(";")) {
            call = call.trim();
            if (call.isEmpty()) {
                continue;
            }
            String[] words = call.split("\\s+");
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            String answer;
            try {
                Object result = invoke(game, words[0], args);
                answer = result == null ? "(void)" : show(result);
            } catch (Throwable e) {
                Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
                answer = "threw " + cause;
            }
            System.out.println("> " + call + " -> " + answer);
            pump(pump);
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            if (toast != null) {
                System.out.println("  toast: " + toast);
                ShadowToast.reset();
            }
            printMessages();
        }
        System.out.println("view tree:");
        printTree(game.getWindow().getDecorView(), "  ");
    }

    private static void pump(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void printMessages() {
        synchronized (UnityPlayer.messages) {
            for (String[] m : UnityPlayer.messages) {
                System.out.println("  UnitySendMessage(" + m[0] + ", " + m[1] + ", " + m[2] + ")");
            }
            UnityPlayer.messages.clear();
        }
    }

    /**
     * Picks the public method with this name and argument count whose parameters all take the given words; a name
     * {@code <class's full name>.<method>} picks one of that class's public static methods.
     */
    static Object invoke(Object target, String name, String[] args) throws Exception {
        Class<?> type = target.getClass();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            type = Class.forName(name.substring(0, dot));
            name = name.substring(dot + 1);
            target = null;
        }
        List<Method> candidates = new ArrayList<>();
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length && Modifier.isPublic(m.getModifiers())
                    && (target != null || Modifier.isStatic(m.getModifiers()))) {
                candidates.add(m);
            }
        }
        // typed parameters first, so "1.5" goes to a double before a String overload
        candidates.sort(Comparator.comparingLong(m -> Arrays.stream(m.getParameterTypes()).filter(t -> t == String.class).count()));
        for (Method m : candidates) {
            Object[] values = new Object[args.length];
            try {
                for (int i = 0; i < args.length; i++) {
                    values[i] = convert(args[i], m.getParameterTypes()[i]);
                }
            } catch (IllegalArgumentException | org.json.JSONException e) {
                continue;
            }
            Object result = m.invoke(target, values);
            return m.getReturnType() == void.class ? null : result;
        }
        throw new NoSuchMethodException(name + " with " + args.length + " argument(s) " + Arrays.toString(args));
    }

    private static Object convert(String word, Class<?> type) throws org.json.JSONException {
        if (type == String.class) {
            return word;
        } else if (type == int.class || type == Integer.class) {
            return Integer.parseInt(word);
        } else if (type == long.class || type == Long.class) {
            return Long.parseLong(word);
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(word);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(word);
        } else if (type == boolean.class || type == Boolean.class) {
            if (!word.equals("true") && !word.equals("false")) {
                throw new IllegalArgumentException(word);
            }
            return Boolean.parseBoolean(word);
        } else if (type == HashMap.class) {
            HashMap<String, String> map = new HashMap<>();
            JSONObject json = new JSONObject(word);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
            return map;
        }
        throw new IllegalArgumentException(type.getName());
    }

    private static String show(Object value) {
        if (value instanceof int[]) {
            return Arrays.toString((int[]) value);
        } else if (value instanceof Object[]) {
            return Arrays.toString((Object[]) value);
        }
        return "\"" + value + "\"";
    }

    private static void printTree(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        line.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
