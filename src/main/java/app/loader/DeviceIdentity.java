/*
 * Derives a device identifier as a name-based UUID built from device data, keeps it in a shared
 * singleton, and persists it with a text recording which source produced it. getDeviceId reads the
 * stored id and, once AdManager is initialized and more than 1500 ms have passed since the first
 * empty read, calls refreshDeviceId. refreshDeviceId keeps a stored id that passes isInvalidId,
 * otherwise hashes the given imei, or runs generateFallbackIds, which tries a chain of sources
 * until one yields an id matching the pattern. getHashedId returns the Base64 form of the recorded
 * source.
 */
package app.loader;

import android.os.Build;
import android.text.TextUtils;

import com.device.info.DeviceInfoUtil;

import app.common.util.text.decode.StringDecoder;
import app.common.util.text.decode.StringDecoder2;
import app.ads.runtime.AdManager;
import app.ad.download.Base642;
import app.asset.io.KvStore;
import app.asset.io.LogUtils;

import java.util.UUID;
import java.util.regex.Pattern;

public class DeviceIdentity {
    public static DeviceIdentity instance;
    /**
     * The first refreshDeviceId call with an empty imei only raises this from 0 to 1 and returns,
     * so a later empty-imei call goes on to the fallback logic; getDeviceId also raises it before
     * each refresh it triggers.
     */
    public int retryCount = 0;
    public String deviceId;
    public String deviceIdSource;
    /**
     * Zero means no empty read has been seen yet; getDeviceId sets it on the first empty read and
     * nothing shown resets it.
     */
    public long lastAttemptTime = 0L;

    public static DeviceIdentity getInstance() {
        if (instance == null) {
            instance = new DeviceIdentity();
        }
        return instance;
    }

