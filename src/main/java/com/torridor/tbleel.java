/*
 * Shows a web page full screen, with a loading image over it until the page reports that it is
 * ready. onCreate sets up the WebView, attaches page, chrome and download callbacks and a
 * JavaScript bridge, and loads the URL from the launching intent. It then starts a polling loop in
 * handler that evaluates a script until the result matches, at which point showWebView swaps the
 * loading image for the page. Exit requests from the back key or from page script go to
 * GameCyveVia's exit flow or to a confirmation dialog, and main-page load errors offer a reload or
 * exit. Downloads are confirmed in a dialog and then queued with CacheManager.
 */
package com.torridor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.bridge.GameCyveVia;
import app.core.share.LaunchParams;
import app.asset.io.LogUtils;
import app.cache.task.CacheManager;
import app.cache.task.CacheManager.CacheRequest;
import app.resources9.ResourceIds;
import app.text.codec.strings.IntentKeys.StringDecoder;
import app.text.codec.strings.IntentKeys.StringDecoder2;

import java.math.BigDecimal;

public class tbleel extends Activity {

	/**
	 * Assigned in onCreate; showWebView checks it for null so an early call does nothing.
	 */
	public WebView webView;
	public ImageView loadingImage;
	/**
	 * Shared by the back-key, load-error and exitGame dialogs; each one replaces it, and their
	 * dismiss and retry buttons act on whatever it holds when clicked.
	 */
	public AlertDialog dialog = null;
	/**
	 * Set from the intent extra in onCreate and reused by both retry buttons, so a retry reloads
	 * the start page, not whatever page failed.
	 */
	public String url = "";

