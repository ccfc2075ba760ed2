package app.bridge;

import androidx.lifecycle.LifecycleObserver;
import com.nativebridge.NativeBridge;

import ad.base.core.ActivityOverlayManager;
import ad.base.core.AdEvent;
import ad.base.core.AdRequest;
import ad.base.core.PageError;
import app.asset.ad.config.AdManager;
import app.asset.io.LogUtils;
import app.lib.text.IntentKeys;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

// Wires up the ad callbacks from the native bridge and the activity overlay, and posts the
// resulting events on the event bus.
public class GameCyveVia implements LifecycleObserver, GameSdkApi {
    public int bannerCount = 0;
    private boolean isOpenBanner;
    private Map<String, Object> natMap = new HashMap<>();

    public void setAdCallback() {
        NativeBridge.setListener(new NativeBridge.NativeListener2() {
            @Override
            public void onEvent(int i) {
                LogUtils.debug(IntentKeys.StringDecoder2.decode(new byte[]{}, 58), IntentKeys.StringDecoder2.decode(new byte[]{}, 163) + i);
            }

            @Override
            public void onLoaded() {
                LogUtils.debug(IntentKeys.StringDecoder.resolveString(new byte[]{}, 220), IntentKeys.StringDecoder2.decode(new byte[]{}, 242));
                LogUtils.debug(IntentKeys.StringDecoder.resolveString(new byte[]{}, 239), IntentKeys.StringDecoder2.decode(new byte[]{}, 189) + GameCyveVia.this.isOpenBanner);
                GameCyveVia.this.adConfigLoaded();
            }
        });
        ActivityOverlayManager.getInstance().setAdListener(new ActivityOverlayManager.Listener() {
            @Override
            public void onAdLoaded(AdRequest adRequest, AdEvent.AdEventKind adEventKind, PageError pageError) {
                if (adRequest != null) {
                    LogUtils.debug(IntentKeys.StringDecoder2.decode(new byte[]{}, 85), IntentKeys.StringDecoder2.decode(new byte[]{}, 7) + adRequest.getLabel() + IntentKeys.StringDecoder2.decode(new byte[]{}, 179) + adRequest.getAdId() + IntentKeys.StringDecoder.resolveString(new byte[]{}, 86) + adEventKind);
                    if (adEventKind != AdEvent.AdEventKind.SUCCESS) {
                        Map<String, Object> map = new HashMap<>();
                        map.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 192), adRequest.getAdId());
                        map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 244), adRequest.getPlacementId());
                        map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 247), adRequest.getPlatform());
                        map.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 30), adRequest.getChannel());
                        map.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 113), adRequest.getScene());
                        map.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 89), adRequest.getAdType());
                        map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 184), 1);
                        map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 112), 3);
                        map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 85), adRequest.getPrice());
                        map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 221), adRequest.getCurrency());
                        map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 209), !adRequest.isPreload() ? 1 : 0);
                        map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 40), adRequest.getRequestInfo());
                        EntryDescriptor entryDescriptor = new EntryDescriptor(map);
                        entryDescriptor.setErrorMessage(pageError.getMessage());
                        EventBus.getDefault().post(entryDescriptor);
                        return;
                    }
                    if (adRequest.getAdType().equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 93)) || adRequest.getAdType().equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 247))) {
                        GameCyveVia.this.closeBanner();
                    }
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 0), adRequest.getAdId());
                    map2.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 233), adRequest.getPlacementId());
                    map2.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 74), adRequest.getPlatform());
                    map2.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 151), adRequest.getChannel());
                    map2.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 92), adRequest.getScene());
                    map2.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 79), adRequest.getAdType());
                    map2.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 125), 0);
                    map2.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 219), 3);
                    map2.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 152), adRequest.getPrice());
                    map2.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 201), adRequest.getCurrency());
                    map2.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 253), !adRequest.isPreload() ? 1 : 0);
                    map2.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 211), adRequest.getRequestInfo());
                    EntryDescriptor entryDescriptor2 = new EntryDescriptor(map2);
                    EventBus.getDefault().post(entryDescriptor2);
                }
            }

            @Override
            public void onAdClicked(AdRequest adRequest) {
                if (adRequest != null) {
                    EntryDescriptor entryDescriptor = new EntryDescriptor(adRequest.getAdId(), adRequest.getPlacementId(), adRequest.getPlatform(), adRequest.getChannel(), adRequest.getScene(), adRequest.getAdType(), 0, 2, adRequest.getPrice(), adRequest.getCurrency(), adRequest.isPreload());
                    EventBus.getDefault().post(entryDescriptor);
                }
            }

            @Override
            public void onAdShown(AdRequest adRequest) {
                if (adRequest != null) {
                    LogUtils.debug(IntentKeys.StringDecoder2.decode(new byte[]{}, 102), IntentKeys.StringDecoder.resolveString(new byte[]{}, 142) + adRequest.getAdType());
                    if (adRequest.getAdType().equals(IntentKeys.StringDecoder.resolveString(new byte[]{}, 179))) {
                        GameCyveVia.this.closeAd(adRequest.getAdId());
                    }
                    EntryDescriptor entryDescriptor = new EntryDescriptor(adRequest.getAdId(), adRequest.getPlacementId(), adRequest.getPlatform(), adRequest.getChannel(), adRequest.getScene(), adRequest.getAdType(), 0, 0, adRequest.getPrice(), adRequest.getCurrency(), adRequest.isPreload());
                    EventBus.getDefault().post(entryDescriptor);
                }
            }

            @Override
            public void onAdStateChanged(AdRequest adRequest, int i) {
                if (adRequest != null) {
                    LogUtils.debug(IntentKeys.StringDecoder.resolveString(new byte[]{}, 218), IntentKeys.StringDecoder.resolveString(new byte[]{}, 84) + i + IntentKeys.StringDecoder2.decode(new byte[]{}, 78) + adRequest.getAdType() + IntentKeys.StringDecoder2.decode(new byte[]{}, 33) + adRequest);
                    if (i != AdRequest.STATUS_DONE) {
                        return;
                    }
                    if (!adRequest.getAdType().equals(IntentKeys.StringDecoder2.decode(new byte[]{}, 96)) && !adRequest.getAdType().equals(IntentKeys.StringDecoder2.decode(new byte[]{}, 126))) {
                        return;
                    }
                    GameCyveVia gameCyveVia = GameCyveVia.this;
                    if (gameCyveVia.bannerCount > 0) {
                        gameCyveVia.mHandler.sendEmptyMessage(1);
                    }
                    if (adRequest.getAdType().equals(IntentKeys.StringDecoder2.decode(new byte[]{}, 121)) && GameCyveVia.this.isSameAdParam(adRequest)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 83), adRequest.getAdId());
                        map.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 53), adRequest.getPlacementId());
                        map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 146), adRequest.getPlatform());
                        map.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 195), adRequest.getChannel());
                        map.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 95), adRequest.getScene());
                        map.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 147), adRequest.getAdType());
                        map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 133), 0);
                        map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 47), 3);
                        map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 226), adRequest.getPrice());
                        map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 191), adRequest.getCurrency());
                        map.put(IntentKeys.StringDecoder.resolveString(new byte[]{}, 51), !adRequest.isPreload() ? 1 : 0);
                        map.put(IntentKeys.StringDecoder2.decode(new byte[]{}, 212), adRequest.getRequestInfo());
                        EntryDescriptor entryDescriptor = new EntryDescriptor(map);
                        GameCyveVia.this.natMap.remove(adRequest.getAdId());
                        EventBus.getDefault().post(new EventMessage(21, entryDescriptor.toString()));
                    }
                }
            }
        });
        if (AdManager.shared().getConfig() != null) {
            this.mHandler.sendEmptyMessageDelayed(2, 3000L);
        }
    }

}
