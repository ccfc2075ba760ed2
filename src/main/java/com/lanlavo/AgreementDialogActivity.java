/*
 * Shows a consent screen as a dialog-shaped activity: an agreement text with two clickable spans,
 * up to three info labels picked from configured image URLs, an optional tips image, and close,
 * negative and positive buttons told apart by integer tags. Agreeing marks the session logged in
 * and calls the session callback's onAgree, while refusing clears it and calls onRefuse, and both
 * then finish the activity. Depending on UpdateManager's status code, a refusal may first pass
 * through a non-cancelable confirmation dialog that hides the main layout until it is dismissed.
 * The back key is swallowed, so only these buttons end the screen.
 */
package com.lanlavo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.text.codec.impl.RandomUtils;
import app.common.text.codec.impl.TextCodec;
import app.asset.io.AndroidUtils;
import app.asset.io.LogUtils;
import app.core.user.AppConfig;
import app.ads.runtime.StatsReporter;
import app.core.upgrade.UpdateManager;
import app.ui.ResIdDimens;
import app.ui.ResIdLayouts;
import app.ui.ResIdMisc;
import app.ui.ResIdStrings;
import app.ui.ResIdViews;
import app.ui.SessionManager;
import app.ui.dialog.CenteredDialog;

import core.base.activity.EventMessage;

public class AgreementDialogActivity extends EventMessage implements View.OnClickListener {

    /**
     * Hidden while the confirmation dialog is up and shown again by its return paths; it is
     * assigned in onCreate, so showCancelDialog relies on onCreate having run.
     */
    private View rootView=null;

    private Button closeBtn;
    private Button nagativeBtn;
    private Button positiveBtn;
    private ImageView ageAppropriateTips;
    /**
     * Kept as a field so the listeners built inside showCancelDialog can cancel the dialog; they
     * only run after the assignment there has completed.
     */
    private Dialog cancelDialog;

    private final String TAG = RandomUtils.decode(new byte[]{}, 87);

    /**
     * Read fresh on every call; an unset code of -1 becomes 6, which shows the negative button,
     * sends both close and negative through the confirmation dialog, and lets that dialog's cancel
     * button refuse outright.
     */
    private int getAgreementFlag() {
        int agreementFlag = UpdateManager.obtain().getStatusCode();
        if (agreementFlag == -1) {
            agreementFlag = 6;
        }
        return agreementFlag;
    }

