package core.base.activity;

import android.app.Activity;

/** Base activity of the agreement screen (com.lanlavo.AgreementDialogActivity). */
public class EventMessage extends Activity {
}
