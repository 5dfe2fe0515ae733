/*
 * Sets the three bars from the stored colour of the given type, then builds an opaque colour from
 * their positions on every change and shows it on the panel. Only the OK click writes the colour
 * back to AppSettings.
 */
package com.lwploft.jesus.Activity;

import afzkl.development.colorpickerview.view.ColorPanelView;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.lwploft.bengal.tiger.R;

import config.AppSettings;

/**
 * The colour picker of the settings pages. The extra "type" names the colour it sets: 2 to 5
 * particleColor1 to 4, 6 touchColor, 12 messageColor. Red, green and blue bars show their colour
 * on the panel; OK stores it and closes, Back leaves it as it was.
 */
public class getColor extends Activity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Selects which AppSettings colour field this screen edits; an unknown type edits none.
     */
    public int type;
    public ColorPanelView colorPanel;
    public SeekBar redBar;
    public SeekBar greenBar;
    public SeekBar blueBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_color);
        type = getIntent().getIntExtra("type", 0);
        colorPanel = findViewById(R.id.color_panel);
        redBar = findViewById(R.id.seek_red);
        greenBar = findViewById(R.id.seek_green);
        blueBar = findViewById(R.id.seek_blue);
        // The bars are set before their listeners are attached, so setting them does not fire
        // onProgressChanged, and the panel is then set once by hand.
        int color = storedColor();
        // Only the red, green and blue channels are taken, so a stored alpha is dropped and the
        // colour saved by OK is always opaque.
        redBar.setProgress(Color.red(color));
        greenBar.setProgress(Color.green(color));
        blueBar.setProgress(Color.blue(color));
        colorPanel.setColor(pickedColor());
        redBar.setOnSeekBarChangeListener(this);
        greenBar.setOnSeekBarChangeListener(this);
        blueBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.bt_ok).setOnClickListener(this);
    }

    /**
     * An unknown type starts every bar at 255, which is white.
     */
    private int storedColor() {
        switch (type) {
            case 2:
                return AppSettings.particleColor1;
            case 3:
                return AppSettings.particleColor2;
            case 4:
                return AppSettings.particleColor3;
            case 5:
                return AppSettings.particleColor4;
            case 6:
                return AppSettings.touchColor;
            case 12:
                return AppSettings.messageColor;
            default:
                return Color.WHITE;
        }
    }

    private int pickedColor() {
        // Each bar's progress is used directly as a channel from 0 to 255; for example 255, 128
        // and 0 give the opaque colour 0xFFFF8000.
        return Color.rgb(redBar.getProgress(), greenBar.getProgress(), blueBar.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change, from the user or from code, redraws the panel from all three bars, not
        // only from the bar that moved.
        colorPanel.setColor(pickedColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        // The switch mirrors the cases of storedColor, so a new type needs a case in both places.
        int color = pickedColor();
        switch (type) {
            case 2:
                AppSettings.particleColor1 = color;
                break;
            case 3:
                AppSettings.particleColor2 = color;
                break;
            case 4:
                AppSettings.particleColor3 = color;
                break;
            case 5:
                AppSettings.particleColor4 = color;
                break;
            case 6:
                AppSettings.touchColor = color;
                break;
            case 12:
                AppSettings.messageColor = color;
                break;
            default:
                break;
        }
        // finish runs for every type, so an unknown type closes the screen without changing
        // anything.
        finish();
    }
}
