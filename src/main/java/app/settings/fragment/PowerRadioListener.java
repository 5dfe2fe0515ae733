/*
 * Turns the checked power button into AppSettings.power, with max as 35, medium as 30 and min as
 * 25. It then logs the value under "POWER" and notifies SettingsManager.
 */
package app.settings.fragment;

import android.widget.RadioGroup;

import com.lwploft.bengal.tiger.R;

import config.AppSettings;
import prefs.EventLogger;
import prefs.SettingsManager;

public final class PowerRadioListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current checked id rather than the checkedId argument. An unknown id
        // keeps the previous power, but that value is still logged and notified.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rd_max:
                AppSettings.power = 35;
                break;
            case R.id.rd_medium:
                AppSettings.power = 30;
                break;
            case R.id.rd_min:
                AppSettings.power = 25;
                break;
            default:
                break;
        }
        EventLogger.getInstance().putInt("POWER", AppSettings.power);
        SettingsManager.getInstance().notifyChanged(SettingsManager.SettingKey.POWER);
    }
}
