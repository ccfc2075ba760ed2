/*
 * Routes ad requests and their later lifecycle events to listeners that callers supply. fetchAd
 * and requestAd pass a key to ActivityOverlayManager, and on a non-negative status they store the
 * ResultCallback under the key's WrtspN form. openAd registers an ActionListener under the request
 * id and hands the request to AdManager. Later show, click, hide, close and result events find
 * their listeners through getActionListener and getResultCallback, which read the request's id and
 * alias. The three maps are mutable state shared by every method, and this class does no locking.
 */
package ad.base.core;

import android.text.TextUtils;

import app.ad.view.AdContent;
import app.core.base.ComponentFactory;
import app.asset.io.LogUtils;
import app.core.base.config.state.SdkStatus;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.StringDecoder2;

import com.nativebridge.jpmiyk;

import java.util.HashMap;

public class PushAliasManager extends ComponentFactory {

    // Action listeners are looked up by wrapper id first, then by alias.
    public final HashMap<String, ResultCallback> resultCallbacks = new HashMap();
    /**
     * Keyed by the WrtspN form of the caller's key and filled only by putActionListener. It is
     * consulted only when listenersById has no entry for the request id.
     */
    public final HashMap<String, ActionListener> actionListeners = new HashMap();
    /**
     * Filled by openAd and putActionListenerById, and emptied per id by notifyClose through
     * removeActionListener, so a per-request listener lasts until its close event.
     */
    public final HashMap<Integer, ActionListener> listenersById = new HashMap();

    public static PushAliasManager getInstance() {
        return (PushAliasManager) ComponentFactory.getInstance(PushAliasManager.class);
    }

    public AdContent getAdContent(AdRequest adWrapper) {
        return AdManager.getManager().createAdResult(adWrapper);
    }

    public void notifyResult(AdRequest adWrapper, PageError laravelError) {
        ResultCallback resultCallback = getResultCallback(adWrapper);
        if (resultCallback != null) {
            resultCallback.onResult(adWrapper, laravelError);
        }
    }

    /**
     * A null listener is still stored. Because getActionListener checks containsKey, that null
     * entry then hides any alias-keyed listener for the same id.
     */
    public void putActionListenerById(AdRequest adWrapper, ActionListener adListener) {
        if (adWrapper != null) {
            listenersById.put(adWrapper.getId(), adListener);
        }
    }

    /**
     * Returns false without calling the native method until SdkStatus reports ready.
     */
    public boolean canUse(String str) {
        if (SdkStatus.getInstance().isReady()) {
            return jpmiyk.RZoelbQVTmxRsTkO(str);
        }
        return false;
    }

    public void dispatchResult(AdRequest adWrapper, PageError laravelError) {
        ActionListener actionListener = getActionListener(adWrapper);
        if (actionListener != null) {
            actionListener.onResult(adWrapper, laravelError);
        }
    }

