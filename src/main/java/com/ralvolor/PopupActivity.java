/*
 * Shows a text message in a small window pinned to the top of the screen, closing it on the close
 * button or on a touch outside the window. onCreate reads the orientation from AppConfig, then
 * sizes and places the window before super.onCreate and setContentView. After that it takes the
 * message from the launching Intent, shrinks the text in landscape, and finally stores a boolean
 * preference as true. The window flags set in onCreate are what let onTouchEvent receive outside
 * touches.
 */
package com.ralvolor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sdk.shared.lib.text.codec.StringDecoder;
import sdk.shared.lib.text.codec.StringDecoder2;
import app.asset.io.LogUtils;
import app.asset.io.PreferenceUtils;
import app.ui.feedback.DensityUtil;
import app.resources8.ResourceIds;
import app.core.user.AppConfig;

public class PopupActivity extends Activity {
	public String message;
	public TextView message_view;
	
	/**
	 * Returns the pixel size of a dimension resource found by name through getIdentifier. An id of
	 * 0 gives 0, while any exception falls back to 30dp converted by DensityUtil.
	 */
	public int getStatusBarHeight(){
		int result = 0;
		try{
			int resourceId = getResources().getIdentifier(StringDecoder.resolveString(new byte[]{}, 180), StringDecoder2.resolveString(new byte[]{}, 190), StringDecoder.resolveString(new byte[]{}, 243));
			if (resourceId > 0) {
				 result = getResources().getDimensionPixelSize(resourceId);
			 }
		}catch(Exception e){
			result = DensityUtil.dp2px(this, 30.0F);
		}
		return result;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		int target_api_level = getApplicationInfo().targetSdkVersion;
		int current_api_level = Build.VERSION.SDK_INT;
		int orientation = AppConfig.getInstance().getScreenOrientation();
		// The orientation is requested in every case except an app targeting API 28 or higher that
		// runs on API 26 or 27, where only a debug line is logged.
		if(!(target_api_level >= 28 && current_api_level >= 26 && current_api_level < 28)){
			setRequestedOrientation(orientation);
		}else{
			LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 80),StringDecoder.resolveString(new byte[]{}, 42));
		}
		// NOT_TOUCH_MODAL lets touches outside the window go to whatever lies behind it, and
		// WATCH_OUTSIDE_TOUCH still reports them to this activity as ACTION_OUTSIDE.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
		Window window = this.getWindow();  
		View decorView = window.getDecorView();
		int offsetY = 0;
		decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.TOP;
        wl.horizontalMargin = 0.0f;
        // In landscape the window spans the full width at y 0. Otherwise it is moved down by
        // getStatusBarHeight, so a 72px result puts its top at y 72.
        if(orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
        	wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        	wl.verticalMargin = 0;
        }else{
        	offsetY = getStatusBarHeight();
        }
        wl.y = offsetY;
        window.setAttributes(wl);
		// All window attributes are set before the content view is inflated.
		super.onCreate(savedInstanceState);
		this.setContentView(ResourceIds.layout.activity_popup);
		findViewById(ResourceIds.id.close_button).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();	
			}
		});
		
		Intent intent = this.getIntent();
		// A missing extra gives null, which setText below shows as empty text.
		message = intent.getStringExtra(StringDecoder.resolveString(new byte[]{}, 65));
		message_view = (TextView) findViewById(ResourceIds.id.message_text);
		if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 254),StringDecoder2.resolveString(new byte[]{}, 93));
			// Landscape uses 10sp left-aligned text with 10dp side margins and a 2dp top margin;
			// these new params replace the ones from the layout resource.
			message_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
			message_view.setGravity(Gravity.LEFT);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = DensityUtil.dp2px(this, 10.0F);
			params.rightMargin = DensityUtil.dp2px(this, 10.0F);
			params.topMargin = DensityUtil.dp2px(this, 2.0F);
			message_view.setLayoutParams(params);
		}
		message_view.setText(message);
		
		// Written on every creation of the activity, including re-creation, and only after the
		// message text has been set.
		PreferenceUtils.putBoolean2(StringDecoder2.resolveString(new byte[]{}, 217),StringDecoder.resolveString(new byte[]{}, 75), true);
	}

	// A touch outside the popup window closes it
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(MotionEvent.ACTION_OUTSIDE==event.getAction()){
			finish();
			return true;
		}
		return super.onTouchEvent(event);
	}
}
