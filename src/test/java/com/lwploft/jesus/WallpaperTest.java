/*
 * Tests the wallpaper background. startWallpaper follows the host's order: create the service,
 * create its engine, then report the engine visible. The background sprite is read as the first
 * child of the loader's scene layer. It covers the bundled image, a file that cannot be decoded,
 * replacing the image through the chooser, and horizontal panning.
 */
package com.lwploft.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lwploft.bengal.tiger.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import config.AppSettings;

import org.andengine.entity.sprite.Sprite;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest extends AppTest {
    public ServiceController<WallpaperService> wallpaperController;
    public WallpaperService service;
    public WallpaperService.Engine engine;

    /** Starts the service and its engine as the wallpaper host does. */
    private void startWallpaper() {
        // Built through a controller, so each test can destroy the service and check its teardown.
        wallpaperController = Robolectric.buildService(WallpaperService.class).create();
        service = wallpaperController.get();
        engine = service.onCreateEngine();
        engine.onCreate(null);
        engine.onVisibilityChanged(true);
    }

    private Sprite background() {
        // The current background is always the first child; a replaced sprite moves to the second
        // position.
        return (Sprite) service.backgroundLoader.sceneLayer.children.get(0);
    }

    @Test
    public void theBundledImageIsTheBackgroundUntilOneIsChosen() {
        AppSettings.backgroundImage = "p1";
        startWallpaper();
        Sprite sprite = background();
        // A bundled name such as p1 loads from picture/p1 at width 96. The sprite is scaled to 1.5
        // screen widths and starts at x 0.
        assertEquals("picture/p1", sprite.region.source.path);
        assertEquals(96, sprite.region.width);
        assertEquals(1.5f * service.screenWidth, sprite.width, 0.01f);
        assertEquals(0f, sprite.x, 0.01f);
        wallpaperController.destroy();
        // Destroying the service clears its static instance.
        assertNull(WallpaperService.instance);
    }

    @Test
    public void anImageThatCannotBeDecodedGetsATextureOfTheFallbackSize() throws Exception {
        File folder = new File(app.getFilesDir(), "data");
        folder.mkdirs();
        // An empty file cannot be decoded, so the loader falls back to a 1280 x 800 texture.
        new File(folder, "empty.png").createNewFile();
        AppSettings.backgroundImage = "empty.png";
        startWallpaper();
        assertEquals(1280, service.backgroundLoader.imageWidthPx);
        assertEquals(800, service.backgroundLoader.imageHeightPx);
        wallpaperController.destroy();
    }

    @Test
    public void aChosenImageReplacesTheBackground() {
        startWallpaper();
        Sprite old = background();
        open(R.id.bt_choose_lwp);
        chooseImage(nextStarted());
        assertEquals(AppSettings.backgroundImage, prefs().getString("BACKGROUND_IMAGE", null));
        Sprite sprite = background();
        // The chosen image is kept under files/data with its name stored as BACKGROUND_IMAGE, and
        // its sprite uses the 30-pixel width of the test PNG.
        assertTrue(sprite.region.source.path.endsWith("/data/" + AppSettings.backgroundImage));
        assertEquals(30, sprite.region.width);
        // The old sprite stays as the second child until the next visibility change removes it,
        // leaving one child.
        assertEquals(old, service.backgroundLoader.sceneLayer.children.get(1));
        engine.onVisibilityChanged(true);
        assertEquals(1, service.backgroundLoader.sceneLayer.children.size());
        wallpaperController.destroy();
    }

    @Test
    public void scrollingPansTheBackgroundWithinItsEdges() {
        startWallpaper();
        float width = service.screenWidth;
        // With x pixel offsets of minus a quarter, minus 0.4 and minus 0.8 screen widths, the
        // sprite sits at 0, then -0.4 width, then stays at -0.4 width. An offset of 0 returns it
        // to 0.
        engine.onOffsetsChanged(0, 0, 0, 0, (int) (-width / 4), 0);
        assertEquals(0f, background().x, 0.01f);
        engine.onOffsetsChanged(0, 0, 0, 0, (int) (-width * 0.4f), 0);
        assertEquals((int) (-width * 0.4f), background().x, 0.01f);
        engine.onOffsetsChanged(0, 0, 0, 0, (int) (-width * 0.8f), 0);
        assertEquals((int) (-width * 0.4f), background().x, 0.01f);
        engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
        assertEquals(0f, background().x, 0.01f);
        wallpaperController.destroy();
    }
}
