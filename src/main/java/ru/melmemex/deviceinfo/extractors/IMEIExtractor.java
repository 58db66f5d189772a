/*
 * Reports the device IMEI on releases before Android 10, and a localized notice instead from
 * Android 10 on. On older releases it reads through TelephonyManager only when READ_PHONE_STATE is
 * granted, using getImei from Android 8 and getDeviceId before that. Exceptions are reported to
 * YandexMetrica and give a null value.
 */
package ru.melmemex.deviceinfo.extractors;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.yandex.metrica.YandexMetrica;

import ru.melmemex.deviceinfo.R;

public class IMEIExtractor implements DataExtractor {
    private Context context;

    public IMEIExtractor(Context context) {
        this.context = context;
    }

    @Override
    public String getDataTitle() {
        return context.getString(R.string.imei);
    }

    @SuppressLint("MissingPermission")
    @Override
    public String getData() {
        String imei = null;

        // From API 29 the method returns the notice string and never touches TelephonyManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return context.getString(R.string.android_10);
        else {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Without the service or the permission, imei stays null and no error is reported.
                if (telephonyManager != null && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        imei = telephonyManager.getImei();
                    } else {
                        imei = telephonyManager.getDeviceId();
                    }
                }
            } catch (Exception e) {
                // The exception is reported and swallowed, so getData returns null instead of
                // throwing.
                YandexMetrica.reportError("Ошибка при получении IMEI", e);
            }
        }

        return imei;
    }

    @Override
    public Integer getOrder() { return 5; }

    @Override
    public String getDescription() {
        return context.getString(R.string.desc_imei);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_imei;
    }

    @Override
    public String getKey() {
        return "imei";
    }
}
