/*
 * Reports the device's total and available RAM as two localized lines, reading both figures from
 * the ActivityManager system service and formatting them with StringUtils.formatMemory; the other
 * methods give the title, description, key, order 8 and icon.
 */
package ru.melmemex.deviceinfo.extractors;

import android.app.ActivityManager;
import android.content.Context;

import ru.melmemex.deviceinfo.R;
import ru.melmemex.deviceinfo.utils.StringUtils;

/**
 * Получение данных об оперативной памяти
 */
public class RamInfoExtractor implements DataExtractor {

    private Context context;

    public RamInfoExtractor(Context context) {
        this.context = context;
    }

    @Override
    public String getDataTitle() {
        return context.getString(R.string.ram);
    }

    @Override
    public String getData() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed MemoryInfo in place, so the object must be created before
        // the call.
        activityManager.getMemoryInfo(memoryInfo);

        long totalMemory = memoryInfo.totalMem;
        long freeMemory = memoryInfo.availMem;

        String totalMemFormatted = StringUtils.formatMemory(totalMemory, context);
        // A totalMem of 3221225472 bytes is 3 after three divisions by 1024, so it formats as "3"
        // plus the localized GB unit.
        String freeMemFormatted = StringUtils.formatMemory(freeMemory, context);

        return context.getString(R.string.total) + ": " + totalMemFormatted +
                "\r\n" + context.getString(R.string.free) + ": " + freeMemFormatted;
    }

    @Override
    public String getKey() {
        return "ram";
    }

    @Override
    public Integer getOrder() {
        return 8;
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.desc_ram);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_ram;
    }
}
