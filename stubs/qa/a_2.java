/*
 * Stand-in for the game engine's update handler (org.andengine, not rebuilt here): o holds the
 * tasks queued for the update thread, which Engine.onUpdate runs.
 */
package qa;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<Runnable> o = new ArrayList<>();
}