	// Polls the page until it reports ready, then reveals the web view
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Message 1 is the only one handled; onCreate first sends it one second after loadUrl.
			case 1: {
				// Clearing pending copies first keeps at most one poll queued at a time.
				handler.removeMessages(1);
				// evaluateJavascript runs asynchronously and hands its JSON-encoded result to
				// onReceiveValue on the UI thread, so the handler never blocks waiting for the
				// page.
				getWebView()
						.evaluateJavascript(StringDecoder.resolveString(new byte[]{}, 154), new ValueCallback<String>() {
							@Override
							public void onReceiveValue(String s) {
								LogUtils.debugPlain(StringDecoder2.decode(new byte[]{}, 178), StringDecoder.resolveString(new byte[]{}, 130) + s);
								// Only an exact match stops the loop; any other result schedules
								// another check 300 ms later, so a page that never matches is
								// polled indefinitely.
								if (s.equals(StringDecoder.resolveString(new byte[]{}, 8))) {
									showWebView();
									handler.removeMessages(1);
								} else {
									handler.sendEmptyMessageDelayed(1, 300);
								}
							}
						});
				break;
			}
			}
		}
	};

	private WebView getWebView() {
		return webView;
	}

	private AlertDialog getDialog() {
		return dialog;
	}

	private void setDialog(AlertDialog dia) {
		this.dialog = dia;
	}

	private ImageView getLoadingImage() {
		return this.loadingImage;
	}

	private String getUrl() {
		return this.url;
	}

	/**
	 * Callable from any thread: posting to the view runs the visibility swap on the UI thread.
	 * JsBridge.startGame relies on this because bridge calls arrive on a WebView background
	 * thread.
	 */
	public void showWebView() {
		if (webView != null) {
			webView.post(new Runnable() {
				@Override
				public void run() {
					getWebView().setVisibility(View.VISIBLE);
					getLoadingImage().setVisibility(View.GONE);
				}
			});
		}
	}

	/**
	 * Going through Double.toString gives BigDecimal the short decimal form, then the quotient is
	 * rounded half up to scale places. Example: divide2(1536, 2048, 1) is 0.75, rounded to 0.8;
	 * divide2(1080, 2340, 1) is 0.4615…, rounded to 0.5. A zero v2 throws ArithmeticException.
	 */
	public double divide2(double v1, double v2, int scale) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	@Override
	public void onBackPressed() {
		// When GameCyveVia reports exit support, the back key is handed to its openExitGame;
		// otherwise a confirmation dialog is shown.
		if(GameCyveVia.getInstance().isSupportExit()) {
			GameCyveVia.getInstance().openExitGame();
		}
		else {
			dialog = new AlertDialog.Builder(this)
					.setTitle(StringDecoder2.decode(new byte[]{}, 93))
					.setMessage(StringDecoder2.decode(new byte[]{}, 90))
					.setIcon(ResourceIds.ResourceValues.dialogIcon)
					.setPositiveButton(StringDecoder2.decode(new byte[]{}, 144), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							GameCyveVia.getInstance().applicationExit();
						}
					})
					.setNegativeButton(StringDecoder.resolveString(new byte[]{}, 34), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							getDialog().dismiss();
						}
					}).create();
			// Non-cancelable and immune to outside touches, so the dialog closes only through its
			// two buttons.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.LayoutIds.activityWeb);

		webView = (WebView) findViewById(ResourceIds.ViewIds.webView);
		loadingImage = (ImageView) findViewById(ResourceIds.ViewIds.loadingImage);
		// The image stays visible until showWebView hides it, either from the poll or from the
		// bridge.
		loadingImage.setVisibility(View.VISIBLE);

		WebSettings webSettings = webView.getSettings();
		// JavaScript must be enabled for both the readiness poll and the JsBridge calls.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowContentAccess(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setAllowFileAccessFromFileURLs(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDisplayZoomControls(false);
		// setMixedContentMode exists only from API 21 and setSafeBrowsingEnabled only from API 26,
		// hence the version guards.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		if (Build.VERSION.SDK_INT >= 26) {
			webSettings.setSafeBrowsingEnabled(true);
		}

		// The clients are attached before loadUrl, so the first load already reports to them.
		webView.setWebViewClient(new WebPageClient());
		webView.setWebChromeClient(new WebChromeHandler());
		webView.setDownloadListener(new DownloadHandler());

		// The bridge is registered before loadUrl so that the first page already sees the object
		// under this name.
		webView.addJavascriptInterface(new JsBridge(), StringDecoder.resolveString(new byte[]{}, 95));
		// getStringExtra returns null when the launching intent lacks this extra.
		url = this.getIntent().getStringExtra(app.common.util.text.decode.StringDecoder.resolveString(new byte[]{}, 208));
		LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 48),
				StringDecoder.resolveString(new byte[]{}, 232) + url);
		webView.loadUrl(url);

		// The first readiness check runs one second after loading starts; later ones follow every
		// 300 ms.
		handler.sendEmptyMessageDelayed(1, 1000);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			DisplayMetrics display = this.getResources().getDisplayMetrics();
			int width = display.widthPixels;
			int height = display.heightPixels;
			double w;
			// Dividing the shorter side by the longer side makes the ratio independent of
			// orientation and at most 1.
			if (width < height) {
				w = divide2(width, height, 1);
			} else {
				w = divide2(height, width, 1);
			}
			// With 1080×2340 the ratio is 0.5, so content extends into the cutout. With 1536×2048
			// it rounds to 0.8, which fails the test, so the default cutout mode is kept.
			if (w < 0.8) {
				WindowManager.LayoutParams params = getWindow().getAttributes();
				params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
				getWindow().setAttributes(params);
			}
		} else {
			// 去掉状态栏
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		// Sticky immersive mode hides the status and navigation bars, and they return only briefly
		// after a swipe.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
		}

	}

	/**
	 * Logs progress and titles and handles script alerts itself instead of using WebView's default
	 * dialog.
	 */
	public class WebChromeHandler extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			Log.d(StringDecoder2.decode(new byte[]{}, 66), StringDecoder2.decode(new byte[]{}, 96) + newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			Log.d(StringDecoder2.decode(new byte[]{}, 31), StringDecoder.resolveString(new byte[]{}, 222) + title);
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
			Log.d(StringDecoder.resolveString(new byte[]{}, 31), StringDecoder2.decode(new byte[]{}, 158) + message);
			AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
			String title = StringDecoder2.decode(new byte[]{}, 195);
			String buttonTitle = StringDecoder.resolveString(new byte[]{}, 84);
			// When the device language differs from the decoded code, the alternate title and
			// button strings are used.
			if (!getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder2.decode(new byte[]{}, 91))) {
				title = StringDecoder2.decode(new byte[]{}, 207);
				buttonTitle = StringDecoder.resolveString(new byte[]{}, 238);
			}
			b.setTitle(title).setMessage(message).setPositiveButton(buttonTitle, null);
			// Returning true consumes every key, including back, while the alert is shown.
			b.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					Log.v(StringDecoder2.decode(new byte[]{}, 140), StringDecoder2.decode(new byte[]{}, 140) + keyCode + StringDecoder2.decode(new byte[]{}, 198) + event);
					return true;
				}
			});
			// 禁用响应 back键的事件
			b.setCancelable(false);
			b.create().show();
			// The result is confirmed right away, so page script continues without waiting for the
			// dialog to close; returning true tells WebView the alert was handled.
			result.confirm();
			return true;
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
			Log.d(StringDecoder.resolveString(new byte[]{}, 203), StringDecoder2.decode(new byte[]{}, 121));
			return true;
		}
	}

	/**
	 * Logs page events and turns main-page load errors into a retry-or-exit dialog.
	 */
	public class WebPageClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			Log.d(StringDecoder.resolveString(new byte[]{}, 223), StringDecoder2.decode(new byte[]{}, 238));
		}

		/**
		 * Finishing a load does not reveal the page; only the poll or the bridge does.
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			Log.d(StringDecoder2.decode(new byte[]{}, 7), StringDecoder.resolveString(new byte[]{}, 15));
		}

		@Override
		@TargetApi(23)
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			Log.d(StringDecoder.resolveString(new byte[]{}, 104), StringDecoder2.decode(new byte[]{}, 214) + error);
			// Failures of images, scripts and other subresources are only logged.
			if (!request.isForMainFrame()) {
				return;
			}
			setDialog(new AlertDialog.Builder(tbleel.this)
					.setTitle(StringDecoder.resolveString(new byte[]{}, 209))
					.setMessage(StringDecoder.resolveString(new byte[]{}, 236))
					.setIcon(ResourceIds.ResourceValues.dialogIcon)
					.setPositiveButton(StringDecoder.resolveString(new byte[]{}, 253), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Reloads the original intent URL before dismissing whatever dialog
							// the shared field now holds.
							getWebView().loadUrl(getUrl());
							getDialog().dismiss();
						}
					})
					.setNegativeButton(StringDecoder2.decode(new byte[]{}, 131), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							GameCyveVia.getInstance().applicationExit();
						}
					})
					.create());

			getDialog().setCanceledOnTouchOutside(false);
			getDialog().setCancelable(false);
			getDialog().show();

		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			Log.d(StringDecoder2.decode(new byte[]{}, 28), StringDecoder2.decode(new byte[]{}, 163) + description);
			setDialog(new AlertDialog.Builder(tbleel.this)
					.setTitle(StringDecoder2.decode(new byte[]{}, 22))
					.setMessage(StringDecoder.resolveString(new byte[]{}, 26))
					.setIcon(ResourceIds.ResourceValues.dialogIcon)
					.setPositiveButton(StringDecoder2.decode(new byte[]{}, 250), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							getWebView().loadUrl(getUrl());
							getDialog().dismiss();
						}
					})
					.setNegativeButton(StringDecoder.resolveString(new byte[]{}, 211), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							GameCyveVia.getInstance().applicationExit();
						}
					})
					.create());

			getDialog().setCanceledOnTouchOutside(false);
			getDialog().setCancelable(false);
			getDialog().show();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.d(StringDecoder.resolveString(new byte[]{}, 91), StringDecoder2.decode(new byte[]{}, 207));
			return true;
		}
	}

	/**
	 * Keeps at most one confirmation dialog open; downloadUrl holds the URL that its OK button
	 * will start.
	 */
	public class DownloadHandler implements DownloadListener {
		public Dialog confirmDialog;
		public String downloadUrl;

		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long length) {
			this.confirmDownload(url);
		}

		public final void confirmDownload(final String url) {
			// The URL is stored before the check. If A and then B arrive while the dialog is open,
			// OK downloads B.
			this.downloadUrl = url;
			// A new dialog is built when none exists or when the old one was closed without either
			// button, such as by the back key.
			if (confirmDialog == null || !confirmDialog.isShowing()) {
				String title = StringDecoder.resolveString(new byte[]{}, 74);
				String message = StringDecoder.resolveString(new byte[]{}, 206);
				String ok = StringDecoder2.decode(new byte[]{}, 46);
				String cancel = StringDecoder.resolveString(new byte[]{}, 38);
				if (!getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.resolveString(new byte[]{}, 184))) {
					title = StringDecoder.resolveString(new byte[]{}, 92);
					message = StringDecoder2.decode(new byte[]{}, 177);
					ok = StringDecoder2.decode(new byte[]{}, 77);
					cancel = StringDecoder2.decode(new byte[]{}, 73);
				}
				confirmDialog = new AlertDialog.Builder(tbleel.this).setTitle(title).setMessage(message).setPositiveButton(ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startDownload(downloadUrl);
						// Both buttons clear the reference so the next download request builds a
						// fresh dialog.
						confirmDialog = null;
					}
				}).setNegativeButton(cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						confirmDialog = null;
					}
				}).show();
				confirmDialog.setCanceledOnTouchOutside(false);
			}
		}

		/**
		 * Only link and summary from LaunchParams reach the CacheRequest; the other fields are set
		 * but not read here.
		 */
		public final void startDownload(String url) {
			LaunchParams param = new LaunchParams();
			param.sizeMode = 0;
			param.rotation = 0;
			param.gravity = 1;
			if (getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.resolveString(new byte[]{}, 227))) {
				param.summary = StringDecoder2.decode(new byte[]{}, 207);
			} else {
				param.summary = StringDecoder.resolveString(new byte[]{}, 122);
			}
			param.link = url;
			param.position = 0;

			CacheRequest request;
			CacheManager manager = CacheManager.getInstance(tbleel.this);
			request = new CacheRequest(param.link);
			// Appending the current time in milliseconds gives each queued download its own file
			// name.
			request.setDescription(param.summary).setFileName(StringDecoder.resolveString(new byte[]{}, 119) + System.currentTimeMillis());
			manager.addTask(request);
		}
	}

	/**
	 * Methods reachable from page script; WebView calls them on a background thread, not the UI
	 * thread.
	 */
	public final class JsBridge {

		@JavascriptInterface
		public void startGame() {
			LogUtils.debug(StringDecoder2.decode(new byte[]{}, 146), StringDecoder.resolveString(new byte[]{}, 247));
			showWebView();
		}

		@JavascriptInterface
		public void exitGame() {
			LogUtils.debug(StringDecoder2.decode(new byte[]{}, 107), StringDecoder.resolveString(new byte[]{}, 90));

			if (GameCyveVia.getInstance().isSupportExit()) {
				GameCyveVia.getInstance().openExitGame();
			} else {
				// Dialogs must be built and shown on the UI thread, so the fallback exit dialog is
				// posted there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setDialog(new AlertDialog.Builder(tbleel.this)
								.setTitle(StringDecoder2.decode(new byte[]{}, 239))
								.setMessage(StringDecoder2.decode(new byte[]{}, 20))
								.setIcon(ResourceIds.ResourceValues.dialogIcon)
								.setPositiveButton(StringDecoder.resolveString(new byte[]{}, 225), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										GameCyveVia.getInstance().applicationExit();
									}
								})
								.setNegativeButton(StringDecoder2.decode(new byte[]{}, 88), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										getDialog().dismiss();
									}
								}).create());

						getDialog().setCanceledOnTouchOutside(false);
						getDialog().setCancelable(false);
						getDialog().show();
					}
				});
			}
		}

		@JavascriptInterface
		public void moreGame() {
			LogUtils.debug(StringDecoder2.decode(new byte[]{}, 202), StringDecoder.resolveString(new byte[]{}, 157));
			GameCyveVia.getInstance().openMoreGame();
		}

	}
}
