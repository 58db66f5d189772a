package ru.melmemex.deviceinfo;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.melmemex.deviceinfo.adapters.InfoAdapter;
import ru.melmemex.deviceinfo.extractors.DataExtractor;
import ru.melmemex.deviceinfo.extractors.ExtractorsFactory;

/**
 * Главный экран: список сведений об устройстве
 */
public class MainActivity extends Activity {
    private static final String[] KEYS = {
            "device_name", "manufacturer", "device_id", "google_id", "google_ads_id",
            "imei", "wifi_mac", "root_status", "ram", "os_version",
            "build_id", "cpu_info", "battery_health", "gyroscope", "hall"
    };

    private InfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        List<DataExtractor> extractors = new ArrayList<>();
        for (String key : KEYS)
            extractors.add(ExtractorsFactory.createExtractor(key, this));

        Collections.sort(extractors, new Comparator<DataExtractor>() {
            @Override
            public int compare(DataExtractor first, DataExtractor second) {
                return first.getOrder().compareTo(second.getOrder());
            }
        });

        adapter = new InfoAdapter(extractors, this);
        RecyclerView infoRv = (RecyclerView)findViewById(R.id.info_rv);
        infoRv.setLayoutManager(new LinearLayoutManager(this));
        infoRv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityManager.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        ActivityManager.getInstance().setCurrentActivity(null);
        super.onPause();
    }

    /**
     * Перечитывает данные всех строк
     */
    public void updateRows() {
        adapter.notifyDataSetChanged();
    }
}
