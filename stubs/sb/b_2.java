/*
 * Stand-in for the game engine's image source of a file (org.andengine, not rebuilt here): the
 * file's path and the image's real size.
 */
package sb;

import android.graphics.BitmapFactory;

import java.io.File;

public class b_2 extends a_2 {
    public b_2(String path, BitmapFactory.Options bounds) {
        super(path, bounds);
    }

    public static b_2 h(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        return new b_2(file.getPath(), bounds);
    }
}