    /**
     * preventFallback set to true lets the fallback chain run even when AdManager has no config
     * yet.
     */
    public void refreshDeviceId(String imei, boolean preventFallback) {
        this.deviceId = KvStore.getString(StringDecoder.resolveString(new byte[]{}, 0xBE), "");
        // A stored id that matches the pattern ends the refresh with no further work.
        if (!isInvalidId(this.deviceId)) {
            return;
        }

        if (retryCount <= 0 && TextUtils.isEmpty(imei)) {
            retryCount++;
            return;
        }

        String logMessage = StringDecoder.resolveString(new byte[]{}, 0xD5) + imei;
        LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 0xBB), logMessage);

        if (!isInvalidId(imei)) {
            this.deviceIdSource = StringDecoder2.resolveString(new byte[]{}, 0xB2);
            // nameUUIDFromBytes gives a version 3 (MD5-based) UUID, so the same imei bytes map to
            // the same id on every run.
            this.deviceId = UUID.nameUUIDFromBytes(imei.getBytes()).toString();
            KvStore.getMMKV().putString(StringDecoder2.resolveString(new byte[]{}, 0xAF), this.deviceId);
            KvStore.getMMKV().putString(StringDecoder2.resolveString(new byte[]{}, 0x5F), this.deviceIdSource);
        } else {
            // Without a config and without preventFallback the id stays as read from storage,
            // possibly empty.
            if (AdManager.shared().getConfig() == null && !preventFallback) {
                return;
            }
            generateFallbackIds();
        }
    }

    // Tries each source in turn until a usable id is found.
    public final void generateFallbackIds() {
        String tempData;

        // Below API 26
        if (Build.VERSION.SDK_INT < 0x1A) {
            tempData = DeviceInfoUtil.getAndroidId() + DeviceInfoUtil.getHardware();
            if (!TextUtils.isEmpty(tempData)) {
                this.deviceIdSource = DeviceInfoUtil.getHardware() + StringDecoder2.resolveString(new byte[]{}, 0x53);
                this.deviceId = UUID.nameUUIDFromBytes(tempData.getBytes()).toString();
            }
            LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 0x77),
                          StringDecoder2.resolveString(new byte[]{}, 0x39) + tempData);
        }

        if (isInvalidId(this.deviceId)) {
            // Here the source record is the raw value plus a suffix, unlike the hardware-based
            // steps.
            tempData = DeviceInfoUtil.getImei();
            if (!TextUtils.isEmpty(tempData)) {
                this.deviceIdSource = tempData + StringDecoder2.resolveString(new byte[]{}, 0xAF);
                this.deviceId = UUID.nameUUIDFromBytes(tempData.getBytes()).toString();
            }
            LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 0x86),
                          StringDecoder2.resolveString(new byte[]{}, 0x8D) + tempData);
        }

        if (isInvalidId(this.deviceId)) {
            tempData = DeviceInfoUtil.getCarrierSimId();
            if (!TextUtils.isEmpty(tempData)) {
                this.deviceIdSource = tempData + StringDecoder2.resolveString(new byte[]{}, 0x11);
                this.deviceId = UUID.nameUUIDFromBytes(tempData.getBytes()).toString();
            }
            LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 0xD8),
                          StringDecoder2.resolveString(new byte[]{}, 0x72) + tempData);
        }

        // Only for certain brands
        if (isInvalidId(this.deviceId)) {
            String brand = DeviceInfoUtil.getBrand();
            // Brand is lower-cased before comparing, so matching ignores case in the reported
            // brand.
            if (!TextUtils.isEmpty(brand) &&
                (brand.toLowerCase().equals(StringDecoder2.resolveString(new byte[]{}, 0x54)) ||
                 brand.toLowerCase().equals(StringDecoder.resolveString(new byte[]{}, 0x8A)))) {
                tempData = DeviceInfoUtil.getSystemProperty("") + DeviceInfoUtil.getHardware();
                if (!TextUtils.isEmpty(tempData)) {
                    this.deviceIdSource = DeviceInfoUtil.getHardware() + StringDecoder2.resolveString(new byte[]{}, 0xA0);
                    this.deviceId = UUID.nameUUIDFromBytes(tempData.getBytes()).toString();
                }
                LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 0xFE),
                              StringDecoder.resolveString(new byte[]{}, 0x19) + tempData);
            }
        }

        // API 26 and above
        if (isInvalidId(this.deviceId) && Build.VERSION.SDK_INT >= 0x1A) {
            String serial = DeviceInfoUtil.getSerialNumber();
            // A serial equal to the resolved placeholder value is treated as unavailable and the
            // step is skipped.
            if (!TextUtils.isEmpty(serial) && !serial.equals(StringDecoder.resolveString(new byte[]{}, 0xB0))) {
                tempData = DeviceInfoUtil.getSerialNumber() + DeviceInfoUtil.getBuildId();
                if (!TextUtils.isEmpty(tempData)) {
                    this.deviceIdSource = DeviceInfoUtil.getBuildId() + StringDecoder.resolveString(new byte[]{}, 0x32);
                    this.deviceId = UUID.nameUUIDFromBytes(tempData.getBytes()).toString();
                }
                LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 0x83),
                              StringDecoder.resolveString(new byte[]{}, 0x87) + tempData);
            }
        }

        if (isInvalidId(this.deviceId)) {
            tempData = DeviceInfoUtil.getBootTime() + DeviceInfoUtil.getHardware();
            if (!TextUtils.isEmpty(tempData)) {
                this.deviceIdSource = DeviceInfoUtil.getHardware() + StringDecoder.resolveString(new byte[]{}, 0x42);
                this.deviceId = UUID.nameUUIDFromBytes(tempData.getBytes()).toString();
            }
            LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 0xA0),
                          StringDecoder2.resolveString(new byte[]{}, 0x2C) + tempData);
        }

        // Nothing usable found
        if (isInvalidId(this.deviceId)) {
            LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 0xA1),
                          StringDecoder2.resolveString(new byte[]{}, 0x88));
            // A constant id is used when every source failed; deviceIdSource keeps whatever the
            // last attempted step set, or its earlier value.
            this.deviceId = StringDecoder.resolveString(new byte[]{}, 0xCF);
        }

        // Persisting is skipped when the final id equals this resolved value.
        if (!this.deviceId.equals(StringDecoder2.resolveString(new byte[]{}, 0x1E))) {
            KvStore.getMMKV().putString(StringDecoder.resolveString(new byte[]{}, 0xD8), this.deviceId);
            KvStore.getMMKV().putString(StringDecoder2.resolveString(new byte[]{}, 0x6C), this.deviceIdSource);
        }
    }

    /**
     * Calls refreshDeviceId with preventFallback false, so without an AdManager config the
     * fallback chain does not run.
     */
    public void updateDeviceId(String imei) {
        this.refreshDeviceId(imei, false);
    }

    // True when the id is empty or does not match the pattern.
    public boolean isInvalidId(String id) {
        if (TextUtils.isEmpty(id)) {
            return true;
        }
        // The pattern is recompiled on every call.
        Pattern validPattern = Pattern.compile(StringDecoder2.resolveString(new byte[]{}, 0x48));
        return !validPattern.matcher(id).matches();
    }

    public String getDeviceId() {
        // The field is reloaded from storage on every call, so an id computed by a refresh but not
        // stored is replaced by the stored value on the next call.
        this.deviceId = KvStore.getString(StringDecoder.resolveString(new byte[]{}, 0xC7), "");
        if (TextUtils.isEmpty(this.deviceId) && AdManager.shared().isInitialized()) {
            long startTime = this.lastAttemptTime;
            long currentTime = System.currentTimeMillis();
            if (startTime == 0L) {
                this.lastAttemptTime = currentTime;
            } else if (currentTime - startTime > 1500L) {
                retryCount++;
                refreshDeviceId(DeviceInfoUtil.getStoredImei(), true);
            }
        }
        // Returns the field as left by the refresh attempt, which may still be empty.
        return this.deviceId;
    }

    public String getHashedId() {
        // The source text is loaded lazily: memory first, then the store, then a resolved default.
        if (TextUtils.isEmpty(this.deviceIdSource)) {
            this.deviceIdSource = KvStore.getMMKV().getString(StringDecoder.resolveString(new byte[]{}, 0xA7), "");
            if (TextUtils.isEmpty(this.deviceIdSource)) {
                this.deviceIdSource = StringDecoder.resolveString(new byte[]{}, 0xD2);
            }
        }
        // Base64 is a reversible encoding of the source text, not a hash; getBytes uses the
        // platform default charset.
        String encoded = Base642.encode(this.deviceIdSource.getBytes());
        String logMessage = StringDecoder2.resolveString(new byte[]{}, 0x0E) + encoded;
        LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 0x3A), logMessage);
        return encoded;
    }
}
