/*
 * Holds one sprite and, when run, removes it from whatever entity holds it at that moment.
 */
package app.wallpaper.loader;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;

/**
 * Queued by BackgroundLoader.loadImage with the sprite it replaces. Run on the engine's update
 * thread, it detaches that sprite from its parent, so only the new background stays in the layer.
 */
public final class SpriteDetachTask implements Runnable {
    public final BackgroundLoader loader;
    public final Sprite sprite;

    public SpriteDetachTask(BackgroundLoader loader, Sprite sprite) {
        this.loader = loader;
        this.sprite = sprite;
    }

    @Override
    public void run() {
        // A sprite that is already detached, or was never attached, has no parent, so the check
        // makes a repeated run do nothing.
        IEntity parent = sprite.parent;
        if (parent != null) {
            parent.detachChild(sprite);
        }
    }
}
