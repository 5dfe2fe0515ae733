/*
 * Stand-in for the game engine's texture region (org.andengine, not rebuilt here): a part of an
 * atlas that holds one image source.
 */
package xb;

public class c_2 {
    public final rb.a_2 atlas;
    public final sb.a_2 source;
    public final int width;
    public final int height;

    public c_2(rb.a_2 atlas, sb.a_2 source, int width, int height) {
        this.atlas = atlas;
        this.source = source;
        this.width = width;
        this.height = height;
    }
}
