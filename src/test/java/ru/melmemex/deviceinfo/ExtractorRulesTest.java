/*
 * Robolectric unit tests for the extractor wrappers and memory formatting. SafeDataExtractor must
 * replace blank or failing data with the No data text. CachedExtractor must keep the first value
 * it read. StringUtils.formatMemory must scale a byte count to B, KB, MB, GB or TB.
 */
package ru.melmemex.deviceinfo;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.melmemex.deviceinfo.extractors.BuildIDExtractor;
import ru.melmemex.deviceinfo.extractors.CachedExtractor;
import ru.melmemex.deviceinfo.extractors.SafeDataExtractor;
import ru.melmemex.deviceinfo.utils.StringUtils;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExtractorRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void safeExtractorGivesPlaceholderForEmptyOrFailingData() {
        // Anonymous BuildIDExtractor subclasses override only getData, so each wrapper sees a real
        // extractor whose data is whitespace here and an exception below.
        SafeDataExtractor blank = new SafeDataExtractor(context, new BuildIDExtractor(context) {
            @Override
            public String getData() {
                return "  ";
            }
        });
        SafeDataExtractor failing = new SafeDataExtractor(context, new BuildIDExtractor(context) {
            @Override
            public String getData() {
                throw new IllegalStateException("no build");
            }
        });

        assertEquals("No data", blank.getData());
        assertEquals("No data", failing.getData());
    }

    @Test
    public void cachedExtractorKeepsFirstValues() {
        final StringBuilder data = new StringBuilder("first");
        CachedExtractor cached = new CachedExtractor(new BuildIDExtractor(context) {
            @Override
            public String getData() {
                return data.toString();
            }
        });

        // The source changes before the first getData call, yet "first" is expected, so the
        // wrapper must read the data when it is built.
        data.append(" and second");
        assertEquals("first", cached.getData());
    }

    @Test
    public void formatMemoryPicksUnit() {
        assertEquals("512 B", StringUtils.formatMemory(512, context));
        assertEquals("2 KB", StringUtils.formatMemory(2048, context));
        // Shifts give exact powers of two: 5L << 20 is 5 × 1,048,576 bytes and shows as 5 MB.
        assertEquals("5 MB", StringUtils.formatMemory(5L << 20, context));
        assertEquals("3 GB", StringUtils.formatMemory(3L << 30, context));
        assertEquals("2 TB", StringUtils.formatMemory(2L << 40, context));
    }
}
