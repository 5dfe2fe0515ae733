/*
 * Stand-in for the game engine's texture atlas (org.andengine, not rebuilt here). The engine would
 * size and upload it; the stand-in keeps its image sources i and its needs-update flag e.
 */
package rb;

import org.andengine.engine.Engine;

import java.util.ArrayList;

public class a_2 {
    public final ArrayList<sb.a_2> i = new ArrayList<>();
    public boolean e;

    public a_2(Engine.Textures textures, int width, int height, pb.e_2 options) {
    }
}
