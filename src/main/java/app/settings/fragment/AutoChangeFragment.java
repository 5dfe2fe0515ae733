/*
 * Lets the user turn automatic background changing on or off and pick the change interval in
 * minutes. Both choices are written straight into static AppSettings fields. The checkbox listener
 * logs the flag through EventLogger and calls SettingsManager.notifyChanged with
 * IS_AUTO_CHANGE_BG, and the seek bar does the same when a drag ends. updateTimerVisibility keeps
 * the timer row and the checkbox in step with AppSettings.autoChangeEnabled, and shows the row
 * only while the feature is on.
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

public class AutoChangeFragment extends BaseConfigFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public LinearLayout timerLayout;
    public CheckBox autoChangeCheckBox;
    public TextView timerText;


    /**
     * Stores the context for code that builds the fragment directly; onAttach later replaces it
     * with the attached context.
     */
    public AutoChangeFragment(Context context) {
        this.context = context;
    }

    public AutoChangeFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept because onViewCreated looks up every child through it rather than
        // through its argument.
        rootView = inflater.inflate(R.layout.auto_change_bg_fragment, container, false);
        return rootView;
    }

    @Override
    public final void onClick(View v) {

    }

    @Override
    public final void onViewCreated(View v) {
        timerLayout = rootView.findViewById(R.id.layout_timer);
        timerText = rootView.findViewById(R.id.tv_timer);
        autoChangeCheckBox = rootView.findViewById(R.id.cb_auto_change_bg);
        autoChangeCheckBox.setOnCheckedChangeListener(new AutoChangeCheckListener());
        SeekBar timerSeekbar = rootView.findViewById(R.id.seekBar_timer);
        timerSeekbar.setOnSeekBarChangeListener(this);
        // If this moves the bar, onProgressChanged runs, since the listener is already attached,
        // and it rewrites AppSettings.timerMinutes and the label.
        timerSeekbar.setProgress(AppSettings.timerMinutes);

        String timer = getContext().getString(R.string.timer);
        timerText.setText(timer + ": " + AppSettings.timerMinutes);
        timerSeekbar.setProgress(AppSettings.timerMinutes);
        // This runs after the check listener is attached, so if the checkbox's restored state
        // differs from AppSettings.autoChangeEnabled, setChecked fires AutoChangeCheckListener,
        // which logs and notifies.
        updateTimerVisibility();

        if (FeatureFlags.darkMode) {
            autoChangeCheckBox.setTextColor(getContext().getColor(R.color.white));
            autoChangeCheckBox.setButtonDrawable(R.drawable.checkbox_selector);
            LinearLayout layout = rootView.findViewById(R.id.LayoutMain);
            layout.setBackgroundColor(getContext().getColor(R.color.background_layout_color_black));
        }
    }
    public final class AutoChangeCheckListener implements CheckBox.OnCheckedChangeListener {

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (autoChangeCheckBox.isChecked() && buttonView.getId() == R.id.cb_auto_change_bg) {
                AppSettings.autoChangeEnabled = true;
                timerLayout.setVisibility(View.VISIBLE);
            } else if (buttonView.getId() == R.id.cb_auto_change_bg) {
                timerLayout.setVisibility(View.INVISIBLE);
                AppSettings.autoChangeEnabled = false;
            }
            // Logging and notification are skipped while no context has been stored.
            if(context != null) {
                EventLogger.getInstance().logBoolean("IS_AUTO_CHANGE_BG", AppSettings.autoChangeEnabled);
                SettingsManager.getInstance().notifyChanged(SettingsManager.SettingKey.IS_AUTO_CHANGE_BG);
            }
            // setChecked receives the value just stored, which already matches the checkbox, so
            // the listener is not fired again and the call does not recurse.
            updateTimerVisibility();
        }
    }
    public final void updateTimerVisibility() {
        if (AppSettings.autoChangeEnabled) {
            timerLayout.setVisibility(View.VISIBLE);
            autoChangeCheckBox.setChecked(true);
        } else {
            timerLayout.setVisibility(View.INVISIBLE);
            autoChangeCheckBox.setChecked(false);
        }
    }
    @SuppressLint("SetTextI18n")
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.seekBar_timer) {
            int timer;
            // Progress 0 is raised to 1 so the interval is at least one minute: progress 0 stores
            // 1 and shows "1min", while progress 15 stores 15.
            if (progress == 0) {
                timer = progress + 1;
            } else {
                timer = progress;
            }
            AppSettings.timerMinutes = timer;
            String t = getContext().getString(R.string.timer);
            timerText.setText(t + ": " + timer + "min");
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Sends one notification when the drag ends rather than one for each step, under the same
        // IS_AUTO_CHANGE_BG key that the checkbox uses.
        EventLogger.getInstance().logBoolean("IS_AUTO_CHANGE_BG", AppSettings.autoChangeEnabled);
        SettingsManager.getInstance().notifyChanged(SettingsManager.SettingKey.IS_AUTO_CHANGE_BG);
    }
}
