/*
 * Builds a full-screen dialog-style native ad whose layout, close-button size, text handling and
 * animation all depend on the substyle read from adParam. createView must run first: it inflates
 * the layout chosen for the substyle, binds the ad text, registers click targets, sizes the close
 * button, measures the screen orientation and adds the dialog. setImageViewParams or
 * setMediaViewParams then fills mediaLayout with a background, a mask, the creative and the logo,
 * using the substyle, orientation and views that createView stored. addAdView reveals the close
 * button after the configured delay and starts the entry or button animation. In landscape a
 * pre-draw listener keeps resizing dialogLayout to follow the measured media width.
 */
package ads.nativead.template.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ripple.loading.RippleLoadingView;
import com.dorvalia.view.RatioFrameLayout;

import ad.base.core.AdContext;
import app.ad.view.AdLayout;
import app.ad.view.AdRequestContext;
import app.ad.nativeview.BaseNativeAdView;
import app.ui.feedback.DensityUtil;
import app.bitmap.cache.disk.BitmapCache;
import app.asset.io.LogUtils;
import app.asset.io.ScreenUtils;
import app.resources.DrawableIds;
import ads.res.ids.values.LayoutIds;
import app.resources.ViewIds;
import ads.support.text.codec.strings.StringDecoder;
import ads.support.text.codec.strings.StringDecoder2;

public class NativeDialogAdView extends BaseNativeAdView {

	private static final String TAG = null;

	/**
	 * Root of the inflated layout; every view lookup goes through it, so it stays null until
	 * createView has run.
	 */
	private View dialogView;

	/**
	 * Counts onPreDraw passes of the landscape listener: it is reset to 0 before the listener is
	 * added, and the listener removes itself on the third pass, when the count is 2, after the
	 * body has run once more.
	 */
	private int globalLinstenerTimes;

	/**
	 * Top offset in pixels applied by setShowLayoutParams; it keeps its previous value when the
	 * parameter is absent, and 0 means no offset.
	 */
	private int layoutY;

	/**
	 * Display height in pixels, stored by setScreanOrientation; substyle 15 uses it as the
	 * slide-in start offset, so the dialog starts one screen height away.
	 */
	private int        screenH;
	private int        viewId;
	private int		   screenW;
	/**
	 * Read from adParam, but any value initViewBySubtype does not recognise is replaced by 3, so
	 * every later check sees the fallback; values 9 to 17 share media and padding handling.
	 */
	private int        substyle;
	private TextView   titleView;
	private TextView   buttonView;
	private TextView   descView;
	private View closeView;
	/**
	 * Dialog body whose width the landscape listener rewrites; it is also registered as a click
	 * target.
	 */
	private View dialogLayout;

	private int screenOrientation;//0为横屏1为竖屏

	/**
	 * Holds, in drawing order, the background image, the mask, the creative and the logo; its
	 * ratio is changed by several methods.
	 */
	private RatioFrameLayout	mediaLayout;
	/**
	 * Built in code rather than inflated, and given the logoView id so the builder can refer to
	 * it; it is attached to mediaLayout later, when the creative is added.
	 */
	private LinearLayout		logoView;
	/**
	 * Hidden by setCloseViewLayout and made visible by addAdView, so the ad cannot be closed
	 * before the configured delay.
	 */
	private FrameLayout 		closeLayout;



	public NativeDialogAdView(Context context, AdRequestContext requestContext) {
		super(context, requestContext);
	}


