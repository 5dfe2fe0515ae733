/*
 * Reacts to a particle wheel selection in ParticleConfigFragment. A name listed in
 * AppSettings.colorModes shows a guide message and the fragment's colorPanel2, and any other name
 * hides that panel. The name is then stored as the second field of particleSelection, the whole
 * selection is saved under "PARTICLE_MODE", and a running WallpaperService's renderer is
 * refreshed.
 */
package app.settings.fragment;

import android.util.Log;
import android.view.View;

import com.lwploft.bengal.tiger.R;
import com.lwploft.jesus.WallpaperService;
import com.lwploft.jesus.application.LWPLOFTApplication;
import com.wx.wheelview.widget.WheelView;

import config.AppSettings;
import model.WheelItem;
import prefs.EventLogger;

public final class ParticleWheelListener implements WheelView.OnWheelItemSelectedListener {
    public final ParticleConfigFragment fragment;

    @Override
    public final void onItemSelected(Object obj) {
        WheelItem wheelItem = (WheelItem) obj;
        // A null selection is ignored: nothing is shown, stored or refreshed.
        if (wheelItem != null) {
            Log.d("wheel debug", "selected:" + wheelItem.name);
            if (AppSettings.colorModes.contains(wheelItem.name)) {
                fragment.showMessage(LWPLOFTApplication.appContext.getResources().getString(R.string.color_pad_guide));
                fragment.colorPanel2.setVisibility(View.VISIBLE);
            } else {
                fragment.colorPanel2.setVisibility(View.GONE);
            }
            AppSettings.particleSelection.second = wheelItem.name;
            // The whole particle selection is saved, not just this slot. The renderer is refreshed
            // only while the wallpaper service instance exists.
            EventLogger.getInstance().saveString("PARTICLE_MODE", AppSettings.particleSelection.toString());
            WallpaperService wallpaperService = WallpaperService.instance;
            if (wallpaperService != null) {
                wallpaperService.renderer.refresh();
            }
        }
    }

    public ParticleWheelListener(ParticleConfigFragment particleConfigFragment) {
        this.fragment = particleConfigFragment;
    }
}
