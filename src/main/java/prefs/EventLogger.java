/*
 * A single shared instance writes each value through a fresh editor with apply, which updates the
 * in-memory preferences at once and writes to disk in the background. The log and save methods
 * forward to the put methods, so both names write the same keys.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.lwploft.jesus.application.LWPLOFTApplication;

/**
 * Keeps setting values in the app's SharedPreferences, where AppSettings.load reads them back.
 */
public final class EventLogger {
    public static final String PREFS = "settings";
    private static final EventLogger INSTANCE = new EventLogger();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    private SharedPreferences.Editor editor() {
        // appContext is set in the application's onCreate, so a write before that point throws a
        // NullPointerException.
        return LWPLOFTApplication.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
    }

    public void logBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putBoolean(String key, boolean value) {
        editor().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        editor().putInt(key, value).apply();
    }

    public void saveInt(String key, int value) {
        putInt(key, value);
    }

    public void saveString(String key, String value) {
        editor().putString(key, value).apply();
    }

    /** Keeps the pan position of the named background image. */
    public void logScroll(String imageName, int x) {
        // For example image p1 panned to 120 stores 120 under SCROLL_p1.
        putInt("SCROLL_" + imageName, x);
    }
}
