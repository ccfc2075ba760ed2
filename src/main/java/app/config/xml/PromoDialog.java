/*
 * Builds a full-screen promotional popup from a layout looked up by name at runtime, with a
 * picture, a close image and up to two action buttons. The constructor calls initViews, which
 * inflates the layout, binds the child views, and stacks the two button areas in the order set by
 * a stored integer preference. It then sizes the content, picture and close views differently for
 * landscape and portrait and makes the window borderless, transparent and undimmed. Click handlers
 * read the listener fields when a click happens, so setters called after construction still take
 * effect.
 */
package app.config.xml;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import sdk.base.lib.text.codec.StringCipher;
import sdk.base.lib.text.codec.StringDecoder;
import app.asset.io.LogUtils;
import app.asset.io.PreferenceUtils;
import app.ui.feedback.DensityUtil;

/**
 * All views and anchor ids are bound once in initViews, called from the constructor, and the
 * public fields are the way callers reach them.
 */
public class PromoDialog extends Dialog {


    /**
     * Each listener is read at click time through the static getters below; null means a click on
     * that view does nothing of its own.
     */
    public View.OnClickListener primaryClickListener = null;
    public View.OnClickListener secondaryClickListener = null;
    public View.OnClickListener closeClickListener = null;

    //! 메인 레이아웃
    public LinearLayout contentContainer;
    //! 그림
    public ImageView pictureView;
    //! 좌측하단버튼
    public View primaryButton;
    //! 우측하단버튼(없을 수도 있음)
    public View secondaryButton;
    //! '닫기' <--  실제로는 이미지..
    public ImageView closeButton;

    //! 버튼 위치에 대한 레이아웃 ID
    public int primaryLayoutId;
    /**
     * Resource ids of the top and bottom button containers, kept because they also serve as
     * RelativeLayout anchors for the BELOW rules in initViews.
     */
    public int secondaryLayoutId;

    //! 두 버튼 영역 중 어느 쪽을 아래에 배치하는지? (0: secondary 영역이 아래, 1: primary 영역이 아래)
    public int layoutMode;

    /**
     * topContainer is found by primaryLayoutId and bottomContainer by secondaryLayoutId.
     */
    public LinearLayout topContainer;
    public LinearLayout bottomContainer;


