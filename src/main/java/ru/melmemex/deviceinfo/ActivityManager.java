package ru.melmemex.deviceinfo;

/**
 * Хранит активный экран, чтобы обновлять его при изменении данных
 */
public class ActivityManager {
    /**
     * Created lazily by getInstance; the name clashes with android.app.ActivityManager, so tests
     * must write that one out in full.
     */
    private static ActivityManager instance;

    private MainActivity currentActivity;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null)
            instance = new ActivityManager();
        return instance;
    }

    /**
     * Null clears the screen; updateCurrentActivity then does nothing.
     */
    public void setCurrentActivity(MainActivity activity) {
        currentActivity = activity;
    }

    /**
     * Перерисовывает строки активного экрана, если он есть
     */
    public void updateCurrentActivity() {
        if (currentActivity != null)
            currentActivity.updateRows();
    }
}
