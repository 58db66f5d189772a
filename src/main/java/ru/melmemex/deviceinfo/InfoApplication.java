/*
 * Sets up process-wide state when the app starts. It keeps the application context in a static
 * field, so code without its own context can reach it, and activates AppMetrica with the API key
 * taken from string resources.
 */
package ru.melmemex.deviceinfo;

import android.app.Application;
import android.content.Context;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

/**
 * Приложение: хранит глобальный контекст и запускает AppMetrica
 */
public class InfoApplication extends Application {
    private static Context globalContext;

    @Override
    public void onCreate() {
        super.onCreate();
        globalContext = getApplicationContext();

        YandexMetricaConfig config = YandexMetricaConfig
                .newConfigBuilder(getString(R.string.appmetrica_api_key))
                .build();
        YandexMetrica.activate(this, config);
    }

    public static Context getGlobalContext() {
        return globalContext;
    }
}
