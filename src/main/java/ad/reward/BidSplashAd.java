/*
 * Loads and shows full-screen splash ads through MBSplashHandler, either by a plain preload or
 * through a bid. loadSplash builds one handler per AdRequest and, when bidding is enabled, passes
 * it to requestBid; SplashBidListener and BidWinCallback then store the bid token in tokens and
 * preload by that token. On load success the handler is kept in handlers under the request id.
 * showSplash takes that handler out, attaches an inflated layout and shows into it, using the
 * stored token for bid requests. startBidSplash is a separate load-and-show path with no AdRequest
 * that reports its events under pendingBidId through bindShowListener.
 */
package ad.reward;

import static com.bellerex.sr.MobvistaAdapter.TAG;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.SplashBidRequestParams;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;

import ad.base.core.AdContext;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import ad.res.LayoutIds;
import ad.res.ViewIds;
import ad.strings.StringDecoder;
import ad.strings.StringDecoder2;
import app.asset.io.LogUtils;
import app.ui.feedback.ViewUtils;

public class BidSplashAd {
	/**
	 * Full-screen container created by startBidSplash; the callbacks from bindShowListener dismiss
	 * it, so it has to exist before loadAndShow runs.
	 */
	public FrameLayout splashContainer;
	/**
	 * Shared by all instances: set when a show begins and cleared on show failure or dismiss.
	 * onDismiss reports onDismissed only while it is still true, so a dismiss after a failed show
	 * reports only onClosed.
	 */
	public static boolean splashShowing;
	/**
	 * Unit id of the last startBidSplash call; callbacks that have no AdRequest report their
	 * events under it.
	 */
	public static String pendingBidId;
	/**
	 * Bid token from the most recent successful bid, written by SplashBidListener.onSuccessed and
	 * read by BidWinCallback.onWin. One field serves every request of this instance, so it holds
	 * whichever bid answered last.
	 */
	public String requestId;
	/**
	 * Loaded handlers keyed by AdRequest id, added on load success and removed by showSplash.
	 */
	public SparseArray<MBSplashHandler> handlers = new SparseArray<>();
	/**
	 * Bid tokens keyed by AdRequest id, added when a bid wins and removed after a bid show.
	 */
	public SparseArray<String> tokens = new SparseArray<>();

	public static String getPendingBidId() {
		return pendingBidId;
	}

	/**
	 * The result arrives asynchronously in SplashBidListener, which keeps this instance, the
	 * request and the handler, so that a won bid preloads this same handler.
	 */
	public final void requestBid(final AdRequest adRequest, final MBSplashHandler handler, int orientation) {
		BidManager bidManager = new BidManager(new SplashBidRequestParams("", adRequest.getUnitId(), true, orientation, 30, 30));
		bidManager.setBidListener(new SplashBidListener(this, adRequest, handler));
		bidManager.bid();
	}
	
