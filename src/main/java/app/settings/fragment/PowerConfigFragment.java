/*
 * Shows the power setting as three radio buttons and checks the one matching AppSettings.power,
 * where 25, 30 and 35 map to min, medium and max. Changes made by the user are handled by
 * PowerRadioListener, which is attached only after the initial check is restored.
 */
package app.settings.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lwploft.bengal.tiger.R;

import config.FeatureFlags;
import config.AppSettings;

public class PowerConfigFragment extends BaseConfigFragment {
    public static final int DEFAULT_VALUE = 0;
    public RadioButton minPowerRadio;
    public RadioButton mediumPowerRadio;
    public LinearLayout mainLayout;
    public RadioButton maxPowerRadio;

    public PowerConfigFragment() {
    }

    public PowerConfigFragment(Context context) {
        this.context = context;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_power, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view) {
        // The radio buttons are looked up inside the group, so their ids need only be unique
        // within it.
        RadioGroup powerRadioGroup = rootView.findViewById(R.id.radio_power_config);
        minPowerRadio = powerRadioGroup.findViewById(R.id.rd_min);
        mediumPowerRadio = powerRadioGroup.findViewById(R.id.rd_medium);
        maxPowerRadio = powerRadioGroup.findViewById(R.id.rd_max);
        mainLayout = rootView.findViewById(R.id.LayoutMain);

        // Needs getContext() to be non-null, which holds here because the view is being created
        // while the fragment is attached.
        if (FeatureFlags.darkMode) {
            minPowerRadio.setTextColor(getContext().getColor(R.color.white));
            mediumPowerRadio.setTextColor(getContext().getColor(R.color.white));
            maxPowerRadio.setTextColor(getContext().getColor(R.color.white));
            mainLayout.setBackgroundColor(getContext().getColor(R.color.background_layout_color_black));
        }

        // Any power value other than 25, 30 or 35 leaves all three buttons unchecked.
        switch (AppSettings.power) {
            case 25:
                minPowerRadio.setChecked(true);
                break;
            case 30:
                mediumPowerRadio.setChecked(true);
                break;
            case 35:
                maxPowerRadio.setChecked(true);
                break;
        }

        // Attaching the listener after the initial setChecked means opening the screen does not
        // write, log or notify anything.
        powerRadioGroup.setOnCheckedChangeListener(new PowerRadioListener());
    }

}
