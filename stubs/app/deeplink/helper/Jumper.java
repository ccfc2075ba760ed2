// Stand-in for the deep-link library's app.deeplink.helper.Jumper: opens the deep link with a VIEW intent,
// in the given package when one is set.
package app.deeplink.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.deeplink.model.JumpDeepData;

public class Jumper {
    private final Context context;
    private final String url;

    Jumper(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public boolean jump(JumpDeepData data) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (data != null && !TextUtils.isEmpty(data.packageName)) {
            intent.setPackage(data.packageName);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
