/*
 * Loads one app-wide configuration from an XML asset and uses it to set up fullscreen windows and
 * build a banner view. The singleton from getInstance reads the asset once. loadConfig first
 * copies every direct child element of the XML root into configValues, then fills the typed fields
 * from that map. applyFullscreen, hideSystemUi and applyCutoutMode adjust an Activity window.
 * buildBannerView reads the typed fields to build the banner: a background image, centred text
 * lines, an action icon whose dialog text comes from resolveText, and a corner touch counter that
 * opens a launcher.
 */
package app.core.user;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.device.info.DeviceInfoUtil;
import com.reporting.ReportSender;

import app.asset.io.AndroidUtils;
import app.asset.io.LogUtils;
import app.ad.download.Base642;
import app.ui.feedback.DensityUtil;
import app.ui.dialog2.ActivityLauncher;
import app.text.codec.strings.decoder.StringDecoder;
import app.text.codec.strings.decoder.StringDecoder2;
import app.resources8.ResourceIds;
import app.core.upgrade.UpdateManager;
import app.ads.runtime.AdManager;
import ui.autosize.AutoResizeTextView;
import app.config.ConfigManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds the parsed settings as public fields with getters and setters. Most callers reach it
 * through getInstance, and the view-building code reads settings from that shared instance rather
 * than from this.
 */
public class AppConfig {
    public String dialogType;
    public boolean showLogo = false;
    public String imagePath;
    public String versionName;
    public boolean showFullscreen = true;
    public boolean showBanner = true;
    public boolean showHeader = true;
    public boolean showDialog = false;
    public boolean showStatus = false;
    public boolean showTitle = true;
    public boolean showAction = false;
    /**
     * Gates applyFullscreen; when false, that method leaves the window unchanged.
     */
    public boolean enabled = true;
    public int paddingBottom;
    public int limit;
    /**
     * Parsed as an integer with default 0 when loading succeeds.
     */
    public int layoutMode;
    /**
     * Parsed as an integer with default 0 when loading succeeds.
     */
    public int marginOffset;
    /**
     * Set to -1 when its key is absent from a successfully parsed config.
     */
    public int actionType;
    public boolean autoDismiss;
    public boolean showLink = false;
    public boolean showPrimary = true;
    public String title;
    public String contentUrl;
    public String subtitle;
    public String buildInfo;
    public String footerText;
    /**
     * An ARGB colour from parseHex. buildBannerView applies it to every banner text line. It
     * defaults to opaque black when its key is absent.
     */
    public int textColor;
    /**
     * Used as the info container's bottom margin in pixels. The value -1 means "not set", and
     * buildBannerView then uses 30dp.
     */
    public int topPadding;
    /**
     * Set before loading starts, so a failed load is never retried on the same object.
     */
    public boolean loaded = false;
    /**
     * Stays null when the list key exists but its value is empty. It becomes an empty array when
     * the key is absent.
     */
    public String[] imageUrls;
    /**
     * Set to 0 when the config value matches one particular decoded string, ignoring case, and 1
     * otherwise, including when the key is missing.
     */
    public int screenOrientation;
    public boolean debugMode = false;
    /**
     * The shared instance. It is assigned before loadConfig runs, so any getInstance call made
     * during loading returns this same, partly filled object.
     */
    public static AppConfig instance;
    public String keyword = "";
    public String helpText = "";
    public boolean showShare = false;
    public boolean showVersion = false;

    /**
     * Raw settings keyed by XML tag name, with each element's text content as the value. A tag
     * that repeats keeps only its last value.
     */
    public ArrayMap<String, String> configValues = new ArrayMap<>();

    /**
     * Used by resolveText as its fallback message when the report lookup returns nothing.
     */
    public String getDefaultVersionName() {
        return UpdateManager.obtain().getContent();
    }

