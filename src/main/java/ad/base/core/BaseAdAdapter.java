/*
 * Routes ad requests by their source name to one of six agent objects that a subclass may assign
 * to the public fields. closeAD, openAD, loadAD (through dispatchAd) and clearTimeOutAd each read
 * getAdSourceName(), compare it against a chain of decoded names, and call one method on the
 * matching agent. A null agent turns a matched call into a no-op, and a name that matches no
 * branch is reported through onError on the request. loadAD can hold a request back on the main
 * thread until the init agent is ready or a configured delay has passed. openSplash hands the init
 * agent to the splash agent before configuring it.
 */
package ad.base.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import app.ad.view.AdRequestContext;
import app.asset.io.LogUtils;
import app.asset.io.MainThreadUtils;
import app.intent.IntentKeys.StringDecoder;
import app.intent.IntentKeys.AltStringDecoder;
import app.task.base.ActivityHandler;
import app.task.base.AdapterTask;
import app.task.base.Dispatcher;
import app.task.base.EventTask;
import app.task.base.LifecycleTask;
import app.task.base.PhaseTask;

/**
 * Subclasses must supply checkAD and getName; every other hook has an empty or neutral default.
 */
public abstract class BaseAdAdapter {
    /**
     * getLogTag() is a virtual call made while the object is being built. An override therefore
     * runs before the subclass's own fields are initialized.
     */
    public String TAG = getLogTag();
    /**
     * All agents start as null and nothing here assigns them except baseSplashAgent.dispatcher in
     * openSplash. Each dispatch branch checks its agent for null before calling it.
     */
    public Dispatcher baseInitAgent = null;
    public EventTask baseBannerAgent = null;
    public AdapterTask baseMsgAgent = null;
    public PhaseTask baseRewardVideoAgent = null;
    public ActivityHandler baseSplashAgent = null;
    public LifecycleTask baseIntersitialAgent = null;
    /**
     * Delay in seconds before loadAD dispatches a request. Zero means dispatch at once when the
     * init agent is ready or absent.
     */
    private int delayLoadAdTime=0;

    public abstract void checkAD(AdRequest adRequest);

    public void applicationOnCreate(Application application) {
    }

    public void applicationAttachBaseContext(Application application,Context context) {
    }

    /**
     * Starts the init agent only when one exists and its ready flag is false. Both callbacks are
     * empty, so callers learn nothing from init through this method.
     */
    public void loadAdSource(AdSource adSource) {
        if (baseInitAgent != null && !baseInitAgent.ready) {
            baseInitAgent.start(adSource, new Dispatcher.Callback() {
                @Override
                public void onInitSuccess() {

                }
                @Override
                public void onFinish() {

                }
            });
        }
    }

    public boolean init(Activity activity) {
        return true;
    }

    public abstract String getName();

    /**
     * The default returns null, so callers must handle a missing native ad unless a subclass
     * overrides this.
     */
    public AdRequestContext getNativeAd(AdRequest adRequest) {
        return null;
    }


    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * Returning false means the adapter did not consume the back press.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onDestroy() {

    }

