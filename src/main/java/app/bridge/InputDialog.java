/*
 * A dialog with a text field and confirm and cancel image buttons, built from a layout resource in
 * onCreate and sized to 90% of the screen width. A click on either button first fades that button
 * in over 300 ms. Confirm hands non-empty text to the OnConfirmListener without closing the
 * dialog, and empty text shows a short toast instead. Cancel dismisses the dialog. The views are
 * looked up in initView, so the view fields stay null until the dialog is created.
 */
package app.bridge;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.resources9.ResourceIds;
import app.text.codec.StringDecoder2;

public class InputDialog extends Dialog implements View.OnClickListener {
    public ImageView cancelButton, confirmButton;
    public EditText inputField;
    public OnConfirmListener listener;

    public InputDialog(Context context) {
        super(context);
    }

    public interface OnConfirmListener {
        void onConfirm(String input);
    }

    /**
     * The width is the display width times percent: for example, 1080 px at 0.9 gives 972 px. The
     * height wraps the content.
     */
    public void setWidthPercent(float percent) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        double widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = (int) (widthPixels * percent);
        dialogWindow.setAttributes(params);
    }

    public LayoutInflater inflater;

    /**
     * The layout is inflated with no parent, so the root's own layout params are not applied. The
     * transparent window background lets the layout's own shape show through.
     */
    public void initView() {
        Context context = getContext();
        context.getPackageName();
        inflater = (LayoutInflater) context.getSystemService(StringDecoder2.resolveString(new byte[]{
        }, 91));
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(ResourceIds.LayoutIds.DIALOG_INPUT, null);
        cancelButton = viewGroup.findViewById(ResourceIds.ViewIds.CANCEL_BUTTON);
        inputField = viewGroup.findViewById(ResourceIds.ViewIds.INPUT_FIELD);
        confirmButton = viewGroup.findViewById(ResourceIds.ViewIds.CONFIRM_BUTTON);

        // This dialog handles both buttons in onClick and tells them apart by view id.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        setContentView(viewGroup);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Animates the tapped view's alpha from 0 to 1 over 300 ms before either branch runs.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        anim.setDuration(300);
        anim.start();

        if (view.getId() == ResourceIds.ViewIds.CONFIRM_BUTTON) {
            String input = inputField.getText().toString();
            if (TextUtils.isEmpty(input)) {
                Toast.makeText(getContext(), StringDecoder2.resolveString(new byte[]{
                }, 227), Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog stays open after confirm; closing it is left to the listener.
            if (listener != null) {
                listener.onConfirm(input);
            }
        } else if (view.getId() == ResourceIds.ViewIds.CANCEL_BUTTON) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Sizing happens after the content view is set; the last line lets a tap outside the
        // dialog cancel it.
        setWidthPercent(0.9f);
        setCanceledOnTouchOutside(true);
    }

    /**
     * These constructors pass straight to Dialog; none of them builds views, which happens only in
     * onCreate.
     */
    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public InputDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