	public void loadSplash(final AdRequest adRequest) {
		LogUtils.debugAlt(TAG, StringDecoder2.resolveString(new byte[]{}, 216) + adRequest.getId());
		Context context = AdManager.getManager().getApplication();
		int orientation = context.getResources().getConfiguration().orientation;
		final MBSplashHandler handler = new MBSplashHandler("", adRequest.getUnitId());
		// Only landscape is passed to the handler, as 2; any other orientation keeps the handler's
		// default.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			handler.setOrientation(2);
		}
		// 1. 设置监听事件
		handler.setSplashLoadListener(new MBSplashLoadListener() {
			@Override
			public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean b) {
			}

			@Override
			public void onLoadSuccessed(MBridgeIds mBridgeIds, int i) {
				LogUtils.debugAlt(TAG, handler.getRequestId() + StringDecoder.resolveString(new byte[]{}, 72) + adRequest.getId());
				adRequest.markLoaded();
				// The SDK request id is put on the request as an extra before the request is
				// announced as loaded.
				adRequest.putExtra(StringDecoder2.resolveString(new byte[]{}, 57), handler.getRequestId());
				adRequest.notifyLoaded();
				// The handler is stored only after notifyLoaded returns, so a showSplash call made
				// synchronously during notifyLoaded would find no handler and return.
				handlers.put(adRequest.getId(), handler);
			}

			@Override
			public void onLoadFailed(MBridgeIds mBridgeIds, String msg, int i) {
				LogUtils.debugAlt(TAG, StringDecoder.resolveString(new byte[]{}, 128) + msg + StringDecoder.resolveString(new byte[]{}, 186) + i);
				// The SDK's int code is turned into a string and passed along with the message.
				adRequest.onLoadFailed(i + "", msg);
			}
		});
		// 2.加载资源
		if (adRequest.isBidEnabled()) {
			requestBid(adRequest, handler, orientation);
		} else {
			handler.preLoad();
		}
	}
	
	public void showSplash(final AdRequest adRequest, AdContext context) {
		MBSplashHandler handler = handlers.get(adRequest.getId());
		// The handler is removed before the null check, so each load allows one show; a second
		// showSplash for the same id, or one made before load success, returns with nothing
		// attached.
		handlers.remove(adRequest.getId());
		if (handler == null) {
			return;
		}
		
		// Set before the view is attached, so onDismiss can tell a splash that was shown from one
		// whose show failed.
		splashShowing = true;
		final RelativeLayout splashView = (RelativeLayout) AdManager.getManager().getCurrentActivity().getLayoutInflater().inflate(LayoutIds.splashLayout, null);
		ViewGroup container = splashView.findViewById(ViewIds.splashContainer);
        // The layout is attached before show() so the ad has a container to render into; both show
        // failure and dismiss remove it again.
        context.attachView(splashView, StringDecoder.resolveString(new byte[]{}, 127));
        // 3. 设置展示事件
		handler.setSplashShowListener(new MBSplashShowListener() {
			@Override
			public void onShowSuccessed(MBridgeIds mBridgeIds) {
				Log.i(TAG, StringDecoder2.resolveString(new byte[]{}, 227));
                if (adRequest != null) {
                    adRequest.onShown();
                } else {
                    AdRequest.reportEvent(StringDecoder2.resolveString(new byte[]{}, 195), AdRequest.AdEvent.SHOW_SUCCESS, getPendingBidId());
                }
			}

			@Override
			public void onShowFailed(MBridgeIds mBridgeIds, String errorMsg) {
				Log.i(TAG, StringDecoder.resolveString(new byte[]{}, 184) + errorMsg);
                if (adRequest != null) {
					adRequest.onShowError("", errorMsg);
				} else {
                    AdRequest.reportEvent(StringDecoder2.resolveString(new byte[]{}, 48), AdRequest.AdEvent.FAILED, getPendingBidId());
				}
				ViewUtils.dismissView(splashView);
				splashShowing = false;
			}

			@Override
			public void onAdClicked(MBridgeIds mBridgeIds) {
				Log.i(TAG, StringDecoder.resolveString(new byte[]{}, 83));
				if (adRequest != null) {
					adRequest.onClicked();
				} else {
                    AdRequest.reportEvent(StringDecoder.resolveString(new byte[]{}, 149), AdRequest.AdEvent.CLICK, getPendingBidId());
				}
			}

			@Override
			public void onDismiss(MBridgeIds mBridgeIds, int i) {
				Log.i(TAG, StringDecoder2.resolveString(new byte[]{}, 5) + i);
				if (adRequest != null) {
					if (splashShowing) {
						adRequest.onDismissed();
					}
					adRequest.onClosed();
				}
				splashShowing = false;
				ViewUtils.dismissView(splashView);
			}

			@Override
			public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {
			}

			@Override
			public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {
			}

			@Override
			public void onAdTick(MBridgeIds mBridgeIds, long l) {
				Log.i(TAG, StringDecoder2.resolveString(new byte[]{}, 163) + l);
			}
		});
		// 4.展示闪屏广告
		String token = tokens.get(adRequest.getId());
		if (adRequest.isBidEnabled()) {
			handler.show(container, token);
			tokens.remove(adRequest.getId());
		} else {
			handler.show(container);
		}
	}
	
	/**
	 * Self-contained load-and-show with no AdRequest. All three arguments are required, events are
	 * reported by unit id, and the splash is shown in a full-screen container added over the
	 * current activity's content.
	 */
	public void startBidSplash(String unitId, String appKey, String appPlacementId)
	{
		Log.i(TAG, StringDecoder.resolveString(new byte[]{}, 254) + unitId + StringDecoder.resolveString(new byte[]{}, 203) + appKey + StringDecoder2.resolveString(new byte[]{}, 180) + appPlacementId);
		if (appKey == null || unitId == null || appPlacementId == null) { return; }
		// Stored statically before loading, so every later callback of this flow reports under
		// this unit id.
		BidSplashAd.pendingBidId = unitId;
		ExposureReporter.report(appKey, appPlacementId);
		MBSplashHandler handler = new MBSplashHandler("", unitId, true, 5);
		// If you need to display the splash in landscape
		Context context = AdManager.getManager().getApplication();
		int orientation = context.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			handler.setOrientation(2);
		}
		// 2.设置监听事件
		handler.setSplashLoadListener(new MBSplashLoadListener() {
			@Override
			public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean b) {
			}

			@Override
			public void onLoadSuccessed(MBridgeIds mBridgeIds, int i) {
				Log.i(TAG, StringDecoder.resolveString(new byte[]{}, 40));
				AdRequest.reportEvent(StringDecoder.resolveString(new byte[]{}, 203), AdRequest.AdEvent.LOADED, getPendingBidId());
			}

			@Override
			public void onLoadFailed(MBridgeIds mBridgeIds, String msg, int i) {
				Log.i(TAG, StringDecoder2.resolveString(new byte[]{}, 247) + msg + StringDecoder2.resolveString(new byte[]{}, 179) + i);
				final String pendingId = unitId;
				AdRequest.reportEvent(StringDecoder.resolveString(new byte[]{}, 131), AdRequest.AdEvent.FAILED, pendingId);
			}
		});
		// 3. 加载资源
		splashContainer = new FrameLayout(AdManager.getManager().getApplication());
        AdManager.getManager().getCurrentActivity().addContentView(splashContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The show listener is bound before loadAndShow, since that call can start showing as soon
        // as loading finishes; passing null sends its callbacks to reportEvent.
        bindShowListener(handler, null);
        handler.loadAndShow(splashContainer);
	}
	
	/**
	 * With a request, callbacks go to that request; with null they become reportEvent calls keyed
	 * by pendingBidId. Both failure and dismiss remove splashContainer.
	 */
	public void bindShowListener(final MBSplashHandler handler, final AdRequest adRequest) {
		// The flag is set when the listener is bound, before anything is on screen, so a dismiss
		// without a failed show counts as a dismissal.
		splashShowing = true;
		// 3. 设置展示事件
		handler.setSplashShowListener(new MBSplashShowListener() {
			@Override
			public void onShowSuccessed(MBridgeIds mBridgeIds) {
				Log.i(TAG, StringDecoder2.resolveString(new byte[]{}, 44));
				if (adRequest != null) {
						adRequest.onShown();
				} else {
                    AdRequest.reportEvent(StringDecoder.resolveString(new byte[]{}, 195), AdRequest.AdEvent.SHOW_SUCCESS, getPendingBidId());
				}
			}

			@Override
			public void onShowFailed(MBridgeIds mBridgeIds, String errorMsg) {
				Log.i(TAG, StringDecoder2.resolveString(new byte[]{}, 197) + errorMsg);
				if (adRequest != null) {
					adRequest.onShowError("", errorMsg);
				} else {
					final String pendingId = getPendingBidId();
					AdRequest.reportEvent(StringDecoder2.resolveString(new byte[]{}, 16), AdRequest.AdEvent.FAILED, pendingId);
				}
				ViewUtils.dismissView(splashContainer);
				splashShowing = false;
			}

			@Override
			public void onAdClicked(MBridgeIds mBridgeIds) {
				Log.i(TAG, StringDecoder.resolveString(new byte[]{}, 83));
				if (adRequest != null) {
					adRequest.onClicked();
				} else {
					AdRequest.reportEvent(StringDecoder2.resolveString(new byte[]{}, 4), AdRequest.AdEvent.CLICK, getPendingBidId());
				}
			}

			@Override
			public void onDismiss(MBridgeIds mBridgeIds, int i) {
				Log.i(TAG, StringDecoder2.resolveString(new byte[]{}, 205) + i);
				if (adRequest != null) {
					if (splashShowing) {
						adRequest.onDismissed();
					}
					adRequest.onClosed();
				} else {
					// Unlike the listener in showSplash, the no-request path here also reports a
					// dismiss event.
					AdRequest.reportEvent(StringDecoder.resolveString(new byte[]{}, 148), AdRequest.AdEvent.DISMISS, getPendingBidId());
				}
				splashShowing = false;
				ViewUtils.dismissView(splashContainer);
			}

			@Override
			public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {
			}

			@Override
			public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {
			}

			@Override
			public void onAdTick(MBridgeIds mBridgeIds, long l) {
				Log.i(TAG, StringDecoder2.resolveString(new byte[]{}, 117) + l);
			}
		});
	}
}
