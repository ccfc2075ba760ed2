package app.telephony.storage;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class TelephonyUtils {

    public static String getSimOperatorPrefix(Context context) {
        String simOperator = ((TelephonyManager) context.getSystemService("phone")).getSimOperator();
        if (!((simOperator != null) && (simOperator.length() >= 3)))
            return "";
        return simOperator.substring(0, 3);
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }
}
