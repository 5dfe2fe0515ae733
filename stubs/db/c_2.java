/*
 * Stand-in for the game engine's sprite (org.andengine, not rebuilt here): a quad S wide and T high
 * showing a texture region. Its vertex buffer V holds the quad's corners; the engine's buffers
 * keep it until it is unloaded.
 */
package db;

import org.andengine.engine.Engine;

public class c_2 extends ua.a_2 {
    public float S;
    public float T;
    public final xb.c_2 region;
    public final float[] V = new float[8];

    public c_2(float x, float y, float width, float height, xb.c_2 region, Engine.VertexBuffers buffers) {
        v(x, y);
        this.S = width;
        this.T = height;
        this.region = region;
        h0();
        buffers.loaded.add(V);
    }

    /** Updates the corners after a size change. */
    public void h0() {
        V[2] = S;
        V[5] = T;
        V[6] = S;
        V[7] = T;
    }
}
