/*
 * Dialog whose checkbox mirrors a stored config state and writes the choice back only when the
 * user confirms. onCreate inflates the consent layout, sets the checkbox from
 * DeviceInfoUtil.getConfigState and relabels the box whenever it toggles. Cancel dismisses without
 * saving. Confirm stores 1 if the box is checked and 0 if not, then dismisses.
 */
package app.ui.dialog2;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.device.info.DeviceInfoUtil;
import app.util.strings.codec.decoder.StringDecoder;
import app.util.strings.codec.decoder.StringDecoder2;

/**
 * @Description Consent Dialog
 */
public class ConsentDialog extends Dialog {

    /**
     * Assigned in onCreate and null before then. Both the toggle listener and the confirm handler
     * read it.
     */
    public CheckBox checkBox;

    public ConsentDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.consentLayout);
        checkBox = (CheckBox) this.findViewById(DialogIds.checkBox);
        // Only a stored value of exactly 1 starts the box checked, so 0 or 2 both start it
        // unchecked.
        if (DeviceInfoUtil.getConfigState() == 1) {
            checkBox.setChecked(true);
            checkBox.setText(StringDecoder.resolveString(new byte[]{}, 107));
        } else {
            checkBox.setChecked(false);
            checkBox.setText(StringDecoder.resolveString(new byte[]{}, 162));
        }
        // The listener is attached after the first setChecked, so that call keeps its initial
        // label; only later toggles swap it.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox.setText(StringDecoder2.resolveString(new byte[]{}, 1));
                } else {
                    checkBox.setText(StringDecoder2.resolveString(new byte[]{}, 60));
                }
            }
        });
        this.findViewById(DialogIds.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator.ofFloat(v, View.ALPHA, 0, 1, 300).start();
                dismiss();
            }
        });
        this.findViewById(DialogIds.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator.ofFloat(v, View.ALPHA, 0, 1, 300).start();
                // The state is saved only here, so toggling the box and then cancelling leaves the
                // stored value unchanged.
                DeviceInfoUtil.setConfigState(checkBox.isChecked() ? 1 : 0);
                dismiss();
            }
        });
    }
}
