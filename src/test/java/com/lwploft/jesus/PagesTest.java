/*
 * Tests the smaller settings pages. Each page reads the AppSettings statics when it opens, so
 * every test sets them first. Each change is written back to the statics and to prefs. Where a
 * wallpaper service is set up, the change also reaches its renderer. Some pages open from menu
 * buttons and others from the action bar menu.
 */
package com.lwploft.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lwploft.bengal.tiger.R;
import com.lwploft.jesus.application.LWPLOFTApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import config.AppSettings;
import config.FeatureFlags;

@RunWith(RobolectricTestRunner.class)
public class PagesTest extends AppTest {
    @Test
    public void effectsRestoreTheFlagsAndEachChangeIsStoredAndReachesTheWallpaper() {
        // Setting up the service gives the page's listeners a renderer to update. onDestroy at the
        // end clears the static instance again.
        WallpaperService wallpaper = Robolectric.setupService(WallpaperService.class);
        AppSettings.waterEffect = false;
        AppSettings.useButterfly = true;
        AppSettings.bufferNumber = 3;
        View page = open(R.id.btEffect).getView();
        CheckBox water = page.findViewById(R.id.cb_water);
        assertFalse(water.isChecked());
        assertTrue(((CheckBox) page.findViewById(R.id.cb_use_buf)).isChecked());
        TextView count = page.findViewById(R.id.tvBuffterflyNumber);
        // The label shows twice the stored number: 3 is shown as 6, and later 5 is shown as 10.
        assertEquals("Number of butterflies: 6", count.getText().toString());

        water.performClick();
        assertTrue(AppSettings.waterEffect);
        // One click updates all three places at once: the static flag, IS_WATER_EFFECT in prefs
        // and the renderer's own flag.
        assertTrue(prefs().getBoolean("IS_WATER_EFFECT", false));
        assertTrue(wallpaper.renderer.waterEffect);

        ((SeekBar) page.findViewById(R.id.seekBar_buf_number)).setProgress(5);
        assertEquals(5, AppSettings.bufferNumber);
        assertEquals("Number of butterflies: 10", count.getText().toString());

        page.findViewById(R.id.cb_use_buf).performClick();
        // Unchecking butterflies hides the count row with INVISIBLE, so it keeps its space, and
        // turns butterflies off in the renderer.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.layoutNumberBuf).getVisibility());
        assertFalse(wallpaper.renderer.useButterfly);
        wallpaper.onDestroy();
    }

    @Test
    public void sensorChoiceIsStoredAndComesBackAfterARestart() {
        AppSettings.sensorEnabled = false;
        open(R.id.btSensor).getView().findViewById(R.id.cb_sensor).performClick();
        assertTrue(AppSettings.sensorEnabled);
        // Resets the static and then reruns Application.onCreate. The value coming back shows it
        // is reloaded from prefs, not just kept in memory.
        AppSettings.sensorEnabled = false;
        ((LWPLOFTApplication) app).onCreate();
        assertTrue(AppSettings.sensorEnabled);
    }

    @Test
    public void powerShowsTheStoredLevelAndStoresTheNewOne() {
        WallpaperService wallpaper = Robolectric.setupService(WallpaperService.class);
        // A stored power of 25 opens with rd_min checked; choosing rd_max stores 35 and passes 35
        // to the renderer.
        AppSettings.power = 25;
        start();
        // Power has no menu button; it is reached through the action bar menu item.
        shadowOf(activity).clickMenuItem(R.id.menu_power);
        idle();
        View page = page().getView();
        assertTrue(((RadioButton) page.findViewById(R.id.rd_min)).isChecked());
        page.findViewById(R.id.rd_max).performClick();
        assertEquals(35, prefs().getInt("POWER", 0));
        assertEquals(35, wallpaper.renderer.power);
        wallpaper.onDestroy();
    }

