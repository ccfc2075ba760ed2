/*
 * Shows a web page in a WebView whose URL, optional title and header flag come from intent extras,
 * and passes outcomes back to the caller through activity results (RESULT_REWARD, RESULT_JUMP).
 * onCreate configures the settings and registers a WebViewClient, a WebChromeClient, a download
 * listener and a JavaScript bridge. The WebViewClient records main-frame errors in loadState and
 * switches the loading and error views. The WebChromeClient shows alerts, records progress and
 * starts the file chooser. The chooser flow spans calls: onShowFileChooser stores the page's
 * callback, launchFilePicker starts a chooser with request code 0x9001, and onActivityResult
 * answers and clears it.
 */
package com.garralia;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.asset.io.LogUtils;
import app.cache.task.CacheManager;
import app.cache.task.CacheManager.CacheRequest;
import app.sdk.core.res.R;
import app.core.share.LaunchParams;
import app.util.text.codec.impl.StringCodec;
import app.util.text.codec.impl.StringDecoder;

import java.math.BigDecimal;

public class WebViewActivity extends Activity{

	public WebView webView;
	public View loadingView = null;
	/**
	 * 0 while a load is expected to succeed, 1 after a main-frame error; only the reload click
	 * sets it back to 0, and onPageFinished reads it to keep the error layout visible.
	 */
	public int loadState = 0;
	
	/**
	 * Result codes given to setResult; RESULT_REWARD is also sent without data by
	 * onFreegetButtonClick.
	 */
	public static final int RESULT_REWARD = 2;
	public static final int RESULT_JUMP = 3;

	/**
	 * Pending WebView chooser callback, non-null from onShowFileChooser until onActivityResult
	 * answers it; WebView expects each callback to be answered once.
	 */
	public ValueCallback<Uri[]> filePathCallback;
	/**
	 * Last value from onProgressChanged, which WebChromeClient reports in the range 0 to 100.
	 */
	public int progress;
	public RelativeLayout errorLayout;
	/**
	 * Holds the view with id bro_reload; clicking it retries the page URL.
	 */
	public TextView titleView;

