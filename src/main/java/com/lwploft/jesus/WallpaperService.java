/*
 * Keeps the running service in a static field so the settings screens can reach it, reads the
 * screen size once at creation, and builds a ParticleRenderer that refreshes on every setting
 * notice. Each engine it creates makes a new game engine and a BackgroundLoader on the service and
 * loads the stored background. The engine then passes home-screen pixel offsets to the loader and
 * steps the game engine whenever a frame is needed.
 */
package com.lwploft.jesus;

import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import app.wallpaper.loader.BackgroundLoader;
import config.AppSettings;
import prefs.SettingsManager;

/**
 * The live wallpaper, started by the wallpaper host. Its engine loads the stored background into
 * the game engine's scene layer through BackgroundLoader and pans it with the home screen; each
 * setting notice reaches the renderer.
 */
public class WallpaperService extends android.service.wallpaper.WallpaperService
        implements SettingsManager.OnSettingChangedListener {
    /**
     * Set in onCreate and cleared in onDestroy; callers check it for null because a wallpaper may
     * not be running.
     */
    public static WallpaperService instance;
    /**
     * Read once at creation, so a later rotation does not change the sizes handed to the loader.
     */
    public int screenWidth;
    public int screenHeight;
    public ParticleRenderer renderer;
    public org.andengine.engine.Engine gameEngine;
    public BackgroundLoader backgroundLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        renderer = new ParticleRenderer();
        renderer.refresh();
        // Registering only after the renderer exists keeps a notice from reaching onSettingChanged
        // while renderer is still null.
        SettingsManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops notices from reaching a service that is being torn down.
        SettingsManager.getInstance().unregister(this);
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onSettingChanged(SettingsManager.SettingKey key) {
        renderer.refresh();
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    public class WallpaperEngine extends Engine {
        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Every new engine replaces the service-wide gameEngine and backgroundLoader, so other
            // code reaches the loader of the engine created last.
            gameEngine = new org.andengine.engine.Engine();
            backgroundLoader = new BackgroundLoader(WallpaperService.this, new org.andengine.entity.scene.Scene(), gameEngine);
            backgroundLoader.imageWidth = screenWidth;
            backgroundLoader.viewHeight = screenHeight;
            backgroundLoader.loadImage(AppSettings.backgroundImage);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
                                     int xPixelOffset, int yPixelOffset) {
            // The loader gets the pixel offset, not the fraction between 0 and 1.
            backgroundLoader.onScroll(xPixelOffset);
            drawFrame();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                drawFrame();
            }
        }

        @Override
        public void onSurfaceRedrawNeeded(SurfaceHolder holder) {
            drawFrame();
        }

        /** The scene is drawn by the game engine's renderer; a frame steps its update thread. */
        public void drawFrame() {
            gameEngine.onUpdate();
        }
    }
}
