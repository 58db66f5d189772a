/*
 * Reports the build display string from Build.DISPLAY, with a localized title and description,
 * order 10 and key build_id.
 */
package ru.melmemex.deviceinfo.extractors;

import android.content.Context;
import android.os.Build;

import ru.melmemex.deviceinfo.R;

public class BuildIDExtractor implements DataExtractor {
    private Context context;

    public BuildIDExtractor(Context context) {
        this.context = context;
    }

    @Override
    public String getDataTitle() {
        return context.getString(R.string.build_id);
    }

    @Override
    public String getData() {
        // Comes from a static build constant, so it is the same for the whole process.
        return Build.DISPLAY;
    }

    @Override
    public Integer getOrder() {
        return 10;
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.desc_build_id);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_build_id;
    }

    @Override
    public String getKey() {
        return "build_id";
    }
}
