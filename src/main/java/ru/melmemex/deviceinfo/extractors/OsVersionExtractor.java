/*
 * Builds the OS version text as "Android " plus Build.VERSION.RELEASE and, when one is found, the
 * name of the Build.VERSION_CODES constant whose value equals the running SDK level, found by
 * reflection. The other methods supply the localized title and description, the key, order 9 and
 * the icon for the DataExtractor contract, with resource lookups going through the stored context.
 */
package ru.melmemex.deviceinfo.extractors;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;

import ru.melmemex.deviceinfo.R;

/**
 * Получение версии операционной системы Android
 */
public class OsVersionExtractor implements DataExtractor {

    private Context context;

    public OsVersionExtractor(Context context) {
        this.context = context;
    }

    @Override
    public String getDataTitle() {
        return context.getString(R.string.android_os_version);
    }

    @Override
    public String getData() {
        StringBuilder sb = new StringBuilder();

        sb.append("Android ").append(Build.VERSION.RELEASE);

        String fieldName = extractOsVersionName();

        // With RELEASE "8.0.0" and a matching constant named O, the result is "Android 8.0.0 O";
        // with no match it stays "Android 8.0.0".
        if (fieldName != null) {
            sb.append(" ").append(fieldName);
        }

        return sb.toString();
    }

    @Override
    public String getKey() {
        return "os_version";
    }

    @Override
    public Integer getOrder() {
        return 9;
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.desc_os_version);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_android_os_version;
    }

    /**
     * Получение кодового наименования версии Android
     *
     * @return кодовое имя версии
     */
    private String extractOsVersionName() {

        try {
            Field[] fields = Build.VERSION_CODES.class.getFields();

            for (Field field : fields) {
                String fieldName = field.getName();
                // Stays -1 when the read fails, and no SDK level equals -1, so such a field is
                // skipped.
                int fieldValue = -1;

                try {
                    // The VERSION_CODES constants are static, so the object argument is ignored.
                    fieldValue = field.getInt(new Object());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                // The first field in getFields order whose value matches wins; if none matches,
                // the method returns null.
                if (fieldValue == Build.VERSION.SDK_INT) {
                    return fieldName;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
