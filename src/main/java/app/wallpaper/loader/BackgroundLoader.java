/*
 * Builds the wallpaper's background sprite from a picture in the app's files directory, and uses
 * the bundled asset picture/p1 when that file is missing. The sprite is put first among
 * sceneLayer's children so it draws behind them. loadImage reads only the image bounds first. A
 * changed pixel size sets AppSettings.reloadTexture so a new atlas is made; otherwise the old
 * atlas is emptied and reused. The old sprite's detach is queued on the update thread, and
 * onScroll pans the new sprite sideways.
 */
package app.wallpaper.loader;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import config.AppSettings;
import prefs.EventLogger;

import java.io.File;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.runnable.RunnableHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.list.SmartList;

public final class BackgroundLoader {
    // Các tham chiếu đến dịch vụ và tài nguyên
    public Context context;
    public final Scene sceneLayer;
    public Sprite currentSprite = null;
    public BitmapTextureAtlas textureCache = null;
    public Engine engine;

    // Thông tin về ảnh hiện tại và tỉ lệ hiển thị
    public String currentImageName = "p1";
    /**
     * Base width in scene units for the sprite, the drag threshold and the visible span used to
     * bound scrolling left.
     */
    public float imageWidth;
    /**
     * A value of 2 keeps the sprite at imageWidth, and any other value widens it to 1.5 times
     * that; a value of 1 also turns on scroll logging.
     */
    public int fitMode;

    // Trạng thái cuộn
    public float scrollOffset = 0;
    public float maxScroll = 100f;
    public float minScroll = 100f;
    public float viewHeight;
    /**
     * Set once a single move exceeds a third of imageWidth and never cleared here, so small moves
     * are ignored only until the first large one.
     */
    public boolean hasDragged;
    public int imageWidthPx;
    public int imageHeightPx;

    public BackgroundLoader(Context service, Scene sceneLayer, Engine engine) {
        this.context = service;
        this.sceneLayer = sceneLayer;
        this.engine = engine;
    }

