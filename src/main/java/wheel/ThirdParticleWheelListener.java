/*
 * Handles a selection on the third particle wheel. The shared select helper gets the fragment,
 * colorPanel3 and the raw item, and returns the chosen WheelItem. That name fills the third slot
 * of the shared particle selection. The whole selection is then saved under PARTICLE_MODE, and a
 * running wallpaper reloads only its third particle.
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
 * Wheel selection callback for particle slot third of its ParticleConfigFragment.
 */
public final class ThirdParticleWheelListener implements WheelView.OnWheelItemSelectedListener {
    public final ParticleConfigFragment fragment;

    public ThirdParticleWheelListener(ParticleConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(Object obj) {
        WheelItem wheelItem = ParticleWheelSelectListener.select(fragment, fragment.colorPanel3, obj);
        if (wheelItem != null) {
            AppSettings.particleSelection.third = wheelItem.name;
            // The whole comma-joined selection is written each time, so one stored string always
            // reflects all four slots together.
            EventLogger.getInstance().saveString("PARTICLE_MODE", AppSettings.particleSelection.toString());
            WallpaperService wallpaperService = WallpaperService.instance;
            // The service instance is null when no wallpaper runs; then the refresh is skipped and
            // only the setting and the stored value change.
            if (wallpaperService != null) {
                wallpaperService.renderer.refreshParticle3();
            }
        }
    }
}
