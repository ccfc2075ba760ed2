package app.config.xml;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.security.strings.codec.decoder.SecondaryStringDecoder;
import app.security.strings.codec.decoder.StringDecoder;

public class SimCarrier {

    public static boolean isAirplaneModeOn(Context context) {
        return Settings.System.getInt(context.getContentResolver(), SecondaryStringDecoder.resolveString(new byte[]{}, 74), 0) == 1;
    }

    // Returns 1, 2 or 3 for a recognised carrier, 0 otherwise
    public static int getCarrierId(Context context) {
        int carrierID = 0;

        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.resolveString(new byte[]{}, 227));

        String simOperator = telephonyManager.getSimOperator();

        if (null == simOperator) {
            // No operator code: fall back to the prefix of the SIM serial number
            String simSerialNumber = telephonyManager.getSimSerialNumber();
            if (null != simSerialNumber
                    && simSerialNumber.trim().length() > 6) {
                String serialPrefix =
                        simSerialNumber.trim().substring(0, 6);
                if (serialPrefix.equals(StringDecoder.resolveString(new byte[]{}, 149)))
                    carrierID = 1;
                else if (serialPrefix.equals(SecondaryStringDecoder.resolveString(new byte[]{}, 104)))
                    carrierID = 2;
                else if (serialPrefix.equals(SecondaryStringDecoder.resolveString(new byte[]{}, 7)))
                    carrierID = 3;
            }
            return carrierID;
        }
        if (simOperator.startsWith(StringDecoder.resolveString(new byte[]{}, 19))
                || simOperator.startsWith(StringDecoder.resolveString(new byte[]{}, 215))
                || simOperator.startsWith(SecondaryStringDecoder.resolveString(new byte[]{}, 190)))
            carrierID = 1;
        else if (simOperator.startsWith(StringDecoder.resolveString(new byte[]{}, 99))
                || simOperator.startsWith(SecondaryStringDecoder.resolveString(new byte[]{}, 155))
                || simOperator.startsWith(StringDecoder.resolveString(new byte[]{}, 155)))
            carrierID = 2;
        else if (simOperator.startsWith(SecondaryStringDecoder.resolveString(new byte[]{}, 22))
                || simOperator.startsWith(SecondaryStringDecoder.resolveString(new byte[]{}, 195))
                || simOperator.startsWith(SecondaryStringDecoder.resolveString(new byte[]{}, 22)))
            carrierID = 3;
        return carrierID;
    }

}