    /**
     * Load ảnh mới từ file, hoặc từ asset "picture/p1" nếu file không tồn tại
     */
    public final void loadImage(String imageName) {


        Log.w("alex debug", "onload image" + imageName);
        this.currentImageName = imageName;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // Chúng ta chỉ muốn đọc kích thước

        BitmapFactory.decodeFile(context.getFilesDir() + "/data/" + imageName, options);

        // Bounds-only decoding fills outWidth and outHeight without loading pixels; any size
        // change from the previous image forces a new atlas below.
        if (imageHeightPx != options.outHeight || imageWidthPx != options.outWidth) {

            imageHeightPx = options.outHeight;
            imageWidthPx = options.outWidth;
            AppSettings.reloadTexture = true;
        }


        //remove old ImageSprite
        if (currentSprite != null) {
            engine.vertexBufferObjectManager.onUnloadVertexBufferObject(currentSprite.vertexBufferObject);
            if (textureCache != null) {
                textureCache.textureAtlasSources.clear();
                textureCache.updateOnHardwareNeeded = true;
            }
            // The detach is added to the update thread's runnable list while holding the handler's
            // lock, so it runs on that thread rather than on the caller's.
            SpriteDetachTask task = new SpriteDetachTask(this, currentSprite);
            RunnableHandler updateHandler = engine.updateThreadRunnableHandler;
            synchronized (updateHandler) {
                updateHandler.runnables.add(task);
            }
        }

        try {
            if (textureCache != null) {
                textureCache.textureAtlasSources.clear();
                textureCache.updateOnHardwareNeeded = true;
            }
            TextureRegion textureRegion;

            File f = new File(context.getFilesDir() + "/data/" + currentImageName);

            // A zero size, or the -1 of a file that could not be decoded, falls back to 1280x800,
            // so the texture is never built without a positive dimension.
            if (imageHeightPx <= 0) {
                imageHeightPx = 800;
            }
            if (imageWidthPx <= 0) {
                imageWidthPx = 1280;
            }
            Log.d("Alex debug", " read from file ");

            // A new atlas is created only when none exists or the size changed; otherwise the
            // emptied atlas is reused.
            if (textureCache == null || AppSettings.reloadTexture == true) {
                textureCache = new BitmapTextureAtlas(engine.textureManager, imageWidthPx, imageHeightPx, TextureOptions.DEFAULT);
                AppSettings.reloadTexture = false;
            }
            engine.textureManager.loadTexture(textureCache);
            // The file's existence is checked only after the atlas was sized. A missing file
            // decodes to -1 bounds, so the asset is loaded into the 1280x800 fallback atlas.
            if (!f.exists()) {
                Log.d("Alex debug", context.getFilesDir() + "/data/" + currentImageName + "not existed reload p1");


                try {
                    AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(context.getAssets(), "picture/p1");
                    textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(textureCache, source);
                } catch (OutOfMemoryError exception) {
                    exception.printStackTrace();
                    System.gc();
                    textureRegion = null;
                }

            } else {
                FileBitmapTextureAtlasSource source = FileBitmapTextureAtlasSource.create(f);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(textureCache, source);
            }

            float srcH = viewHeight;
            float srcW = imageWidth;

            // In any fitMode other than 2 with imageWidth 1080, the sprite is 1620 wide and leaves
            // 540 to pan; fitMode 2 makes it exactly imageWidth.
            float spriteWidth = (fitMode == 2) ? srcW : 1.5f * srcW;
            currentSprite = new Sprite(0, 0, spriteWidth, srcH, textureRegion, engine.vertexBufferObjectManager);
            // In fitMode 2, a portrait picture becomes a viewHeight by viewHeight square.
            if (fitMode == 2 && imageWidthPx < imageHeightPx) {
                currentSprite.width = viewHeight;
                currentSprite.onUpdateVertices();
                currentSprite.height = viewHeight;
                currentSprite.onUpdateVertices();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        if (currentSprite != null) {
            if (currentSprite.hasParent()) {
                IEntity parent = currentSprite.parent;
                if (parent != null) {
                    parent.detachChild(currentSprite);
                }
            }
            // Gắn sprite vào đầu danh sách con của layer
            Entity layer = sceneLayer;
            // The sprite is inserted at index 0 by hand, after checking that it has no parent, so
            // the background is drawn before the layer's other children.
            layer.assertEntityHasNoParent(currentSprite);
            if (layer.children == null) {
                layer.children = new SmartList<>(4);
            }
            layer.children.add(0, currentSprite);
            currentSprite.parent = layer;
        }
    }


    public final void onScroll(float dx) {
        // When dx is not below the offset, the sprite pans right by the difference. For example,
        // offset 100 and dx 500 give d 400, which is more than a third of 1080 (360).
        if (dx >= scrollOffset) {
            float d = (dx - scrollOffset);
            if (d > imageWidth / 3) {
                hasDragged = true;
            }
            if (hasDragged) {

                // Keeping x at or below 0 stops the left edge from coming into view, and a
                // rejected move leaves scrollOffset unchanged.
                if (currentSprite.x + d <= 0) {
                    currentSprite.setPosition(currentSprite.x + d, currentSprite.y);
                    scrollOffset = dx;
                }
            }
        } else if (dx < scrollOffset) {
            float d = -(dx) + scrollOffset;
            if (d > imageWidth / 3) {
                hasDragged = true;
            }
            if (hasDragged) {
                // Moving left must keep x above -(width - imageWidth), e.g. width 1620 and imageWidth 1080
                // stop it just short of -540.
                if (currentSprite.x - d > -(currentSprite.width - imageWidth)) {
                    currentSprite.setPosition(currentSprite.x - d, currentSprite.y);
                    scrollOffset = dx;
                }
            }
        }
        // In fitMode 1, the sprite's x is logged, truncated to an int, after every scroll call.
        if (fitMode == 1) {
            EventLogger.getInstance().logScroll(currentImageName, (int) currentSprite.x);
        }
    }


}
