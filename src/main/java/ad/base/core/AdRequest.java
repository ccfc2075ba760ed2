/*
 * Holds one ad request: its string parameters from the engine, a state code, bid data, per-show
 * guard flags and the loaded content. Many method names route to a few implementations:
 * notifyLoaded, loadFailed, fail/showFailed, notifyShown, notifyClicked,
 * notifyRewarded/notifyCompleted and notifyClosed. Load outcomes go to the request's
 * ResultListener, and each one is also reported to the ActivityOverlayManager instance; show
 * results go only to that manager, through sendResult, which sends one result per show. A show
 * should start with prepareShow, which re-arms the shown and result guards; notifyClosed ends it
 * by sending a success result if none was sent and then calling release.
 */
package ad.base.core;

import android.text.TextUtils;

import app.ad.view.AdContent;
import app.ad.view.AdRequestContext;
import app.ad.view.AdViewHolder;
import app.asset.io.LogUtils;
import app.autotest.util.RandomJsonUtils;
import ad.util.text.codec.strings.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One ad request: the parameters the ad engine sent as JSON (or a map), its state, its bid data and
 * its content. Networks report what happens through the event methods; each event kind has one
 * implementation (loaded, loadFailed, failed, shown, clicked, rewarded, completed, closed) that the
 * other names hand on to. Events go to the request's own listener/callbacks and to the listener of
 * {@link ActivityOverlayManager}.
 */
public class AdRequest {
    /**
     * State codes in the order of a request's life; fail() picks its route by whether the state is
     * showing or shown.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_LOAD_FAILED = 3;
    public static final int STATE_SHOWING = 4;
    public static final int STATE_SHOWN = 5;
    public static final int STATE_CLOSED = 6;
    public static final int STATE_EXPIRED = 7;
    public static final int STATE_CANCELED = 8;
    /**
     * These aliases share values: released is the same number as expired, active the same as
     * shown, and done the same as loaded, so a check for one also matches the other.
     */
    public static final int STATE_RELEASED = STATE_EXPIRED;
    public static final int STATE_ACTIVE = STATE_SHOWN;
    public static final int STATUS_DONE = STATE_LOADED;
    public static final int KIND_TARGET = 1;

    /** Keys of the request map; the id key is the one AdManager looks requests up by. */
    public static final String KEY_ID = TextDecoder.resolveString(new byte[]{}, 44);
    /**
     * The remaining keys are plain strings read through getParam; all values are strings, and
     * numeric ones are parsed by getConfigInt.
     */
    public static final String KEY_AD_ID = "adId";
    public static final String KEY_PLUGIN = "agent";
    public static final String KEY_AD_TYPE = "adType";
    public static final String KEY_TYPE = "type";
    public static final String KEY_PLACEMENT = "placementId";
    public static final String KEY_SOURCE = "sourceId";
    public static final String KEY_APP_ID = "appId";
    public static final String KEY_APP_KEY = "appKey";
    public static final String KEY_GRAVITY = "gravity";
    public static final String KEY_BID = "bid";
    public static final String KEY_BID_FLOOR = "bidFloor";
    public static final String KEY_STYLE = "style";
    public static final String KEY_PRELOAD = "preload";

    /**
     * Event kinds passed to reportEvent; within this class only SHOW is used, by sendEvent.
     */
    public enum AdEvent {
        LOADED, IMAGE_LOADED, NO_AD, CLICKED, EXPOSED, SHOW_SUCCESS, FAILED, CLICK, DISMISS, CLOSE,
        LOAD, SHOW, PRESENT, FAIL, COMPLETE, EVENT_FAILED, EVENT_MISSING, eventType
    }

    /** Bid outcome: one of the win names is overridden, each hands on to the next. */
    public interface AdRequestCallback {
        /**
         * Called when the bid has no price or a price under the floor; a winning bid calls onReady
         * instead.
         */
        void onFail();

        /**
         * End of the default chain onReady, onBidWin, onWin, onSuccess. setBidPrice calls only
         * onReady, so an implementation that overrides any one of the four still hears a winning
         * bid, as long as the names above it keep their defaults.
         */
        default void onSuccess() {
        }

        default void onWin() {
            onSuccess();
        }

        default void onBidWin() {
            onWin();
        }

        default void onReady() {
            onBidWin();
        }
    }

