/*
 * Stand-in for the game engine's update handler (org.andengine, not rebuilt here): runnables
 * holds the tasks queued for the update thread, which Engine.onUpdate runs.
 */
package org.andengine.engine.handler.runnable;

import java.util.ArrayList;
import java.util.List;

public class RunnableHandler {
    /**
     * A bare list; AndEngine's handler queues tasks through postRunnable and runs them itself.
     */
    public final List<Runnable> runnables = new ArrayList<>();
}
