package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user's answer to the agreement screen (AgreementDialogActivity) and hands it to the callback
 * of whoever opened that screen.
 */
public class SessionManager {
    public static SessionManager instance;
    public final SharedPreferences preferences;
    public AgreementCallback callback;

    public interface AgreementCallback {
        void onAgree();

        void onRefuse();
    }

    public SessionManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SessionManager.class.getName(), Context.MODE_PRIVATE);
    }

    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    /** The user agreed. */
    public void setLoggedIn() {
        preferences.edit().putBoolean("agreed", true).apply();
    }

    /** The user refused: the earlier agreement no longer holds. */
    public void clearLoggedIn() {
        preferences.edit().remove("agreed").apply();
    }
}
