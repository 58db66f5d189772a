/*
 * Reports a localized rooted or not-rooted label. The device counts as rooted if Build.TAGS
 * contains test-keys or if any of several su binary paths exists. getOrder 7 places the row right
 * after the Wi-Fi MAC row, which has order 6.
 */
package ru.melmemex.deviceinfo.extractors;

import android.content.Context;
import android.os.Build;

import java.io.File;

import ru.melmemex.deviceinfo.R;

/**
 * Проверка наличия root-доступа на устройстве
 */
public class RootStatusExtractor implements DataExtractor {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    };

    private Context context;

    public RootStatusExtractor(Context context) {
        this.context = context;
    }

    @Override
    public String getDataTitle() {
        return context.getString(R.string.root_status);
    }

    @Override
    public String getData() {
        return context.getString(isRooted() ? R.string.rooted : R.string.not_rooted);
    }

    private boolean isRooted() {
        // TAGS can be null, hence the check; a match skips the file probes.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys"))
            return true;

        // Stops at the first path that exists. Nothing is cached, so every getData call probes the
        // file system again.
        for (String path : SU_PATHS) {
            if (new File(path).exists())
                return true;
        }

        return false;
    }

    @Override
    public Integer getOrder() {
        return 7;
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.desc_root_status);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_root;
    }

    @Override
    public String getKey() {
        return "root_status";
    }
}