	/**
	 * Maps the substyle to a layout resource: 9/10, 11/12 and 13/14 share a layout, and 19 to 23
	 * reuse the style-3 layout but get their own close-button sizes later. Any other value records
	 * a parameter on adParam and falls back to substyle 3.
	 */
	private void initViewBySubtype(){
		substyle = adParam.getSubstyle();
		switch (substyle){
			case 1:
				viewId = LayoutIds.dialogStyle1;
				break;
			case 2:
				viewId = LayoutIds.dialogStyle2;
				break;
			case 3:
				viewId = LayoutIds.dialogStyle3;
				break;
			case 4:
				viewId = LayoutIds.dialogStyle4;
				break;
			case 5:
				viewId = LayoutIds.dialogStyle5;
				break;
			case 6:
				viewId = LayoutIds.dialogStyle6;
				break;
			case 7:
				viewId = LayoutIds.dialogStyle7;
				break;
			case 8:
				viewId = LayoutIds.dialogStyle8;
				break;
			case 9:
			case 10:
				viewId = LayoutIds.dialogStyle9;
				break;
			case 11:
			case 12:
				viewId = LayoutIds.dialogStyle11;
				break;
			case 13:
			case 14:
				viewId = LayoutIds.dialogStyle13;
				break;
			case 15:
				viewId = LayoutIds.dialogStyle15;
				break;
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
				viewId = LayoutIds.dialogStyle3;
				break;
			default:
				adParam.putParam(StringDecoder.decode(new byte[]{},78),StringDecoder.decode(new byte[]{},115));
				substyle = 3;
				viewId = LayoutIds.dialogStyle3;
				break;
		}
		// Inflated with no parent, so the root's XML layout params are dropped; createView
		// supplies dialogParams when it adds the view.
		dialogView = LayoutInflater.from(getContext()).inflate(viewId, null);
		setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{},67)));
	}

	/**
	 * Substyles 19 to 23 shrink the close button to a square of a fixed size (19 gives 11dp, 20
	 * and 23 give 15dp, 21 gives 20dp, 22 gives 10dp); for all others w stays 0 and the XML size
	 * is kept. The close layout is hidden in every case, so it is only shown once addAdView
	 * reveals it.
	 */
	private void setCloseViewLayout(){

		int w = 0;
		switch (substyle){
			case 19:
				w = DensityUtil.dipToPx(getContext(), 11);
				LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},48), StringDecoder.decode(new byte[]{},196));
				break;
			case 20:
			case 23:
				w = DensityUtil.dipToPx(getContext(), 15);
				LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},36), StringDecoder.decode(new byte[]{},136));
				break;
			case 21:
				w = DensityUtil.dipToPx(getContext(), 20);
				LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},86), StringDecoder2.decode(new byte[]{},95));
				break;
			case 22:
				w = DensityUtil.dipToPx(getContext(), 10);
				LogUtils.debugAlt(StringDecoder.decode(new byte[]{},200), StringDecoder2.decode(new byte[]{},212));
				break;
			default:
				LogUtils.debugAlt(StringDecoder.decode(new byte[]{},143), StringDecoder2.decode(new byte[]{},222));
				break;
		}

		if (w > 0){
			// Any exception here, such as a missing close view or a parent of another layout type,
			// is printed and the resize is skipped.
			try {
				ViewGroup.LayoutParams layoutParams = closeView.getLayoutParams();
				layoutParams.width = w;
				layoutParams.height = w;
				closeView.setLayoutParams(layoutParams);
				String platform = adParam.getPlatform().toLowerCase();
				// For one platform value the close layout is pushed to the right edge.
				if (!TextUtils.isEmpty(platform) && StringDecoder2.decode(new byte[]{},4).equals(platform)){
					if (closeLayout != null){
						((LinearLayout.LayoutParams)closeLayout.getLayoutParams()).gravity = Gravity.RIGHT;
					}
				}
			} catch (Exception e){
				e.printStackTrace();
			}
		}
		if (closeLayout != null){
			closeLayout.setVisibility(View.INVISIBLE);
		}

	}


	/**
	 * For substyle 15, pushes the media down by 44dp on top of its existing margin, shrinks the
	 * top block to its content with zero weight and lets the bottom block fill the height. The
	 * casts expect the media's parent to be a RelativeLayout and the top and bottom blocks to sit
	 * in a LinearLayout.
	 */
	private void setDialog15TopLayoutParams(RatioFrameLayout mediaContainer){
		RelativeLayout.LayoutParams mediaViewParams = (RelativeLayout.LayoutParams) mediaContainer.getLayoutParams();
		mediaViewParams.topMargin = mediaViewParams.topMargin + DensityUtil.dipToPx(getContext(), 44);
		mediaContainer.setLayoutParams(mediaViewParams);

		RelativeLayout topLayout = (RelativeLayout) dialogView.findViewById(ViewIds.topLayout);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		layoutParams.weight = 0;
		topLayout.setLayoutParams(layoutParams);

		RelativeLayout bottomLayout = (RelativeLayout) dialogView.findViewById(ViewIds.bottomLayout);
		LinearLayout.LayoutParams bottomLayoutParams = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
		bottomLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		bottomLayout.setLayoutParams(bottomLayoutParams);
	}




	/**
	 * Puts a background image and a mask behind the creative. In portrait, substyles 9 to 17
	 * always get them; other substyles get them only for narrow or small images, which also forces
	 * the ratio to 1.25. In landscape both are always added. With no bitmap, the image URL is
	 * loaded into a placeholder, or a solid color is used when there is no URL.
	 */
	private void setMediaBG(RatioFrameLayout mediaContainer, Bitmap bitmap){
		if (bitmap != null){
			float imgWidth = bitmap.getWidth();
			float imgHeight = bitmap.getHeight();
			if (screenOrientation == 1){
				if (substyle >= 9 && substyle <= 17){
					mediaContainer.addView(createBGImageView(getContext(), bitmap), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
					ImageView mask = new ImageView(getContext());
					mask.setScaleType(ImageView.ScaleType.FIT_XY);
					mask.setImageResource(DrawableIds.mediaMask);
					mediaContainer.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				} else {
					float ratio = 1.25f;
					// Wide enough images of at least 150px get no background
					if (imgWidth / imgHeight < ratio || imgWidth < 150 || imgHeight < 150){
						LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},54), StringDecoder.decode(new byte[]{},187) + ratio);
						mediaContainer.setRatio(ratio);
						ImageView bgImageView = createBGImageView(getContext(), bitmap);
						bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						mediaContainer.addView(bgImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

						ImageView mask = new ImageView(getContext());
						mask.setScaleType(ImageView.ScaleType.FIT_XY);
						mask.setImageResource(DrawableIds.mediaMask);
						mediaContainer.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
					}

				}
			} else {
				ImageView bgImageView = createBGImageView(getContext(), bitmap);
				mediaContainer.addView(bgImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				ImageView mask = new ImageView(getContext());
				mask.setScaleType(ImageView.ScaleType.FIT_XY);
				mask.setImageResource(DrawableIds.mediaMask);
				mediaContainer.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}

		} else {
			// Reached when setMediaViewParams passes a null main image; the empty background view
			// and the mask are added first, so the loaded bitmap lands in a view that is already
			// in place.
			String imageUrl = getImageUrl();
			if (!TextUtils.isEmpty(imageUrl)){
				ImageView bgImageView = createBGImageView(getContext(), null);
				mediaContainer.addView(bgImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				ImageView mask = new ImageView(getContext());
				mask.setScaleType(ImageView.ScaleType.FIT_XY);
				mask.setImageResource(DrawableIds.mediaMask);
				mediaContainer.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				loadImage(imageUrl, new BitmapCache.LoadCallback() {
					@Override
					public void onLoaded(String url, Bitmap bitmap) {
						// If adParam has been cleared by the time the load finishes, the views are
						// left untouched.
						if (adParam == null){
							LogUtils.debug(StringDecoder.decode(new byte[]{},123), StringDecoder.decode(new byte[]{},70));
							return;
						}
						if (bitmap == null){
							LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},254), StringDecoder.decode(new byte[]{},172));
							mediaContainer.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{},3)));
						} else {
							LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},130), StringDecoder.decode(new byte[]{},30));
							// Stores the loaded bitmap as the ad's main image, so later readers of
							// nativeAdData see it.
							nativeAdData.setMainImage(bitmap);
							bgImageView.setImageBitmap(bitmap);
						}
					}

					@Override
					public void onError(String url, String errorMsg) {
						if (adParam == null){
							LogUtils.debug(StringDecoder.decode(new byte[]{},191), StringDecoder.decode(new byte[]{},23));
							return;
						}
						LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},41), StringDecoder.decode(new byte[]{},108) + errorMsg);
						mediaContainer.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{},220)));

					}
				});

			} else {
				mediaContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{},38)));
			}
		}
		LogUtils.debugAlt(StringDecoder.decode(new byte[]{},179), StringDecoder2.decode(new byte[]{},139));
	}

	/**
	 * Decides the orientation by comparing display width and height in pixels, so a square display
	 * counts as portrait. In landscape it makes the container fill the height and rewrites the
	 * caller's dialogParams to wrap-content width and full height. It then installs the listener
	 * that sizes the dialog from the measured media.
	 */
	private void setScreanOrientation(RatioFrameLayout container, FrameLayout.LayoutParams layoutParams){
		WindowManager wm = (WindowManager) getContext().getSystemService(StringDecoder.decode(new byte[]{},110));

		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		screenW = dm.widthPixels;
		screenH = dm.heightPixels;
		if (screenW > screenH){
			LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},169), StringDecoder2.decode(new byte[]{},113));
			screenOrientation = 0;
			ViewGroup.LayoutParams containerParams = container.getLayoutParams();
			containerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			container.setLayoutParams(containerParams);
		} else {
			LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},47), StringDecoder.decode(new byte[]{},77));
			screenOrientation = 1;
		}
		container.setScreenOrientation(screenOrientation);

		// Only landscape installs the resize listener; in portrait dialogParams stays full width
		// with wrap-content height.
		if (screenOrientation == 0){
			layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
			layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
			LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},75),StringDecoder.decode(new byte[]{},115));
			globalLinstenerTimes = 0;
			// For substyles 2 and 5 the inner content wraps its width, so it can follow the media
			// width the listener sets.
			if (substyle == 2 || substyle == 5){
				View layout = dialogView.findViewById(ViewIds.dialogContent);
				if (layout != null){
					ViewGroup.LayoutParams dialogLayoutParams = layout.getLayoutParams();
					dialogLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					layout.setLayoutParams(dialogLayoutParams);
				}
			}

			// Resizes the dialog to the media width once the media has been measured
			container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					if (globalLinstenerTimes > 1){
						container.getViewTreeObserver().removeOnPreDrawListener(this);
					}

					ViewGroup.LayoutParams params = dialogLayout.getLayoutParams();
					if (params != null){
						int paddingL = dialogLayout.getPaddingLeft();
						int paddingR = dialogLayout.getPaddingRight();
						int lyW;
						if (substyle >= 9 && substyle <= 17){
							// Substyles 9 to 17 reserve an extra 10dp on each side (20dp in total)
							// around the media.
							lyW = container.getWidth() + paddingL + paddingR + DensityUtil.dipToPx(getContext(), 10) * 2;
						} else {
							lyW = container.getWidth() + paddingL + paddingR;
						}

						// The target dialog width is 90% of the dialog's height, in integer math:
						// a height of 1000 gives 900.
						int contentWidth = dialogView.getHeight() * 9/10;
						ViewGroup.LayoutParams mediaParams = container.getLayoutParams();
						LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},95), StringDecoder2.decode(new byte[]{},142) + lyW + StringDecoder.decode(new byte[]{},170) + container.getHeight() + StringDecoder2.decode(new byte[]{},249) + container.getRatio());
						LogUtils.debugAlt(StringDecoder.decode(new byte[]{},255), StringDecoder.decode(new byte[]{},59) + lyW + StringDecoder2.decode(new byte[]{},136) + contentWidth);
						// Example: media 600 wide with paddings of 20 and 20 gives lyW 640 < 900,
						// so the media becomes 860 wide with ratio 860/height, and the dialog
						// becomes 900 wide.
						if (lyW < contentWidth){
							if (substyle >= 9 && substyle <= 17){
								mediaParams.width = contentWidth - paddingL - paddingR - DensityUtil.dipToPx(getContext(), 10) * 2;
							} else {
								mediaParams.width = contentWidth - paddingL - paddingR;
							}
							LogUtils.debugAlt(StringDecoder.decode(new byte[]{},178), StringDecoder.decode(new byte[]{},89) + mediaParams.width);
							container.setRatio((float) mediaParams.width / container.getHeight());
							container.setLayoutParams(mediaParams);
							lyW = contentWidth;

						} else {
							float mediaChildRatio = (float) container.getWidth() / container.getHeight();
							// When the measured width/height drifts more than 1 from the set
							// ratio, the width is recomputed from the height; for example, height
							// 500, ratio 1.6 and width 1400 give 2.8 > 2.6, so the width becomes
							// 800. Clearing the ratio to 0 stops this correction from running
							// again.
							if (container.getRatio() != 0 && (mediaChildRatio > container.getRatio() + 1 || mediaChildRatio < container.getRatio() - 1)){
								mediaParams.width = (int) (container.getHeight() * container.getRatio());
								container.setRatio(0f);
								container.setLayoutParams(mediaParams);
								if (substyle >= 9 && substyle <= 17){
									lyW = mediaParams.width + paddingL + paddingR + DensityUtil.dipToPx(getContext(), 10) * 2;
								} else {
									lyW = mediaParams.width + paddingL + paddingR;
								}
							}
						}
						params.width = lyW;
						params.height = ViewGroup.LayoutParams.MATCH_PARENT;
						dialogLayout.setLayoutParams(params);
					}
					globalLinstenerTimes ++;
					// Returning false cancels the current frame, so another measure and draw pass
					// runs with the updated params; this is why the listener sees several passes.
					return false;
				}
			});
		}
	}


	/**
	 * The close view calls closeAd and the button gets the base class's download listener.
	 */
	private void setViewListener(){
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeAd();
			}
		});

		setDownloadListener(buttonView);

		// Consumes clicks on the background so they do not reach the views below
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}



	@Override
	public String adType() {
		return StringDecoder2.decode(new byte[]{},242);
	}

	/**
	 * After the base class adds the view, the close layout is shown after getXDelay milliseconds,
	 * or at once when the delay is 0 or less; the Handler posts to the looper of the calling
	 * thread. Substyle 15 slides the dialogLayout view from screenH to 0 over 500ms; every other
	 * substyle pulses two properties of the button from 1.0 to 0.8 and back every second,
	 * repeating forever.
	 */
	@Override
	public void addAdView(AdContext mContext, String cacheKey) {
		super.addAdView(mContext, cacheKey);

		int duration = getXDelay(adParam);
		if (duration > 0){
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (closeLayout != null){
						closeLayout.setVisibility(View.VISIBLE);
					}
				}
			}, duration);
		} else {
			if (closeLayout != null){
				closeLayout.setVisibility(View.VISIBLE);
			}
		}


		if (substyle == 15){
			View bottomLayout = dialogView.findViewById(ViewIds.dialogLayout);
			// screenH is only set once createView has run setScreanOrientation; before that it is
			// 0 and the slide has no distance.
			animator = ObjectAnimator.ofFloat(bottomLayout, StringDecoder.decode(new byte[]{},49), screenH, 0);
			animator.setDuration(500);
			animator.start();
		} else {
			AnimatorSet animatorSet = new AnimatorSet();
			ObjectAnimator animatorX = ObjectAnimator.ofFloat(buttonView, StringDecoder2.decode(new byte[]{},192), 1.0F, 0.8F, 1.0F);
			ObjectAnimator animatorY = ObjectAnimator.ofFloat(buttonView, StringDecoder2.decode(new byte[]{},255), 1.0F, 0.8F, 1.0F);
			animatorX.setRepeatCount(ObjectAnimator.INFINITE);
			animatorY.setRepeatCount(ObjectAnimator.INFINITE);
			animatorSet.setDuration(1000);
			animatorSet.play(animatorX).with(animatorY);
			animator = animatorSet;
			animator.start();
		}
	}

	/**
	 * Order matters here: the layout must be inflated before any lookup, and setScreanOrientation
	 * must run before screenOrientation is read below.
	 */
	@Override
	public void createView() {
		initViewBySubtype();
		builder = new AdLayout.Builder(dialogView)
				.setWidth(ViewIds.mediaLayout)
				.setMarginTop(ViewIds.logoView)
				.setImageId(ViewIds.buttonView)
				.setContentId(ViewIds.titleView)
				.setTitleId(ViewIds.descView);

		titleView = dialogView.findViewById(ViewIds.titleView);
		closeView = dialogView.findViewById(ViewIds.closeView);
		closeLayout = dialogView.findViewById(ViewIds.closeLayout);
		mediaLayout = dialogView.findViewById(ViewIds.mediaLayout);
		descView = dialogView.findViewById(ViewIds.descView);
		buttonView = dialogView.findViewById(ViewIds.buttonView);

		// Layouts without a plain button provide a ripple button instead; its inner TextView takes
		// the buttonView id, so id-based code and the builder find it the same way.
		if (buttonView == null){
			RippleLoadingView rippleLoadingView = dialogView.findViewById(ViewIds.rippleButton);
			buttonView = rippleLoadingView.getButtonView();
			buttonView.setId(ViewIds.buttonView);
			rippleLoadingView.setButtonColor(Color.parseColor(StringDecoder.decode(new byte[]{},211)));
			rippleLoadingView.setRipplesColor(Color.parseColor(StringDecoder.decode(new byte[]{},142)));
		}


		logoView = new LinearLayout(getContext());
		logoView.setOrientation(LinearLayout.HORIZONTAL);
		logoView.setId(ViewIds.logoView);

		View immerseSpaceLayout = dialogView.findViewById(ViewIds.immerseSpace);
		dialogLayout = dialogView.findViewById(ViewIds.dialogLayout);


		// The dialog body and the media are always click targets; immerseSpace is one too, unless
		// substyle 10, 12 or 14 hides it, which also removes the dialog's top margin.
		mClickViewlist.add(dialogLayout);
		mClickViewlist.add(mediaLayout);
		if (immerseSpaceLayout != null){
			if (substyle == 10 || substyle == 12 || substyle == 14){
				immerseSpaceLayout.setVisibility(View.GONE);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogLayout.getLayoutParams();
				layoutParams.topMargin = 0;
				dialogLayout.setLayoutParams(layoutParams);
			} else {
				mClickViewlist.add(immerseSpaceLayout);
			}
		}

		// Only substyle 15 shows an icon; it is loaded asynchronously and kept in iconBitmap, and
		// a failed load leaves the icon view empty.
		if (substyle == 15){
			String iconUrl = nativeAdData.getIconUrl();
			if (!TextUtils.isEmpty(iconUrl)){
				ImageView iconView = dialogView.findViewById(ViewIds.iconView);
				iconView.setVisibility(View.VISIBLE);
				builder.setHeight(ViewIds.iconView);

				BitmapCache.obtain().loadBitmap(getContext(), iconUrl, new BitmapCache.LoadCallback() {
					@Override
					public void onLoaded(String url, Bitmap bitmap) {
						if (iconView != null){
							iconBitmap = bitmap;
							iconView.setImageBitmap(iconBitmap);
						}
					}

					@Override
					public void onError(String url, String errorMsg) {
					}
				});

			}
		}


		String desc = "";
		if (!TextUtils.isEmpty(nativeAdData.getDescription())){
			desc = nativeAdData.getDescription();
		}

		// Title and call-to-action start from fixed default strings and are replaced only when the
		// ad supplies non-empty values.
		String title = StringDecoder.decode(new byte[]{},240);
		if (!TextUtils.isEmpty(nativeAdData.getTitle())){
			title = nativeAdData.getTitle();
		}

		String callToAction = StringDecoder2.decode(new byte[]{},105);
		if (!TextUtils.isEmpty(nativeAdData.getCallToAction())){
			callToAction = nativeAdData.getCallToAction();
		}

		if (titleView != null){
			if (!TextUtils.isEmpty(title)){
				titleView.setText(title);
			}
			builder.setContentId(ViewIds.titleView);
		}
		// Substyles 3 and 6 show the title and the description joined by a separator in descView;
		// any other substyle uses the title when the description is empty, so title "A" with no
		// description shows "A".
		if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)){
			if (substyle == 3 || substyle == 6){
				desc = title + StringDecoder2.decode(new byte[]{},102) + desc;
			} else if (TextUtils.isEmpty(desc)) {
				desc = title;
			}
			if (descView != null){
				descView.setVisibility(View.VISIBLE);
				descView.setText(desc);
				builder.setTitleId(ViewIds.descView);
			}
		}

		// The button text is always set, because callToAction falls back to its default.
		if (buttonView != null){
			mClickViewlist.add(buttonView);
			buttonView.setText(callToAction);
			builder.setTitleId(buttonView.getId());
		}


		// setCloseViewLayout needs closeView and closeLayout, and setScreanOrientation needs
		// mediaLayout, dialogLayout and dialogParams, so both run after the lookups above.
		setViewListener();
		setCloseViewLayout();
		FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		setScreanOrientation(mediaLayout, dialogParams);

		// Substyle 15 fills the height below a top margin from ScreenUtils; the others are
		// centered, and in portrait some platforms get 10dp side margins. A failure while reading
		// the platform is ignored, leaving the margins at 0.
		if (substyle == 15){
			dialogParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			dialogParams.topMargin = ScreenUtils.getDimensionByName(getContext());
		} else {
			dialogParams.gravity = Gravity.CENTER;
			if (screenOrientation == 1){
				try {
					String platform = adParam.getPlatform().toLowerCase();
					if (TextUtils.equals(platform, StringDecoder.decode(new byte[]{},126)) || TextUtils.equals(platform, StringDecoder.decode(new byte[]{},104))
                            || TextUtils.equals(platform, StringDecoder.decode(new byte[]{},131)) || TextUtils.equals(platform, StringDecoder2.decode(new byte[]{},245))){
						dialogParams.leftMargin = dialogParams.rightMargin = DensityUtil.dipToPx(getContext(), 10);
					}
				} catch (Exception e){
				}
			}
		}

		addView(dialogView, dialogParams);
	}

	/**
	 * After a click, substyles 19 to 21 grow the close button to 25dp (from 11dp for 19);
	 * substyles 22 and 23 keep their size, and errors are ignored.
	 */
	@Override
    public void onClick() {
        super.onClick();
        try {
			if (substyle == 19
					|| substyle == 20 || substyle == 21){
				int size = DensityUtil.dipToPx(getContext(), 25);
				ViewGroup.LayoutParams layoutParams = closeView.getLayoutParams();
				layoutParams.width = size;
				layoutParams.height = size;
				closeView.setLayoutParams(layoutParams);
				LogUtils.debugAlt(StringDecoder.decode(new byte[]{},171), StringDecoder2.decode(new byte[]{},155));
			}
    	} catch (Exception e){
    	}

    }

	/**
	 * Shows a bitmap creative. A square image under 150px keeps its pixel size instead of filling
	 * the container. Substyles outside 9 to 17 set the media ratio to w/h, so 800x400 gives 2.0,
	 * though setMediaBG may then override it with 1.25 in portrait. Substyle 15 gets padding and a
	 * background on the image but no background image.
	 */
	@Override
	public void setImageViewParams(Bitmap bitmap) {
		ImageView imageView = new ImageView(getContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setImageBitmap(bitmap);
		imageView.setId(ViewIds.imageView);

		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		FrameLayout.LayoutParams width_layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		width_layoutParams.gravity = Gravity.CENTER;

		if (w == h && w < 150 && h < 150){
			width_layoutParams.width = w;
			width_layoutParams.height = h;
		}

		if (substyle >= 9 && substyle <= 17){
			if (substyle == 15){
				int padH = DensityUtil.dipToPx(getContext(), 4);
				int padW = DensityUtil.dipToPx(getContext(), 2);
				imageView.setPadding(padW, padH, padW, padH);
				imageView.setBackgroundResource(DrawableIds.imageBackground);
			}

		} else {
			double mediaViewRatio = (double) w / h;
			mediaLayout.setRatio((float) mediaViewRatio);
		}
		LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},115), StringDecoder2.decode(new byte[]{},36) + substyle + StringDecoder2.decode(new byte[]{},220) + mediaLayout.getRatio());

		if (substyle != 15){
			// The RGB_565 mutable copy becomes the main image and feeds the background. setMediaBG
			// runs before the image view is added, so the background and mask are drawn beneath
			// the creative.
			Bitmap nbitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
			nativeAdData.setMainImage(nbitmap);
			setMediaBG(mediaLayout, nbitmap);
		}

		mediaLayout.addView(imageView, width_layoutParams);

		FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		logoParams.gravity = Gravity.RIGHT|Gravity.BOTTOM;
		// Added last, so the logo is drawn on top at the bottom-right corner.
		mediaLayout.addView(logoView, logoParams);
		setGGLogo(logoView);

	}

	/**
	 * Video and other media views get a fixed 1.6 ratio before setMediaBG, which may replace it
	 * with 1.25 in portrait, or load the image URL when there is no main image. The media and the
	 * logo are then added on top.
	 */
	@Override
	public void setMediaViewParams(View media) {
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER;

        // ambItion is the fixed width-to-height ratio for media creatives.
        float ambItion = 1.6F;
        mediaLayout.setRatio(ambItion);
		LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},239), StringDecoder2.decode(new byte[]{},53) + ambItion);

		setMediaBG(mediaLayout, nativeAdData.getMainImage());
		mediaLayout.addView(media, layoutParams);
		FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		logoParams.gravity = Gravity.RIGHT|Gravity.BOTTOM;
		mediaLayout.addView(logoView, logoParams);
		setGGLogo(logoView);

		if (substyle == 15){
			setDialog15TopLayoutParams(mediaLayout);
		}
	}


	/**
	 * Reads the vertical offset from adParam; a value that is not a number makes Integer.parseInt
	 * throw NumberFormatException. The root fills its parent and is centered. When the dialog is
	 * its only child and layoutY > 0, the dialog is top-aligned, horizontally centered and pushed
	 * down by layoutY pixels. The method always returns true.
	 */
	@Override
	public boolean setShowLayoutParams() {
		String param = adParam.getParam(StringDecoder2.decode(new byte[]{},6));
		if (!TextUtils.isEmpty(param)){
			param = adParam.getParam(StringDecoder.decode(new byte[]{},250));
			layoutY = Integer.parseInt(param);
		}
		FrameLayout.LayoutParams layoutParams;
		layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER;

		if (getChildCount() == 1 && layoutY > 0){
			// The child's params are changed in place, and the setLayoutParams call on the root
			// below triggers the layout pass that applies them.
			FrameLayout.LayoutParams bgLayoutParams = (FrameLayout.LayoutParams) getChildAt(0).getLayoutParams();
			bgLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
			bgLayoutParams.topMargin = layoutY;
		}
		setLayoutParams(layoutParams);

		return true;
	}
}