    /**
     * Creates the instance lazily on first use and loads it from the AdManager shared context.
     * Later calls return the cached object without reloading.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
            instance.loadConfig(AdManager.shared().getContext());
        }
        return instance;
    }

    public void applyCutoutMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { //Android P 版本及以上，设置应用窗口运行到刘海屏区域
            // Width and height are read from the current display metrics, so the ratio below
            // doesn't depend on which side is longer.
            int pxWidth = activity.getResources().getDisplayMetrics().widthPixels;
            int pxHeight = activity.getResources().getDisplayMetrics().heightPixels;
            String strPixels = StringDecoder2.decodeString(new byte[]{}, 68) + pxWidth + StringDecoder2.decodeString(new byte[]{}, 121) + pxHeight;
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 131), strPixels);
            double rat = 0;
            // Divides the shorter side by the longer one, so portrait and landscape give the same
            // value. A 1080 by 2340 screen gives a quotient near 0.46.
            if (pxWidth < pxHeight) {
                rat = AndroidUtils.divideDouble(pxWidth, pxHeight, 1);
            } else {
                rat = AndroidUtils.divideDouble(pxHeight, pxWidth, 1);
            }
            String strRatio = StringDecoder.resolveString(new byte[]{}, 245) + rat;
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 58), strRatio);
            // Only tall, narrow screens (ratio under 0.8) get SHORT_EDGES, which lets content draw
            // into the cutout area along the short edges.
            if (rat < 0.8) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(lp);
            }
        }
    }

    public int getLimit() {
        return limit;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    /**
     * Replaces the map reference itself. Typed fields keep their values until loadConfig fills
     * them again, and loadConfig does nothing once loaded is true.
     */
    public void setConfigValues(ArrayMap<String, String> values) {
        configValues = values;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public int getActionType() {
        return actionType;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void onPlaceholderText(String text) {
    }

    /**
     * Returns an empty string, not null, when the map is null or lacks the key. A key stored with
     * a null value also comes back as null here.
     */
    public String getConfigValue(String key) {
        String b = "";
        if (configValues != null) {
            if (configValues.containsKey(key)) {
                b = configValues.get(key);
            }
        }
        return b;
    }

    /**
     * Chooses a source, parses it as XML, copies root children into configValues, then sets every
     * typed field. An exception while opening the source returns before any field changes. An
     * exception while parsing is swallowed, so fields set before the failing step keep their new
     * values and later ones keep their old values.
     */
    public void loadConfig(Context context) {
        if (loaded) {
            return;
        }
        // Marking loaded before any I/O means a second call after a failure also returns at once.
        loaded = true;
        InputStream is = null;
        try {
            // The config value names the asset to read. When it is empty or equals a particular
            // decoded value, the default asset is read directly as plain XML.
            String file = ConfigManager.sharedInstance().getValue(StringDecoder2.decodeString(new byte[]{}, 140));
            if (TextUtils.isEmpty(file) || file.equals(StringDecoder2.decodeString(new byte[]{}, 77))) {
                is = context.getAssets().open(StringDecoder2.decodeString(new byte[]{}, 188));
            } else {
                // A named asset holds the XML encoded as Base64 twice. Lines are joined without
                // separators, so line breaks inside the Base64 text are dropped before decoding.
                InputStreamReader inputReader = new InputStreamReader(context.getAssets().open(file));
                BufferedReader bufReader = new BufferedReader(inputReader);
                String line = "";
                StringBuffer Result = new StringBuffer();
                while ((line = bufReader.readLine()) != null) {
                    Result.append(line);
                }
                bufReader.close();
                // Both decoding passes are needed to get from the stored text back to XML. The
                // result is turned back into bytes using the decoded charset name for the parser.
                String policy = new String(Base642.decode(new String(Base642.decode(Result.toString()))));
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 229), StringDecoder.resolveString(new byte[]{}, 204) + policy);
                is = new ByteArrayInputStream(policy.getBytes(StringDecoder2.decodeString(new byte[]{}, 246)));
            }
        } catch (Exception e) {
            // Opening or decoding failures leave every field at its declared default. Because
            // loaded is already true, nothing reloads later.
            return;
        }
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = builder.parse(is);
            Element config = document.getDocumentElement();
            if (config != null) {
                NodeList nodes = config.getChildNodes();
                if (nodes != null) {
                    // Only direct children of the root element are read. Attributes, text nodes
                    // between elements, and deeper nesting are skipped; a nested element is stored
                    // as its combined text content.
                    for (int i = 0; i < nodes.getLength(); i++) {
                        Node node = nodes.item(i);
                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                            this.getConfigValues().put(nodes.item(i).getNodeName(), nodes.item(i).getTextContent());
                        }
                    }
                }
                // The steps below run in order, and a bad number in an integer or hex key throws.
                // That abandons every assignment after it, so moving a line changes which fields
                // survive a malformed config.
                this.setScreenOrientation(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 165), "").equalsIgnoreCase(StringDecoder.resolveString(new byte[]{}, 125)) ? 0 : 1);
                // Boolean keys fall back to the field's current value when absent. A present value
                // other than "true" (any case) becomes false.
                this.setShowLogo(parseBoolean(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 207), ""), showLogo));
                this.setDialogType(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 253), ""));
                this.setImagePath(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 171), ""));
                this.setVersionName(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 182), ""));
                this.setShowFullscreen(parseBoolean(this.getStringOrDefault(StringDecoder2.decodeString(new byte[]{}, 65), ""), showFullscreen));
                this.setShowBanner(parseBoolean(this.getStringOrDefault(StringDecoder2.decodeString(new byte[]{}, 49), ""), showBanner));
                this.setShowHeader(parseBoolean(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 39), ""), showHeader));
                this.setShowDialog(parseBoolean(this.getStringOrDefault(StringDecoder2.decodeString(new byte[]{}, 105), ""), showDialog));
                this.setShowStatus(parseBoolean(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 126), ""), showStatus));
                this.setShowTitle(parseBoolean(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 16), ""), showTitle));
                this.setShowAction(parseBoolean(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 136), ""), showAction));
                this.setEnabled(parseBoolean(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 113), ""), enabled));
                // Given a fixed default of 3000, unlike the boolean keys, which fall back to the
                // field's own value.
                this.setPaddingBottom(parseInt(this.getStringOrDefault(StringDecoder2.decodeString(new byte[]{}, 99), ""), 3000));
                // During the first load getInstance already returns this object, so the fallback
                // is this object's current limit.
                this.setLimit(parseInt(this.getStringOrDefault(StringDecoder2.decodeString(new byte[]{}, 224), ""), getInstance().getLimit()));
                this.setLayoutMode(parseInt(this.getStringOrDefault(StringDecoder2.decodeString(new byte[]{}, 145), ""), 0));
                this.setMarginOffset(parseInt(this.getStringOrDefault(StringDecoder2.decodeString(new byte[]{}, 237), ""), 0));
                this.setActionType(parseInt(this.getStringOrDefault(StringDecoder2.decodeString(new byte[]{}, 153), ""), -1));
                this.setAutoDismiss(parseBoolean(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 186), ""), false));
                this.setShowLink(parseBoolean(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 101), ""), showLink));
                this.setShowPrimary(parseBoolean(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 156), ""), showPrimary));
                this.setTitle(this.getStringOrDefault(StringDecoder2.decodeString(new byte[]{}, 52), ""));
                this.setContentUrl(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 161), ""));
                this.setSubtitle(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 254), ""));
                this.setBuildInfo(this.getStringOrDefault(StringDecoder2.decodeString(new byte[]{}, 118), ""));
                this.setFooterText(this.getStringOrDefault(StringDecoder2.decodeString(new byte[]{}, 4), ""));
                // A hex value such as "FF336699" is parsed as a long and cast to int, which keeps
                // the full 32-bit ARGB pattern even though the int is negative.
                this.setTextColor(this.parseHex(this.getStringOrDefault(StringDecoder2.decodeString(new byte[]{}, 147), ""), 0xFF000000));
                this.setTopPadding(this.parseInt(this.getStringOrDefault(StringDecoder2.decodeString(new byte[]{}, 15), ""), -1));
                this.setDebugMode(this.parseBoolean(this.getStringOrDefault(StringDecoder2.decodeString(new byte[]{}, 118), ""), this.debugMode));
                this.setShowShare(parseBoolean(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 65), ""), showShare));
                this.setShowVersion(parseBoolean(this.getStringOrDefault(StringDecoder2.decodeString(new byte[]{}, 142), ""), showVersion));
                this.setKeyword(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 134), ""));
                this.setHelpText(this.getStringOrDefault(StringDecoder2.decodeString(new byte[]{}, 220), ""));
                this.onPlaceholderInt(parseInt(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 87), ""), 0));
                this.onPlaceholderText(this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 220), ""));
                // The presence of one key decides whether the list is read at all. The list itself
                // comes from a second key and is split on a decoded separator.
                if (this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 129), null) != null) {
                    String urls = this.getStringOrDefault(StringDecoder.resolveString(new byte[]{}, 94), "");
                    if (!TextUtils.isEmpty(urls)) {
                        this.setImageUrls(urls.split(StringDecoder2.decodeString(new byte[]{}, 131)));
                    }
                } else {
                    this.setImageUrls(new String[]{});
                }
            }
        } catch (Exception e) {

        }
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public void setShowFullscreen(boolean showFullscreen) {
        this.showFullscreen = showFullscreen;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    /**
     * Reads enabled and showTitle from the shared instance rather than from this object. The
     * cutout mode is applied only when showTitle is also true.
     */
    public void applyFullscreen(Activity activity) {
        if (AppConfig.getInstance().isEnabled()) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (AppConfig.getInstance().isShowTitle()) {
                applyCutoutMode(activity);
            }
            // Runs after the fullscreen flag is set, so system bars are hidden even on devices
            // where the flag alone still leaves the navigation bar.
            hideSystemUi(activity);
        }
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public String getDialogType() {
        return dialogType;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public String getKeyword() {
        return keyword;
    }

    public void hideSystemUi(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // IMMERSIVE_STICKY lets bars reappear briefly on a swipe and hide again. The LAYOUT
            // flags keep content laid out as if the bars were absent, which avoids a resize when
            // they show.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public void setDialogType(String dialogType) {
        this.dialogType = dialogType;
    }

    /**
     * Shows a dialog that can't be cancelled by back or outside taps, so only the confirm button
     * closes it. Long messages scroll inside a box capped at half the screen height.
     */
    public void showTextDialog(Context context, String msg) {
        final Dialog dialog = new Dialog(context, ResourceIds.ResourceIdConstants.dialogTheme);
        View view = LayoutInflater.from(context).inflate(ResourceIds.Layout.textDialog, null);
        ((TextView) view.findViewById(ResourceIds.Id.dialogTitle)).setText(context.getResources().getString(ResourceIds.Strings.dialogTitle));

        TextView contentTV = (TextView) view.findViewById(ResourceIds.Id.dialogContent);
        contentTV.setScrollbarFadingEnabled(false);
        // The max height is set in pixels from the display height, so with a 2000 px tall screen
        // the content box stops at 1000 px and scrolls.
        contentTV.setMaxHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.5));
        contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentTV.setText(msg);
        TextView okTV = (TextView) view.findViewById(ResourceIds.Id.dialogConfirm);
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator.ofFloat(v, View.ALPHA, new float[]{0, 1, 300}).start();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Window attributes are changed after show so that the dialog window exists and the 80%
        // screen width replaces the width from the theme.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowVersion(boolean showVersion) {
        this.showVersion = showVersion;
    }

    /**
     * Empty or null input keeps the default. Any other text is true only if it equals "true"
     * ignoring case, so "yes" gives false.
     */
    public final boolean parseBoolean(String str, boolean defaultValue) {
        boolean result = defaultValue;
        if (!TextUtils.isEmpty(str)) {
            result = Boolean.parseBoolean(str);
        }
        return result;
    }

    public boolean hasConfigValue(String key) {
        // android.util.ArrayMap exists only from API 19, so older devices always get false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (this.getConfigValues().containsKey(key)) {
                if (this.getConfigValues().get(key) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onPlaceholderInt(int value) {
    }

    public String getHelpText() {
        return helpText;
    }

    public String getFooterText() {
        return footerText;
    }

    /**
     * Empty or null input keeps the default. Non-hex input throws NumberFormatException to the
     * caller; loadConfig's catch stops the remaining assignments.
     */
    public final int parseHex(String value, int defaultValue) {
        int result = defaultValue;
        if (!TextUtils.isEmpty(value)) {
            result = (int) Long.parseLong(value, 16);
        }
        return result;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isShowLink() {
        return showLink;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public boolean isShowFullscreen() {
        return showFullscreen;
    }

    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setMarginOffset(int marginOffset) {
        this.marginOffset = marginOffset;
    }

    /**
     * Returns one of three results. When isNative is true it returns a plain black image view.
     * When the shared config's showDialog is true it returns null. Otherwise it returns an
     * inflated banner. Any non-null result gets the corner touch counter.
     */
    public View buildBannerView(final Context context, boolean isNative, boolean showIcon) {
        View rootView = null;
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 148), StringDecoder2.decodeString(new byte[]{}, 75));
        if (isNative) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(layoutParams);
            imageView.setBackgroundColor(0xFF000000);
            rootView = imageView;
        } else if (!AppConfig.getInstance().isShowDialog()) {
            // The scale type comes from manifest meta-data. Unknown values keep FIT_XY, and FIT_XY
            // also changes the image's layout params further down.
            String mode = AndroidUtils.getMetaDataString(context, StringDecoder2.decodeString(new byte[]{}, 90));
            ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
            if (mode.equals(StringDecoder2.decodeString(new byte[]{}, 101))) {
                scaleType = ImageView.ScaleType.FIT_CENTER;
            } else if (mode.equals(StringDecoder.resolveString(new byte[]{}, 18))) {
                scaleType = ImageView.ScaleType.FIT_XY;
            } else if (mode.equals(StringDecoder2.decodeString(new byte[]{}, 59))) {
                scaleType = ImageView.ScaleType.CENTER_CROP;
            }
            Resources resources = context.getResources();
            String packageName = context.getPackageName();
            // A layout found by name in the host package takes priority and is used as it is. Only
            // the built-in layout gets the image, text and icon set-up below.
            int id = resources.getIdentifier(StringDecoder2.decodeString(new byte[]{}, 95), StringDecoder.resolveString(new byte[]{}, 39), packageName);
            if (id > 0) {
                rootView = View.inflate(context, id, null);
            } else {
                if (ResourceIds.Layout.bannerView > 0) {
                    rootView = View.inflate(context, ResourceIds.Layout.bannerView, null);
                    ImageView imageView = (ImageView) rootView.findViewById(ResourceIds.Id.bannerImage);
                    imageView.setScaleType(scaleType);
                    // FIT_XY stretches the bitmap to the view bounds, so the view is also forced
                    // to fill its FrameLayout parent. Without that it would only stretch within
                    // its inflated size.
                    if (scaleType == ImageView.ScaleType.FIT_XY) {
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        imageView.setLayoutParams(lp);
                    }
                    // An asset image path takes priority over the built-in images. A failed read
                    // is only printed, and the image view stays as inflated.
                    if (!TextUtils.isEmpty(AppConfig.getInstance().getImagePath())) {
                        try {
                            InputStream input = context.getAssets().open(AppConfig.getInstance().getImagePath());
                            Bitmap bit = BitmapFactory.decodeStream(input);
                            input.close();
                            imageView.setImageBitmap(bit);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        int pxWidth = context.getResources().getDisplayMetrics().widthPixels;
                        int pxHeight = context.getResources().getDisplayMetrics().heightPixels;
                        String strPixels = StringDecoder2.decodeString(new byte[]{}, 115) + pxWidth + StringDecoder2.decodeString(new byte[]{}, 103) + pxHeight;
                        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 73), strPixels);
                        double rat = 0;
                        if (pxWidth < pxHeight) {
                            rat = AndroidUtils.divideDouble(pxWidth, pxHeight, 1);
                        } else {
                            rat = AndroidUtils.divideDouble(pxHeight, pxWidth, 1);
                        }
                        String strRatio = StringDecoder.resolveString(new byte[]{}, 37) + rat;
                        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 37), strRatio);
                        // With no asset path, the image is chosen by aspect ratio, computed the
                        // same way as in applyCutoutMode: screens whose short/long ratio is under
                        // 0.8 use the long-screen resource.
                        int imageRes = ResourceIds.ResourceValues.bannerStandardScreen;
                        if (rat < 0.8) {
                            imageRes = ResourceIds.ResourceValues.bannerLongScreen;
                        }
                        if (imageRes > 0) {
                            imageView.setImageResource(imageRes);
                        }
                    }

                    // Both inflated layouts must contain this container as a FrameLayout child,
                    // because its layout params are cast to FrameLayout.LayoutParams.
                    LinearLayout nlayout = (LinearLayout) rootView.findViewById(ResourceIds.Id.infoContainer);
                    int xOrY = DensityUtil.dpToPx(context, 6.0f);
                    int yPadding = DensityUtil.dpToPx(context, 30.0f);
                    // Text size is 12sp in portrait and 14sp in landscape for the auto-resizing
                    // lines below.
                    int defContentSize = 12;
                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        defContentSize = 14;
                    }
                    // The whole text and icon block is built only when showLink is true. Otherwise
                    // the container keeps whatever the layout inflated.
                    if (AppConfig.getInstance().isShowLink()) {
                        // A configured topPadding of -1 means unset and falls back to 30dp. Any
                        // other value, including 0, is used as a raw pixel bottom margin.
                        if (AppConfig.getInstance().getTopPadding() != -1) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) nlayout.getLayoutParams();
                            params.setMargins(xOrY, 0, xOrY, AppConfig.getInstance().getTopPadding());
                            nlayout.setLayoutParams(params);
                        } else {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) nlayout.getLayoutParams();
                            params.setMargins(xOrY, 0, xOrY, yPadding);
                            nlayout.setLayoutParams(params);
                        }

                        TextView header = new TextView(context);
                        header.setMaxLines(1);
                        header.setGravity(Gravity.CENTER);
                        header.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        header.setTextColor(context.getResources().getColor(android.R.color.black));
                        header.setText(context.getResources().getString(ResourceIds.Strings.bannerHeader));
                        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        // Each auto-resizing line is given a 14dp to 8dp size range and a 6dp
                        // margin. Title and subtitle start hidden and are made visible 100 ms
                        // later by a posted runnable.
                        AutoResizeTextView title = new AutoResizeTextView(context);
                        title.setMaxLines(1);
                        title.setGravity(Gravity.CENTER);
                        title.setTextColor(context.getResources().getColor(android.R.color.black));
                        title.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                        title.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                        title.setmMargin(DensityUtil.dpToPx(context, 6));
                        title.setVisibility(View.GONE);
                        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, defContentSize);
                        title.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                title.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                        AutoResizeTextView subtitle = new AutoResizeTextView(context);
                        subtitle.setMaxLines(1);
                        subtitle.setGravity(Gravity.CENTER);
                        subtitle.setTextColor(context.getResources().getColor(android.R.color.black));
                        subtitle.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                        subtitle.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                        subtitle.setmMargin(DensityUtil.dpToPx(context, 6));
                        subtitle.setVisibility(View.GONE);
                        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, defContentSize);
                        subtitle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                subtitle.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                        AutoResizeTextView version = new AutoResizeTextView(context);
                        version.setMaxLines(1);
                        version.setGravity(Gravity.CENTER);
                        version.setTextColor(context.getResources().getColor(android.R.color.black));
                        version.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                        version.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                        version.setmMargin(DensityUtil.dpToPx(context, 6));
                        version.setTextSize(TypedValue.COMPLEX_UNIT_SP, defContentSize);
                        version.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                version.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                        AutoResizeTextView build = new AutoResizeTextView(context);
                        build.setMaxLines(1);
                        build.setGravity(Gravity.CENTER);
                        build.setTextColor(context.getResources().getColor(android.R.color.black));
                        build.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                        build.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                        build.setmMargin(DensityUtil.dpToPx(context, 6));
                        build.setTextSize(TypedValue.COMPLEX_UNIT_SP, defContentSize);
                        build.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                build.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                        AutoResizeTextView footer = new AutoResizeTextView(context);
                        footer.setMaxLines(1);
                        footer.setGravity(Gravity.CENTER);
                        footer.setTextColor(context.getResources().getColor(android.R.color.black));
                        footer.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                        footer.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                        footer.setmMargin(DensityUtil.dpToPx(context, 6));
                        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, defContentSize);
                        footer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                footer.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                        // The primary resource text is the reference width used below when padding
                        // the version, build and footer lines.
                        String versionInfo = context.getResources().getString(ResourceIds.Strings.bannerPrimary);
                        title.setText(versionInfo);

                        subtitle.setText(ResourceIds.Strings.bannerSecondary);

                        // Joins title and content URL with a decoded separator. This line is shown
                        // only if at least one of the two is non-empty.
                        String version_contentString = AppConfig.getInstance().getTitle() + StringDecoder.resolveString(new byte[]{}, 176) + AppConfig.getInstance().getContentUrl();
                        if (!TextUtils.isEmpty(version_contentString)) {
                            int length = version_contentString.length();
                            // Estimated display width: ASCII letters and digits count as half a character
                            float count = 0;
                            while (--length >= 0) {
                                char c = version_contentString.charAt(length);

                                if ((Character.isDigit(c) || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))) {
                                    count += 0.5;
                                    continue;
                                } else {
                                    count++;
                                }
                            }
                            // Pad both sides so the line is as wide as the primary text
                            if (versionInfo.length() > count) {
                                // The padding count is half the width gap, rounded down, plus one,
                                // so it is at least 1 whenever this branch runs. For a
                                // 20-character primary text and a width count of 2.5, it is (20 -
                                // 2.5) / 2 = 8.75, giving 8 + 1 = 9 units on each side.
                                int Ce = (int) ((versionInfo.length() - count) / 2f) + 1;

                                if (Ce > 0) {
                                    StringBuffer contentBuf = new StringBuffer();
                                    for (int i = 0; i < Ce; i++) {
                                        contentBuf.append(StringDecoder.resolveString(new byte[]{}, 130));
                                    }
                                    version_contentString = contentBuf.toString() + version_contentString + contentBuf.toString();
                                }
                            }

                            version.setText(version_contentString);
                        }
                        // Joins subtitle and build info with a decoded separator and pads the
                        // result by the same width rule.
                        String b_dString = AppConfig.getInstance().getSubtitle() + StringDecoder2.decodeString(new byte[]{}, 98) + AppConfig.getInstance().getBuildInfo();
                        if (!TextUtils.isEmpty(b_dString)) {
                            int length = b_dString.length();
                            // Counts ASCII letters and digits as half a unit and every other
                            // character as one. "ab1" counts as 1.5.
                            float count = 0;
                            while (--length >= 0) {
                                char c = b_dString.charAt(length);

                                if ((Character.isDigit(c) || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))) {
                                    count += 0.5;
                                    continue;
                                } else {
                                    count++;
                                }
                            }
                            if (versionInfo.length() > count) {
                                int Ce = (int) ((versionInfo.length() - count) / 2f) + 1;

                                if (Ce > 0) {
                                    StringBuffer contentBuf = new StringBuffer();
                                    for (int i = 0; i < Ce; i++) {
                                        contentBuf.append(StringDecoder.resolveString(new byte[]{}, 102));
                                    }
                                    b_dString = contentBuf.toString() + b_dString + contentBuf.toString();
                                }
                            }

                            build.setText(b_dString);
                        }
                        // The footer line uses the same width count and padding rule. It also logs
                        // the computed padding count before padding.
                        String footerString = AppConfig.getInstance().getFooterText();
                        if (!TextUtils.isEmpty(footerString)) {
                            int length = footerString.length();
                            float count = 0;
                            while (--length >= 0) {
                                char c = footerString.charAt(length);

                                if ((Character.isDigit(c) || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))) {
                                    count += 0.5;
                                    continue;
                                } else {
                                    count++;
                                }
                            }
                            if (versionInfo.length() > count) {
                                int Ce = (int) ((versionInfo.length() - count) / 2f) + 1;

                                String logString2 = StringDecoder.resolveString(new byte[]{}, 225) + Ce;
                                LogUtils.debug(StringDecoder2.decodeString(new byte[]{}, 204), logString2);
                                if (Ce > 0) {
                                    StringBuffer contentBuf = new StringBuffer();
                                    for (int i = 0; i < Ce; i++) {
                                        contentBuf.append(StringDecoder2.decodeString(new byte[]{}, 208));
                                    }
                                    footerString = contentBuf.toString() + footerString + contentBuf.toString();
                                }
                                // The footer text is set whether or not padding was added. The
                                // version and build lines are left with no text when they need no
                                // padding and come out empty.
                                footer.setText(footerString);
                            } else {
                                footer.setText(footerString);
                            }
                        }

                        // The configured colour replaces the black set when each view was created.
                        header.setTextColor(AppConfig.getInstance().getTextColor());
                        title.setTextColor(AppConfig.getInstance().getTextColor());
                        subtitle.setTextColor(AppConfig.getInstance().getTextColor());
                        version.setTextColor(AppConfig.getInstance().getTextColor());
                        build.setTextColor(AppConfig.getInstance().getTextColor());
                        footer.setTextColor(AppConfig.getInstance().getTextColor());
                        int primaryRootVis = View.GONE;
                        // Header, title and subtitle appear together, and only when the primary
                        // text is non-empty and showPrimary is set.
                        if (title.getText().length() > 0 && AppConfig.getInstance().isShowPrimary()) {
                            primaryRootVis = View.VISIBLE;
                        }
                        header.setVisibility(primaryRootVis);
                        title.setVisibility(primaryRootVis);
                        subtitle.setVisibility(primaryRootVis);


                        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        // Clears the inflated children so that only the views added below remain,
                        // in this order: icon, header, title, subtitle, then the optional lines.
                        nlayout.removeAllViews();

                        // Read once when the view is built. The click handler passes this captured
                        // value to resolveText, which reads it again to compare.
                        int dialogAction = getInstance().getDialogAction();
                        ImageView actionIV = new ImageView(context);
                        // Values 1 to 3 pick one of three icons. Any other value hides the icon.
                        switch (dialogAction) {
                            case 1:
                                actionIV.setVisibility(View.VISIBLE);
                                actionIV.setImageDrawable(context.getResources().getDrawable(ResourceIds.ResourceValues.actionIconPrimary));
                                break;
                            case 2:
                                actionIV.setVisibility(View.VISIBLE);
                                actionIV.setImageDrawable(context.getResources().getDrawable(ResourceIds.ResourceValues.actionIconSecondary));
                                break;
                            case 3:
                                actionIV.setVisibility(View.VISIBLE);
                                actionIV.setImageDrawable(context.getResources().getDrawable(ResourceIds.ResourceValues.actionIconTertiary));
                                break;
                            default:
                                actionIV.setVisibility(View.GONE);
                                break;
                        }

                        // showIcon overrides the switch, so buildView's true keeps the switch's
                        // choice and false always hides the icon.
                        if (!showIcon) {
                            actionIV.setVisibility(View.GONE);
                        }

                        actionIV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty result shows no dialog, so a tap can do nothing when no
                                // text is available.
                                String msg = resolveText(context, dialogAction);
                                if (!TextUtils.isEmpty(msg)) {
                                    showTextDialog(context, msg);
                                }
                            }
                        });
                        int ivw = DensityUtil.dpToPx(context, 40);
                        int ivh = DensityUtil.dpToPx(context, 50);
                        LinearLayout.LayoutParams ivlp = new LinearLayout.LayoutParams(ivw, ivh);
                        ivlp.bottomMargin = DensityUtil.dpToPx(context, 20);
                        ivlp.gravity = Gravity.CENTER_HORIZONTAL;
                        nlayout.addView(actionIV,ivlp);

                        nlayout.addView(header, linearLayout);
                        nlayout.addView(title, linearLayout);
                        nlayout.addView(subtitle, linearLayout);

                        // Version and build lines are added only when at least one of their two
                        // source fields is non-empty. The footer is added only when footerText is
                        // non-empty.
                        if (TextUtils.isEmpty(AppConfig.getInstance().getTitle()) && TextUtils.isEmpty(AppConfig.getInstance().getContentUrl())) {
                            version.setVisibility(View.GONE);
                        } else {
                            LogUtils.debug(StringDecoder2.decodeString(new byte[]{}, 232), StringDecoder.resolveString(new byte[]{}, 36));
                            nlayout.addView(version, linearLayout);
                        }
                        if (TextUtils.isEmpty(AppConfig.getInstance().getSubtitle()) && TextUtils.isEmpty(AppConfig.getInstance().getBuildInfo())) {
                            build.setVisibility(View.GONE);
                        } else {
                            nlayout.addView(build, linearLayout);
                        }

                        if (!TextUtils.isEmpty(AppConfig.getInstance().getFooterText())) {
                            nlayout.addView(footer, linearLayout);
                        } else {
                            footer.setVisibility(View.GONE);
                        }
                    }
                }

                // Shown only when the hashed code is non-empty. Both inflated layouts must contain
                // this text view.
                String deviceInfo = DeviceInfoUtil.getHashedImeiCode();
                TextView imeiText = (TextView) rootView.findViewById(ResourceIds.Id.deviceInfoText);
                int visibility = View.GONE;
                if (!TextUtils.isEmpty(deviceInfo)) {
                    visibility = View.VISIBLE;
                    imeiText.setText(deviceInfo);
                }
                imeiText.setVisibility(visibility);
            }
        }
        if (rootView != null) {
            // The listener is created per view, so each returned banner keeps its own tap count.
            rootView.setOnTouchListener(new View.OnTouchListener() {
                public int clickCount = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN events inside a 200 by 200 pixel square at the view's
                    // top-left corner count. Taps need not be consecutive, because taps elsewhere
                    // don't reset the count.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        float x = event.getX();
                        float y = event.getY();
                        String logString = StringDecoder2.decodeString(new byte[]{}, 40) + clickCount;
                        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 222), logString);
                        // Three touches near the top-left corner trigger the launcher once
                        if (x < 200 && y < 200) {
                            clickCount++;
                            if (clickCount >= 3) {
                                // After the third corner tap the counter jumps to -1000, so
                                // another 1003 corner taps are needed before the launcher runs
                                // again.
                                clickCount = -1000;
                                try {
                                    // Uses the AdManager shared context rather than the view's
                                    // context. A launch failure is printed and the touch is still
                                    // consumed.
                                    ActivityLauncher.launchPolicy(AdManager.shared().getContext());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String logString2 = StringDecoder2.decodeString(new byte[]{}, 10) + DeviceInfoUtil.getDeviceInfo();
                                LogUtils.debugAlt(StringDecoder2.decodeString(new byte[]{}, 175), logString2);
                            }
                        }
                    }
                    // Returning true for every event makes the root consume any touch that its
                    // children don't handle.
                    return true;
                }
            });
        }
        return rootView;
    }

    public boolean isShowStatus() {
        return showStatus;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    public String getVersionName() {
        return versionName;
    }

    public ArrayMap<String, String> getConfigValues() {
        return configValues;
    }

    public boolean isShowAction() {
        return showAction;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setBuildInfo(String buildInfo) {
        this.buildInfo = buildInfo;
    }

    /**
     * A non-empty report value must be a decimal integer, or Integer.parseInt throws to the
     * caller. An empty value falls back to the UpdateManager retry count.
     */
    public int getDialogAction() {
        int ret = 0;
        String info = ReportSender.sendReport(StringDecoder.resolveString(new byte[]{}, 131));
        if (TextUtils.isEmpty(info)) {
            ret = UpdateManager.obtain().getRetryCount();
        } else {
            ret = Integer.parseInt(info);
        }
        return ret;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public boolean isShowVersion() {
        return showVersion;
    }

    public boolean isShowPrimary() {
        return showPrimary;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setShowPrimary(boolean showPrimary) {
        this.showPrimary = showPrimary;
    }

    public String getBuildInfo() {
        return buildInfo;
    }

    /**
     * Below API 19 this always returns the default, because ArrayMap is unavailable there. A key
     * stored with a null value also yields the default.
     */
    public final String getStringOrDefault(String key, String defaultValue) {
        String result = defaultValue;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (this.getConfigValues().containsKey(key)) {
                if (this.getConfigValues().get(key) != null) {
                    result = this.getConfigValues().get(key);
                }
            }
        }
        return result;
    }

    public int getMarginOffset() {
        return marginOffset;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setShowAction(boolean showAction) {
        this.showAction = showAction;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    /**
     * Returns the message for the action icon's dialog. Action 3 uses the default string resource
     * when the action reported now differs from the one passed in.
     */
    public String resolveText(Context context, int dialogAction) {
        String msg = StringDecoder2.decodeString(new byte[]{}, 166) + dialogAction;
        LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 43), msg);
        int retryDialogAction = AppConfig.getInstance().getDialogAction();
        // Report text is used for any action other than 3, and for 3 only when the current action
        // still equals it. Empty report text falls back to the UpdateManager content.
        if (dialogAction != 3 || retryDialogAction == dialogAction) {
            String tmpMsg = ReportSender.sendReport(StringDecoder2.decodeString(new byte[]{}, 57));
            if (TextUtils.isEmpty(tmpMsg)) {
                tmpMsg = AppConfig.getInstance().getDefaultVersionName();
            }
            msg = StringDecoder2.decodeString(new byte[]{}, 226) + tmpMsg;
            LogUtils.debug(StringDecoder2.decodeString(new byte[]{}, 157), msg);
            // Only action 3 turns an empty result into the default string resource. Actions 1 and
            // 2 can return an empty message, and the click handler then shows nothing. For action
            // 1 with an empty report and update content "abc", the result is "abc".
            if (dialogAction == 3 && TextUtils.isEmpty(tmpMsg)) {
                msg = context.getResources().getString(ResourceIds.Strings.defaultDialogMessage);
            } else {
                msg = tmpMsg;
            }
        } else {
            msg = context.getResources().getString(ResourceIds.Strings.defaultDialogMessage);
        }
        return msg;
    }

    public void setShowLink(boolean showLink) {
        this.showLink = showLink;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    /**
     * Empty or null input keeps the default. Non-numeric input such as "12px" throws
     * NumberFormatException to the caller.
     */
    public final int parseInt(String str, int defaultValue) {
        int result = defaultValue;
        if (!TextUtils.isEmpty(str)) {
            result = Integer.parseInt(str);
        }
        return result;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    /**
     * Builds the banner with the icon left to the dialog-action switch.
     */
    public View buildView(Context context, boolean isNative) {
        return buildBannerView(context, isNative, true);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String[] getImageUrls() {
        return imageUrls;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }

}
