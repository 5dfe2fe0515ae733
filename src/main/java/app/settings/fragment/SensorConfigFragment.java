/*
 * Shows a checkbox that turns the sensor on or off and keeps it in line with
 * AppSettings.sensorEnabled. updateSensorState applies dark mode styling and sets the checkbox
 * from the stored flag. It runs once when the view is created and again after each toggle, once
 * SensorCheckListener has written the new flag.
 */
package app.settings.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lwploft.bengal.tiger.R;

import config.AppSettings;
import config.FeatureFlags;
import prefs.EventLogger;

public class SensorConfigFragment extends BaseConfigFragment implements View.OnClickListener{

    public LinearLayout mainLayout;
    public TextView sensorDescription;
    public CheckBox sensorCheckBox;


    public SensorConfigFragment() {
    }

    public SensorConfigFragment(Context context) {
        this.context = context;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sensor_config_fragment, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view) {
        mainLayout = rootView.findViewById(R.id.LayoutMain);
        sensorDescription = rootView.findViewById(R.id.tv_des_sensor);
        sensorCheckBox = rootView.findViewById(R.id.cb_sensor);
        // The listener is attached before updateSensorState restores the checked state, so
        // restoring a state that differs from the layout default runs the listener once.
        sensorCheckBox.setOnCheckedChangeListener(new SensorCheckListener());
        updateSensorState();
    }


    /**
     * Because setChecked is called with the flag the listener just stored, the call made from the
     * listener does not change the state, so it does not fire the listener again.
     */
    public final void updateSensorState() {
        if (FeatureFlags.darkMode) {
            sensorDescription.setTextColor(getContext().getColor(R.color.white));
            sensorCheckBox.setTextColor(getContext().getColor(R.color.white));
            sensorCheckBox.setButtonDrawable(R.drawable.checkbox_selector);
            mainLayout.setBackgroundColor(getContext().getColor(R.color.background_layout_color_black));
        }

        if (AppSettings.sensorEnabled) {
            sensorCheckBox.setChecked(true);
        } else {
            sensorCheckBox.setChecked(false);
        }
    }

    @Override
    public final void onClick(View v) {

    }

    /**
     * Derives the flag from the checkbox's current state rather than the isChecked argument, logs
     * it under "SENSOR" when a context is set, and then calls updateSensorState again.
     */
    public final class SensorCheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (sensorCheckBox.isChecked() && buttonView.getId() == R.id.cb_sensor) {
                AppSettings.sensorEnabled = true;
            } else if (buttonView.getId() == R.id.cb_sensor) {
                AppSettings.sensorEnabled = false;
            }
            if (context != null) {
                EventLogger.getInstance().putBoolean("SENSOR", AppSettings.sensorEnabled);
            }
            updateSensorState();
        }
    }
}
