/*
 * Builds its whole view in code as one full-screen centred TextView styled from AppSettings, and
 * asks the window to show over the keyguard. The lock image from the data folder is used as the
 * background when one is set and its file exists.
 */
package com.lwploft.jesus.lockScreen;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;

import config.AppSettings;

/**
 * The lock screen: the stored message at the stored size and colour, over the chosen lock image or
 * else a plain background. A tap closes it.
 */
public class LockScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(AppSettings.lockscreenMessage);
        // With a single argument, setTextSize takes the value in scaled pixels, so the default of
        // 40 follows the user's font scale.
        message.setTextSize(AppSettings.messageSize);
        message.setTextColor(AppSettings.messageColor);
        File image = new File(getFilesDir(), "data/" + AppSettings.lockImage);
        // The File is built before this check, and string concatenation turns a null name into the
        // text null, so the null test is needed.
        if (AppSettings.lockImage != null && image.exists()) {
            message.setBackground(Drawable.createFromPath(image.getPath()));
        } else {
            message.setBackgroundColor(Color.BLACK);
        }
        message.setOnClickListener(view -> finish());
        setContentView(message);
    }
}
