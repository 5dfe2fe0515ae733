/*
 * Stand-in for the game engine's texture atlas helper (org.andengine, not rebuilt here).
 */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
    /** Adds the source to the atlas and returns the region it takes there, of the source's size. */
    public static TextureRegion createFromSource(BitmapTextureAtlas atlas, AssetBitmapTextureAtlasSource source) {
        // Takes no x, y; AndEngine's createFromSource also places the source at given coordinates
        // in the atlas.
        atlas.textureAtlasSources.add(source);
        atlas.updateOnHardwareNeeded = true;
        return new TextureRegion(atlas, source, source.width, source.height);
    }
}