    public interface BidCallback extends AdRequestCallback {
    }

    public interface AdDestroyCallback {
        void onDestroy();
    }

    /**
     * The load listener: notifyLoaded gives it onSuccess with the content, and loadFailed gives it
     * onError with the code and message; show results go to the overlay manager instead.
     */
    public interface ResultListener {
        void onError(String code, String message);

        void onSuccess(AdContent content);
    }

    /**
     * Request parameters, filled by the constructor, validate, updateParams and putParam.
     * getParams and getTrackingParams return this same map, so callers can change it.
     */
    public HashMap<String, String> params = new HashMap<>();
    /**
     * Extra values kept apart from params; putExtra and its aliases write them, and getCustomExtra
     * prints them.
     */
    public HashMap<String, String> extras = new HashMap<>();
    public int state = STATE_NONE;
    /**
     * Set by pause and stop, cleared by resume and restore.
     */
    public boolean paused;
    /**
     * Per-show guards reset by prepareShow: shown makes notifyShown act once, and resultSent makes
     * sendResult send once; rewarded is set by notifyRewarded.
     */
    public boolean shown;
    public boolean rewarded;
    public boolean resultSent;
    /**
     * The last price given to setBidPrice, kept even when that price lost or was zero.
     */
    public int bidPrice;
    public String bidToken;
    /**
     * Set by loadFailed, showFailed or the one-argument setError; getErrorCode gives -1 while it
     * is null.
     */
    public PageError error;
    public AdContent content;
    public ResultListener listener;
    public AdRequestCallback bidCallback;
    /**
     * Run at most once, by release, which clears it after the call.
     */
    public AdDestroyCallback destroyCallback;

    public AdRequest() {
    }

    /**
     * Copies the entries, so later changes to the caller's map do not reach this request; null
     * gives an empty request.
     */
    public AdRequest(HashMap<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
    }

    /** Reads the request from the engine's JSON; a request needs an id to be valid. */
    public boolean validate(String json) {
        // A null map or a missing or empty id rejects the request and leaves params untouched;
        // otherwise the parsed keys are merged over any already present.
        HashMap<String, String> map = RandomJsonUtils.parseJsonToMap(json);
        if (map == null || TextUtils.isEmpty(map.get(KEY_ID))) {
            return false;
        }
        params.putAll(map);
        return true;
    }

    /**
     * True when the id parses to zero or more; a missing or non-numeric id reads as -1 and fails.
     */
    public boolean validate() {
        return getId() >= 0;
    }

    /**
     * Starts a new show by clearing the per-show guards.
     */
    public void prepare() {
        prepareShow();
    }

    /**
     * Reports the show through notifyShown.
     */
    public void dispatch() {
        notifyShown();
    }

    // ---- parameters ----

