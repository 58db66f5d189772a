/*
 * Reports the ANDROID_ID secure setting, read through the content resolver on each getData call,
 * with a localized title and description, order 2 and key device_id.
 */
package ru.melmemex.deviceinfo.extractors;

import android.content.Context;
import android.provider.Settings;

import ru.melmemex.deviceinfo.R;

public class DeviceIdExtractor implements DataExtractor {
    private Context context;

    public DeviceIdExtractor(Context context) {
        this.context = context;
    }

    @Override
    public String getDataTitle() {
        return context.getString(R.string.android_device_id);
    }

    @Override
    public String getData() {
        // Settings.Secure.getString returns null when the setting is not present, so this value
        // can be null.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public Integer getOrder() {
        return 2;
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.desc_device_id);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_device_id;
    }

    @Override
    public String getKey() {
        return "device_id";
    }
}
