/*
 * Maps a string key to a new extractor instance and always wraps it in SafeDataExtractor. Most of
 * them, 12 of the 15 keys, are then also wrapped in CachedExtractor, so their title, value and
 * description are captured once at creation. The imei, battery_health and ram extractors stay
 * uncached and are read again on each call.
 */
package ru.melmemex.deviceinfo.extractors;

import android.content.Context;

public class ExtractorsFactory {
    /**
     * Keys match each extractor's getKey; for example, cpu_info creates a CpuDataExtractor. An
     * unknown key leaves result null, and that null is still passed to SafeDataExtractor rather
     * than returned directly.
     */
    public static DataExtractor createExtractor(String key, Context context) {
        DataExtractor result;
        boolean needCached = false;

        // Switching on a null String key throws NullPointerException.
        switch (key) {
            case "manufacturer":
                result = new ManufacturerExtractor(context);
                needCached = true;
                break;
            case "device_name":
                result = new DeviceNameExtractor(context);
                needCached = true;
                break;
            case "device_id":
                result = new DeviceIdExtractor(context);
                needCached = true;
                break;
            case "google_id":
                result = new GSFIDExtractor(context);
                needCached = true;
                break;
            case "imei":
                result = new IMEIExtractor(context);
                break;
            case "wifi_mac":
                result = new WifiMacExtractor(context);
                needCached = true;
                break;
            case "os_version":
                result = new OsVersionExtractor(context);
                needCached = true;
                break;
            case "root_status":
                result = new RootStatusExtractor(context);
                needCached = true;
                break;
            case "google_ads_id":
                result = new GoogleAdsDeviceIdExtractor(context);
                needCached = true;
                break;
            case "cpu_info":
                result = new CpuDataExtractor(context);
                needCached = true;
                break;
            // Left uncached. A cache would take its copy in the constructor, before the battery
            // receiver has replaced the unknown text.
            case "battery_health":
                result = new BatteryInfoExtractor(context);
                break;
            case "gyroscope":
                result = new GyroscopeExtractor(context);
                needCached = true;
                break;
            case "build_id":
                result = new BuildIDExtractor(context);
                needCached = true;
                break;
            case "ram":
                result = new RamInfoExtractor(context);
                break;
            case "hall":
                result = new HallSensorExtractor(context);
                needCached = true;
                break;
            default:
                result = null;
                break;
        }

        // Order matters here: the cache wraps the safe wrapper, so values captured at creation
        // come through SafeDataExtractor.
        result = new SafeDataExtractor(context, result);
        if (needCached)
            result = new CachedExtractor(result);

        return result;
    }
}
