/*
 * Stand-in for the game engine's image source of a file (org.andengine, not rebuilt here): the
 * file's path and the image's real size.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Extends the asset source here; in AndEngine the file source is a sibling of it, not a subclass.
 */
public class FileBitmapTextureAtlasSource extends AssetBitmapTextureAtlasSource {
    public FileBitmapTextureAtlasSource(String path, BitmapFactory.Options bounds) {
        super(path, bounds);
    }

    public static FileBitmapTextureAtlasSource create(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        return new FileBitmapTextureAtlasSource(file.getPath(), bounds);
    }
}
