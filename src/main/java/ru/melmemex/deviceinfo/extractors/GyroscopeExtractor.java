/*
 * Lists the gyroscope sensors from SensorManager as one "vendor: name" line per sensor, joined
 * with CRLF. When there are none it returns a localized no-data text instead. Title, description,
 * order 13 and key gyroscope are fixed.
 */
package ru.melmemex.deviceinfo.extractors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;

import ru.melmemex.deviceinfo.R;

public class GyroscopeExtractor implements DataExtractor {
    private Context context;

    public GyroscopeExtractor(Context context) {
        this.context = context;
    }

    @Override
    public String getDataTitle() {
        return context.getString(R.string.gyroscope);
    }

    @Override
    public String getData() {
        SensorManager sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_GYROSCOPE);

        // This early return also protects the trim below, which would otherwise try to set an
        // empty builder's length to -2 and throw.
        if (sensorList == null || sensorList.isEmpty())
            return context.getString(R.string.no_data);

        StringBuilder builder = new StringBuilder();
        for (Sensor sensor : sensorList) {
            builder.append(sensor.getVendor());
            builder.append(": ");
            builder.append(sensor.getName());
            builder.append("\r\n");
        }

        // Drops the trailing CRLF after the last sensor; for example, two sensors give "A: x\r\nB:
        // y".
        builder.setLength(builder.length() - 2);

        return builder.toString();
    }

    @Override
    public Integer getOrder() { return 13; }

    @Override
    public String getDescription() {
        return context.getString(R.string.desc_gyroscope);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_gyroscope;
    }

    @Override
    public String getKey() {
        return "gyroscope";
    }
}
