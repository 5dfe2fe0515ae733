package app.wallpaper.loader;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import config.AppSettings;
import prefs.EventLogger;

import java.io.File;

import org.andengine.engine.Engine;

/**
 * Loads the background image into a texture-backed sprite, puts it first in the scene layer's
 * children and pans it sideways on scroll.
 */
public final class BackgroundLoader {
    // Các tham chiếu đến dịch vụ và tài nguyên
    public Context context;
    public final ab.c_2 sceneLayer;
    public db.c_2 currentSprite = null;
    public rb.a_2 textureCache = null;
    public Engine engine;

    // Thông tin về ảnh hiện tại và tỉ lệ hiển thị
    public String currentImageName = "p1";
    public float imageWidth;
    public int fitMode;

    // Trạng thái cuộn
    public float scrollOffset = 0;
    public float maxScroll = 100f;
    public float minScroll = 100f;
    public float viewHeight;
    public boolean hasDragged;
    public int imageWidthPx;
    public int imageHeightPx;

    public BackgroundLoader(Context service, ab.c_2 sceneLayer, Engine engine) {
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

        // Only the bounds are decoded. The size is compared with the last image, so the texture is
        // rebuilt only when the dimensions change.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // Chúng ta chỉ muốn đọc kích thước

        BitmapFactory.decodeFile(context.getFilesDir() + "/data/" + imageName, options);

        // A size change sets the shared reloadTexture flag. The block below reads it to rebuild
        // textureCache.
        if (imageHeightPx != options.outHeight || imageWidthPx != options.outWidth) {

            imageHeightPx = options.outHeight;
            imageWidthPx = options.outWidth;
            AppSettings.reloadTexture = true;
        }


        //remove old ImageSprite
        if (currentSprite != null) {
            engine.x.a(currentSprite.V);
            if (textureCache != null) {
                textureCache.i.clear();
                textureCache.e = true;
            }
            // The old sprite is handed to a task queued on the engine's update handler, under that
            // handler's lock.
            SpriteAttachTask task = new SpriteAttachTask(this, currentSprite);
            qa.a_2 updateHandler = engine.t;
            synchronized (updateHandler) {
                updateHandler.o.add(task);
            }
        }

        try {
            if (textureCache != null) {
                textureCache.i.clear();
                textureCache.e = true;
            }
            xb.c_2 textureRegion;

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

            // reloadTexture is cleared right after the rebuild, so later loads of the same size
            // reuse the cache.
            if (textureCache == null || AppSettings.reloadTexture == true) {
                textureCache = new rb.a_2(engine.y, imageWidthPx, imageHeightPx, pb.e_2.g);
                AppSettings.reloadTexture = false;
            }
            engine.y.a(textureCache);
            // A missing file falls back to the bundled asset "picture/p1". An OutOfMemoryError
            // while reading leaves textureRegion null.
            if (!f.exists()) {
                Log.d("Alex debug", context.getFilesDir() + "/data/" + currentImageName + "not existed reload p1");


                try {
                    sb.a_2 source = sb.a_2.h(context.getAssets(), "picture/p1");
                    textureRegion = f5.g6_2.a(textureCache, source);
                } catch (OutOfMemoryError exception) {
                    exception.printStackTrace();
                    System.gc();
                    textureRegion = null;
                }

            } else {
                sb.b_2 source = sb.b_2.h(f);
                textureRegion = f5.g6_2.a(textureCache, source);
            }

            float srcH = viewHeight;
            float srcW = imageWidth;

            // In fitMode 2 the sprite is imageWidth wide. Other modes make it 1.5 times wider,
            // e.g. 1080 gives 1620, which leaves 540 to pan.
            float spriteWidth = (fitMode == 2) ? srcW : 1.5f * srcW;
            currentSprite = new db.c_2(0, 0, spriteWidth, srcH, textureRegion, engine.x);
            if (fitMode == 2 && imageWidthPx < imageHeightPx) {
                currentSprite.S = viewHeight;
                currentSprite.h0();
                currentSprite.T = viewHeight;
                currentSprite.h0();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        // If the try block threw before the new sprite was built, currentSprite still refers to
        // the previous one here.
        if (currentSprite != null) {
            // A sprite that already has a parent is detached first, so it never sits in two child
            // lists.
            if (currentSprite.U()) {
                ua.b_2 parent = currentSprite.t;
                if (parent != null) {
                    parent.j(currentSprite);
                }
            }
            // Gắn sprite vào đầu danh sách con của layer
            ua.a_2 layer = sceneLayer;
            layer.O(currentSprite);
            if (layer.u == null) {
                layer.u = new gc.b_2<>(4);
            }
            layer.u.add(0, currentSprite);
            currentSprite.t = layer;
        }
    }


    /**
     * dx is an absolute offset, and each move is its difference from scrollOffset. Panning starts
     * only after one move exceeds a third of imageWidth, and hasDragged then stays true.
     * scrollOffset advances only when a move is applied, so a rejected move carries over into the
     * next one.
     */
    public final void onScroll(float dx) {
        if (dx >= scrollOffset) {
            float d = (dx - scrollOffset);
            if (d > imageWidth / 3) {
                hasDragged = true;
            }
            if (hasDragged) {

                // Moving right is allowed only while the sprite's left edge stays at or left of 0.
                if (currentSprite.y + d <= 0) {
                    currentSprite.v(currentSprite.y + d, currentSprite.z);
                    scrollOffset = dx;
                }
            }
        } else if (dx < scrollOffset) {
            float d = -(dx) + scrollOffset;
            if (d > imageWidth / 3) {
                hasDragged = true;
            }
            if (hasDragged) {
                // Moving left must keep y above -(S - imageWidth), e.g. S 1620 and imageWidth 1080
                // stop it just short of -540.
                if (currentSprite.y - d > -(currentSprite.S - imageWidth)) {
                    currentSprite.v(currentSprite.y - d, currentSprite.z);
                    scrollOffset = dx;
                }
            }
        }
        // Only fitMode 1 logs the position, truncated to int.
        if (fitMode == 1) {
            EventLogger.getInstance().logScroll(currentImageName, (int) currentSprite.y);
        }
    }


}
