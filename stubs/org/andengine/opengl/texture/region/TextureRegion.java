/*
 * Stand-in for the game engine's texture region (org.andengine, not rebuilt here): a part of an
 * atlas that holds one image source.
 */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;

public class TextureRegion {
    public final BitmapTextureAtlas atlas;
    public final AssetBitmapTextureAtlasSource source;
    public final int width;
    public final int height;

    /**
     * No x, y; AndEngine's region is placed by x, y, width and height in its texture and keeps no
     * source.
     */
    public TextureRegion(BitmapTextureAtlas atlas, AssetBitmapTextureAtlasSource source, int width, int height) {
        this.atlas = atlas;
        this.source = source;
        this.width = width;
        this.height = height;
    }
}
