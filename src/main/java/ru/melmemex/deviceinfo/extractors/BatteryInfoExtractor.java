/*
 * Reports battery health as a localized string that starts as the unknown text and is filled in
 * later. The constructor registers a receiver for the sticky battery-changed broadcast on the
 * application-wide context. On its first delivery the receiver unregisters itself, maps the health
 * extra to a string resource and asks ActivityManager to refresh the current screen so the new
 * value can be read.
 */
package ru.melmemex.deviceinfo.extractors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import ru.melmemex.deviceinfo.ActivityManager;
import ru.melmemex.deviceinfo.InfoApplication;
import ru.melmemex.deviceinfo.R;

public class BatteryInfoExtractor implements DataExtractor {
    /**
     * The receiver callback writes this value and getData reads it. It holds the unknown text
     * until the broadcast arrives.
     */
    private String batteryStatus;
    private Context context;

    public BatteryInfoExtractor(Context context) {
        this.context = context;
        batteryStatus = context.getString(R.string.unknown);

        BroadcastReceiver batteryObserver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregistering first makes the receiver run only once, so later battery changes
                // do not update the value.
                InfoApplication.getGlobalContext().unregisterReceiver(this);
                // A missing extra yields 0, which matches no case and leaves the generic unknown
                // string.
                int status = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                int statusString = R.string.unknown;

                switch (status) {
                    case BatteryManager.BATTERY_HEALTH_COLD:
                        statusString = R.string.battery_cold;
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        statusString = R.string.battery_dead;
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        statusString = R.string.battery_good;
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        statusString = R.string.battery_overheat;
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        statusString = R.string.battery_over_voltage;
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        statusString = R.string.battery_unknown;
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                        statusString = R.string.battery_unspecified_failure;
                        break;
                }

                batteryStatus = context.getString(statusString);
                // The refresh matters because the factory does not wrap this extractor in
                // CachedExtractor, so the next bind reads the updated field.
                ActivityManager.getInstance().updateCurrentActivity();
            }
        };

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // The receiver is registered on the application context, and onReceive unregisters it
        // through that same context.
        InfoApplication.getGlobalContext().registerReceiver(batteryObserver, ifilter);
    }

    @Override
    public String getDataTitle() {
        return context.getString(R.string.battery_health);
    }

    @Override
    public String getData() {
        return batteryStatus;
    }

    @Override
    public String getKey() {
        return "battery_health";
    }

    @Override
    public Integer getOrder() {
        return 12;
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.desc_battery);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_battery;
    }
}
