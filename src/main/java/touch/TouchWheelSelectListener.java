/*
 * Handles a selection on the touch-effect wheel. The chosen item's name becomes the in-memory
 * touch effect and is also saved under TOUCH_EFFECT, so the live setting and the stored one always
 * match.
 */
package touch;

import com.wx.wheelview.widget.WheelView;

import app.settings.fragment.TouchConfigFragment;
import config.AppSettings;
import model.WheelItem;
import prefs.EventLogger;

/**
 * Wheel selection callback of the touch effect page: stores and saves the chosen effect.
 */
public final class TouchWheelSelectListener implements WheelView.OnWheelItemSelectedListener {
    public final TouchConfigFragment fragment;

    public TouchWheelSelectListener(TouchConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(Object obj) {
        WheelItem wheelItem = (WheelItem) obj;
        // A null selection leaves both the setting and the stored value unchanged.
        if (wheelItem != null) {
            AppSettings.touchEffect = wheelItem.name;
            EventLogger.getInstance().saveString("TOUCH_EFFECT", wheelItem.name);
        }
    }
}
