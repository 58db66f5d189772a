/*
 * Robolectric helpers, plus a test that starts MainActivity and prints each row as "title: value".
 * rows and text are shared with MainActivityTest, which reads the screen by row position.
 */
package ru.melmemex.deviceinfo;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Запуск приложения под Robolectric: печатает строки экрана как «заголовок: значение»
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void printScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Multi-line values such as RAM use \r\n; they are joined with commas so each row prints
        // on one line.
        for (View row : rows(activity))
            System.out.println(text(row, R.id.header_tv) + ": " + text(row, R.id.value_tv).replace("\r\n", ", "));
    }

    /**
     * Раскладывает список на высоком экране и возвращает все его строки по порядку
     */
    static List<View> rows(Activity activity) {
        RecyclerView infoRv = activity.findViewById(R.id.info_rv);
        // A 20000 px tall viewport lets RecyclerView create every row at once; at a normal height
        // it creates children only for visible rows, and the list would come back short.
        infoRv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        infoRv.layout(0, 0, 1080, 20000);

        List<View> rows = new ArrayList<>();
        for (int i = 0; i < infoRv.getChildCount(); i++)
            rows.add(infoRv.getChildAt(i));
        return rows;
    }

    static String text(View row, int id) {
        // The id must name a TextView inside the row, or the lookup or the cast fails.
        return ((TextView)row.findViewById(id)).getText().toString();
    }
}