    /**
     * Refusal path: the logged-in state is cleared before onRefuse so the callback already sees
     * the refused state; a null callback is skipped and the activity still finishes.
     */
    private void closeDialog() {
        SessionManager.getInstance(this).clearLoggedIn();
        if (SessionManager.getInstance(this).callback != null) {
            SessionManager.getInstance(this).callback.onRefuse();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On SDK 26 and 27 with a target SDK of 28 or more, no orientation is requested and only a
        // debug line is logged; in every other case the configured orientation is applied.
        if ((getApplicationInfo().targetSdkVersion >= 28) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < 28)) {
            LogUtils.debug(TextCodec.decode(new byte[]{}, 153), RandomUtils.decode(new byte[]{}, 41));
        } else {
            setRequestedOrientation(AppConfig.getInstance().getScreenOrientation());
        }
        // Applied before super.onCreate and before the content view is set.
        AppConfig.getInstance().applyFullscreen(this);
        super.onCreate(savedInstanceState);
        setContentView(ResIdLayouts.layout_main);
        rootView = findViewById(ResIdViews.top);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and 17 is Gravity.CENTER, so
        // the window is full width and sized to its content in the middle of the screen.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(17);

        // All three labels start hidden; the branch below only ever makes labels visible, so
        // several can show at once and a label shown for an earlier URL stays shown.
        TextView noImage = findViewById(ResIdViews.imgIndexFour);
        TextView oneImage = findViewById(ResIdViews.imgIndexTwo);
        TextView twoImage = findViewById(ResIdViews.imgIndexThree);
        noImage.setVisibility(View.GONE);
        oneImage.setVisibility(View.GONE);
        twoImage.setVisibility(View.GONE);

        String[] imageUrls = AppConfig.getInstance().getImageUrls();
        // A null or empty URL list shows only the middle label. Otherwise every URL is tested
        // against three markers; a URL containing two markers shows two labels, and if nothing
        // matches all labels stay hidden. Each entry must be non-null because contains is called
        // on it.
        if (imageUrls == null||imageUrls.length<=0) {
            oneImage.setVisibility(View.VISIBLE);
            oneImage.setText(getResources().getString(ResIdStrings.textOk) + getResources().getString(ResIdStrings.textCancel));
        } else {
            for (int i = 0; i < AppConfig.getInstance().getImageUrls().length; i++) {
                String imageUrl =AppConfig.getInstance().getImageUrls()[i];
                if (imageUrl.contains(RandomUtils.decode(new byte[]{}, 176))) {
                    oneImage.setVisibility(View.VISIBLE);
                    oneImage.setText(getResources().getString(ResIdStrings.textOk) + getResources().getString(ResIdStrings.textCancel));
                }
                if (imageUrl.contains(RandomUtils.decode(new byte[]{}, 122))) {
                    noImage.setVisibility(View.VISIBLE);
                    noImage.setText(getResources().getString(ResIdStrings.textSave) + getResources().getString(ResIdStrings.textError));
                }
                if (imageUrl.contains(RandomUtils.decode(new byte[]{}, 218))) {
                    twoImage.setVisibility(View.VISIBLE);
                    twoImage.setText(getResources().getString(ResIdStrings.textClose) + getResources().getString(ResIdStrings.textRetry));
                }
            }
        }

        // Defaults to 0 when the extra is absent; both clickable spans pass this index on when
        // opening their dialogs.
        companyIndex = getIntent().getIntExtra(RandomUtils.decode(new byte[]{}, 119), 0);
        TextView textViewAgreement = (TextView) findViewById(ResIdViews.tvAgreement);
        //让点击区域hyperlink超链接文本可以响应
        textViewAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Code 0 selects the default agreement text and the offsets for the main screen.
        textViewAgreement.setText(createSpannableString(0), TextView.BufferType.SPANNABLE);

        closeBtn = (Button) findViewById(ResIdViews.imgCustomerError);
        // Tags drive onClick: 1 is close, 2 is positive and 3 is negative. The tips image gets no
        // tag, so its clicks fall through to the id check.
        closeBtn.setTag(Integer.valueOf(1));

        nagativeBtn = (Button) findViewById(ResIdViews.imgCustomerLogo);
        nagativeBtn.setTag(Integer.valueOf(3));

        positiveBtn = (Button) findViewById(ResIdViews.imgMustUpdate);
        positiveBtn.setTag(Integer.valueOf(2));

        ageAppropriateTips = (ImageView) findViewById(ResIdViews.img_ageAppropriateTips);
        LogUtils.debug(TextCodec.decode(new byte[]{}, 116), TextCodec.decode(new byte[]{}, 130) + AppConfig.getInstance().getDialogAction());
        // Values 1 to 3 each pick a drawable and show the image, and any other value hides it; the
        // same value is later passed to resolveText when the image is tapped.
        flag = AppConfig.getInstance().getDialogAction();
        switch (flag) {
            case 1:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(ResIdDimens.rounded_btn));
                break;
            case 2:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(ResIdDimens.selector_button_promptlogin));
                break;
            case 3:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(ResIdDimens.event_tab));
                break;
           default:
                ageAppropriateTips.setVisibility(View.GONE);
                break;
        }

        closeBtn.setOnClickListener(this);
        nagativeBtn.setOnClickListener(this);
        positiveBtn.setOnClickListener(this);
        ageAppropriateTips.setOnClickListener(this);

        // The negative button appears only for statuses 4, 5 and 6, which includes the unset -1
        // mapped to 6.
        int agreementFlag =getAgreementFlag();
        if (agreementFlag == 4||agreementFlag == 5||agreementFlag == 6) {
           nagativeBtn.setVisibility(View.VISIBLE);
        } else {
           nagativeBtn.setVisibility(View.GONE);
        }

        AndroidUtils.setImmersiveMode(this);
        StatsReporter.reportEvent(RandomUtils.decode(new byte[]{}, 40));
    }

    /**
     * Stays 0 until onCreate reads the intent extra.
     */
    public int companyIndex = 0;

    public int flag = 0;

    /**
     * Code 1 uses the loading text with spans [2,6) and [7,11); any other code uses the
     * empty-named text with spans [7,13) and [14,20). The chosen string must reach the end of its
     * second span, at least 11 or 20 characters, or setSpan throws IndexOutOfBoundsException.
     */
    private SpannableStringBuilder createSpannableString(final int code) {
        String agreeMent = getResources().getString(ResIdStrings.textEmpty);
        int streamOne, streamEnd, streamThree;
        if (code == 1) {
            agreeMent = getResources().getString(ResIdStrings.textLoading);
            streamOne = 2;
            streamEnd = 7;
            streamThree = 4;
        } else {
            streamOne = 7;
            streamEnd = 14;
            streamThree = 6;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(agreeMent);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(RandomUtils.decode(new byte[]{}, 77)));
        // 34 is SPAN_EXCLUSIVE_INCLUSIVE, so text inserted right at a span's end takes its colour.
        spannableStringBuilder.setSpan(foregroundColorSpan, streamOne, streamOne + streamThree, 34);
        ForegroundColorSpan foregroundColor = new ForegroundColorSpan(Color.parseColor(TextCodec.decode(new byte[]{}, 231)));
        spannableStringBuilder.setSpan(foregroundColor, streamEnd, streamEnd + streamThree, 34);
        // The clickable spans cover the same ranges as the colour spans. updateDrawState replaces
        // the default link colour and removes the underline, so the colour set here is what is
        // drawn. The first range opens the hint dialog and the second opens the update dialog,
        // both with this activity and companyIndex.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                StatsReporter.reportEvent(TextCodec.decode(new byte[]{}, 117));
                UpdateManager.obtain().showHintDialog(AgreementDialogActivity.this, companyIndex);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor(RandomUtils.decode(new byte[]{}, 39)));
                textPaint.setUnderlineText(false);
            }
        }, streamOne, streamOne + streamThree, 0);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                UpdateManager.obtain().showUpdateDialog(AgreementDialogActivity.this, companyIndex);
                StatsReporter.reportEvent(TextCodec.decode(new byte[]{}, 248));
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor(TextCodec.decode(new byte[]{}, 197)));
                textPaint.setUnderlineText(false);
            }
        }, streamEnd, streamEnd + streamThree, 0);
        return spannableStringBuilder;
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() != null) {
            // Assumes every tag set on these views is an Integer; any other type would throw
            // ClassCastException.
            Integer tag = (Integer) view.getTag();
            switch (tag.intValue()) {
                case 1:
                    StatsReporter.reportEvent(RandomUtils.decode(new byte[]{}, 238));
                    int agreementFlag = getAgreementFlag();
                    // Close button: statuses 2, 3, 5 and 6 ask for confirmation first, and any
                    // other status refuses at once. For example, an unset -1 becomes 6, so the
                    // confirmation dialog opens.
                    if (agreementFlag == 2 || agreementFlag == 3 || agreementFlag == 5 || agreementFlag == 6) {
                        showCancelDialog(agreementFlag);
                        return;
                    } else {
                        closeDialog();
                        return;
                    }
                case 2:
                    StatsReporter.reportEvent(RandomUtils.decode(new byte[]{}, 254));
                    // Same agree sequence as the confirmation dialog's confirm button: the
                    // logged-in state is set before onAgree, then the activity finishes.
                    SessionManager.getInstance(this).setLoggedIn();
                    if (SessionManager.getInstance(this).callback != null) {
                        SessionManager.getInstance(this).callback.onAgree();
                    }
                    finish();
                    return;
                case 3:
                    StatsReporter.reportEvent(TextCodec.decode(new byte[]{}, 103));
                    int agreementFlag2 = getAgreementFlag();
                    // Negative button: only statuses 5 and 6 confirm first, so status 2 or 3
                    // refuses here without a prompt, unlike the close button.
                    if (agreementFlag2 == 5 || agreementFlag2 == 6) {
                        showCancelDialog(agreementFlag2);
                        return;
                    } else {
                        closeDialog();
                        return;
                    }
                default:
                    return;
            }
        } else if (view.getId() == ResIdViews.img_ageAppropriateTips) {
            String quitEvent = AppConfig.getInstance().resolveText(this, flag);
            if (!TextUtils.isEmpty(quitEvent)) {
                AppConfig.getInstance().showTextDialog(this, quitEvent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key means back never finishes the activity, so the user must agree or
        // refuse.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    /**
     * Confirm agrees and finishes. Cancel refuses outright for status 3 or 6 and otherwise returns
     * to the main layout, while the close icon always returns. Because the dialog is neither
     * cancelable nor closed by outside touches, only these three handlers can dismiss it. Example:
     * close tapped with status 2 opens this dialog, and its cancel button brings the main layout
     * back.
     */
    private void showCancelDialog(final int statusCode) {
        StatsReporter.reportEvent(RandomUtils.decode(new byte[]{}, 6));

        cancelDialog = createMyDialog(this, "", getString(ResIdStrings.textHint), getString(ResIdStrings.textTitle), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatsReporter.reportEvent(TextCodec.decode(new byte[]{}, 71));
                cancelDialog.cancel();
                SessionManager.getInstance(AgreementDialogActivity.this).setLoggedIn();
                if (SessionManager.getInstance(AgreementDialogActivity.this).callback != null) {
                    SessionManager.getInstance(AgreementDialogActivity.this).callback.onAgree();
                }
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatsReporter.reportEvent(TextCodec.decode(new byte[]{}, 52));
                if (statusCode == 3 || statusCode == 6) {
                    closeDialog();
                } else {
                    cancelDialog.cancel();
                    rootView.setVisibility(View.VISIBLE);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatsReporter.reportEvent(RandomUtils.decode(new byte[]{}, 229));
                cancelDialog.cancel();
                rootView.setVisibility(View.VISIBLE);
            }
        });
        cancelDialog.setCancelable(false);
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.show();
        // Hidden after show so only the confirmation dialog is visible; each return path sets it
        // visible again.
        rootView.setVisibility(View.INVISIBLE);
    }

    /**
     * The third and fourth strings label the confirm and cancel buttons. A null listener leaves
     * its button without a handler. The body text is built with code 1, so its spans open the same
     * hint and update dialogs as the main screen.
     */
    private Dialog createMyDialog(final Context context, String systemContent, String negativeMessageEvent, String followEvent, final android.view.View.OnClickListener confirmListener, final android.view.View.OnClickListener cancelListener, View.OnClickListener referralCode) {
        final Dialog customDialog = new CenteredDialog(context, 330.0F, -2.0F, ResIdLayouts.layout_dialog, ResIdMisc.MyDialog);
        customDialog.setContentView(ResIdLayouts.layout_dialog);
        TextView viewName = (TextView) customDialog.findViewById(ResIdViews.tv_updateContent);
        Button btnConfirm = (Button) customDialog.findViewById(ResIdViews.btn_confirm);
        Button btnCancel = (Button) customDialog.findViewById(ResIdViews.btn_exit);
        AppCompatImageView supportReferralCode = (AppCompatImageView) customDialog.findViewById(ResIdViews.close_imgdialog);

        viewName.setMovementMethod(LinkMovementMethod.getInstance());
        viewName.setText(createSpannableString(1), TextView.BufferType.SPANNABLE);

        btnConfirm.setText(negativeMessageEvent);
        btnCancel.setText(followEvent);
        if (confirmListener != null) {
            btnConfirm.setOnClickListener(confirmListener);
        }
        if (cancelListener != null) {
            btnCancel.setOnClickListener(cancelListener);
        }
        if (referralCode != null) {
            supportReferralCode.setOnClickListener(referralCode);
        }
        return customDialog;
    }
}
