package app.context;

import android.app.Application;
import android.content.Context;

import javax.security.auth.x500.X500Principal;

public class AppHolder {


    public static Context context;
    public static Application application;
    public static String tag;

    static {
        new X500Principal("CN=Android Debug,O=Android,C=US");
    }

    public static String getTag() {
        return tag;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setTag(String str) {
        tag = str;
    }

    public static Context getContext() {
        return context;
    }

    public static void setApplication(Application application2) {
        application = application2;
    }

    public static void setContext(Context context2) {
        context = context2;
    }


}
