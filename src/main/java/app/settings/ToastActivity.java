package app.settings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.Toast;

import com.cyvevia.R;

/**
 * Base of the sign-up screen (com.fenridor.SignUpActivity): toasts, the delayed hints its input watchers post
 * on {@link #handler}, the progress dialog and the listener told about the registered account.
 */
public class ToastActivity extends Activity {
    public Handler handler;
    public ProgressDialog progressDialog;
    /** The ID-number check's answer for the current input. */
    public String message;
    public OnRegisteredListener messageListener;

    public interface OnRegisteredListener {
        void onRegistered(String account);
    }

    /** Account field hint. */
    public final Runnable messageRunnable = new Runnable() {
        @Override
        public void run() {
            showToast(getString(R.string.s_hint_account));
        }
    };

    /** Passwords differ. */
    public final Runnable errorRunnable = new Runnable() {
        @Override
        public void run() {
            showToast(getString(R.string.s_hint_password));
        }
    };

    /** ID number rejected: its check's message. */
    public final Runnable hintRunnable = new Runnable() {
        @Override
        public void run() {
            showToast(message);
        }
    };

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