    @Test
    public void autoChangeShowsTheTimerWithTheBoxAndNeverStoresZeroMinutes() {
        AppSettings.autoChangeEnabled = false;
        View page = open(R.id.btAuto).getView();
        View timer = page.findViewById(R.id.layout_timer);
        assertEquals(View.INVISIBLE, timer.getVisibility());
        // Checking the box turns auto-change on and shows the timer row, which was INVISIBLE while
        // the box was unchecked.
        page.findViewById(R.id.cb_auto_change_bg).performClick();
        assertTrue(AppSettings.autoChangeEnabled);
        assertEquals(View.VISIBLE, timer.getVisibility());
        ((SeekBar) page.findViewById(R.id.seekBar_timer)).setProgress(0);
        assertEquals(1, AppSettings.timerMinutes);
    }

    @Test
    public void everyPageOpensInDarkMode() {
        FeatureFlags.darkMode = true;
        int dark = app.getColor(R.color.background_layout_color_black);
        int[] buttons = {R.id.btEffect, R.id.btSensor, R.id.btAuto, R.id.btParticle, R.id.btLockscreen};
        // Matched to buttons by index: the particle and lockscreen pages colour a different root
        // view than the others.
        int[] backgrounds = {R.id.LayoutMain, R.id.LayoutMain, R.id.LayoutMain, R.id.layout_goc, R.id.layout_enable};
        for (int i = 0; i < buttons.length; i++) {
            View background = open(buttons[i]).getView().findViewById(backgrounds[i]);
            assertEquals(dark, ((ColorDrawable) background.getBackground()).getColor());
        }
        // Power is checked on its own because it opens from the action bar menu, not from the
        // buttons above.
        shadowOf(activity).clickMenuItem(R.id.menu_power);
        idle();
        assertEquals(dark, ((ColorDrawable) page().getView().findViewById(R.id.LayoutMain).getBackground()).getColor());
    }

    @Test
    public void aboutOpensThePrivacyPageAndAsksForConsent() {
        AppSettings.showConsent = true;
        AppSettings.consentGiven = false;
        start();
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        idle();
        View page = page().getView();
        // The version label's exact text as the page builds it.
        assertEquals("Version:191.GG", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        page.findViewById(R.id.tv_privacy).performClick();
        Intent viewer = nextStarted();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(AppSettings.privacyUrl, viewer.getDataString());

        page.findViewById(R.id.bt_consent).performClick();
        AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button sets consentGiven and stores CONSENT in prefs.
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(AppSettings.consentGiven);
        assertTrue(prefs().getBoolean("CONSENT", false));

        // With showConsent off, reopening About hides the consent button with GONE.
        AppSettings.showConsent = false;
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        idle();
        assertEquals(View.GONE, page().getView().findViewById(R.id.bt_consent).getVisibility());
    }

    @Test
    public void moreAppsListsTheOtherAppsAndOpensEachAppOrItsStorePage() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "org.example.installed";
        shadowOf(app.getPackageManager()).installPackage(installed);
        // The package manager needs both the activity and a MAIN/LAUNCHER filter before it can
        // report a launch intent for the installed package.
        ComponentName launcher = new ComponentName("org.example.installed", "org.example.installed.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
        AppSettings.appList.clear();
        // Entries are split on "<>" and fields on " - ". Of the four entries only two rows remain:
        // the Tiger entry and the entry without a package field are left out.
        AppSettings.moreAppsData = "free - Tiger - com.lwploft.bengal.tiger<>free - Broken<>free - Installed - org.example.installed"
                + "<>free - Missing - org.example.missing";

        ListView list = open(R.id.btMore).getView().findViewById(R.id.listView1);
        assertEquals(2, list.getAdapter().getCount());
        View installedRow = list.getAdapter().getView(0, null, list);
        assertEquals("Installed", ((TextView) installedRow).getText().toString());
        // An installed app opens at its launcher activity.
        installedRow.performClick();
        assertEquals(launcher, nextStarted().getComponent());
        // An app that is not installed opens its market details link, built from the package name.
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals("market://details?id=org.example.missing", nextStarted().getDataString());
    }
}
