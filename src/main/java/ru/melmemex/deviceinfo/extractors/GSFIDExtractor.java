/*
 * Reads the android_id entry from the gservices content provider and reports it as uppercase
 * hexadecimal, with a localized title and description, order 3 and key google_id.
 */
package ru.melmemex.deviceinfo.extractors;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import ru.melmemex.deviceinfo.R;

public class GSFIDExtractor implements DataExtractor {
    private Context context;

    public GSFIDExtractor(Context context) {
        this.context = context;
    }

    @Override
    public String getDataTitle() {
        return context.getString(R.string.gsf_id);
    }

    @Override
    public String getData() {
        return getGsfAndroidId(context);
    }

    @Override
    public Integer getOrder() {
        return 3;
    }

    /**
     * Passes the key as selection arguments and reads column 1 of the first row as a decimal
     * number. For example, a stored 255 becomes FF. Returns null for a null or empty cursor, fewer
     * than two columns, or a non-numeric value.
     */
    private String getGsfAndroidId(Context context)
    {
        Uri URI = Uri.parse("content://com.google.android.gsf.gservices");
        String ID_KEY = "android_id";
        String params[] = { ID_KEY };
        Cursor c = context.getContentResolver().query(URI, null, null, params, null);

        // Handles the non-null but unusable cursor first and closes it; the null cursor is handled
        // just below.
        if (c != null && (!c.moveToFirst() || c.getColumnCount() < 2))
        {
            if (!c.isClosed())
                c.close();
            return null;
        }

        if (c == null)
            return null;

        try {
            // Long.parseLong rejects non-digits and values outside the signed 64-bit range, and
            // both land in the catch. Negative values come out as two's-complement hex; for
            // example, -1 gives FFFFFFFFFFFFFFFF.
            String gservicesId = Long.toHexString(Long.parseLong(c.getString(1)));
            if (!c.isClosed())
                c.close();
            return gservicesId.toUpperCase();
        } catch (NumberFormatException ex) {
            if (!c.isClosed())
                c.close();
            return null;
        }
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.desc_gsf_id);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_gsf;
    }

    @Override
    public String getKey() {
        return "google_id";
    }
}
