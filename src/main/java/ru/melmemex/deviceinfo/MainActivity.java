/*
 * Builds the main screen. One extractor per key in KEYS is sorted by getOrder and shown in a
 * RecyclerView through InfoAdapter, and tapping a row copies its value to the clipboard. On start
 * the screen may show the GDPR dialog and ask for phone-state permission. While resumed it
 * registers itself with ActivityManager, so updateCurrentActivity calls reach updateRows, which
 * rebinds every row; a permission result also triggers updateRows.
 */
package ru.melmemex.deviceinfo;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.melmemex.deviceinfo.adapters.InfoAdapter;
import ru.melmemex.deviceinfo.dialogs.GdprDialog;
import ru.melmemex.deviceinfo.extractors.DataExtractor;
import ru.melmemex.deviceinfo.extractors.ExtractorsFactory;

/**
 * Главный экран: список сведений об устройстве
 */
public class MainActivity extends Activity {
    /**
     * Keys passed to ExtractorsFactory. Screen order comes from getOrder after sorting, so this
     * order only decides between extractors with equal order, because Collections.sort is stable.
     */
    private static final String[] KEYS = {
            "device_name", "manufacturer", "device_id", "google_id", "google_ads_id",
            "imei", "wifi_mac", "root_status", "ram", "os_version",
            "build_id", "cpu_info", "battery_health", "gyroscope", "hall"
    };
    private static final String GDPR_AGREED = "gdpr_agreed";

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
        adapter.setRowClickListener(new InfoAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(DataExtractor extractor, int position) {
                ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                // The clip label is the row title. The text is fetched again with getData at tap
                // time, so it can differ from an older value still shown in the row.
                clipboard.setPrimaryClip(ClipData.newPlainText(extractor.getDataTitle(), extractor.getData()));
                Toast.makeText(MainActivity.this, getString(R.string.copied), Toast.LENGTH_SHORT).show();
            }
        });
        RecyclerView infoRv = findViewById(R.id.info_rv);
        infoRv.setLayoutManager(new LinearLayoutManager(this));
        infoRv.setAdapter(adapter);

        showGdprDialog();

        // Asked only below Android 10 (Q), and only when not yet granted; request code 0 is not
        // checked when the result arrives.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_PHONE_STATE}, 0);
    }

    /**
     * Показывает согласие GDPR, пока пользователь его не принял
     */
    private void showGdprDialog() {
        // Agreement is kept in a private preferences file named after the package, so it survives
        // restarts; a missing key reads as false and the dialog is shown.
        final SharedPreferences preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        if (preferences.getBoolean(GDPR_AGREED, false))
            return;

        GdprDialog gdprDialog = new GdprDialog(this);
        gdprDialog.setAgreeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is set before dismissing, so later launches return early above.
                preferences.edit().putBoolean(GDPR_AGREED, true).apply();
                dialog.dismiss();
            }
        });
        gdprDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rows are rebound whatever the result, so values that needed the permission are read
        // again.
        updateRows();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on resume and cleared on pause, so ActivityManager only forwards updates to a screen
        // in the foreground and drops its reference once paused.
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
