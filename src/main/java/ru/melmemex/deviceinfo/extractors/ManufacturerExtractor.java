/*
 * Reports the manufacturer from Build.MANUFACTURER with a localized title and description, order 1
 * and key manufacturer.
 */
package ru.melmemex.deviceinfo.extractors;

import android.content.Context;
import android.os.Build;

import ru.melmemex.deviceinfo.R;

public class ManufacturerExtractor implements DataExtractor {
    private Context context;

    public ManufacturerExtractor(Context context) {
        this.context = context;
    }

    @Override
    public String getDataTitle() {
        return context.getString(R.string.manufacturer);
    }

    @Override
    public String getData() {
        // Comes from a static build constant, and the factory also caches this extractor, so each
        // instance reads it once.
        return Build.MANUFACTURER;
    }

    @Override
    public Integer getOrder() {
        return 1;
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.desc_manufacturer);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_manufacturer;
    }

    @Override
    public String getKey() {
        return "manufacturer";
    }
}
