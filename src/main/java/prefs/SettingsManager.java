/*
 * One shared instance keeps its listeners in a copy-on-write list, so a listener can register or
 * unregister while a notice is being delivered without breaking the loop. Each notice goes to
 * every listener in the order they registered, on the caller's thread.
 */
package prefs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Announces setting changes to the registered listeners, the running wallpaper among them.
 */
public final class SettingsManager {
    public enum SettingKey {
        IS_AUTO_CHANGE_BG, IS_USE_BUTTERFLY, IS_WATER_EFFECT, IS_SHOW_FIREFLIES, IS_SHOW_STAR, IS_USE_PARTICLE, POWER
    }

    public interface OnSettingChangedListener {
        void onSettingChanged(SettingKey key);
    }

    private static final SettingsManager INSTANCE = new SettingsManager();
    private final List<OnSettingChangedListener> listeners = new CopyOnWriteArrayList<>();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public void register(OnSettingChangedListener listener) {
        // Registering the same listener twice is ignored, so each listener gets one call per
        // notice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(OnSettingChangedListener listener) {
        listeners.remove(listener);
    }

    public void notifyChanged(SettingKey key) {
        for (OnSettingChangedListener listener : listeners) {
            listener.onSettingChanged(key);
        }
    }
}
