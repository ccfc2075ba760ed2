/*
 * Shows a layout whose text view opens a consent dialog when clicked; touching outside the dialog
 * dismisses it. Each time the dialog is dismissed, DeviceInfoUtil.getConfigState() is logged.
 */
package com.demo.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.device.info.DeviceInfoUtil;

import app.asset.io.LogUtils;

import app.ui.dialog2.DialogIds;
import app.ui.dialog2.ConsentDialog;
import app.ui.dialog2.LayoutIds;
import lib.util.text.codec.IntentKeys.StringDecoder;

public class DemoActivity extends Activity {

    public ConsentDialog dialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.policyLayout);
        findViewById(DialogIds.textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog and its listener are built on the first click and reused afterwards,
                // so later clicks show the same instance again instead of stacking new dialogs.
                if (dialog == null) {
                    dialog = new ConsentDialog(DemoActivity.this);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // This runs on every dismissal and reads the config state at that
                            // moment, not when the dialog was created.
                            String log = StringDecoder.resolveString(new byte[]{}, 25) + DeviceInfoUtil.getConfigState();
                            LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 9), log);
                        }
                    });
                }
                dialog.show();
            }
        });
    }

}
