/*
 * Wraps another DataExtractor so that callers get fallbacks instead of null, blank or failing
 * results: title, description and data fall back to a localized "no data" placeholder, the key to
 * "error_key" and the order to Integer.MAX_VALUE. Only getData catches exceptions; any thrown by
 * the wrapped extractor is reported through YandexMetrica and replaced with the placeholder.
 */
package ru.melmemex.deviceinfo.extractors;

import android.content.Context;

import com.yandex.metrica.YandexMetrica;

import ru.melmemex.deviceinfo.R;

/**
 * Безопасная обертка для родительского экстрактора.
 *
 * Представляет из себя обертку, которая позволяет ловить ошибки
 * и возвращать код по-умолчанию.
 */
public class SafeDataExtractor implements DataExtractor {

    private static final String TAG = "SafeDataExtractor";

    // данные по-умолчанию, которые должны возвращаться
    private String placeholder;

    // целевой экстрактор
    private DataExtractor parent;

    public SafeDataExtractor(Context context, DataExtractor parent) {
        this.parent = parent;
        // The placeholder is resolved once here, so the context is not kept.
        placeholder = context.getString(R.string.no_data);
    }

    @Override
    public int getIconRes() {
        return parent.getIconRes();
    }

    @Override
    public String getDataTitle() {
        return parent != null && parent.getDataTitle() != null ? parent.getDataTitle(): placeholder;
    }

    @Override
    public String getData() {
        try {
            if (parent == null)
                return placeholder;
            String data = parent.getData();
            // Whitespace-only data such as " " is empty after trim and yields the placeholder.
            return data != null && !"".equals(data.trim()) ? data : placeholder;
        }
        catch (Exception e) {
            // After reporting, control falls through to the final return of the placeholder.
            YandexMetrica.reportError("В getData SafeDataExtractor произошла ошибка: " + e.getMessage(), e);
        }
        return placeholder;
    }

    @Override
    public String getKey() {
        return parent != null && parent.getKey() != null ? parent.getKey(): "error_key";
    }

    @Override
    public Integer getOrder() {
        return parent != null ? parent.getOrder(): Integer.MAX_VALUE;
    }

    @Override
    public String getDescription() {
        return parent != null && parent.getDescription() != null ? parent.getDescription(): placeholder;
    }
}
