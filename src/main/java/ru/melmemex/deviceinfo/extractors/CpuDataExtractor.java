/*
 * Reports the CPU hardware name by parsing /proc/cpuinfo into a key-value map and returning its
 * Hardware entry. Read failures are reported to YandexMetrica and rethrown, and getData turns an
 * IOException into a printed stack trace and a null value.
 */
package ru.melmemex.deviceinfo.extractors;

import android.content.Context;

import com.yandex.metrica.YandexMetrica;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import ru.melmemex.deviceinfo.R;

public class CpuDataExtractor implements DataExtractor {
    private Context context;

    public CpuDataExtractor(Context context) {
        this.context = context;
    }

    @Override
    public String getDataTitle() {
        return context.getString(R.string.cpu_model);
    }

    @Override
    public String getData() {
        try {
            // Returns null when no line had the key Hardware.
            return getCPUInfo().get("Hardware");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Splits each line on colons and normalizes the key. For example, "model name : ARMv7
     * Processor" becomes key model_name, which is renamed to cpu_model, with value "ARMv7
     * Processor". A later line with the same key overwrites an earlier one, so repeated per-core
     * entries keep only the last value.
     */
    private Map<String, String> getCPUInfo() throws IOException {
        try {
            Map<String, String> cpuInfo = new HashMap<>();
            BufferedReader in = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;

            while ((line = in.readLine()) != null) {
                String[] parts = line.split(":");

                // Lines without a colon, such as blank separators, are skipped, and any text after
                // a second colon is dropped.
                if (parts.length > 1) {
                    String key = parts[0].trim().replace(" ", "_");

                    if (key.equals("model_name"))
                        key = "cpu_model";

                    String value = parts[1].trim();

                    // Collapses runs of whitespace in the model name to single spaces.
                    if (key.equals("cpu_model"))
                        value = value.replaceAll("\\s+", " ");

                    cpuInfo.put(key, value);
                }
            }
            in.close();

            return cpuInfo;
        }
        catch (Exception e) {
            YandexMetrica.reportError("Ошибка при получении CPU Info", e);
            // The rethrow keeps the declared IOException, which getData catches.
            throw e;
        }
    }

    @Override
    public String getKey() {
        return "cpu_info";
    }

    @Override
    public Integer getOrder() { return 11; }

    @Override
    public String getDescription() {
        return context.getString(R.string.desc_cpu);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_cpu;
    }
}