	// 开始一个input类型为file的文件选择回调任务
	public final void launchFilePicker() {
		// The action, category and MIME type come from decoded strings; createChooser lets the
		// user pick the app, and 0x9001 (36865) is the request code that onActivityResult matches.
		Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 234));
		intent.addCategory(StringDecoder.decode(new byte[]{}, 246));
		intent.setType(StringCodec.decode(new byte[]{}, 202));
		startActivityForResult(Intent.createChooser(intent, StringCodec.decode(new byte[]{}, 164)), 0x9001);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		String msg = StringCodec.decode(new byte[]{}, 26) + requestCode + StringCodec.decode(new byte[]{}, 67);
		Log.d(StringCodec.decode(new byte[]{}, 65), msg);
		// 操作表单的回调过程
		if (resultCode == Activity.RESULT_OK) {
			// 当用户成功选去到了文件，移交给filePathCallback执行回调操作
			if (requestCode != 0x9001 || filePathCallback == null) {
				return;
			}
			Uri uri = data == null ? null : data.getData();
			filePathCallback.onReceiveValue(new Uri[] { uri });
		}else if (resultCode == Activity.RESULT_CANCELED) {// 当用户放弃选取，要先判断是否已经开始回调过程，它依然位于等待值状态
			if (filePathCallback == null) {
				return;
			}
			filePathCallback.onReceiveValue(null);
		} else {
			// Any other result code returns without clearing, so the callback stays pending.
			return;
		}
		// 本次回调过程结束
		filePathCallback = null;
	}

	// 返回时结束当前界面
	@Override
	public void onBackPressed() {
		// Closes the activity directly instead of stepping back through WebView history.
		finish();
	}

	public void onCloseButtonClick(View view) {
		// Shares one exit path with the back button and the key handler.
		onBackPressed();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		this.getPackageName();
		this.setContentView(R.layout.bro_webview);	
		loadingView = this.findViewById(R.id.bro_webview_loading);
		errorLayout = findViewById(R.id.bro_layout_network);
		titleView = findViewById(R.id.bro_reload);		
		errorLayout.setVisibility(View.GONE);
		
		// Unless the device language equals a decoded language code, the close label is replaced
		// by a decoded string; the dialogs below use the same language test.
		TextView tv = (TextView) findViewById(R.id.bro_close_textview);
		if( tv != null ) {
			String lang = getResources().getConfiguration().locale.getLanguage();
			if (!lang.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 156))) {
				tv.setText(StringDecoder.decode(new byte[]{}, 119));
			}
		}
		//设置webview参数
		webView = findViewById(R.id.bro_webview);
		WebSettings settings = webView.getSettings();
		// JavaScript and DOM storage are on for the page, while file URLs may not read other file
		// or universal origins.
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true); // 支持DomStorage存储
		settings.setAllowContentAccess(true); // 支持系统资源读取
		settings.setAllowFileAccess(true); // 支持文件访问
		settings.setAllowFileAccessFromFileURLs(false);
		settings.setAllowUniversalAccessFromFileURLs(false);
		settings.setUseWideViewPort(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLoadWithOverviewMode(true);
		settings.setDisplayZoomControls(false);//隐藏webview缩放按钮
		// Mixed content mode exists from API 21 and Safe Browsing from API 26, hence the guards.
		if(Build.VERSION.SDK_INT >= 21) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 支持混合资源模式
		}
		if(Build.VERSION.SDK_INT >= 26) {
			settings.setSafeBrowsingEnabled(true);
		}

		Intent intent = getIntent();
		String url = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 17));

		String header = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 1));
		String title = intent.getStringExtra(StringCodec.decode(new byte[]{}, 215));
		// Built-in zoom is enabled only when the title extra equals one of two decoded values.
		if (!TextUtils.isEmpty(title)  && (title.equals(StringCodec.decode(new byte[]{}, 228)) || title.equals(StringDecoder.decode(new byte[]{}, 21)))) {
			settings.setBuiltInZoomControls(true);
		} else {
            settings.setBuiltInZoomControls(false);
		}
		
		if(getResources().getConfiguration().orientation ==
			  android.content.res.Configuration.ORIENTATION_LANDSCAPE){
				//横屏
		}else{
			if(getResources().getConfiguration().orientation ==
				  android.content.res.Configuration.ORIENTATION_PORTRAIT){
			    //竖屏
				if(!TextUtils.isEmpty(title) && title.equals(StringCodec.decode(new byte[]{}, 21))){
					DisplayMetrics dm = getResources().getDisplayMetrics(); 
					float screenWidth = dm.widthPixels; 
					// Text zoom scales with width against 860 px: a 1080 px screen gives 1080/860
					// = 1.2558, rounded half-up to 1.26, and 250 × 1.26 = 315 percent.
					float pre = screenWidth/860;
					BigDecimal b = new BigDecimal(pre);  
					double rount = b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
					int scale = (int)(250 * rount);
					settings.setTextZoom(scale);
			    }
			}
		}
		
		// With no URL a localized toast is shown and finish() is requested, but onCreate does not
		// return, so the remaining setup still runs.
		if(url != null) {
			webView.loadUrl(url);
		}else {
			String lang = getResources().getConfiguration().locale.getLanguage();
			String showText = "";
			if (lang.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 20))) {
				showText = StringDecoder.decode(new byte[]{}, 187);
			}else {
				showText = StringDecoder.decode(new byte[]{}, 17);
			}
			Toast.makeText(this,showText,Toast.LENGTH_SHORT).show();
			finish();
		}
		LogUtils.debug(StringCodec.decode(new byte[]{}, 193), StringCodec.decode(new byte[]{}, 171)+url);
		titleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Fades the retry view in over 300 ms, hides the error layout, shows the loading
				// view, resets loadState to 0 and reloads the URL captured in onCreate; an empty
				// URL does nothing beyond the fade and hide.
				ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
				animator.setDuration(300).start();
				if (getWebView(WebViewActivity.this) != null) {
					getErrorLayout(WebViewActivity.this).setVisibility(View.GONE);
					
					if(!TextUtils.isEmpty(url)){
						if(loadingView != null) {
							loadingView.setVisibility(View.VISIBLE);
						}
						setLoadState(WebViewActivity.this, 0);
						getWebView(WebViewActivity.this).loadUrl(url);
					}					
				}
			}
		});		
		webView.setWebViewClient( new BrowserViewClient());
		webView.setWebChromeClient( new BrowserChromeClient());
		webView.setDownloadListener( new DownloadHandler());
		// Methods of JsBridge become callable from page JavaScript under a decoded name; Android
		// runs them on a WebView background thread, not the UI thread.
		webView.addJavascriptInterface(new JsBridge(), StringCodec.decode(new byte[]{}, 176));
		
		// The title extra is shown at once; onReceivedTitle later fills the title only when this
		// extra is empty.
		if( title!=null) {
			TextView titleView = (TextView) findViewById(R.id.bro_set_title);
			titleView.setText(title);
		}
		
		// When a header extra is present, the close button is removed and the WebView fills the
		// area below bro_panel_layout with zero margins.
		if( header!=null) {
			ImageButton btnView = (ImageButton) findViewById(R.id.browser_close);						
			if( btnView!=null){
				ViewGroup parent =(ViewGroup) btnView.getParent();  
				if(parent !=null){
				   parent.removeView(btnView);
				}
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);					
				lp.addRule(RelativeLayout.BELOW, R.id.bro_panel_layout);
				lp.setMargins(0, 0, 0, 0);
				webView.setLayoutParams(lp);
			}
		}
	}
		
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key routes it to onBackPressed, so the activity finishes rather than
		// navigating history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onFreegetButtonClick(View view){		
		// Reports a reward with no data intent and closes at once.
		setResult(RESULT_REWARD);		
		finish();	
	}	
	
	public final class JsBridge {

		@JavascriptInterface
		public void goback() {
			onBackPressed();
		}
		@JavascriptInterface
		public void jumpTo(String url){
			Intent intent = new Intent();
			intent.putExtra(StringCodec.decode(new byte[]{}, 166), url);
			setResult(RESULT_JUMP,intent);			
		}
		
		@JavascriptInterface
		public void giveReward(String param){
			Intent intent = new Intent();
			intent.putExtra(StringDecoder.decode(new byte[]{}, 63), param);
			setResult(RESULT_REWARD,intent);
		}		
	}
	
	/**
	 *	 WebViewClient 是WebView 感知加载过程的钩子，它的代理对象对 WebView 的加载过程的进行感知，具备着非常重要的作用 
	 */
	public class BrowserViewClient extends WebViewClient {
		// 非指定前缀的链接交给系统打开
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.d(StringCodec.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 49));
			getErrorLayout(WebViewActivity.this).setVisibility(View.GONE);

			// URLs with either decoded prefix return false so the WebView loads them itself; all
			// others are handed to another app.
			if (url.startsWith(StringCodec.decode(new byte[]{}, 61)) || url.startsWith(StringCodec.decode(new byte[]{}, 76))) {
				return false;
			}
			
			// Otherwise allow the OS to handle it
			try {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 117), uri);
				startActivity(intent);
			} catch (Exception e) {
				// If no app accepts the intent, startActivity throws ActivityNotFoundException and
				// the WebView loads the URL instead.
				return false;
			}

			return true;
		}

		// 加载出错时标记状态，加载错误页并显示错误布局
		@Override
		public void onReceivedError(WebView view, int errorCode, String errorMsg, String failingUrl) {
			Log.d(StringCodec.decode(new byte[]{}, 67), StringCodec.decode(new byte[]{}, 90) + errorMsg);

			// This older callback applies to every error it receives; it marks the failure, hides
			// the spinner, loads two decoded URLs and shows the error layout.
			setLoadState(WebViewActivity.this, 1);
			
			if(loadingView != null) {
				loadingView.setVisibility(View.GONE);
			}
			
			// The replacement load fires onPageStarted, which hides the error layout;
			// onPageFinished shows it again because loadState is 1.
			if (view != null) {
				view.loadUrl(StringCodec.decode(new byte[]{}, 11));
				getWebView(WebViewActivity.this).loadUrl(StringDecoder.decode(new byte[]{}, 101) + StringDecoder.decode(new byte[]{}, 45));	
			}

			if(getErrorLayout(WebViewActivity.this) != null) {
				getErrorLayout(WebViewActivity.this).setVisibility(View.VISIBLE);
			}
		}
		
		/**
		 *  Android API 23 之后 才有的方法
		 */
		@TargetApi(Build.VERSION_CODES.M)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			String msg = StringCodec.decode(new byte[]{}, 224)+error;
			Log.d(StringCodec.decode(new byte[]{}, 211), msg);
			// Failures of sub-resources such as images are ignored; only a failed main document
			// switches to the error view.
			if (!request.isForMainFrame()) {
				return;
			}

			setLoadState(WebViewActivity.this, 1);
			
			if(loadingView != null) {
				loadingView.setVisibility(View.GONE);
			}
			
			if (view != null) {
				view.loadUrl(StringDecoder.decode(new byte[]{}, 114));
				getWebView(WebViewActivity.this).loadUrl(StringCodec.decode(new byte[]{}, 53) + StringDecoder.decode(new byte[]{}, 58));
			}

			if(getErrorLayout(WebViewActivity.this) != null) {
				getErrorLayout(WebViewActivity.this).setVisibility(View.VISIBLE);
			}
		}
		
		/**
		 * 页面加载结束后隐藏加载视图，若加载出错则显示错误布局
		 * 
		 * @see WebViewClient#onPageFinished(WebView, String)
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			Log.d(StringCodec.decode(new byte[]{}, 67), StringCodec.decode(new byte[]{}, 184));
			
			if(loadingView != null) {
				loadingView.setVisibility(View.GONE);
			}
			// loadState 1 means the finished page is the error replacement, so the error layout is
			// shown again.
			if(getLoadState(WebViewActivity.this) == 1) {
				if(getErrorLayout(WebViewActivity.this) != null) {
					getErrorLayout(WebViewActivity.this).setVisibility(View.VISIBLE);
				}
			}
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			Log.d(StringDecoder.decode(new byte[]{}, 239), StringCodec.decode(new byte[]{}, 191));
			
			// Each new load starts with the error layout hidden and the loading view shown.
			getErrorLayout(WebViewActivity.this).setVisibility(View.GONE);
			
			if(loadingView != null) {
				loadingView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * 
	 * WebChromeClient 主要辅助 WebView 处理 Javascript 的对话框、网站图标、网站标题、加载进度等等
	 *
	 */
	public class BrowserChromeClient extends WebChromeClient {
		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			Log.d(StringDecoder.decode(new byte[]{}, 223), StringCodec.decode(new byte[]{}, 200) + message);

			// The alert is localized by the same language test and cannot be cancelled; the key
			// listener consumes every key, including back, so only the button closes it.
			AlertDialog.Builder alertDlg = new AlertDialog.Builder(view.getContext());
            String lang = getResources().getConfiguration().locale.getLanguage();
			String title = StringCodec.decode(new byte[]{}, 212);
			String btnConfirm = StringCodec.decode(new byte[]{}, 53);

            if( !lang.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 84)) ){
               title = StringCodec.decode(new byte[]{}, 195);
               btnConfirm = StringCodec.decode(new byte[]{}, 253);
            }
			alertDlg.setTitle(title);
			alertDlg.setMessage(message);
			alertDlg.setPositiveButton(btnConfirm, null);
			alertDlg.setOnKeyListener(new DialogInterface.OnKeyListener(){
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					Log.v(StringCodec.decode(new byte[]{}, 98),StringDecoder.decode(new byte[]{}, 203)+keyCode+StringDecoder.decode(new byte[]{}, 157)+event);
					return true;
				}
			});
			alertDlg.setCancelable(false);
			alertDlg.create().show();
			// Confirming at once lets the page's script continue without waiting for the user to
			// press the button.
			result.confirm();
			
			return true;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view,newProgress);
			Log.d(StringDecoder.decode(new byte[]{}, 108), StringCodec.decode(new byte[]{}, 158)+newProgress);
			
			progress = newProgress;
		}
		
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			
			Log.d(StringDecoder.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 173)+title);

			// The title extra is read again on each callback; the page title is shown only when
			// that extra is empty.
			Intent intent = getIntent();
			String set_title = intent.getStringExtra(StringCodec.decode(new byte[]{}, 215));
			TextView titleView = (TextView)findViewById(R.id.bro_set_title);
			if(TextUtils.isEmpty(set_title)) {
                titleView.setText(title);
			}
		}
		
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
				WebChromeClient.FileChooserParams fileChooserParams) {
			Log.d(StringCodec.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 223));
			
			// The callback is stored before the chooser starts so onActivityResult can answer it;
			// returning true tells WebView the app will call it.
			WebViewActivity.this.filePathCallback = filePathCallback;
			launchFilePicker();

			return true;
		}

	}
	/**
	 * Static accessors read or set activity fields directly; the setters return the value they
	 * stored.
	 */
	public static int getLoadState(WebViewActivity brow_activ) {
		return brow_activ.loadState;
	}
	public static void launchFilePicker(WebViewActivity brow_activ) {
		brow_activ.launchFilePicker();
	}
	public static int setProgress(WebViewActivity brow_activ, int progress) {
		brow_activ.progress = progress;
		return progress;
	}
	public static WebView getWebView(WebViewActivity brow_activ) {
		return brow_activ.webView;
	}
	public static int setLoadState(WebViewActivity brow_activ, int loadState) {
		brow_activ.loadState = loadState;
		return loadState;
	}
	public static RelativeLayout getErrorLayout(WebViewActivity brow_activ) {
		return brow_activ.errorLayout;
	}
	public static ValueCallback setFilePathCallback(WebViewActivity brow_activ, ValueCallback filePathCallback) {
		brow_activ.filePathCallback = filePathCallback;
		return filePathCallback;
	}

	/**
	 * 下载管理器。<br/>
	 * 将 WebView 的内容下载回调改造为传统的 App 内下载管理
	 * 
	 */
	public class DownloadHandler implements DownloadListener {
		/**
		 * Non-null while a confirm dialog exists; either button resets it, and a back-cancelled
		 * dialog stays non-null but no longer showing, so a new one may open.
		 */
		public Dialog dialog;
		/**
		 * Latest download URL; the Yes button reads it when pressed, not when the dialog opened.
		 */
		public String pendingUrl;

		@Override
		public void onDownloadStart(final String url, final String userAgent,
									String contentDisposition, String mimetype, long contentLength) {
			showDownloadConfirm(url);
		}

		public final void showDownloadConfirm(final String url) {
			pendingUrl = url;
			// While a dialog is already showing, only pendingUrl changes, so confirming downloads
			// the most recent URL.
			if (dialog == null || !dialog.isShowing()) {
				String lang = getResources().getConfiguration().locale.getLanguage();
				String title = StringDecoder.decode(new byte[]{}, 131);
				String msg = StringDecoder.decode(new byte[]{}, 12);
				String yes = StringDecoder.decode(new byte[]{}, 87);
				String no = StringDecoder.decode(new byte[]{}, 20);

				if( !lang.equalsIgnoreCase(StringCodec.decode(new byte[]{}, 75)) ){

					// Replacement title, message, yes and no labels in that order.
					String labels[] = new String[]{
							StringCodec.decode(new byte[]{}, 175),
							StringCodec.decode(new byte[]{}, 37),
							StringDecoder.decode(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 41)
					};
					title = labels[0];
					msg = labels[1];
					yes = labels[2];
					no = labels[3];
				}

				dialog = new AlertDialog.Builder(WebViewActivity.this)
						.setTitle(title)
						.setMessage(msg)
						.setPositiveButton(yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								startDownload(pendingUrl);
								DownloadHandler.this.dialog = null;
							}
						})
						.setNegativeButton(no, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								DownloadHandler.this.dialog = null;
							}
						}).show();
				// Applied after show() because the builder returns the dialog only from show().
				dialog.setCanceledOnTouchOutside(false);
			}
		}


		public final void startDownload(String url) {
			LaunchParams launchParams = new LaunchParams();
			// Layout values are fixed; only summary (chosen by the language test) and link vary
			// per download.
			launchParams.sizeMode = 0;
			launchParams.rotation = 0;
			launchParams.gravity = 1;
			String lang = getResources().getConfiguration().locale.getLanguage();
			launchParams.summary = lang.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 225)) ? StringDecoder.decode(new byte[]{}, 191) : StringDecoder.decode(new byte[]{}, 12);
			launchParams.link = url;
			launchParams.position = 0;

			CacheManager downloadManager = CacheManager.getInstance(WebViewActivity.this);
			CacheRequest request = new CacheRequest(launchParams.link);
			// The file name is a decoded prefix plus the current time in milliseconds, so
			// downloads started in different milliseconds get different names.
			request.setDescription(launchParams.summary).setFileName(StringCodec.decode(new byte[]{}, 142) + System.currentTimeMillis());
			downloadManager.addTask(request);
		}
	}
}
