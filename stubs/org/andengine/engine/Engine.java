/*
 * Stand-in for the game engine (org.andengine), which is not rebuilt here; written from
 * BackgroundLoader's calls alone. It keeps the loaded vertex buffers and textures and, when it
 * steps, runs the tasks queued for its update thread. It draws nothing.
 */
package org.andengine.engine;

import org.andengine.engine.handler.runnable.RunnableHandler;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

import java.util.ArrayList;
import java.util.List;

public class Engine {
    /** The loaded vertex buffers. */
    public static final class VertexBufferObjectManager {
        public final List<float[]> loaded = new ArrayList<>();

        public void onUnloadVertexBufferObject(float[] buffer) {
            loaded.remove(buffer);
        }
    }

    /** The loaded textures. */
    public static final class TextureManager {
        public final List<BitmapTextureAtlas> loaded = new ArrayList<>();

        /**
         * Only records the atlas; AndEngine's loadTexture also queues it for upload on the GL
         * thread and returns whether it was new.
         */
        public void loadTexture(BitmapTextureAtlas texture) {
            if (!loaded.contains(texture)) {
                loaded.add(texture);
            }
        }
    }

    public final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    public final RunnableHandler updateThreadRunnableHandler = new RunnableHandler();
    public final TextureManager textureManager = new TextureManager();

    /** One step of the update thread: runs the queued tasks and clears the queue. */
    public void onUpdate() {
        List<Runnable> tasks;
        synchronized (updateThreadRunnableHandler) {
            tasks = new ArrayList<>(updateThreadRunnableHandler.runnables);
            updateThreadRunnableHandler.runnables.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
