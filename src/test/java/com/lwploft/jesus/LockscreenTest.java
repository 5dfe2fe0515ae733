/*
 * Tests the lockscreen page and its service. A checkbox starts and stops LockscreenService, and
 * its checked state follows the running-service list. While the service exists, a screen-off
 * broadcast opens LockScreenActivity. The preview shows the trimmed message at the stored size and
 * colour, and a chosen image replaces the colour background.
 */
package com.lwploft.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lwploft.bengal.tiger.R;
import com.lwploft.jesus.lockScreen.LockScreenActivity;
import com.lwploft.jesus.lockScreen.utils.LockscreenService;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import config.AppSettings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockscreenTest extends AppTest {
    @Test
    public void theBoxStartsAndStopsTheServiceWhichShowsTheLockScreenWhenTheScreenGoesOff() {
        CheckBox box = open(R.id.btLockscreen).getView().findViewById(R.id.checkBox_ls);
        // The first click starts the service and the second stops it; each intent is checked by
        // the service's class name.
        box.performClick();
        assertEquals(LockscreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        box.performClick();
        assertEquals(LockscreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // The service is built directly so the test controls its lifetime. While it exists, a
        // screen-off broadcast starts LockScreenActivity; after destroy, the same broadcast starts
        // nothing.
        ServiceController<LockscreenService> service = Robolectric.buildService(LockscreenService.class).create();
        // Drops activities started earlier, so nextStarted returns only what the broadcast starts.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertEquals(LockScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertNull(nextStarted());
    }

    @Test
    public void theBoxIsCheckedWhileTheServiceRuns() {
        // The box reads its state from the running-service list, faked here with a single entry
        // naming LockscreenService.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, LockscreenService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        assertTrue(((CheckBox) open(R.id.btLockscreen).getView().findViewById(R.id.checkBox_ls)).isChecked());
    }

    @Test
    public void previewShowsTheTrimmedMessageAtTheStoredSizeAndColour() {
        // Clears any image left by another test, so the preview uses a colour background and the
        // ColorDrawable checks hold.
        AppSettings.lockImage = null;
        View page = open(R.id.btLockscreen).getView();
        ((SeekBar) page.findViewById(R.id.seek_msg_size)).setProgress(50);
        assertEquals(40, AppSettings.messageSize);
        page.findViewById(R.id.button_change_color_ls).performClick();
        // Type 12 is the message-colour request; 0, 255, 0 gives pure green. The result shows on
        // the review swatch and is stored under COLOR_MSG.
        pickColor(12, 0, 255, 0);
        assertEquals(Color.GREEN, ((ColorDrawable) page.findViewById(R.id.review_1).getBackground()).getColor());
        assertEquals(Color.GREEN, prefs().getInt("COLOR_MSG", 0));

        ((EditText) page.findViewById(R.id.editTextls)).setText("  Good night  ");
        page.findViewById(R.id.Button_review).performClick();
        assertEquals("Good night", AppSettings.lockscreenMessage);
        TextView message = lockScreen(nextStarted());
        assertEquals("Good night", message.getText().toString());
        assertEquals(40f, message.getTextSize(), 0.01f);
        assertEquals(Color.GREEN, message.getCurrentTextColor());
        assertTrue(message.getBackground() instanceof ColorDrawable);

        page.findViewById(R.id.Button_st_lss).performClick();
        Intent chooser = nextStarted();
        // from=1 marks the lockscreen as the chooser's caller; the wallpaper background button
        // sends 0.
        assertEquals(1, chooser.getIntExtra("from", -1));
        chooseImage(chooser);
        // The chosen image's name is held both in the setting and in prefs under LOCK_IMAGE.
        assertEquals(AppSettings.lockImage, prefs().getString("LOCK_IMAGE", null));
        // Once an image is set, the message view's background is a bitmap rather than a plain
        // colour.
        assertTrue(lockScreen(new Intent(app, LockScreenActivity.class)).getBackground() instanceof BitmapDrawable);
    }

    private static TextView lockScreen(Intent intent) {
        LockScreenActivity lockScreen = Robolectric.buildActivity(LockScreenActivity.class, intent).setup().get();
        // The message view is the first child of the activity's content frame.
        return (TextView) ((ViewGroup) lockScreen.findViewById(android.R.id.content)).getChildAt(0);
    }
}
