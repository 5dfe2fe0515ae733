/*
 * Base for the Robolectric UI tests. setUp resets the shared static state before every test, so
 * one test's values don't leak into the next. start drives SettingsActivity through its lifecycle.
 * open clicks a menu button and returns whatever fragment flContent then holds. pickColor and
 * chooseImage complete the child activities a page has just started. Both read the next started
 * intent, so they must come right after the click that started it.
 */
package com.lwploft.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.lwploft.jesus.Activity.Imagerchooser;
import com.lwploft.jesus.Activity.SettingsActivity;
import com.lwploft.jesus.Activity.getColor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import config.FeatureFlags;
import prefs.EventLogger;

/** Starts the settings activity as the launcher does and drives it as a user would. */
public abstract class AppTest {
    public Application app;
    public ActivityController<SettingsActivity> controller;
    public SettingsActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs AsyncTask work inline on the calling thread, so background loading finishes before
        // the next assertion instead of racing it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clears the static service reference, so page listeners find no wallpaper from an earlier
        // test. Tests that need a renderer set up a service themselves.
        WallpaperService.instance = null;
        FeatureFlags.darkMode = false;
    }

    public static void idle() {
        // Runs every pending main-looper task, such as fragment transactions and posted callbacks,
        // so the views reflect a click before they are inspected.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public SettingsActivity start() {
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Clicks a menu button and returns the page that flContent then holds. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T open(int button) {
        // Starts the activity lazily, so a test can open a page without calling start first.
        if (activity == null) {
            start();
        }
        activity.findViewById(button).performClick();
        idle();
        return (T) page();
    }

    public Fragment page() {
        return activity.getFragmentManager().findFragmentById(com.lwploft.bengal.tiger.R.id.flContent);
    }

    public Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    public SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. These are the same preferences the app writes through
        // EventLogger.
        return app.getSharedPreferences(EventLogger.PREFS, 0);
    }

    /** Picks red, green and blue in the colour picker that the page started, then OK. */
    public void pickColor(int type, int red, int green, int blue) {
        Intent request = nextStarted();
        // The type extra tells which setting the picker is for. The tests use 12 for the
        // lockscreen message colour, 4 for particle slot three and 6 for the touch colour.
        assertEquals(type, request.getIntExtra("type", 0));
        getColor picker = Robolectric.buildActivity(getColor.class, request).setup().get();
        picker.redBar.setProgress(red);
        picker.greenBar.setProgress(green);
        picker.blueBar.setProgress(blue);
        picker.findViewById(com.lwploft.bengal.tiger.R.id.bt_ok).performClick();
        assertTrue(picker.isFinishing());
        // Pausing and resuming the settings activity mimics the user returning from the picker, so
        // the page's resume handling runs before assertions.
        controller.pause().resume();
    }

    /** Runs the image chooser the page started, answering its request with a 30 x 20 image. */
    public void chooseImage(Intent chooserIntent) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a real 30 x 20 PNG, so decoding the chosen image gives known sizes; the
        // wallpaper test checks the width of 30.
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://test/image.png");
        // Registers the bytes under a content URI, so opening that URI through the app's content
        // resolver returns this PNG.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        Imagerchooser chooser = Robolectric.buildActivity(Imagerchooser.class, chooserIntent).setup().get();
        // The chooser starts its own request for a result; the test answers it with RESULT_OK and
        // the URI, as a picker app would.
        Intent request = shadowOf(chooser).getNextStartedActivityForResult().intent;
        shadowOf(chooser).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(chooser.isFinishing());
    }
}
