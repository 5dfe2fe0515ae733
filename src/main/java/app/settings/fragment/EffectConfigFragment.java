/*
 * Edits the wallpaper's effect switches: water, butterflies with a count, fireflies and a floating
 * star. Each checkbox is loaded from its static AppSettings flag and handled by an
 * EffectCheckListener. The listener writes the flag back, logs it through EventLogger and calls
 * SettingsManager.notifyChanged with the matching key. The butterfly seek bar stores
 * AppSettings.bufferNumber on every step but notifies only when a drag ends. The butterfly count
 * row is visible only while butterflies are enabled.
 */
package app.settings.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lwploft.bengal.tiger.R;

import config.AppSettings;
import config.FeatureFlags;
import prefs.EventLogger;
import prefs.SettingsManager;

public class EffectConfigFragment extends BaseConfigFragment implements SeekBar.OnSeekBarChangeListener {

    public EffectConfigFragment(Context context) {
        this.context = context;
    }

    public EffectConfigFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }


    public LinearLayout numberBufLayout;

    public CheckBox waterCheckBox;
    public CheckBox useBufCheckBox;

    public CheckBox firefliesCheckBox;

    public TextView bufferNumberText;
    public CheckBox floatStarCheckBox;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_effect_config, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View v) {
        LinearLayout layout = rootView.findViewById(R.id.LayoutMain);

        numberBufLayout = rootView.findViewById(R.id.layoutNumberBuf);
        waterCheckBox = rootView.findViewById(R.id.cb_water);
        useBufCheckBox = rootView.findViewById(R.id.cb_use_buf);
        bufferNumberText = rootView.findViewById(R.id.tvBuffterflyNumber);
        firefliesCheckBox = rootView.findViewById(R.id.cb_use_fireflies);
        // One listener class serves all four checkboxes and tells them apart by view id, so a new
        // checkbox needs its own id branch in EffectCheckListener.
        useBufCheckBox.setOnCheckedChangeListener(new EffectCheckListener());
        waterCheckBox.setOnCheckedChangeListener(new EffectCheckListener());
        firefliesCheckBox.setOnCheckedChangeListener(new EffectCheckListener());
        floatStarCheckBox = rootView.findViewById(R.id.cb_show_float_star);
        floatStarCheckBox.setOnCheckedChangeListener(new EffectCheckListener());
        SeekBar seekBar = rootView.findViewById(R.id.seekBar_buf_number);
        seekBar.setOnSeekBarChangeListener(this);
        // If this moves the bar, onProgressChanged runs and rewrites AppSettings.bufferNumber,
        // with 0 raised to 1.
        seekBar.setProgress(AppSettings.bufferNumber);

        String butterflyString = getContext().getString(R.string.str_title_Butterfly_Number);
        // The label shows twice the stored value: bufferNumber 5 shows 10.
        bufferNumberText.setText(butterflyString + ": " + AppSettings.bufferNumber * 2);
        seekBar.setProgress(AppSettings.bufferNumber);

        // This reads the butterfly box before it is synced from AppSettings below; if setChecked
        // then changes that box, the listener runs and sets the row's visibility again.
        if (useBufCheckBox.isChecked()) {
            numberBufLayout.setVisibility(View.VISIBLE);
        } else {
            numberBufLayout.setVisibility(View.INVISIBLE);
        }
        // These setChecked calls come after the listeners are attached, so each one that changes a
        // box fires EffectCheckListener. The butterfly, firefly and star branches then log and
        // notify. The water branch does neither, because after this sync the stored flag already
        // equals the box.
        if (AppSettings.waterEffect) {
            waterCheckBox.setChecked(true);
        } else {
            waterCheckBox.setChecked(false);
        }
        if (AppSettings.useButterfly) {
            useBufCheckBox.setChecked(true);
        } else {
            useBufCheckBox.setChecked(false);
        }
        if (AppSettings.showFireflies) {
            firefliesCheckBox.setChecked(true);
        } else {
            firefliesCheckBox.setChecked(false);
        }
        if (AppSettings.showStar) {
            floatStarCheckBox.setChecked(true);
        } else {
            floatStarCheckBox.setChecked(false);
        }

        if (FeatureFlags.darkMode) {
            useBufCheckBox.setTextColor(getContext().getColor(R.color.white));

            useBufCheckBox.setButtonDrawable(R.drawable.checkbox_selector);

            waterCheckBox.setTextColor(getContext().getColor(R.color.white));

            waterCheckBox.setButtonDrawable(R.drawable.checkbox_selector);

            firefliesCheckBox.setTextColor(getContext().getColor(R.color.white));

            firefliesCheckBox.setButtonDrawable(R.drawable.checkbox_selector);

            floatStarCheckBox.setTextColor(getContext().getColor(R.color.white));

            floatStarCheckBox.setButtonDrawable(R.drawable.checkbox_selector);

            layout.setBackgroundColor(getContext().getColor(R.color.background_layout_color_black));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.seekBar_buf_number) {
            int b;
            // This uses the same floor of 1 as the timer: progress 0 stores 1 and shows 2, and
            // progress 8 stores 8 and shows 16.
            if (progress == 0) {
                b = progress + 1;
            } else {
                b = progress;
            }
            AppSettings.bufferNumber = b;
            String butterflyString = getContext().getString(R.string.str_title_Butterfly_Number);
            bufferNumberText.setText(butterflyString + ": " + b * 2);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Changes to the butterfly count reach listeners under IS_USE_BUTTERFLY, once per drag.
        SettingsManager.getInstance().notifyChanged(SettingsManager.SettingKey.IS_USE_BUTTERFLY);
    }

    public final class EffectCheckListener implements CheckBox.OnCheckedChangeListener {
        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // This is the default key. The butterfly branches use it unchanged, because the water
            // branch that reassigns it runs only for a different view id.
            SettingsManager.SettingKey key = SettingsManager.SettingKey.IS_USE_BUTTERFLY;
            if (buttonView.getId() == R.id.cb_water) {
                // The comparison skips the log and the notification when the stored flag already
                // matches the box.
                if (AppSettings.waterEffect != waterCheckBox.isChecked()) {
                    AppSettings.waterEffect = waterCheckBox.isChecked();
                    key  = SettingsManager.SettingKey.IS_WATER_EFFECT;
                    EventLogger.getInstance().logBoolean("IS_WATER_EFFECT", AppSettings.waterEffect);
                    SettingsManager.getInstance().notifyChanged(key);
                }
            }
            // Both butterfly branches log and notify on every change of this box, with no
            // comparison against the stored flag.
            if (useBufCheckBox.isChecked() && buttonView.getId() == R.id.cb_use_buf) {
                AppSettings.useButterfly = true;
                numberBufLayout.setVisibility(View.VISIBLE);
                EventLogger.getInstance().logBoolean("IS_USE_BUTTERFLY", AppSettings.useButterfly);
                SettingsManager.getInstance().notifyChanged(key);
            } else if (buttonView.getId() == R.id.cb_use_buf) {
                AppSettings.useButterfly = false;

                numberBufLayout.setVisibility(View.INVISIBLE);
                EventLogger.getInstance().logBoolean("IS_USE_BUTTERFLY", AppSettings.useButterfly);

                SettingsManager.getInstance().notifyChanged(key);


            }

            if (buttonView.getId() == R.id.cb_use_fireflies) {
                // The firefly and star branches take their value from the callback's isChecked and
                // always notify.
                AppSettings.showFireflies = isChecked;
                key  = SettingsManager.SettingKey.IS_SHOW_FIREFLIES;

                EventLogger.getInstance().logBoolean("IS_SHOW_FIREFLIES", AppSettings.showFireflies);

                SettingsManager.getInstance().notifyChanged(key);
            }
            if (buttonView.getId() == R.id.cb_show_float_star) {
                AppSettings.showStar = isChecked;
                key  = SettingsManager.SettingKey.IS_SHOW_STAR;
                EventLogger.getInstance().logBoolean("IS_SHOW_STAR", AppSettings.showStar);
                SettingsManager.getInstance().notifyChanged(key);
            }
        }
    }
}
