/*
 * Tests the settings activity's navigation. Each menu button replaces the page in flContent and
 * closes the sliding panel, except More, which leaves it open. Pages go on the back stack. The
 * action bar menu opens About and Power. Apply starts the live wallpaper chooser for this service.
 * Starting the activity loads the installed packages into the shared app list.
 */
package com.lwploft.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.SlidingDrawer;

import com.lwploft.bengal.tiger.R;
import com.lwploft.jesus.Activity.Imagerchooser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.settings.fragment.AboutFragment;
import app.settings.fragment.AutoChangeFragment;
import app.settings.fragment.EffectConfigFragment;
import app.settings.fragment.LockscreenFragment;
import app.settings.fragment.MoreAppsFragment;
import app.settings.fragment.ParticleConfigFragment;
import app.settings.fragment.PowerConfigFragment;
import app.settings.fragment.SensorConfigFragment;
import app.settings.fragment.TouchConfigFragment;
import config.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends AppTest {
    @Test
    public void eachMenuButtonOpensItsPageAndClosesThePanel() {
        WallpaperService wallpaper = Robolectric.setupService(WallpaperService.class);
        // Started explicitly so the panel and the lockscreen button can be checked before any page
        // opens.
        start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btLockscreen).getVisibility());
        SlidingDrawer panel = activity.findViewById(R.id.drawer);
        assertTrue(panel.isOpened());
        int[] buttons = {R.id.btEffect, R.id.btParticle, R.id.btSensor, R.id.btTouch, R.id.btAuto,
                R.id.btLockscreen, R.id.btMore};
        Class<?>[] pages = {EffectConfigFragment.class, ParticleConfigFragment.class, SensorConfigFragment.class,
                TouchConfigFragment.class, AutoChangeFragment.class, LockscreenFragment.class, MoreAppsFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(pages[i], open(buttons[i]).getClass());
            // Every page button closes the panel except More. panel.open() reopens it, so the next
            // button is pressed from the same starting state.
            assertEquals(buttons[i] == R.id.btMore, panel.isOpened());
            panel.open();
        }
        // What Back does in Activity.onBackPressed, which Robolectric's shadow replaces.
        assertTrue(activity.getFragmentManager().popBackStackImmediate());
        // One pop goes back from More to Lockscreen, which shows that each page opened is its own
        // back-stack entry.
        assertEquals(LockscreenFragment.class, page().getClass());
        wallpaper.onDestroy();
    }

    @Test
    public void actionBarMenuOpensAboutAndPower() {
        start();
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        idle();
        assertTrue(page() instanceof AboutFragment);
        // Menu items close the panel just as the page buttons do.
        assertFalse(((SlidingDrawer) activity.findViewById(R.id.drawer)).isOpened());
        shadowOf(activity).clickMenuItem(R.id.menu_power);
        idle();
        assertTrue(page() instanceof PowerConfigFragment);
    }

    @Test
    public void applyStartsTheLiveWallpaperChooserForThisService() {
        // Only the click matters here. The chooser intent names this service as the wallpaper to
        // offer, and a toast tells the user what to pick.
        open(R.id.btApply);
        Intent chooser = nextStarted();
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", chooser.getAction());
        assertEquals(new ComponentName(app, WallpaperService.class),
                chooser.getParcelableExtra("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"));
        assertEquals("Choose Tiger Live Wallpaper", ShadowToast.getTextOfLatestToast());

        open(R.id.bt_choose_lwp);
        Intent imageChooser = nextStarted();
        assertEquals(Imagerchooser.class.getName(), imageChooser.getComponent().getClassName());
        // from=0 marks the wallpaper background as the chooser's caller; the lockscreen sends 1.
        assertEquals(0, imageChooser.getIntExtra("from", -1));
    }

    @Test
    public void openingTheMenuLoadsTheInstalledPackages() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "org.example.installed";
        shadowOf(app.getPackageManager()).installPackage(installed);
        // Cleared first, so only what the activity loads on start can make the assertion pass.
        AppSettings.appList.clear();
        start();
        assertTrue(AppSettings.appList.contains("org.example.installed"));
    }
}
