/*
 * Shows a full-screen native ad over the current activity and reports its outcome as a reward or
 * an error. loadAd adds the overlay and starts the countdown, then asks the ad SDK for one ad. A
 * loaded ad's image is downloaded and passed to bindAd, which shows it and listens for clicks and
 * exposure. The isExposed flag is set by the exposure callback and read when the countdown
 * finishes or is tapped: finishAd rewards only if it is true. release removes the views and nulls
 * rootLayout, which makes a late bindAd call do nothing.
 */
package ad.reward;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hsmgtv.CountdownView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.bitmap.cache.disk.BitmapLoader;
import app.asset.io.LogUtils;
import app.ui.feedback.ViewUtils;
import ad.lib.text.codec.strings.StringDecoder;
import ad.lib.text.codec.strings.TextDecoder;
import ad.ui.res.R;

// Overlay that loads a native ad and shows it full-screen on the current activity.
public class NativeAdOverlay {
    public RelativeLayout mainLayout;
    public CountdownView countdownView;
    public ImageView largeImage;
    public ImageView smallImage;
    public boolean useLargeImage;
    public LinearLayout rootLayout;
    public String adId;
    public AdRequest adTracker = null;
    public boolean adLoading = false;
    public boolean isExposed = false;
    
    /**
     * Shared overlay, replaced by each newly built object because the constructor assigns itself
     * here.
     */
    public static NativeAdOverlay instance;
    
    public static NativeAdOverlay getInstance() {
        if (instance == null) {
            instance = new NativeAdOverlay();
        }
        return instance;
    }
    
    public NativeAdOverlay() {
        instance = this;
    }
    
