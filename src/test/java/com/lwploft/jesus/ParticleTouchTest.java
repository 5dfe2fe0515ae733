/*
 * Tests the particle and touch pages through their wheel views. Each wheel first shows the stored
 * choice. Moving a wheel goes through the selection listeners, which update the matching slot and
 * prefs and refresh only that renderer slot. Colour modes show a guide toast and the slot's colour
 * panel. Picked colours land in the settings, the panels and the renderer. The particle count is
 * clamped to at least 1.
 */
package com.lwploft.jesus;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;

import com.lwploft.bengal.tiger.R;
import com.wx.wheelview.widget.WheelView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.settings.fragment.ParticleConfigFragment;
import config.AppSettings;
import model.WheelItem;

@RunWith(RobolectricTestRunner.class)
public class ParticleTouchTest extends AppTest {
    private static String shown(WheelView<?> wheel) {
        // Returns the name of the wheel's current item; it assumes the wheel holds WheelItem
        // entries.
        return ((WheelItem) wheel.getSelectedItem()).name;
    }

    /** Moves the wheel to the named item, as the user does. */
    private static void move(WheelView<?> wheel, String name) {
        // Scans every item and selects any whose name matches. With duplicate names the last match
        // wins; a missing name changes nothing and raises no error.
        for (int i = 0; i < wheel.getCount(); i++) {
            if (((WheelItem) wheel.getItemAtPosition(i)).name.equals(name)) {
                wheel.setSelection(i);
                // Idles after each selection so the posted selection callback runs before the
                // caller inspects anything.
                idle();
            }
        }
    }

    @Test
    public void eachWheelShowsItsStoredChoiceAndAMoveIsStoredAndRefreshesThatSlot() {
        WallpaperService wallpaper = Robolectric.setupService(WallpaperService.class);
        AppSettings.particleSelection.first = "Bubble";
        AppSettings.particleSelection.second = "Snow";
        AppSettings.particleSelection.third = "Heart";
        AppSettings.particleSelection.fourth = "Dot";
        View page = open(R.id.btParticle).getView();
        int[] wheels = {R.id.particle_img_1, R.id.particle_img_2, R.id.particle_img_3, R.id.particle_img_4};
        String[] stored = {"Bubble", "Snow", "Heart", "Dot"};
        // Each target differs from that wheel's stored choice, so every move really fires a
        // change.
        String[] moved = {"Heart", "Bubble", "Snow", "Heart"};
        for (int i = 0; i < wheels.length; i++) {
            WheelView<?> wheel = page.findViewById(wheels[i]);
            assertEquals(stored[i], shown(wheel));
            move(wheel, moved[i]);
            // Wheel i feeds renderer slot i, with first through fourth mapping to indexes 0 to 3.
            assertEquals(moved[i], wallpaper.renderer.particles[i]);
        }
        // The selection joins its four slots with commas in slot order, and prefs hold exactly the
        // same string.
        assertEquals("Heart,Bubble,Snow,Heart", AppSettings.particleSelection.toString());
        assertEquals("Heart,Bubble,Snow,Heart", prefs().getString("PARTICLE_MODE", null));
        wallpaper.onDestroy();
    }

    @Test
    public void aColourModeShowsTheGuideAndTheSlotsColourPanel() {
        AppSettings.particleSelection.second = "Snow";
        View page = open(R.id.btParticle).getView();
        WheelView<?> wheel = page.findViewById(R.id.particle_img_2);
        View panel = page.findViewById(R.id.review_2);
        // Dot is a colour mode: the guide toast appears and the slot's panel turns visible. Moving
        // to Heart hides the panel with GONE.
        move(wheel, "Dot");
        assertEquals(app.getString(R.string.color_pad_guide), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, panel.getVisibility());
        move(wheel, "Heart");
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void aPickedColourLandsInItsSlotAndOnItsPanel() {
        WallpaperService wallpaper = Robolectric.setupService(WallpaperService.class);
        View page = open(R.id.btParticle).getView();
        page.findViewById(R.id.review_3).performClick();
        // Type 4 is slot three's colour request, and 255, 0, 0 is pure red. Slot three is index 2
        // in the renderer's colour array.
        pickColor(4, 255, 0, 0);
        assertEquals(Color.RED, AppSettings.particleColor3);
        assertEquals(Color.RED, ((ColorDrawable) page.findViewById(R.id.review_3).getBackground()).getColor());
        assertEquals(Color.RED, wallpaper.renderer.particleColors[2]);
        wallpaper.onDestroy();
    }

    @Test
    public void theCountIsNeverZeroAndItsReleaseRefreshesTheWallpaper() {
        WallpaperService wallpaper = Robolectric.setupService(WallpaperService.class);
        AppSettings.particleCount = 20;
        ParticleConfigFragment page = open(R.id.btParticle);
        SeekBar count = page.getView().findViewById(R.id.seekBarparticle);
        // Progress 0 is stored as 1, so the count is never zero.
        count.setProgress(0);
        assertEquals(1, AppSettings.particleCount);
        // setProgress does not emulate a drag, so the release callback is called directly to push
        // the count to the renderer.
        page.onStopTrackingTouch(count);
        assertEquals(1, wallpaper.renderer.particleCount);
        wallpaper.onDestroy();
    }

    @Test
    public void touchPageShowsAndStoresTheEffectAndItsColour() {
        AppSettings.touchEffect = "Fireflies";
        View page = open(R.id.btTouch).getView();
        WheelView<?> wheel = page.findViewById(R.id.touch_wheel);
        assertEquals("Fireflies", shown(wheel));
        move(wheel, "Butterfly 2");
        assertEquals("Butterfly 2", AppSettings.touchEffect);
        assertEquals("Butterfly 2", prefs().getString("TOUCH_EFFECT", null));

        page.findViewById(R.id.color_touch_pad).performClick();
        // Type 6 is the touch-colour request, and 0, 0, 255 is pure blue.
        pickColor(6, 0, 0, 255);
        assertEquals(Color.BLUE, AppSettings.touchColor);
        // The cache holds the colour as red, green, blue and alpha floats from 0 to 1, so opaque
        // blue is {0, 0, 1, 1}.
        assertEquals(Arrays.toString(new float[]{0, 0, 1, 1}), Arrays.toString(AppSettings.touchColorCache));
    }
}