    public HashMap<String, String> getParams() {
        return params;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    /**
     * Never returns null: a missing key, or one mapped to null, gives the empty string, so callers
     * can compare or parse without a null check.
     */
    public String getParam(String key) {
        String value = params.get(key);
        return value != null ? value : "";
    }

    public String getConfigString(String key) {
        return getParam(key);
    }

    public String getParamString(String key) {
        return getParam(key);
    }

    public String resolveKey(String key) {
        return getParam(key);
    }

    /**
     * Any value Integer.parseInt rejects, such as a missing key, "2.5" or " 5", yields -1, so -1
     * doubles as absent; validate and setBidPrice rely on that.
     */
    public int getConfigInt(String key) {
        try {
            return Integer.parseInt(getParam(key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public int getIntParam(String key) {
        return getConfigInt(key);
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public void setParam(String key, String value) {
        putParam(key, value);
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public void setExtra(String key, String value) {
        putExtra(key, value);
    }

    public void putInfo(String key, String value) {
        putExtra(key, value);
    }

    /**
     * Overwrites keys that are already present with the map's values and keeps keys the map lacks;
     * null is ignored.
     */
    public void updateParams(HashMap<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
    }

    /** Takes the parameters of a later request for the same ad (the open call's). */
    public void bindRequest(AdRequest request) {
        // Skipping itself avoids merging a map into itself; for shared keys the other request's
        // values replace this one's.
        if (request != null && request != this) {
            updateParams(request.params);
        }
    }

    /**
     * Same as bindRequest: it only merges parameters and sends no result.
     */
    public void setResult(AdRequest request) {
        bindRequest(request);
    }

    // ---- ids, names, types ----

    public int getId() {
        // Many names below return this same number; for example, an id param of "12" gives 12, and
        // a missing one gives -1.
        return getConfigInt(KEY_ID);
    }

    public int getAdId() {
        return getId();
    }

    public int getRequestId() {
        return getId();
    }

    public int getKey() {
        return getId();
    }

    public int getRequestKey() {
        return getId();
    }

    public int getIndex() {
        return getId();
    }

    public int getSlot() {
        return getId();
    }

    public String getAdKey() {
        return getAdType();
    }

    /**
     * The id as text, through getTransId, so a missing id gives "-1".
     */
    public String getSlotKey() {
        return getTransId();
    }

    /**
     * The name comes from the adId key, not the id key; setName writes that same key.
     */
    public String getName() {
        return getParam(KEY_AD_ID);
    }

    public void setName(String name) {
        putParam(KEY_AD_ID, name);
    }

    public String getAlias() {
        return getName();
    }

    public void setSource(String source) {
        putParam(KEY_SOURCE, source);
    }

    public String getAdName() {
        return getName();
    }

    public String getLabel() {
        return getName();
    }

    public String getPluginName() {
        return getParam(KEY_PLUGIN);
    }

    public String getAdSourceName() {
        return getAdType();
    }

    public String getPlatform() {
        return getPluginName();
    }

    public String getChannel() {
        return getPluginName();
    }

    public String getAdType() {
        return getParam(KEY_AD_TYPE);
    }

    public String getAdCategory() {
        return getAdType();
    }

    public String getFormat() {
        return getAdType();
    }

    public String getSlotType() {
        return getAdType();
    }

    public String getOpenType() {
        return getType();
    }

    public String getType() {
        return getParam(KEY_TYPE);
    }

    public String getPlacementId() {
        return getParam(KEY_PLACEMENT);
    }

    public String getPosId() {
        return getPlacementId();
    }

    public String getPositionId() {
        return getPlacementId();
    }

    public String getUnitId() {
        return getPlacementId();
    }

    public String getSlotId() {
        return getPlacementId();
    }

    public String getPlacement() {
        return getPlacementId();
    }

    public String getScene() {
        return getType();
    }

    public int getGravity() {
        return getConfigInt(KEY_GRAVITY);
    }

    public int getStyle() {
        return getConfigInt(KEY_STYLE);
    }

    public int getSubstyle() {
        return getStyle();
    }

    public int getSubStyle() {
        return getStyle();
    }

    public int getTemplateType() {
        return getStyle();
    }

    public int getBannerStyle() {
        return getStyle();
    }

    public String getStyleName() {
        return getParam(KEY_STYLE);
    }

    public String getDialogType() {
        return getStyleName();
    }

    /**
     * Plugin name followed by the id: plugin "net" and id 7 give "net7", and with no id the tag
     * ends in -1. loadFailed logs under this tag.
     */
    public String getAdTag() {
        return getPluginName() + getId();
    }

    public String getLogPrefix() {
        return getAdTag();
    }

    public String getTransId() {
        return String.valueOf(getId());
    }

    /**
     * The whole parameter map in HashMap's text form, so key order is not fixed.
     */
    public String getAdInfo() {
        return params.toString();
    }

    public String getContent() {
        return params.toString();
    }

    public String getRequestInfo() {
        return getContent();
    }

    public String getAdState() {
        return String.valueOf(state);
    }

    /**
     * Reads the style key, the same value getStyleName returns.
     */
    public String getMuteMode() {
        return getParam(KEY_STYLE);
    }

    /**
     * Reads the source key that setSource writes.
     */
    public String getCustomParam() {
        return getParam(KEY_SOURCE);
    }

    public String getCustomExtra() {
        return extras.toString();
    }

    public int getKind() {
        return getStyle();
    }

    /**
     * Derived from String.hashCode of the plugin name, so equal names give equal ids, but
     * different names may collide.
     */
    public int getPlatformId() {
        return getPluginName().hashCode();
    }

    public String getBidParam() {
        return getParam(KEY_BID);
    }

    /**
     * Only the exact text "1" counts; "true" or "yes" read as false.
     */
    public boolean isPreload() {
        return "1".equals(getParam(KEY_PRELOAD));
    }

    /**
     * True only when content is set and reports a non-empty video URL.
     */
    public boolean isVideoAd() {
        return content != null && !TextUtils.isEmpty(content.getVideoUrl());
    }

    /**
     * Built fresh from params on each call.
     */
    public AdSource getAdSource() {
        return new AdSource(params);
    }

    /**
     * The tracker for an event is the param stored under the event's own name, so the list has at
     * most one entry and is empty when that param is missing.
     */
    public List<String> getTrackers(String event) {
        List<String> trackers = new ArrayList<>();
        if (!TextUtils.isEmpty(getParam(event))) {
            trackers.add(getParam(event));
        }
        return trackers;
    }

    public HashMap<String, String> getTrackingParams() {
        return params;
    }

    // ---- state ----

    public int getState() {
        return state;
    }

    public int getStatus() {
        return state;
    }

    public int getErrorCode() {
        return error == null ? -1 : error.getCode();
    }

    /**
     * Moves to loading whatever the state was before; markRequested and create are aliases.
     */
    public void startLoading() {
        state = STATE_LOADING;
    }

    public void markRequested() {
        startLoading();
    }

    public void create() {
        startLoading();
    }

    public void markLoaded() {
        state = STATE_LOADED;
    }

    public void markReady() {
        markLoaded();
    }

    public void markDone() {
        markLoaded();
    }

    /** Called before each show: a show has one result. */
    public void prepareShow() {
        // Clearing these lets the next show report again; without it a second show would send no
        // result and skip its shown event.
        shown = false;
        rewarded = false;
        resultSent = false;
    }

    /**
     * Once the state is showing or shown, fail treats an error as a show failure.
     */
    public void markShowing() {
        state = STATE_SHOWING;
    }

    public void markClicked() {
    }

    public void markExposed() {
    }

    /**
     * Sets closed directly, without the result and release that notifyClosed performs; a later
     * notifyClosed then does nothing.
     */
    public void markClosed() {
        state = STATE_CLOSED;
    }

    public void markAdClosed() {
        markClosed();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void stop() {
        pause();
    }

    public void restore() {
        resume();
    }

    /**
     * Only sets the state; a later notifyClosed still sends a result and releases.
     */
    public void cancel() {
        state = STATE_CANCELED;
    }

    /**
     * All three close names run the full notifyClosed path.
     */
    public void close() {
        notifyClosed();
    }

    public void finishClose() {
        notifyClosed();
    }

    public void finishPlayback() {
        notifyClosed();
    }

    public void complete() {
        notifyCompleted();
    }

    public void deliverResult() {
        notifyLoaded();
    }

    /**
     * Closes the given request, not this one; null is ignored.
     */
    public void removeSubRequest(AdRequest adRequest) {
        if (adRequest != null) {
            adRequest.notifyClosed();
        }
    }

    /** Frees the network's objects held for this request. */
    public void release() {
        // The callback is cleared after it runs, so a second release, for example from recycle
        // after notifyClosed, does not run it again.
        if (destroyCallback != null) {
            destroyCallback.onDestroy();
            destroyCallback = null;
        }
        // A closed request keeps STATE_CLOSED; any other state, even loading, becomes
        // STATE_RELEASED, which equals STATE_EXPIRED.
        if (state != STATE_CLOSED) {
            state = STATE_RELEASED;
        }
    }

    public void recycle() {
        // Releases first, while the destroy callback is still set, then drops the content and both
        // listeners so later events do not reach them; params and extras are kept.
        release();
        content = null;
        listener = null;
        bidCallback = null;
    }

    public void reset() {
        // Returns to no state with fresh show guards; params, content and callbacks stay.
        state = STATE_NONE;
        prepareShow();
    }

    // ---- callbacks and content ----

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void setDestroyCallback(AdDestroyCallback callback) {
        this.destroyCallback = callback;
    }

    /**
     * Each setter name below replaces the single bidCallback, so setBidPrice uses whichever was
     * set last.
     */
    public void setBidCallback(AdRequestCallback callback) {
        this.bidCallback = callback;
    }

    public void setCallback(AdRequestCallback callback) {
        setBidCallback(callback);
    }

    public void setWinCallback(AdRequestCallback callback) {
        setBidCallback(callback);
    }

    public void setRequestCallback(AdRequestCallback callback) {
        setBidCallback(callback);
    }

    public void setShowCallback(AdRequestCallback callback) {
        setBidCallback(callback);
    }

    public void requestPrice(AdRequestCallback callback) {
        setBidCallback(callback);
    }

    /**
     * Only stores the context as content; attachContent, attachContext and bindContext also report
     * a load, while attach does not.
     */
    public void setRequestContext(AdRequestContext context) {
        this.content = context;
    }

    public void attachContent(AdRequestContext context) {
        setRequestContext(context);
        notifyLoaded();
    }

    public void attachContext(AdRequestContext context) {
        setRequestContext(context);
        notifyLoaded();
    }

    public void bindContext(AdRequestContext context) {
        setRequestContext(context);
        notifyLoaded();
    }

    public void attach(AdRequestContext context) {
        setRequestContext(context);
    }

    public void setError(PageError pageError) {
        this.error = pageError;
    }

    /**
     * Unlike the one-argument form, this routes through fail and so notifies listeners.
     */
    public void setError(String code, String message) {
        fail(code, message);
    }

    // ---- bidding ----

    public boolean isBid() {
        // Only the exact text "1" marks a bid request.
        return "1".equals(getParam(KEY_BID));
    }

    public boolean isBidAd() {
        return isBid();
    }

    public boolean isBidEnabled() {
        return isBid();
    }

    public boolean isBidding() {
        return isBid();
    }

    public boolean shouldShowOnLoad() {
        return isBid();
    }

    public int getBidPrice() {
        return bidPrice;
    }

    public int getPrice() {
        return bidPrice;
    }

    public String getBidToken() {
        return bidToken;
    }

    /**
     * The network's bid for this request: no price is a failed load; a price at or above the
     * request's floor wins, a lower one loses. The bid callback hears the outcome.
     */
    public void setBidPrice(int price) {
        // Stored before the checks, so getBidPrice reflects a losing price too.
        bidPrice = price;
        AdRequestCallback callback = bidCallback;
        // A zero or negative price fails at once and sends the raw floor text as the message; for
        // example, price 0 with floor "50" gives onFail and then loadFailed("0", "50").
        if (price <= 0) {
            if (callback != null) {
                callback.onFail();
            }
            loadFailed(String.valueOf(price), getParam(KEY_BID_FLOOR));
            return;
        }
        // A missing or unparsable floor reads as -1 and is lifted to 0, so any positive price
        // wins. With floor "100", price 120 calls onReady, and price 80 calls onFail, then
        // loadFailed("80", "100").
        int floor = Math.max(getConfigInt(KEY_BID_FLOOR), 0);
        // With no callback, a positive price is only stored; neither onReady nor loadFailed runs.
        if (callback == null) {
            return;
        }
        if (price >= floor) {
            callback.onReady();
        } else {
            callback.onFail();
            loadFailed(String.valueOf(price), String.valueOf(floor));
        }
    }

    public void reportBidPrice(int price) {
        setBidPrice(price);
    }

    public void setEcpm(int price) {
        setBidPrice(price);
    }

    public void reportEcpm(int price) {
        setBidPrice(price);
    }

    public void submitEcpm(int price) {
        setBidPrice(price);
    }

    public void showWithEcpm(int price) {
        setBidPrice(price);
    }

    public void reportPrice(int price) {
        setBidPrice(price);
    }

    // ---- events: loaded ----

    public void notifyLoaded() {
        // The state becomes loaded whatever it was before, even after a failure or a close.
        state = STATE_LOADED;
        // The listener hears success only once content has been attached; without content, only
        // the overlay manager is told.
        if (listener != null && content != null) {
            listener.onSuccess(content);
        }
        ActivityOverlayManager.getInstance().onStateChanged(this, STATE_LOADED);
    }

    public void notifyAdLoaded() {
        notifyLoaded();
    }

    public void notifyLoadSuccess() {
        notifyLoaded();
    }

    public void onAdLoaded() {
        notifyLoaded();
    }

    /**
     * Stores the holder as content first, so the listener receives it in this same call.
     */
    public void onAdLoaded(AdViewHolder holder) {
        setRequestContext(holder);
        notifyLoaded();
    }

    public void onLoadSuccess() {
        notifyLoaded();
    }

    public void reportLoaded() {
        notifyLoaded();
    }

    public void reportSuccess() {
        notifyLoaded();
    }

    public void reportReceive() {
        notifyLoaded();
    }

    public void onReceive() {
        notifyLoaded();
    }

    public void notifyReady() {
        notifyLoaded();
    }

    public void onReady() {
        notifyLoaded();
    }

    public void onBidComplete() {
        notifyLoaded();
    }

    public void loadAd() {
        notifyLoaded();
    }

    // ---- events: failed (a load failure, or a show failure while showing) ----

    public void loadFailed(String code, String message) {
        // State and error are set before anyone is told, so a listener that reads getErrorCode
        // sees the new error.
        state = STATE_LOAD_FAILED;
        error = new PageError(code, message);
        LogUtils.debugAlt(getLogPrefix(), code + message);
        if (listener != null) {
            listener.onError(code, message);
        }
        ActivityOverlayManager.getInstance().onStateChanged(this, STATE_LOAD_FAILED);
    }

    public void fail(String code, String message) {
        // Routing follows state: after markShowing, notifyDone or notifyShown a failure is a show
        // failure; in any other state, including closed, it is a load failure.
        if (state == STATE_SHOWING || state == STATE_SHOWN) {
            showFailed(code, message);
        } else {
            loadFailed(code, message);
        }
    }

    public void showFailed(String code, String message) {
        // Leaves the state as it is and sends result 1 with only the message; the code is kept in
        // error. If this show already has a result, only error changes.
        error = new PageError(code, message);
        sendResult(1, message);
    }

    public void notifyLoadFailed(String code, String message) {
        loadFailed(code, message);
    }

    public void notifyLoadFail(String code, String message) {
        loadFailed(code, message);
    }

    public void notifyLoadError(String code, String message) {
        loadFailed(code, message);
    }

    public void onLoadFailed(String code, String message) {
        loadFailed(code, message);
    }

    public void onLoadFail(String code, String message) {
        loadFailed(code, message);
    }

    public void onLoadError(String code, String message) {
        loadFailed(code, message);
    }

    public void onAdLoadFailed(String code, String message) {
        loadFailed(code, message);
    }

    public void onBidAdLoadFailed(String code, String message) {
        loadFailed(code, message);
    }

    public void onAdFailed(String code, String message) {
        fail(code, message);
    }

    public void fallback(String code, String message) {
        loadFailed(code, message);
    }

    public void reportFail(String code, String message) {
        fail(code, message);
    }

    public void reportFailure(String code, String message) {
        fail(code, message);
    }

    public void reportError(String code, String message) {
        fail(code, message);
    }

    public void onError(String code, String message) {
        fail(code, message);
    }

    public void notifyError(String code, String message) {
        fail(code, message);
    }

    public void notifyFailed(String code, String message) {
        fail(code, message);
    }

    public void onFail(String code, String message) {
        fail(code, message);
    }

    public void onAdError(String code, String message) {
        fail(code, message);
    }

    public void onShowError(String code, String message) {
        showFailed(code, message);
    }

    public void onOpenError(String code, String message) {
        showFailed(code, message);
    }

    public void onOpenFail(String code, String message) {
        showFailed(code, message);
    }

    public void onShowFailed(String code, String message) {
        showFailed(code, message);
    }

    public void notifyShowFail(String code, String message) {
        showFailed(code, message);
    }

    public void reportShowError(String code, String message) {
        showFailed(code, message);
    }

    public void reportVideoError(String code, String message) {
        showFailed(code, message);
    }

    /**
     * The type and detail arguments are ignored; only code and message go on.
     */
    public void reportError(String type, String code, String message, String detail) {
        fail(code, message);
    }

    public void reportNoContent(String type, String code, String message, String detail) {
        fail(code, message);
    }

    public void report(String type, String code, String message, String detail) {
        fail(code, message);
    }

    // ---- events: shown / exposure ----

    public void notifyShown() {
        // Guarded by shown, so several exposure callbacks for one show reach the overlay manager
        // once; prepareShow re-arms the guard.
        if (shown) {
            return;
        }
        shown = true;
        state = STATE_SHOWN;
        ActivityOverlayManager.getInstance().onShown(this);
    }

    public void onShown() {
        notifyShown();
    }

    public void onShow() {
        notifyShown();
    }

    public void onAdShow() {
        notifyShown();
    }

    public void onPresent() {
        notifyShown();
    }

    public void notifyEndcardShown() {
        notifyShown();
    }

    public void onExposure() {
        notifyShown();
    }

    public void onExposed() {
        notifyShown();
    }

    public void notifyExpose() {
        notifyShown();
    }

    public void notifyExposure() {
        notifyShown();
    }

    public void reportExposure() {
        notifyShown();
    }

    public void reportImpression() {
        notifyShown();
    }

    public void onAdImpression() {
        notifyShown();
    }

    public void recordShow() {
        notifyShown();
    }

    /**
     * Marks the request as showing, which turns later failures into show failures.
     */
    public void notifyDone() {
        markShowing();
    }

    // ---- events: click ----

    public void notifyClicked() {
        // Clicks are not guarded: each call reaches the overlay manager.
        ActivityOverlayManager.getInstance().onClicked(this);
    }

    public void onClick() {
        notifyClicked();
    }

    public void onClicked() {
        notifyClicked();
    }

    public void onAdClicked() {
        notifyClicked();
    }

    public void notifyClick() {
        notifyClicked();
    }

    public void reportClick() {
        notifyClicked();
    }

    public void recordClick() {
        notifyClicked();
    }

    // ---- events: reward / completed (the show's success result) ----

    public void notifyRewarded() {
        // rewarded is set before the result goes out; the result is the success code 0.
        rewarded = true;
        notifyCompleted();
    }

    public void notifyReward() {
        notifyRewarded();
    }

    /**
     * The amount is ignored.
     */
    public void notifyReward(int amount) {
        notifyRewarded();
    }

    public void onRewarded() {
        notifyRewarded();
    }

    public void notifyRewardedClose() {
        // Sends the success result first; the close then finds resultSent set and only changes the
        // state and releases.
        notifyRewarded();
        notifyClosed();
    }

    public void notifyCompleted() {
        // Success result; does nothing if this show already has a result.
        sendResult(0, "");
    }

    // ---- events: close ----

    public void notifyClosed() {
        // A second close, or one after markClosed, does nothing. Otherwise the state becomes
        // closed, a success result goes out unless a failure was already sent, and release then
        // keeps the closed state.
        if (state == STATE_CLOSED) {
            return;
        }
        state = STATE_CLOSED;
        notifyCompleted();
        release();
    }

    public void notifyClose() {
        notifyClosed();
    }

    public void onClosed() {
        notifyClosed();
    }

    public void onAdClosed() {
        notifyClosed();
    }

    public void onDismissed() {
        notifyClosed();
    }

    public void reportDismiss() {
        notifyClosed();
    }

    public void reportAdClose() {
        notifyClosed();
    }

    /** One result per show: 0 is success, anything else a failure with {@link #error}. */
    public void sendResult(int code, String message) {
        // For example, a show failure sends 1, and the close that follows finds resultSent and
        // sends nothing more, so the failure stands.
        if (resultSent) {
            return;
        }
        resultSent = true;
        ActivityOverlayManager.getInstance().notifyResult(code, message, this);
    }

    public void sendEvent(String event, String detail) {
        // Logs under the event name with the SHOW kind; the detail follows the kind in the
        // message.
        reportEvent(event, AdEvent.SHOW, detail);
    }

    public void track(String event, String detail) {
        sendEvent(event, detail);
    }

    // ---- reports ----

    /** Reports an ad event to the stats. */
    public static void reportEvent(String name, AdEvent event, String slot) {
        // Only writes a debug log: name is the tag, and the event kind and slot are joined as
        // text, so SHOW and "3" give "SHOW3".
        LogUtils.debugAlt(name, event + slot);
    }

    public static void reportEvent(String name, AdEvent event, int slot) {
        reportEvent(name, event, String.valueOf(slot));
    }

    public static void report(String name, AdEvent event, String slot) {
        reportEvent(name, event, slot);
    }

    public static void trackEvent(List<String> trackers, AdEvent event, Map<String, String> params) {
        // One log line per tracker, each with the whole params map as text; an empty list logs
        // nothing.
        for (String tracker : trackers) {
            reportEvent(tracker, event, String.valueOf(params));
        }
    }

    @Override
    public String toString() {
        // Same text as getContent: the parameter map in HashMap form.
        return params.toString();
    }
}
