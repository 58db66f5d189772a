/*
 * Reports the model name from Build.MODEL with a localized title and description, order 0 and key
 * device_name.
 */
package ru.melmemex.deviceinfo.extractors;

import android.content.Context;
import android.os.Build;

import ru.melmemex.deviceinfo.R;

public class DeviceNameExtractor implements DataExtractor {
    private Context context;

    public DeviceNameExtractor(Context context) {
        this.context = context;
    }

    @Override
    public String getDataTitle() {
        return context.getString(R.string.android_device_name);
    }

    @Override
    public String getData() {
        // Comes from a static build constant, so every call returns the same string.
        return Build.MODEL;
    }

    @Override
    public Integer getOrder() {
        return 0;
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.desc_device_name);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_device_name;
    }

    @Override
    public String getKey() {
        return "device_name";
    }
}
