/*
 * On a slot-one selection, first sets the panel's visibility through select. Then stores the new
 * name in AppSettings and writes all four slots as one comma-joined string under PARTICLE_MODE.
 * Last, it asks a running wallpaper's renderer to refresh slot one. With no wallpaper running,
 * only the setting and the stored value change.
 */
package selection;

import android.view.View;

import com.lwploft.bengal.tiger.R;
import com.lwploft.jesus.WallpaperService;
import com.lwploft.jesus.application.LWPLOFTApplication;
import com.wx.wheelview.widget.WheelView;

import app.settings.fragment.ParticleConfigFragment;
import config.AppSettings;
import model.WheelItem;
import prefs.EventLogger;

/**
 * Wheel selection callback for particle slot one of its ParticleConfigFragment. Slots three and
 * four share its handling of colour modes.
 */
public final class ParticleWheelSelectListener implements WheelView.OnWheelItemSelectedListener {
    public final ParticleConfigFragment fragment;

    public ParticleWheelSelectListener(ParticleConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(Object obj) {
        // select runs even for a null item, where it changes nothing and returns null, so the
        // steps below are skipped.
        WheelItem wheelItem = select(fragment, fragment.colorPanel1, obj);
        if (wheelItem != null) {
            AppSettings.particleSelection.first = wheelItem.name;
            // The whole four-slot string is written again, so the stored value keeps the form that
            // AppSettings.load splits back.
            EventLogger.getInstance().saveString("PARTICLE_MODE", AppSettings.particleSelection.toString());
            WallpaperService wallpaperService = WallpaperService.instance;
            if (wallpaperService != null) {
                wallpaperService.renderer.refreshParticle1();
            }
        }
    }

    /**
     * A colour mode shows the guide message and the slot's colour panel; other items hide that
     * panel. Returns the chosen item, null when there is none.
     */
    public static WheelItem select(ParticleConfigFragment fragment, View colorPanel, Object obj) {
        // The cast throws if the wheel hands over anything other than a WheelItem.
        WheelItem wheelItem = (WheelItem) obj;
        if (wheelItem != null) {
            // Light and Dot are the colour modes, so choosing either shows the panel, while Snow,
            // Heart and Bubble hide it.
            if (AppSettings.colorModes.contains(wheelItem.name)) {
                fragment.showMessage(LWPLOFTApplication.appContext.getResources().getString(R.string.color_pad_guide));
                colorPanel.setVisibility(View.VISIBLE);
            } else {
                colorPanel.setVisibility(View.GONE);
            }
        }
        return wheelItem;
    }
}
