/*
 * Stand-in for the game engine's sprite (org.andengine, not rebuilt here): a quad width wide and
 * height high showing a texture region. Its vertex buffer object holds the quad's corners; the
 * engine's buffers keep it until it is unloaded.
 */
package org.andengine.entity.sprite;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {
    public float width;
    public float height;
    public final TextureRegion region;
    /**
     * Eight floats hold only x, y per corner; AndEngine's sprite buffer also holds colour and
     * texture coordinates for each vertex.
     */
    public final float[] vertexBufferObject = new float[8];

    public Sprite(float x, float y, float width, float height, TextureRegion region,
                  Engine.VertexBufferObjectManager vertexBufferObjectManager) {
        setPosition(x, y);
        this.width = width;
        this.height = height;
        this.region = region;
        onUpdateVertices();
        vertexBufferObjectManager.loaded.add(vertexBufferObject);
    }

    /** Updates the corners after a size change. */
    public void onUpdateVertices() {
        vertexBufferObject[2] = width;
        vertexBufferObject[5] = height;
        vertexBufferObject[6] = width;
        vertexBufferObject[7] = height;
    }
}
