package ad.reward;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.base.core.AdContext;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import ad.base.core.BaseAdAdapter;
import app.ads.runtime.AppInitializer;
import app.bridge.GameCyveVia;
import com.cyvevia.UnitySdkActivity;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * The app started from the manifest with the game screen (UnitySdkActivity) in front, which creates the ad host's
 * adapters from the asset; the game's ad requests as the JSON the host takes.
 */
public final class AdLayer {
    private AdLayer() {
    }

    public static Activity start() {
        // each test is a fresh process for the start path's singletons
        UnityPlayer.messages.clear();
        AppInitializer.initialized = false;
        AppInitializer.attachCalled = false;
        AppInitializer.createCalled = false;
        GameCyveVia.gameManager = null;
        Activity game = Robolectric.buildActivity(UnitySdkActivity.class).setup().get();
        idle();
        return game;
    }

    static <T extends BaseAdAdapter> T plugin(Class<T> type) {
        for (BaseAdAdapter adapter : AdManager.getManager().plugins) {
            if (type.isInstance(adapter)) {
                return type.cast(adapter);
            }
        }
        throw new AssertionError(type + " not created by the host");
    }

    /** A JSON object of key/value pairs, as the engine hands its requests over. */
    public static String jsonOf(Object... keyValues) {
        try {
            JSONObject json = new JSONObject();
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                json.put((String) keyValues[i], keyValues[i + 1]);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The game's request: id, network (adapter name), ad type, slot, then key/value pairs. */
    static String json(int id, String plugin, String adType, String slot, String... more) {
        try {
            JSONObject json = new JSONObject()
                    .put(AdRequest.KEY_ID, String.valueOf(id))
                    .put(AdRequest.KEY_AD_ID, "position-" + id)
                    .put(AdRequest.KEY_PLUGIN, plugin)
                    .put(AdRequest.KEY_AD_TYPE, adType)
                    .put(AdRequest.KEY_TYPE, adType)
                    .put(AdRequest.KEY_PLACEMENT, slot);
            for (int i = 0; i + 1 < more.length; i += 2) {
                json.put(more[i], more[i + 1]);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The game's screen as the host the game hands an ad (the host's own overlay containers stop at a service asked
     * for by a hidden name: README, "Where the program stops").
     */
    public static AdContext screen(final Activity activity) {
        final FrameLayout content = activity.findViewById(android.R.id.content);
        return new AdContext() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void handleViewEvent(View view, String container) {
                content.addView(view);
            }
        };
    }

    /**
     * The ad results that reached the game (the entry UnitySdkActivity.AdResultCall hands to UnitySendMessage as JSON),
     * "id mode": mode 0 success, 1 failure; once each (every game screen still open in this process hears them).
     */
    public static List<String> gameResults() {
        Set<String> results = new LinkedHashSet<>();
        for (String[] message : UnityPlayer.messages.toArray(new String[0][])) {
            try {
                JSONObject entry = new JSONObject(message[2]);
                results.add(entry.get(app.common.util.text.IntentKeys.StringDecoder.resolveString(new byte[0], 242)) + " "
                        + entry.get(app.common.util.text.IntentKeys.StringDecoder2.decode(new byte[0], 75)));
            } catch (JSONException notAnAdResult) {
                // another message to the game
            }
        }
        return new ArrayList<>(results);
    }

    /** What an SDK stand-in logged under its tag (e.g. its win/loss notices), oldest first. */
    static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
