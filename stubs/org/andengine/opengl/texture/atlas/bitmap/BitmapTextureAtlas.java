/*
 * Stand-in for the game engine's texture atlas (org.andengine, not rebuilt here). The engine would
 * size and upload it; the stand-in keeps its image sources and its needs-update flag.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;

import java.util.ArrayList;

public class BitmapTextureAtlas {
    public final ArrayList<AssetBitmapTextureAtlasSource> textureAtlasSources = new ArrayList<>();
    public boolean updateOnHardwareNeeded;

    /**
     * Ignores every argument; AndEngine's atlas keeps its texture manager, width, height and
     * options.
     */
    public BitmapTextureAtlas(Engine.TextureManager textureManager, int width, int height, TextureOptions options) {
    }
}
