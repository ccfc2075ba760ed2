/*
 * Sends form posts to the account server and keeps a certified flag in private preferences named
 * after this class. fetchWithLogin and certify pass name/value arrays to post, which encodes them
 * and runs the request as a TaskExecutor task; each caller then maps the raw status and body to
 * its own callback form. Callbacks are called from that task, not posted to the main thread.
 * getInstance builds the one instance lazily from AdManager's context.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.ads.runtime.AdManager;
import app.asset.io.LogUtils;
import app.task.TaskExecutor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Client of the account server: sign-up (SignUpActivity.fetchWithLogin) and real-name certification
 * (GameCyveVia.certification / authState). The server's address is a setting, the application meta-data named after
 * this class; without it a request fails at once as a network failure would, and the caller's failure path runs.
 */
public class ApiClient {
    public static ApiClient instance;
    public final SharedPreferences preferences;
    public final String server;

    public interface ResponseCallback {
        void onResult(int code, String message, int httpStatus);
    }

    public interface TokenCallback {
        void onResult(String result);
    }

    public interface Answer {
        void onAnswer(int httpStatus, String body);
    }

    public ApiClient(Context context) {
        preferences = context.getSharedPreferences(ApiClient.class.getName(), Context.MODE_PRIVATE);
        String address = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                address = info.metaData.getString(ApiClient.class.getName());
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.warnWithThrowable(ApiClient.class.getSimpleName(), e);
        }
        server = address;
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            // The first call fixes the context and server address for the rest of the process.
            instance = new ApiClient(AdManager.shared().getContext());
        }
        return instance;
    }

    /** Whether the server has accepted a real-name certification of this user. */
    public static boolean isCertified() {
        // Stays false until a certify call gets a 2xx answer; nothing here clears it.
        return getInstance().preferences.getBoolean("certified", false);
    }

    /** Registers an account; the answer code is 0 when the server took it. */
    public void fetchWithLogin(String account, String password, String inviteCode, final ResponseCallback callback) {
        post("register", new String[]{"account", account, "password", password, "inviteCode", inviteCode}, new Answer() {
            @Override
            public void onAnswer(int httpStatus, String body) {
                // 2xx maps to 0, and anything else, including -1 for a failed request, maps to -1:
                // 201 gives 0, 409 gives -1, and the body is passed along.
                callback.onResult(httpStatus / 100 == 2 ? 0 : -1, body, httpStatus);
            }
        });
    }

    /** Real-name certification; the callback gets the server's answer, empty when it failed. */
    public void certify(String name, String idNumber, final TokenCallback callback) {
        post("certify", new String[]{"name", name, "idNumber", idNumber}, new Answer() {
            @Override
            public void onAnswer(int httpStatus, String body) {
                // Integer division keeps the hundreds: 200 to 299 accept, 302 does not, and -1
                // gives 0, so it does not either.
                boolean accepted = httpStatus / 100 == 2;
                if (accepted) {
                    preferences.edit().putBoolean("certified", true).apply();
                }
                // A rejected or failed request reaches the callback as an empty string, so the
                // error body is dropped.
                callback.onResult(accepted ? body : "");
            }
        });
    }

    /** Posts a form to server/path off the main thread; a failure answers status -1 and its message. */
    public void post(final String path, final String[] form, final Answer answer) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int status = -1;
                String body;
                HttpURLConnection connection = null;
                try {
                    if (server == null) {
                        // Thrown inside the try so status stays -1 and the exception message
                        // becomes the body.
                        throw new java.io.IOException("no server set for " + ApiClient.class.getName());
                    }
                    StringBuilder data = new StringBuilder();
                    // Names go in raw and values URL-encoded: {"name", "A B"} gives name=A+B. An
                    // odd-length form or a null value throws, ending as status -1.
                    for (int i = 0; i < form.length; i += 2) {
                        data.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
                    }
                    connection = (HttpURLConnection) new URL(server + "/" + path).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    out.write(data.toString().getBytes("UTF-8"));
                    out.close();
                    // Once status is set, a failure while reading the body still reports the real
                    // HTTP code, with the exception message as the body.
                    status = connection.getResponseCode();
                    // Statuses of 400 and up read the error stream, which may be null; the loop
                    // then reads nothing and the body is empty.
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[2048];
                    int length;
                    while (in != null && (length = in.read(buffer)) != -1) {
                        bytes.write(buffer, 0, length);
                    }
                    body = bytes.toString("UTF-8");
                } catch (Exception e) {
                    LogUtils.warnWithThrowable(ApiClient.class.getSimpleName(), e);
                    body = e.getMessage();
                } finally {
                    // Runs on success and failure alike, before the answer is delivered.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                answer.onAnswer(status, body);
            }
        });
    }
}
