/*
 * Stand-in for the game engine (org.andengine), which is not rebuilt here; written from
 * BackgroundLoader's calls alone. It keeps the loaded vertex buffers and textures and, when it
 * steps, runs the tasks queued for its update thread. It draws nothing.
 */
package org.andengine.engine;

import java.util.ArrayList;
import java.util.List;

public class Engine {
    /** The loaded vertex buffers; a(buffer) unloads one. */
    public static final class VertexBuffers {
        public final List<float[]> loaded = new ArrayList<>();

        public void a(float[] buffer) {
            loaded.remove(buffer);
        }
    }

    /** The loaded textures; a(texture) loads one. */
    public static final class Textures {
        public final List<rb.a_2> loaded = new ArrayList<>();

        public void a(rb.a_2 texture) {
            if (!loaded.contains(texture)) {
                loaded.add(texture);
            }
        }
    }

    public final VertexBuffers x = new VertexBuffers();
    public final qa.a_2 t = new qa.a_2();
    public final Textures y = new Textures();

    /** One step of the update thread: runs the queued tasks and clears the queue. */
    public void onUpdate() {
        List<Runnable> tasks;
        synchronized (t) {
            tasks = new ArrayList<>(t.o);
            t.o.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
