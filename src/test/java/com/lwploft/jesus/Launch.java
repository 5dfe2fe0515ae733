/*
 * Brings up the wallpaper engine the way the host does, creating it and then reporting it visible,
 * and also brings up the settings activity. It then draws the activity's decor view into a bitmap
 * under native graphics, writes it as a PNG and prints the loaded background's name. Native
 * graphics mode is what makes the decor actually render pixels.
 */
package com.lwploft.jesus;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lwploft.jesus.Activity.SettingsActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start command, kept out of the test run: starts the wallpaper service with its engine
 * and the settings activity under Robolectric and saves a screenshot to target/settings.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        WallpaperService service = Robolectric.setupService(WallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        // Order follows the wallpaper host: create the engine with no saved state, then report it
        // visible. The background name printed at the end is read only after both steps.
        engine.onCreate(null);
        engine.onVisibilityChanged(true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs pending main-looper work so layout is complete and the decor view has its final
        // size before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size. A zero width or height would make
        // createBitmap throw, which is why layout must finish first.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // FileOutputStream throws if the target directory does not exist. try-with-resources
        // closes the stream even when compress fails.
        try (FileOutputStream out = new FileOutputStream("target/settings.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wallpaper running with background " + service.backgroundLoader.currentImageName
                + "; settings screen saved to target/settings.png");
    }
}