    /**
     * show runs before the SDK request so countdownView and the image views exist before any
     * callback reaches them.
     */
    public void loadAd(String myAdId,String appId,String adPosId) {
        adLoading = true;

        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 51),
        		StringDecoder.resolveString(new byte[]{}, 46));

        GdtInitializer.init(appId);
        show(AdManager.getManager().getCurrentActivity());
        this.adId = myAdId;
        
        NativeADUnifiedListener myListener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> myAdDataList) {
            	
            	LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 25), 
            			StringDecoder.resolveString(new byte[]{}, 47));
                // An empty or null list, or a null first entry, closes the overlay as a failure
                // without reporting a loaded event.
                if (myAdDataList == null || myAdDataList.size() <= 0 || myAdDataList.get(0) == null) {
                	finishAd(false);
                    return;
                }
                AdRequest.reportEvent(StringDecoder.resolveString(new byte[]{}, 233), AdRequest.AdEvent.LOADED, myAdId);
                NativeUnifiedADData myAdData = myAdDataList.get(0);
                // Uses the single image URL if present, otherwise the first entry of the image
                // list; if neither exists the ad ends as a failure.
                String sImgUrl = null;
                if (myAdData.getImgUrl() != null) {
                	sImgUrl = myAdData.getImgUrl();
                } else {
                	if (myAdData.getImgList().size() > 0 && myAdData.getImgList().get(0) != null) {
    					sImgUrl = myAdData.getImgList().get(0);
    				} else {
    					LogUtils.debugAlt(TextDecoder.resolveString(new byte[]{}, 188), 
    							StringDecoder.resolveString(new byte[]{}, 116));
    					finishAd(false);
    					return;
    				}
                }
                //图片下载
                BitmapLoader bitmapLoader = new BitmapLoader();
                bitmapLoader.loadBitmapDefault(
                		AdManager.getManager().getApplication(),
                        sImgUrl,
               	        new BitmapLoader.BitmapCallback() {
  	          
							@Override
							public void onFailure(String imageUrl, String errorMsg) {
								LogUtils.debug(TextDecoder.resolveString(new byte[]{}, 159), 
					    			StringDecoder.resolveString(new byte[]{}, 115));
								finishAd(false);
							}
							
							@Override
							public void onSuccess(String imageUrl, Bitmap bitmap) {
								LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 175), 
					    			TextDecoder.resolveString(new byte[]{}, 244));
								// With a tracker the loaded event goes to it; without one it is
								// reported under the ad id given to loadAd.
								if (adTracker != null) {
									adTracker.onAdLoaded();
								} else {
									AdRequest.reportEvent(StringDecoder.resolveString(new byte[]{}, 172), AdRequest.AdEvent.IMAGE_LOADED, myAdId);
								}
								bindAd(myAdData, bitmap);
							}
                	
                        }
                     );
            }

            @Override
            public void onNoAD(AdError arg0) {
              	final String description = TextDecoder.resolveString(new byte[]{}, 163) + arg0.getErrorCode() + TextDecoder.resolveString(new byte[]{}, 230) + arg0.getErrorMsg();
              	LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 249), description);
                // The error code is turned into a string for the tracker; finishAd(false) then
                // also sends onAdError and onClosed.
                if (adTracker != null) {
                	adTracker.onLoadFailed("" + arg0.getErrorCode(), arg0.getErrorMsg());
                } else {
                	AdRequest.reportEvent(TextDecoder.resolveString(new byte[]{}, 165), AdRequest.AdEvent.NO_AD, myAdId);
                }
                finishAd(false);
            }
        };
        NativeUnifiedAD nativeAD = new NativeUnifiedAD(AdManager.getManager().getApplication(), myAdId, myListener);
  		// Asks the SDK for exactly one ad, which is why onADLoaded reads only entry 0.
  		nativeAD.loadData(1);
  		
  		// The countdown runs while the ad loads, so it can close the overlay even if no ad or
  		// image ever arrives.
  		countdownView.start();
    	countdownView.bringToFront();
    }
    
    // Reports the result to the tracker, if any, and removes the overlay.
    public final void finishAd(boolean result) {
    	if (adTracker != null) {
        	if (result) {
        		adTracker.onRewarded();
        		// Clears the exposure flag after a reward so a later ad on the same instance does
        		// not inherit it.
        		isExposed = false;
        	} else {
        		adTracker.onAdError("", "");
        	}
        	adTracker.onClosed();
        }
        release();
    }
    
    /**
     * Nulling rootLayout marks the overlay as gone; bindAd checks it before touching views.
     */
    public void release() {
    	adLoading = false;
    	ViewUtils.removeView(rootLayout);
        rootLayout = null;
    }
    
    /**
     * Must run before bindAd and setupCloseButton, since it sets every view field they use.
     */
    public final void show(Activity activity) {
    	// Chooses which of the two image views bindAd fills.
    	useLargeImage = ViewUtils.isLargeScreen(activity);
    	LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated without a parent, so the full-screen size comes from the params passed to
        // addContentView.
        rootLayout = (LinearLayout) inflater.inflate(R.layout.japplication_ad_layout, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
        		ViewGroup.LayoutParams.MATCH_PARENT,
        		ViewGroup.LayoutParams.MATCH_PARENT);
      	activity.addContentView(rootLayout, params);
      	
      	mainLayout = (RelativeLayout)this.rootLayout.findViewById(R.id.main_layout);
      	countdownView = (CountdownView) this.rootLayout.findViewById(R.id.count_down);
      	smallImage = (ImageView) this.rootLayout.findViewById(R.id.ad_img_small);
    	largeImage = (ImageView) this.rootLayout.findViewById(R.id.ad_img_large);
    	countdownView.setCountDownTimerListener(new CountdownView.CountdownListener() {
			
			@Override
			public void onSkip() {
				LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 196), 
				    	StringDecoder.resolveString(new byte[]{}, 190));
			}
			
			@Override
			public void onFinish() {
				LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 195), 
						TextDecoder.resolveString(new byte[]{}, 42));
				// When the countdown runs out, the overlay closes with a reward only if the ad was
				// exposed.
				finishAd(isExposed);
			}
		});
    	
    	setupCloseButton();
    }
    
    public final void bindAd(NativeUnifiedADData myAdData, Bitmap bitmap) {
    	
    	// Stops here if the overlay was already closed, for example when the countdown ended
    	// before the image finished downloading.
    	if (rootLayout == null) {
    		return;
    	}
    	
    	// Restarts the countdown once the ad is shown, so the full countdown covers the visible ad
    	// and not only the loading time.
    	countdownView.start();
    	countdownView.bringToFront();
    	
    	
    	//图片
    	LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 23), 
    			TextDecoder.resolveString(new byte[]{}, 216) + useLargeImage);
      	ImageView adImageView = null;
      	if (useLargeImage) {
      		adImageView = largeImage;
      	} else {
      		adImageView = smallImage;
      	}
      	adImageView.setImageBitmap(bitmap);
      	// The main layout is hidden while the ad container and image are shown.
      	mainLayout.setVisibility(View.INVISIBLE);
      	
      	// 可点击的控件的容器
        List<View> clickViews = new ArrayList<>();
        NativeAdContainer adContainer = (NativeAdContainer) rootLayout.findViewById(R.id.ad_container);
        clickViews.add(adContainer);// 注意：ad_container是可点击的
        //如果有需要点击的控件，都需要在这里进行addView
        clickViews.add(largeImage);
        clickViews.add(smallImage);
        // The background frame is clickable too, so taps anywhere in these views go to the SDK as
        // ad clicks.
        clickViews.add((RelativeLayout)rootLayout.findViewById(R.id.ad_bg_frame));
        
        if (adTracker != null) {
        	adTracker.onShow();
    	}
        
        // The SDK reports clicks and exposure for the given views through the listener set just
        // below.
        myAdData.bindAdToView(AdManager.getManager().getCurrentActivity(), adContainer, null, clickViews);
        myAdData.setNativeAdEventListener(new NativeADEventListener() {
        		//可以尝试在该回调中触发您的点击任务
				@Override
				public void onADClicked() {
					if (adTracker != null) {
						adTracker.onClicked();
					} else {
						AdRequest.reportEvent(TextDecoder.resolveString(new byte[]{}, 54), AdRequest.AdEvent.CLICKED, adId);
					}
				}

				@Override
				public void onADError(AdError error) {
					
					if (adTracker != null) {
						// Errors after binding reach the tracker only; without a tracker nothing
						// is reported.
						adTracker.onAdError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
					}
				}

				@Override
				public void onADExposed() {
					
					// This flag decides later whether closing the overlay grants the reward.
					isExposed = true;
					if (adTracker != null) {
						adTracker.onExposed();
					} else {
						AdRequest.reportEvent(StringDecoder.resolveString(new byte[]{}, 240), AdRequest.AdEvent.EXPOSED, adId);
					}
				}

				@Override
				public void onADStatusChanged() { 
					
				}
        	
        	
        });
        
    }
    
    public final void setupCloseButton() {
    	// Tapping the countdown closes early, with the same reward rule as when it runs out.
    	countdownView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finishAd(isExposed);
			}
		});
    }
	 
}