    /**
     * Every view field is bound here, before any setter can be called; if the layout resource is
     * not found, they all stay null.
     */
    public PromoDialog(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * The anonymous click handlers go through these getters, so they see whatever listener the
     * dialog holds at the moment of the click.
     */
    public static View.OnClickListener getPrimaryClickListener(PromoDialog dialog) {
        return dialog.primaryClickListener;
    }

    public static View.OnClickListener getCloseClickListener(PromoDialog dialog) {
        return dialog.closeClickListener;
    }

    public static View.OnClickListener getSecondaryClickListener(PromoDialog dialog) {
        return dialog.secondaryClickListener;
    }


    /**
     * 우측하단 버튼 리스너 등록 (null 이면 버튼을 숨김)
     */
    public void setSecondaryClickListener(View.OnClickListener secondClickListener) {

        // A null listener sets the button to GONE, so it takes no space, and it also clears the
        // stored listener.
        int visibility = (secondClickListener == null) ? View.GONE : View.VISIBLE;
        secondaryButton.setVisibility(visibility);

        this.secondaryClickListener = secondClickListener;
    }

    /**
     * 좌측하단 버튼 리스너 등록 (null 이면 버튼을 숨김)
     */
    public void setPrimaryClickListener(View.OnClickListener primaryClickListener) {
        // Same rule as the secondary setter: null sets the button to GONE and clears the listener,
        // and any other value makes it VISIBLE.
        int visibility = (primaryClickListener == null) ? View.GONE : View.VISIBLE;
        primaryButton.setVisibility(visibility);

        this.primaryClickListener = primaryClickListener;
    }


    /**
     * Steps run in a fixed order: look up resources, bind views, arrange the button areas, attach
     * click handlers, size for orientation, then set the content view and style the window.
     */
    public void initViews(Context context) {

        RelativeLayout contentView = null;
        // getIdentifier takes a resource name, a type and the app package, and returns 0 when the
        // name is not found.
        int promoLayoutResId = context.getResources().getIdentifier(StringCipher.resolveString(new byte[]{}, 186), StringDecoder.resolveString(new byte[]{}, 11), context.getPackageName());
        // Defaults to 0, which puts the secondary area below the primary one; a value other than 0
        // or 1 leaves the inflated XML layout as it is.
        layoutMode = PreferenceUtils.getInt(StringDecoder.resolveString(new byte[]{}, 147), StringCipher.resolveString(new byte[]{}, 131), 0);

        // getIdentifier 는 리소스를 찾지 못하면 0 을 반환
        if (promoLayoutResId != 0) {
            // The root is cast to RelativeLayout, because the addRule calls below only apply to
            // RelativeLayout children.
            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(promoLayoutResId, null);

        } else {
            // With no layout, the method returns before setContentView, so the dialog shows no
            // custom content and every view field stays null.
            return;
        }
        int contentLayoutId = context.getResources().getIdentifier(StringDecoder.resolveString(new byte[]{}, 186), StringDecoder.resolveString(new byte[]{}, 111), context.getPackageName());
        int imageViewId = context.getResources().getIdentifier(StringCipher.resolveString(new byte[]{}, 221), StringCipher.resolveString(new byte[]{}, 81), context.getPackageName());

        int primaryButtonId = context.getResources().getIdentifier(StringDecoder.resolveString(new byte[]{}, 113), StringCipher.resolveString(new byte[]{}, 209), context.getPackageName());
        int secondaryButtonId = context.getResources().getIdentifier(StringCipher.resolveString(new byte[]{}, 91), StringCipher.resolveString(new byte[]{}, 140), context.getPackageName());

        int positiveDialogButtonId = context.getResources().getIdentifier(StringCipher.resolveString(new byte[]{}, 243), StringCipher.resolveString(new byte[]{}, 87), context.getPackageName());

        // Every child is found under the inflated root, before it is attached to the window.
        contentContainer = contentView.findViewById(contentLayoutId);
        pictureView = contentView.findViewById(imageViewId);
        primaryButton = contentView.findViewById(primaryButtonId);;
        secondaryButton = contentView.findViewById(secondaryButtonId);;
        closeButton = contentView.findViewById(positiveDialogButtonId);;

        // These lookups use getContext(), which refers to the same package as the context passed
        // in.
        primaryLayoutId = getContext().getResources().getIdentifier(StringDecoder.resolveString(new byte[]{}, 122), StringCipher.resolveString(new byte[]{}, 85), getContext().getPackageName());
        secondaryLayoutId = getContext().getResources().getIdentifier(StringDecoder.resolveString(new byte[]{}, 45), StringDecoder.resolveString(new byte[]{}, 78), getContext().getPackageName());
        topContainer = (LinearLayout)contentView.findViewById(primaryLayoutId);
        bottomContainer = (LinearLayout)contentView.findViewById(secondaryLayoutId);

        // 두 버튼 영역의 위, 아래 배치
        if (layoutMode == 0) {
            RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Mode 0 anchors the bottom container below the top one, with a 20 dip gap.
            bottomLayoutParams.addRule(RelativeLayout.BELOW, primaryLayoutId);
            bottomLayoutParams.topMargin = DensityUtil.dipToPx(context, 20.0f);
            bottomContainer.setLayoutParams(bottomLayoutParams);
        } else if (layoutMode == 1) {
            RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Mode 1 swaps the order: the top container is anchored below the bottom one and gets
            // the 20 dip gap.
            bottomLayoutParams.addRule(RelativeLayout.BELOW, secondaryLayoutId);
            bottomLayoutParams.topMargin = DensityUtil.dipToPx(context, 20.0f);
            topContainer.setLayoutParams(bottomLayoutParams);
        }

        // 닫기 클릭 이벤트
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                //! Fade-in Animation
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
                // Fades the tapped close view from transparent to opaque over 300 ms while the
                // dialog is dismissed.
                animator.setDuration(300);
                animator.start();

                PromoDialog dialog = PromoDialog.this;

                // The caller's close listener runs before dismiss, so it still sees the dialog as
                // showing.
                if (getCloseClickListener(dialog) != null) {

                    View.OnClickListener onClickListener = getCloseClickListener(PromoDialog.this);
                    onClickListener.onClick(view);
                }

                // Dismiss happens on every close tap, even when no close listener is set; the two
                // action buttons never dismiss by themselves.
                PromoDialog.this.dismiss();
            }

        });


        // Primary button
        primaryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PromoDialog dialog = PromoDialog.this;
                // Unlike close, the primary and secondary buttons only forward the click and leave
                // the dialog open.
                if (getPrimaryClickListener(dialog) != null) {
                    View.OnClickListener onClickListener = getPrimaryClickListener(PromoDialog.this);
                    onClickListener.onClick(view);
                }
            }

        });


        // Secondary button
        secondaryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (getSecondaryClickListener(PromoDialog.this) != null) {
                    View.OnClickListener onClickListener = getSecondaryClickListener(PromoDialog.this);
                    onClickListener.onClick(view);
                }

            }
        });


        // content layout
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Raw pixel size of the default display, which is used to choose between the landscape and
        // portrait layouts.
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        int buttonHeight = DensityUtil.dipToPx(context, 60.0f);
        int defaultHeight = DensityUtil.dipToPx(context, 340.0f);

        String layoutInfo = StringCipher.resolveString(new byte[]{}, 131) + defaultHeight + StringDecoder.resolveString(new byte[]{}, 87) + screenWidth + StringDecoder.resolveString(new byte[]{}, 40) + screenHeight;
        LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 180), layoutInfo);

        // Wider than tall is handled as landscape, and the popup is then sized from the screen
        // height instead of the 340 dip default.
        if (screenWidth > screenHeight) {

            RelativeLayout.LayoutParams contentViewParams = null;
            RelativeLayout.LayoutParams imageViewParams = null;

            if (defaultHeight <= screenHeight) {
                // This keeps screenHeight at the smaller of the two. For example, screen height
                // 720 px with default 680 px gives 680, while a screen height of 600 px stays 600.
                screenHeight = defaultHeight;
            }

            // The content square leaves room for one button height. With 680 and a button height
            // of 120 px, contentSize is 560.
            int contentSize = screenHeight - buttonHeight;

            // The container is contentSize wide and 10 dip shorter than that, for example 560 wide
            // and 560 minus the 10 dip value tall.
            contentViewParams = new RelativeLayout.LayoutParams(contentSize, contentSize - DensityUtil.dipToPx(context, 10.0f));

            // bottomMargin
            contentViewParams.bottomMargin = buttonHeight * -1;
            // The negative bottom margin, equal to one button height, combines with centering in
            // the parent to shift the box relative to its center.
            contentViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            // contentContainer에 주입
            contentContainer.setLayoutParams(contentViewParams);

            String contentLayout = StringDecoder.resolveString(new byte[]{}, 216) + screenHeight;
            LogUtils.debug(StringCipher.resolveString(new byte[]{}, 239), contentLayout);

            String popupLayout = StringDecoder.resolveString(new byte[]{}, 8) + buttonHeight;
            LogUtils.debug(StringCipher.resolveString(new byte[]{}, 219), popupLayout);

            int pictureMarginHorizontal = DensityUtil.dipToPx(context, 70.0f);
            // The picture is the capped height minus 70 dip on each side, and one button height
            // tall.
            imageViewParams = new RelativeLayout.LayoutParams(screenHeight - pictureMarginHorizontal * 2, buttonHeight);

            // The negative bottom margin makes the picture overlap the top of the content
            // container, which it is anchored ABOVE, by 34 dip.
            imageViewParams.bottomMargin = DensityUtil.dipToPx(context, -34.0f);
            imageViewParams.topMargin = DensityUtil.dipToPx(context, 10.0f);
            imageViewParams.addRule(RelativeLayout.ABOVE, contentLayoutId);
            imageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            pictureView.setLayoutParams(imageViewParams);

            // 닫기(x) 버튼
            int closeButtonSize = DensityUtil.dipToPx(context, 40.0f);
            RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(closeButtonSize, closeButtonSize);

            // 그림의 우측 위치
            closeButtonParams.addRule(RelativeLayout.RIGHT_OF, imageViewId);
            // The 40 dip close image sits to the right of the picture, offset by 10 dip left and
            // 18 dip down.
            closeButtonParams.leftMargin = DensityUtil.dipToPx(context, 10.0f);
            closeButtonParams.topMargin = DensityUtil.dipToPx(context, 18.0f);

            closeButton.setLayoutParams(closeButtonParams);

        } else {

            int contentMargin = DensityUtil.dipToPx(context, 30.0f);

            // 메인 컨텐츠(팝업의 중간자리)
            RelativeLayout.LayoutParams contentViewParams = null;
            // In portrait, the content fills the width less 30 dip on each side, is exactly 340
            // dip tall and is centered.
            contentViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, defaultHeight);
            contentViewParams.rightMargin = contentMargin;
            contentViewParams.leftMargin = contentMargin;
            contentViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            contentContainer.setLayoutParams(contentViewParams);

            int pictureMargin = DensityUtil.dipToPx(context, 70.0f);
            RelativeLayout.LayoutParams imageViewParams = null;
            // In portrait, the picture spans the width less 70 dip on each side, and it overlaps
            // the content top by 22 dip through the negative bottom margin.
            imageViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, buttonHeight);
            imageViewParams.rightMargin = pictureMargin;
            imageViewParams.leftMargin = pictureMargin;
            imageViewParams.bottomMargin = DensityUtil.dipToPx(context, -22.0f);
            imageViewParams.addRule(RelativeLayout.ABOVE, contentLayoutId);
            imageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            pictureView.setLayoutParams(imageViewParams);
        }

        // Feature 1 is FEATURE_NO_TITLE, and it is requested before setContentView, as the window
        // API requires.
        requestWindowFeature(1);

        // The -1 values are MATCH_PARENT, so the root fills the window and the layout params set
        // above position the children inside it.
        setContentView(contentView, new FrameLayout.LayoutParams(-1, -1));

        Window window = getWindow();

        if (window != null) {

            // Flag 2 is FLAG_DIM_BEHIND, and clearing it together with dim amount 0 leaves the
            // activity behind undarkened.
            window.clearFlags(2);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(0));
            // A zero-padding decor view, a fully transparent background and a MATCH_PARENT window
            // size make the popup layout cover the whole screen.
            window.setLayout(-1, -1);
            window.setDimAmount(0.0f);
        }
    }


    /**
     * 닫기 버튼 리스너 등록
     */
    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        // Unlike the two button setters, this setter does not change visibility, so the close
        // image is shown even when the listener is null.
        this.closeClickListener = closeClickListener;
    }

}
