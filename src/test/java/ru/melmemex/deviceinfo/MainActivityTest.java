/*
 * Robolectric tests of the main screen. Most tests fake the device state they need through
 * shadows, settings or a content provider, start MainActivity, and read a row's value by its index
 * in the sorted list. Indexes follow getOrder, so changing an extractor's order shifts the indexes
 * used here.
 */
package ru.melmemex.deviceinfo;

import android.app.ActivityManager.MemoryInfo;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call measures and lays out the list again, so rows waiting for a rebind are refreshed
     * before they are read.
     */
    private static String value(MainActivity activity, int position) {
        return Launch.text(Launch.rows(activity).get(position), R.id.value_tv);
    }

    private static MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void listsAllRowsInOrder() {
        List<String> titles = new ArrayList<>();
        for (View row : Launch.rows(start()))
            titles.add(Launch.text(row, R.id.header_tv));

        // Titles in getOrder order; an index into this array is the position that the other tests
        // pass to value.
        int[] expected = {R.string.android_device_name, R.string.manufacturer, R.string.android_device_id,
                R.string.gsf_id, R.string.google_ads_device_id, R.string.imei, R.string.wifi_mac,
                R.string.root_status, R.string.ram, R.string.android_os_version, R.string.build_id,
                R.string.cpu_model, R.string.battery_health, R.string.gyroscope, R.string.hall};
        List<String> expectedTitles = new ArrayList<>();
        for (int id : expected)
            expectedTitles.add(context.getString(id));
        assertEquals(expectedTitles, titles);
    }

    /** Провайдер Google Services с одним GSF ID */
    public static class GservicesProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Answers any query with one row whose key echoes the first selection argument and
            // whose value is fixed, so every GSF ID lookup sees the same value.
            MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
            cursor.addRow(new Object[] {args[0], "1234567890"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void showsIdentifiers() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.google.android.gsf.gservices";
        // Creating the provider with this authority routes content resolver queries for that
        // authority to GservicesProvider.
        Robolectric.buildContentProvider(GservicesProvider.class).create(info);

        MainActivity activity = start();
        assertEquals("9774d56d682e549c", value(activity, 2));
        // Row 3 expects a string that differs from the provider's stored value, so the extractor
        // transforms what it reads instead of showing it unchanged.
        assertEquals("499602D2", value(activity, 3));
        assertEquals("CF95DC53F383F9A836FD749F3EF439CD", value(activity, 4));
    }

    @Test
    public void showsBuildInfo() {
        ShadowBuild.setModel("Pixel 4");
        ShadowBuild.setManufacturer("Google");

        MainActivity activity = start();
        assertEquals("Pixel 4", value(activity, 0));
        assertEquals("Google", value(activity, 1));
        // The OS version text depends on the SDK level Robolectric runs at, so this expectation
        // changes with that level.
        assertEquals("Android 15 VANILLA_ICE_CREAM", value(activity, 9));
        assertEquals(Build.DISPLAY, value(activity, 10));
    }

    @Test
    public void showsRam() {
        MemoryInfo memoryInfo = new MemoryInfo();
        // 4L << 30 bytes is 4 GB total, and 1536L << 20 is 1536 MB, which formats as 1.5 GB free;
        // the two lines are joined by \r\n.
        memoryInfo.totalMem = 4L << 30;
        memoryInfo.availMem = 1536L << 20;
        shadowOf((android.app.ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);

        assertEquals("Total: 4 GB\r\nFree: 1.5 GB", value(start(), 8));
    }

    @Test
    public void showsSensorsOrNoData() {
        MainActivity activity = start();
        assertEquals("No data", value(activity, 13));
        assertEquals("No data", value(activity, 14));

        SensorManager sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        // The gyroscope and magnetic field constants are 4 and 2, so the names become Sensor 4 and
        // Sensor 2; the expected text is the vendor, a colon, then the name.
        for (int type : new int[] {Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD}) {
            Sensor sensor = ShadowSensor.newInstance(type);
            shadowOf(sensor).setName("Sensor " + type);
            // The shadow has no vendor setter, so the hidden mVendor field is set by reflection.
            ReflectionHelpers.setField(sensor, "mVendor", "Bosch");
            shadowOf(sensorManager).addSensor(sensor);
        }

        // A new activity is started so that its rows are built after the sensors exist.
        activity = start();
        assertEquals("Bosch: Sensor 4", value(activity, 13));
        assertEquals("Bosch: Sensor 2", value(activity, 14));
    }

    @Test
    public void showsRootStatus() {
        // With release tags, the row reads Not rooted only if none of the su paths exists on the
        // machine running the test, because File checks the real file system there.
        ShadowBuild.setTags("release-keys");
        assertEquals("Not rooted", value(start(), 7));

        ShadowBuild.setTags("test-keys");
        assertEquals("Rooted", value(start(), 7));
    }

    @Test
    public void showsWifiMac() {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("a4:50:46:12:34:56");
        // getConnectionInfo now returns the faked info, which WifiMacExtractor reads through the
        // application context.
        shadowOf((WifiManager)context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);

        assertEquals("a4:50:46:12:34:56", value(start(), 6));
    }

    @Test
    public void batteryBroadcastUpdatesHealth() {
        MainActivity activity = start();
        assertEquals("Unknown", value(activity, 12));

        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT));
        // The broadcast is delivered on the main looper, which must be idled before the row is
        // read again.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Overheat", value(activity, 12));
    }

    @Test
    public void rowExpandsAndCollapses() {
        View row = Launch.rows(start()).get(0);
        View description = row.findViewById(R.id.desc_container);

        row.findViewById(R.id.row_container).performClick();
        // Advancing one second of looper time lets short animations started by the click finish
        // before visibility and height are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, description.getVisibility());
        assertTrue(description.getHeight() > 0);

        // The click that collapses the block targets the arrow icon, while the click that expanded
        // it targeted the row, so both must toggle the same block.
        row.findViewById(R.id.expand_iv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, description.getVisibility());
    }

    @Test
    public void recycledRowShowsItsOwnExpandState() {
        RecyclerView infoRv = start().findViewById(R.id.info_rv);
        RecyclerView.Adapter adapter = infoRv.getAdapter();
        // The holder is created and bound by hand, which mimics RecyclerView reusing one view for
        // different positions.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(infoRv, 0);
        View description = holder.itemView.findViewById(R.id.desc_container);
        View arrow = holder.itemView.findViewById(R.id.expand_iv);

        adapter.bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.row_container).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Rebound to position 1, the block must be collapsed with the arrow at 0°, even though
        // this view was last expanded for position 0; expand state is therefore kept per position,
        // not per view.
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.GONE, description.getVisibility());
        assertEquals(0.0f, arrow.getRotation(), 0.0f);

        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals(180.0f, arrow.getRotation(), 0.0f);
    }

    @Test
    public void copyButtonPutsValueOnClipboard() {
        ShadowBuild.setModel("Pixel 4");
        // Row 0 is the device name, so the copied text is the faked model and the clip label is
        // the row title.
        Launch.rows(start()).get(0).findViewById(R.id.copy_btn).performClick();

        ClipData clip = ((ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("Device name", clip.getDescription().getLabel());
        assertEquals("Pixel 4", clip.getItemAt(0).getText());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gdprDialogShowsUntilAgreed() {
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first start shows the dialog because this test's preferences hold no agreement yet.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.privacy_btn).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://privacy.example/privacy", privacy.getDataString());

        dialog.findViewById(R.id.agree_btn).performClick();
        assertFalse(dialog.isShowing());

        // A second activity in the same test reads the stored agreement, so no new dialog appears
        // and the count of shown dialogs stays at 1.
        start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
