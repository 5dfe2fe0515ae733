/*
 * Stand-in for the game engine's image source of a bundled asset (org.andengine, not rebuilt
 * here): the image's path and its real size.
 */
package sb;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class a_2 {
    public final String path;
    public final int width;
    public final int height;

    public a_2(String path, BitmapFactory.Options bounds) {
        this.path = path;
        this.width = bounds.outWidth;
        this.height = bounds.outHeight;
    }

    public static a_2 h(AssetManager assets, String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = assets.open(path)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        return new a_2(path, bounds);
    }
}
