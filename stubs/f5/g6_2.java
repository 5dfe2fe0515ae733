/*
 * Stand-in for the game engine's texture atlas helper (org.andengine, not rebuilt here).
 */
package f5;

public final class g6_2 {
    /** Adds the source to the atlas and returns the region it takes there, of the source's size. */
    public static xb.c_2 a(rb.a_2 atlas, sb.a_2 source) {
        atlas.i.add(source);
        atlas.e = true;
        return new xb.c_2(atlas, source, source.width, source.height);
    }
}
