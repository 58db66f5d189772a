/*
 * Derives an identifier by hashing the ANDROID_ID secure setting with CryptoUtils.md5 and
 * uppercasing the result. It has a localized title and description, order 4 and key google_ads_id.
 */
package ru.melmemex.deviceinfo.extractors;

import android.content.Context;
import android.provider.Settings;

import ru.melmemex.deviceinfo.R;
import ru.melmemex.deviceinfo.utils.CryptoUtils;

public class GoogleAdsDeviceIdExtractor implements DataExtractor {
    private Context context;

    public GoogleAdsDeviceIdExtractor(Context context) {
        this.context = context;
    }

    @Override
    public String getDataTitle() {
        return context.getString(R.string.google_ads_device_id);
    }

    @Override
    public String getData() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The value is recomputed from the same setting on each call, so it changes only if
        // ANDROID_ID does.
        return CryptoUtils.md5(androidId).toUpperCase();
    }

    @Override
    public Integer getOrder() {
        return 4;
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.desc_admob_test_id);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_gads_test_id;
    }

    @Override
    public String getKey() {
        return "google_ads_id";
    }
}
