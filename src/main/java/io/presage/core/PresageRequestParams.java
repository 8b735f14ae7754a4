/*
 * Builds the key-value parameters of a request. A static initializer loads the map keys once, the
 * constructor stores the context, ad unit, SDK key and format, and fillParams writes those fields
 * with device, network, time and battery values into a map the caller supplies. Key loading is
 * timed through StartTimeStats and runs only when DexBridge reports the io.presage SDK enabled.
 */
package io.presage.core;

import android.content.Context;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.LinkedHashMap;

public class PresageRequestParams extends BaseParams {
    /**
     * Map keys shared by all instances; only initKeys assigns them, so each stays null until it
     * runs.
     */
    private static String keyAdvertisingId;
    private static String keySdkKey;
    private static String keyDeviceId;
    private static String keyAdUnit;
    private static String keyFormat;
    private static String keySdkVersion;
    private static String keyFormatCode;
    private static String keyTime;
    private static String keyNetworkType;
    private static String keyConnectionInfo;
    private static String keyBatteryLevel;
    private static String keyPublisher;
    private static String keyBundleId;
    protected Context context;
    private String adUnit;
    private String sdkKey;
    private String formatCode;

    static {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/IlllIllI;-><clinit>()V");
        // If this check fails the keys stay null, and fillParams then puts every entry under the
        // single null key, each overwriting the one before.
        if (DexBridge.isSDKEnabled("io.presage")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("io.presage", "Lio/presage/core/IlllIllI;-><clinit>()V");
            initKeys();
            instance.stopMeasure("Lio/presage/core/IlllIllI;-><clinit>()V");
        }
    }

    public PresageRequestParams(Context context, String adUnit, String sdkKey, int format) {
        this.context = context;
        this.adUnit = adUnit;
        this.sdkKey = sdkKey;
        // Kept as text because every map value is a String, so a format of 3 becomes "3".
        this.formatCode = String.valueOf(format);
    }

    /**
     * Copies each key from EncodedStrings.LoggingStrings; keyPublisher and keyBundleId are later
     * put into the map as values, not as keys.
     */
    static void initKeys() {
        PresageRequestParams.keyAdvertisingId = EncodedStrings.LoggingStrings.logValue3;
        PresageRequestParams.keySdkKey = EncodedStrings.LoggingStrings.logValue4;
        PresageRequestParams.keyDeviceId = EncodedStrings.LoggingStrings.logValue5;
        PresageRequestParams.keyAdUnit = EncodedStrings.LoggingStrings.logValue6;
        PresageRequestParams.keyFormat = EncodedStrings.LoggingStrings.logValue7;
        PresageRequestParams.keySdkVersion = EncodedStrings.LoggingStrings.logValue8;
        PresageRequestParams.keyFormatCode = EncodedStrings.LoggingStrings.logValue9;
        PresageRequestParams.keyTime = EncodedStrings.LoggingStrings.logValue10;
        PresageRequestParams.keyNetworkType = EncodedStrings.LoggingStrings.logValue11;
        PresageRequestParams.keyConnectionInfo = EncodedStrings.LoggingStrings.logValue12;
        PresageRequestParams.keyBatteryLevel = EncodedStrings.LoggingStrings.logValue13;
        PresageRequestParams.keyPublisher = EncodedStrings.LoggingStrings.logValue2;
        PresageRequestParams.keyBundleId = EncodedStrings.LoggingStrings.logValue1;
    }

    /**
     * The map keeps insertion order, so new entries follow the caller's own; a key already present
     * keeps its place and only its value is replaced.
     */
    @Override // io.presage.core.BaseParams
    public void fillParams(LinkedHashMap<String, String> map) {
        map.put(PresageRequestParams.keyAdvertisingId, PresageRequestParams.keyPublisher);
        map.put(PresageRequestParams.keyDeviceId, DeviceInfo.getDeviceId());
        map.put(PresageRequestParams.keySdkKey, this.sdkKey);
        map.put(PresageRequestParams.keyAdUnit, this.adUnit);
        map.put(PresageRequestParams.keyFormat, PresageRequestParams.keyBundleId);
        map.put(PresageRequestParams.keySdkVersion, "4.3.0");
        map.put(PresageRequestParams.keyFormatCode, this.formatCode);
        // Time, network, connection and battery are read anew on each call, so two calls can give
        // different maps.
        map.put(PresageRequestParams.keyTime, String.valueOf(Clock.getTime()));
        map.put(PresageRequestParams.keyNetworkType, Clock.getNetworkType());
        map.put(PresageRequestParams.keyConnectionInfo, DeviceInfo.getConnectionInfo(context));
        map.put(PresageRequestParams.keyBatteryLevel, String.valueOf(ScreenInfo.getBatteryLevel(context)));
    }
}