    public void openAd(String str, AdRequest adWrapper, AdContext adContext, ActionListener adListener) {
        // An empty result from WrtspN rejects the call before any map or request is touched.
        String decoded = jpmiyk.WrtspN(str);
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 95), StringDecoder2.decode(new byte[]{}, 110) + decoded);
        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 200), StringDecoder.resolveString(new byte[]{}, 13) + adListener);
        if (TextUtils.isEmpty(decoded)) {
            if (adListener != null) {
                PageError laravelError = new PageError(StringDecoder.resolveString(new byte[]{}, 181), StringDecoder.resolveString(new byte[]{}, 175), "", "");
                adListener.onError(laravelError);
                return;
            }
            return;
        }
        if (adWrapper != null) {
            if (adListener != null) {
                // The listener is stored before openAdInternal runs, so events raised during the
                // open can find it by id.
                listenersById.put(adWrapper.getId(), adListener);
            }
            // The name is the part of the converted key before the first occurrence of the
            // separator. If the separator first appears at index 3, the name is the first three
            // characters. If it is absent, indexOf returns -1 and substring throws, so the key
            // must contain it.
            String substring = decoded.substring(0, decoded.indexOf(StringDecoder2.decode(new byte[]{}, 246)));
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 245), StringDecoder.resolveString(new byte[]{}, 100) + substring);
            adWrapper.setName(substring);
            adWrapper.putExtra(StringDecoder2.decode(new byte[]{}, 227), substring);
            // The source keeps the caller's unconverted string, not the WrtspN form.
            adWrapper.setSource(str);
            AdManager.getManager().openAdInternal(adWrapper, adContext);
        } else if (adListener != null) {
            PageError laravelError2 = new PageError(StringDecoder2.decode(new byte[]{}, 197), StringDecoder.resolveString(new byte[]{}, 224), "", "");
            adListener.onError(laravelError2);
        }
    }

    /**
     * An empty converted key is ignored, and a repeated key replaces the earlier callback.
     */
    public void putResultCallback(String str, ResultCallback resultCallback) {
        String decoded = jpmiyk.WrtspN(str);
        if (!TextUtils.isEmpty(decoded)) {
            resultCallbacks.put(decoded, resultCallback);
        }
    }

    /**
     * Clears only the id-keyed entry; listeners registered by alias in actionListeners stay.
     */
    public final void removeActionListener(AdRequest adWrapper) {
        if (adWrapper != null && listenersById.size() > 0) {
            listenersById.remove(adWrapper.getId());
        }
    }

    public boolean hasAd(String str) {
        return ActivityOverlayManager.getInstance().isAvailable(str);
    }

    /**
     * Returns null for a null request or an empty alias, so every ResultCallback event is dropped
     * silently in those cases.
     */
    public final ResultCallback getResultCallback(AdRequest adWrapper) {
        if (adWrapper != null && !TextUtils.isEmpty(adWrapper.getAlias())) {
            return resultCallbacks.get(adWrapper.getAlias());
        }
        return null;
    }

    public void hideAd(AdRequest adWrapper) {
        if (adWrapper != null) {
            AdManager.getManager().hideAd(adWrapper);
        }
    }

    public void fetchAd(String str) {
        fetchAd(str, null);
    }

    /**
     * i and i2 go unchanged to ActivityOverlayManager.request, which receives the original string
     * rather than the converted key.
     */
    public void requestAd(String str, ResultCallback resultCallback, int i, int i2) {
        String decoded = jpmiyk.WrtspN(str);
        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 188), StringDecoder2.decode(new byte[]{}, 202) + decoded);
        if (TextUtils.isEmpty(decoded)) {
            if (resultCallback != null) {
                PageError laravelError = new PageError(StringDecoder2.decode(new byte[]{}, 224), StringDecoder2.decode(new byte[]{}, 156), "", "");
                resultCallback.onError(laravelError);
                resultCallback.onFinish();
                return;
            }
            return;
        }
        int status = ActivityOverlayManager.getInstance().request(str, i, i2);
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 253), StringDecoder.resolveString(new byte[]{}, 68) + status);
        // Statuses -1 through -5 each map to a fixed PageError. Any other negative value, such as
        // -7, gives a PageError whose first field is the text "-7". Zero or above counts as
        // success.
        if (status < 0) {
            PageError laravelError2 = status == -1 ? new PageError(StringDecoder.resolveString(new byte[]{}, 214), StringDecoder2.decode(new byte[]{}, 214), "", "") : status == -2 ? new PageError(StringDecoder2.decode(new byte[]{}, 28), StringDecoder.resolveString(new byte[]{}, 65), "", "") : status == -3 ? new PageError(StringDecoder2.decode(new byte[]{}, 151), StringDecoder2.decode(new byte[]{}, 183), "", "") : status == -4 ? new PageError(StringDecoder.resolveString(new byte[]{}, 241), StringDecoder.resolveString(new byte[]{}, 123), "", "") : status == -5 ? new PageError(StringDecoder2.decode(new byte[]{}, 24), StringDecoder2.decode(new byte[]{}, 192), "", "") : new PageError("" + status, "", "", "");
            LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 108), StringDecoder.resolveString(new byte[]{}, 178) + laravelError2.getMessage());
            // Both failure paths call onError and then onFinish, so a caller can treat onFinish as
            // the end of the request.
            if (resultCallback != null) {
                resultCallback.onError(laravelError2);
                resultCallback.onFinish();
                return;
            }
            return;
        }
        // On success the callback gets onSuccess but not onFinish; that comes later from
        // finishFetch under the same converted key.
        if (resultCallback != null) {
            resultCallbacks.put(decoded, resultCallback);
            resultCallback.onSuccess();
        }
    }

    public String unwrap(String str) {
        return jpmiyk.uPJvkwmudsWeHOp(str);
    }

    /**
     * After onClose the id-keyed listener is removed, so later events for that request fall back
     * to the alias map.
     */
    public void notifyClose(AdRequest adWrapper) {
        ActionListener actionListener = getActionListener(adWrapper);
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 33), StringDecoder.resolveString(new byte[]{}, 192));
        if (actionListener != null) {
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 118), StringDecoder2.decode(new byte[]{}, 159));
            actionListener.onClose(adWrapper);
            removeActionListener(adWrapper);
        }
    }

    /**
     * Does nothing until SdkStatus reports ready.
     */
    public void sendToNative(String str) {
        if (SdkStatus.getInstance().isReady()) {
            jpmiyk.VajVzE(str);
        }
    }

    public final ActionListener getActionListener(AdRequest adWrapper) {
        if (adWrapper == null) {
            return null;
        }
        // containsKey, not a null check, decides this branch, so an id mapped to null returns null
        // here without trying the alias.
        if (listenersById.size() > 0 && listenersById.containsKey(adWrapper.getId())) {
            return listenersById.get(adWrapper.getId());
        }
        // An empty alias map or an empty alias ends the lookup with null.
        if (actionListeners.size() <= 0 || TextUtils.isEmpty(adWrapper.getAlias())) {
            return null;
        }
        return actionListeners.get(adWrapper.getAlias());
    }

    /**
     * Follows the same status handling as requestAd, but calls fetch with only the original
     * string.
     */
    public void fetchAd(String str, ResultCallback resultCallback) {
        String decoded = jpmiyk.WrtspN(str);
        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 48), StringDecoder2.decode(new byte[]{}, 179) + decoded);
        if (TextUtils.isEmpty(decoded)) {
            if (resultCallback != null) {
                PageError laravelError = new PageError(StringDecoder2.decode(new byte[]{}, 94), StringDecoder.resolveString(new byte[]{}, 102), "", "");
                resultCallback.onError(laravelError);
                resultCallback.onFinish();
                return;
            }
            return;
        }
        int status = ActivityOverlayManager.getInstance().fetch(str);
        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 49), StringDecoder2.decode(new byte[]{}, 185) + status);
        if (status < 0) {
            PageError laravelError2 = status == -1 ? new PageError(StringDecoder.resolveString(new byte[]{}, 45), StringDecoder.resolveString(new byte[]{}, 31), "", "") : status == -2 ? new PageError(StringDecoder.resolveString(new byte[]{}, 75), StringDecoder.resolveString(new byte[]{}, 60), "", "") : status == -3 ? new PageError(StringDecoder2.decode(new byte[]{}, 42), StringDecoder.resolveString(new byte[]{}, 140), "", "") : status == -4 ? new PageError(StringDecoder2.decode(new byte[]{}, 135), StringDecoder.resolveString(new byte[]{}, 81), "", "") : status == -5 ? new PageError(StringDecoder2.decode(new byte[]{}, 216), StringDecoder.resolveString(new byte[]{}, 218), "", "") : new PageError("" + status, "", "", "");
            LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 86), StringDecoder.resolveString(new byte[]{}, 77) + laravelError2.getMessage());
            if (resultCallback != null) {
                resultCallback.onError(laravelError2);
                resultCallback.onFinish();
                return;
            }
            return;
        }
        if (resultCallback != null) {
            resultCallbacks.put(decoded, resultCallback);
            resultCallback.onSuccess();
        }
    }

    /**
     * Delivers onFinish to the callback stored under the converted key. The callback is not
     * removed, so a repeated call repeats onFinish.
     */
    public void finishFetch(String str) {
        ResultCallback resultCallback = resultCallbacks.get(jpmiyk.WrtspN(str));
        if (resultCallback != null) {
            resultCallback.onFinish();
        }
    }

    public AdRequest findRequest(String str) {
        return ActivityOverlayManager.getInstance().findWrapper(str);
    }

    public void notifyClick(AdRequest adWrapper) {
        ActionListener actionListener = getActionListener(adWrapper);
        if (actionListener != null) {
            actionListener.onClick(adWrapper);
        }
    }

    public void hideResult(AdRequest adWrapper) {
        ResultCallback resultCallback = getResultCallback(adWrapper);
        if (resultCallback != null) {
            resultCallback.onHide(adWrapper);
        }
    }

    public void notifyShow(AdRequest adWrapper) {
        // Logs how many alias-keyed listeners exist before looking up the one for this request.
        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 239), StringDecoder.resolveString(new byte[]{}, 143) + actionListeners.size());
        ActionListener actionListener = getActionListener(adWrapper);
        if (actionListener != null) {
            LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 3), StringDecoder2.decode(new byte[]{}, 81));
            actionListener.onShow(adWrapper);
        }
    }

    public void putActionListener(String str, ActionListener adListener) {
        String decoded = jpmiyk.WrtspN(str);
        if (!TextUtils.isEmpty(decoded)) {
            actionListeners.put(decoded, adListener);
        }
    }

    public void hideListener(AdRequest adWrapper) {
        ActionListener actionListener = getActionListener(adWrapper);
        if (actionListener != null) {
            actionListener.onHide(adWrapper);
        }
    }

    public AdContent fetchContent(String str) {
        return AdManager.getManager().fetchAdResult(str);
    }

    /**
     * For fetchAd and requestAd, a failure brings onError and then onFinish. Success brings
     * onSuccess, and onFinish arrives only through finishFetch.
     */
    public interface ResultCallback {
        void onSuccess();

        void onFinish();

        void onError(PageError laravelError);

        void onResult(AdRequest adWrapper, PageError laravelError);

        void onHide(AdRequest adWrapper);
    }

    /**
     * Receives the events that notifyShow, notifyClick, hideListener, notifyClose and
     * dispatchResult route by request id first and then by alias.
     */
    public interface ActionListener {
        void onShow(AdRequest adWrapper);

        void onClick(AdRequest adWrapper);

        void onClose(AdRequest adWrapper);

        void onError(PageError laravelError);

        void onResult(AdRequest adWrapper, PageError laravelError);

        void onHide(AdRequest adWrapper);
    }
}
