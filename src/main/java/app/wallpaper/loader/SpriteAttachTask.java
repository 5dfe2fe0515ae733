package app.wallpaper.loader;

/**
 * Queued by BackgroundLoader.loadImage with the sprite it replaces. Run on the engine's update
 * thread, it detaches that sprite from its parent, so only the new background stays in the layer.
 */
public final class SpriteAttachTask implements Runnable {
    public final BackgroundLoader loader;
    public final db.c_2 sprite;

    public SpriteAttachTask(BackgroundLoader loader, db.c_2 sprite) {
        this.loader = loader;
        this.sprite = sprite;
    }

    @Override
    public void run() {
        ua.b_2 parent = sprite.t;
        if (parent != null) {
            parent.j(sprite);
        }
    }
}
