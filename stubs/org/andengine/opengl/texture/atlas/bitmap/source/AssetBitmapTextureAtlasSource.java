/*
 * Stand-in for the game engine's image source of a bundled asset (org.andengine, not rebuilt
 * here): the image's path and its real size.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource {
    public final String path;
    public final int width;
    public final int height;

    public AssetBitmapTextureAtlasSource(String path, BitmapFactory.Options bounds) {
        this.path = path;
        this.width = bounds.outWidth;
        this.height = bounds.outHeight;
    }

    public static AssetBitmapTextureAtlasSource create(AssetManager assets, String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Lets the IOException out; AndEngine's create catches and logs it instead.
        try (InputStream in = assets.open(path)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        return new AssetBitmapTextureAtlasSource(path, bounds);
    }
}
