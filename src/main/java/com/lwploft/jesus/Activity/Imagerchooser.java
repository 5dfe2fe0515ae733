/*
 * Opens the system content picker on a fresh start. When an image comes back, copies the picked
 * stream into a new file and records the file name in AppSettings and the stored preferences. For
 * a background it also makes a running wallpaper's loader load the image at once. The activity
 * finishes whatever the outcome.
 */
package com.lwploft.jesus.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lwploft.jesus.WallpaperService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import config.AppSettings;
import prefs.EventLogger;

/**
 * Asks the system for an image and copies it into the files dir's data folder under a new name.
 * The extra "from" tells what it is for: 0 the wallpaper's background, which the running wallpaper
 * then loads, 1 the lock screen image. A cancel changes nothing.
 */
public class Imagerchooser extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null state means a fresh start; after re-creation the picker is already open and its
        // result still arrives, so it must not be launched twice.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                File folder = new File(getFilesDir(), "data");
                folder.mkdirs();
                // createTempFile puts a random part between prefix and suffix, so every pick gets
                // a new name and never overwrites an earlier image file.
                File image = File.createTempFile("image", ".img", folder);
                try (InputStream in = getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(image)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, which ends the loop;
                    // try-with-resources closes both streams even when a read or a write fails.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // Only the bare name is stored; readers build the path again under the data
                // folder.
                store(image.getName());
            } catch (IOException e) {
                // A failed copy is only logged, and store is not reached, so the stored names stay
                // as they were.
                e.printStackTrace();
            }
        }
        finish();
    }

    private void store(String name) {
        // A missing extra reads as 0, so any value other than 1 counts as a background pick.
        if (getIntent().getIntExtra("from", 0) == 1) {
            AppSettings.lockImage = name;
            EventLogger.getInstance().saveString("LOCK_IMAGE", name);
            return;
        }
        AppSettings.backgroundImage = name;
        EventLogger.getInstance().saveString("BACKGROUND_IMAGE", name);
        WallpaperService service = WallpaperService.instance;
        // backgroundLoader stays null until the wallpaper's engine has been created, so both
        // checks are needed before loading.
        if (service != null && service.backgroundLoader != null) {
            service.backgroundLoader.loadImage(name);
        }
    }
}
