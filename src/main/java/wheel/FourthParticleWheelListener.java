/*
 * Handles a selection on the fourth particle wheel. The shared select helper gets the fragment,
 * the slot's colour panel and the raw item, and returns the chosen WheelItem. That name fills the
 * fourth slot of the shared particle selection. The whole selection is then saved as one string,
 * and a running wallpaper reloads only its fourth particle.
 */
package wheel;

import com.lwploft.jesus.WallpaperService;
import com.wx.wheelview.widget.WheelView;

import app.settings.fragment.ParticleConfigFragment;
import config.AppSettings;
import model.WheelItem;
import prefs.EventLogger;
import selection.ParticleWheelSelectListener;

/**
 * Wheel selection callback for particle slot fourth of its ParticleConfigFragment.
 */
public final class FourthParticleWheelListener implements WheelView.OnWheelItemSelectedListener {
    public final ParticleConfigFragment fragment;

    public FourthParticleWheelListener(ParticleConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(Object obj) {
        WheelItem wheelItem = ParticleWheelSelectListener.select(fragment, fragment.colorPanel4, obj);
        if (wheelItem != null) {
            AppSettings.particleSelection.fourth = wheelItem.name;
            // Saves the whole selection's string, not only this slot, so the stored value always
            // holds all four slots (for example "Heart,Bubble,Snow,Heart").
            EventLogger.getInstance().saveString("PARTICLE_MODE", AppSettings.particleSelection.toString());
            WallpaperService wallpaperService = WallpaperService.instance;
            // When no wallpaper service is running, only the setting and the stored value change;
            // no refresh is attempted.
            if (wallpaperService != null) {
                wallpaperService.renderer.refreshParticle4();
            }
        }
    }
}
