/*
 * Supplies the Wi-Fi MAC row. Each getData call asks WifiManager for the current connection info
 * and returns its MAC address string unchanged; title, description and icon come from resources,
 * and getOrder is 6.
 */
package ru.melmemex.deviceinfo.extractors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;

import ru.melmemex.deviceinfo.R;

/**
 * Получение MAC-адреса Wi-Fi адаптера
 */
public class WifiMacExtractor implements DataExtractor {
    private Context context;

    public WifiMacExtractor(Context context) {
        this.context = context;
    }

    @Override
    public String getDataTitle() {
        return context.getString(R.string.wifi_mac);
    }

    @SuppressLint("HardwareIds")
    @Override
    public String getData() {
        // The service is taken from the application context rather than the context passed in, so
        // the WifiManager is not tied to an activity context.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    @Override
    public Integer getOrder() {
        return 6;
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.desc_wifi_mac);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_wifi_mac;
    }

    @Override
    public String getKey() {
        return "wifi_mac";
    }
}