    /**
     * Two different names both reach baseIntersitialAgent: one calls onStart and the other calls
     * onPause. The splash branch is the only one that calls its agent without the request.
     */
    public void closeAD(AdRequest adRequest) {
        LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 165) + adRequest.getAdSourceName());
        String sourceName = adRequest.getAdSourceName();
        if (sourceName.equals(AltStringDecoder.decode(new byte[]{}, 172))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onStart(adRequest);
            }
        } else if (sourceName.equals(AltStringDecoder.decode(new byte[]{}, 187))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onStart(adRequest);
            }
        } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, 143))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onStart();
            }
        } else if (sourceName.equals(AltStringDecoder.decode(new byte[]{}, 170))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onStart(adRequest);
            }
        } else if (sourceName.equals(AltStringDecoder.decode(new byte[]{}, 150))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onPause(adRequest);
            }
        } else {
            // Reached only when no name matched. A matched name whose agent is null returns
            // silently and never gets here.
            adRequest.onError("", StringDecoder.decode(new byte[]{}, 237));
        }
    }


    /**
     * The listener is passed on only to the banner and splash agents. The other branches use the
     * request alone.
     */
    public void openAD(AdRequest adRequest, AdContext listener) {
        LogUtils.debugAlt(TAG, AltStringDecoder.decode(new byte[]{}, 125) + adRequest.getAdSourceName());
        String sourceName = adRequest.getAdSourceName();
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, 216))) {
            // known source that is not opened here
        } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, 154))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onStop(adRequest, listener);
            }
        } else if (sourceName.equals(AltStringDecoder.decode(new byte[]{}, 156))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onDestroy(adRequest);
            }
        } else if (sourceName.equals(AltStringDecoder.decode(new byte[]{}, 124))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onResume(adRequest, listener);
            }
        } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, 238))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onStop(adRequest);
            }
        } else if (sourceName.equals(AltStringDecoder.decode(new byte[]{}, 38))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onCreate(adRequest);
            }
        } else {
            adRequest.onError("", AltStringDecoder.decode(new byte[]{}, 246));
        }
    }


    /**
     * On the deferred path, sourceName is captured once here and reused when the delayed task
     * runs.
     */
    public void loadAD(AdRequest adRequest) {
        LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 64) + adRequest.getAdSourceName());
        String sourceName = adRequest.getAdSourceName();
        // The request is deferred when an init agent exists but is not ready, or when
        // delayLoadAdTime is non-zero. Otherwise it goes straight to dispatchAd.
        if (baseInitAgent!=null&&!baseInitAgent.ready || delayLoadAdTime!=0) {
            LogUtils.debugAlt(TAG, adRequest.getRequestId()+StringDecoder.decode(new byte[]{}, 154)+ adRequest.getAdSourceName());
            // retry after the init agent is ready, or after the configured delay
            MainThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                  // The delay is 2000 ms while init is pending, else delayLoadAdTime*1000 ms. When
                  // this task runs and init is still pending, loadAD is re-entered, which polls
                  // every 2000 ms. When init has become ready, dispatch happens here without the
                  // configured delay. Example: with delayLoadAdTime=3 and init not ready at the
                  // call but ready within 2 s, dispatch happens at 2000 ms. With init already
                  // ready, it happens at 3000 ms.
                  if (baseInitAgent != null && !baseInitAgent.ready) loadAD(adRequest); else dispatchAd(sourceName, adRequest);
                }
            }, (baseInitAgent != null && !baseInitAgent.ready) ? 2000L : delayLoadAdTime*1000);
        }else {
            dispatchAd(sourceName, adRequest);
        }
    }


    /**
     * baseMsgAgent serves six of the ten matched branches, each calling a different method on it.
     * The rest go to the banner, interstitial, splash and reward-video agents.
     */
    private void dispatchAd(String sourceName, final AdRequest adRequest) {
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, 175))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onCreate(adRequest);
            }
        } else if (sourceName.equals(AltStringDecoder.decode(new byte[]{}, 211))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onPause(adRequest);
            }
        } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, 195))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onStop(adRequest);
            }
        } else if (sourceName.equals(AltStringDecoder.decode(new byte[]{}, 12))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onStop(adRequest);
            }
        } else if (sourceName.equals(AltStringDecoder.decode(new byte[]{}, 216))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onDestroy(adRequest);
            }
        } else if (sourceName.equals(AltStringDecoder.decode(new byte[]{}, 162))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onStop(adRequest);
            }
        } else if (sourceName.equals(AltStringDecoder.decode(new byte[]{}, 44))
                || sourceName.equals(AltStringDecoder.decode(new byte[]{}, 159))) {
            // Two distinct names share this branch and both lead to onResume.
            if (baseMsgAgent != null) {
                baseMsgAgent.onResume(adRequest);
            }
        } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, 163))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onPause(adRequest);
            }
        } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, 96))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onRelease(adRequest);
            }
        } else if (sourceName.equals(AltStringDecoder.decode(new byte[]{}, 38))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onResume(adRequest);
            }
        } else {
            // Only unmatched names reach this point, with an empty first argument to onError.
            adRequest.onError("", StringDecoder.decode(new byte[]{}, 130));
        }
    }

    /**
     * No range check is made. Any non-zero value, including a negative one, takes loadAD's
     * deferred path.
     */
    public void setDelayLoadAdTime(int delayLoadAdTime) {
        this.delayLoadAdTime = delayLoadAdTime;
    }

    public int getDelayLoadAdTime() {
        return delayLoadAdTime;
    }

    /**
     * Unlike the other routers, every branch here passes the request's AdSource to handleAdSource
     * rather than passing the request itself. Eight names route to baseMsgAgent.
     */
    public void clearTimeOutAd(AdRequest adRequest) {
        LogUtils.debugAlt(TAG, StringDecoder.decode(new byte[]{}, 174) + adRequest.getAdSourceName());
        String sourceName = adRequest.getAdSourceName();
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, 254))
                || sourceName.equals(AltStringDecoder.decode(new byte[]{}, 181))
                || sourceName.equals(StringDecoder.decode(new byte[]{}, 223))
                || sourceName.equals(AltStringDecoder.decode(new byte[]{}, 157))
                || sourceName.equals(AltStringDecoder.decode(new byte[]{}, 204))
                || sourceName.equals(AltStringDecoder.decode(new byte[]{}, 219))
                || sourceName.equals(AltStringDecoder.decode(new byte[]{}, 193))
                || sourceName.equals(StringDecoder.decode(new byte[]{}, 126))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.handleAdSource(adRequest.getAdSource());
            }
        } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, 119))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.handleAdSource(adRequest.getAdSource());
            }
        } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, 172))
                || sourceName.equals(StringDecoder.decode(new byte[]{}, 61))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.handleAdSource(adRequest.getAdSource());
            }
        } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, 82))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.handleAdSource(adRequest.getAdSource());
            }
        } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, 222))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.handleAdSource(adRequest.getAdSource());
            }
        } else {
            // Only a name outside every chain above reaches this onError call.
            adRequest.onError("", AltStringDecoder.decode(new byte[]{}, 32));
        }
    }

    /**
     * The default returns the name of BaseAdAdapter itself rather than of the runtime subclass. A
     * subclass needs its own override to get its own tag in TAG.
     */
    public String getLogTag() {
        return BaseAdAdapter.class.getSimpleName();
    }

    /**
     * Empty default; loading and showing in one step exists only where a subclass overrides it.
     */
    public void loadAndShowAD(AdRequest adRequest) {

    }

    /**
     * The four values are passed to the splash agent unchanged.
     */
    public void openSplash(String placementId, String adSourceId, String appId, String appKey) {
        if (baseSplashAgent != null) {
            // Sharing the init agent before onConfigure lets the splash agent see it during
            // configuration. The value may be null if no init agent was set.
            baseSplashAgent.dispatcher = baseInitAgent;
            baseSplashAgent.onConfigure(placementId, adSourceId,appId, appKey);
        } else {
            // Without a splash agent the call is only logged, and no error reaches any request.
            LogUtils.debugPlain(TAG, StringDecoder.decode(new byte[]{}, 147));
        }
    }

}
