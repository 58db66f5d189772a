package ru.melmemex.deviceinfo.utils;

import android.content.Context;

import java.text.DecimalFormat;

import ru.melmemex.deviceinfo.R;

/**
 * Методы для работы со строками
 */

public class StringUtils {

    /**
     * Форматирует объем памяти с подходящей размерностью
     *
     * @param in  объем в байтах
     * @param ctx контекст для вывода локализованных строк
     * @return строка с объемом и размерностью
     */
    public static String formatMemory(long in, Context ctx) {

        double bytes = in;
        double kb = bytes / 1024;
        double mb = kb / 1024;
        double gb = mb / 1024;
        double tb = gb / 1024;

        // Up to two decimals, with trailing zeros dropped: 1.5 GB prints "1.5". The separator
        // follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");

        String result;

        // Comparisons are strict, so exactly 1024 bytes gives kb == 1 and prints as "1024" bytes.
        if (tb > 1) {
            result = decimalFormat.format(tb).concat(" " + ctx.getString(R.string.tb));
        }
        else if (gb > 1) {
            result = decimalFormat.format(gb).concat(" " + ctx.getString(R.string.gb));
        }
        else if (mb > 1) {
            result = decimalFormat.format(mb).concat(" " + ctx.getString(R.string.mb));
        }
        else if (kb > 1) {
            result = decimalFormat.format(kb).concat(" " + ctx.getString(R.string.kb));
        }
        else {
            result = decimalFormat.format(in).concat(" " + ctx.getString(R.string.bytes));
        }

        return result;
    }
}
