/*
 * Builds the particle settings screen, where four looping wheels pick particle images, four color
 * panels open a color picker, a checkbox turns particles on or off, and a seek bar sets the
 * particle count. Values are read from and written straight to static fields on AppSettings. A
 * color pick is a round trip: onClick records the tapped panel in pendingColorSlot and starts the
 * picker activity, and onResume later re-reads the matching AppSettings color for that slot and
 * clears it. Renderer refreshes go through WallpaperService.instance and are skipped when it is
 * null.
 */
package app.settings.fragment;

import afzkl.development.colorpickerview.view.ColorPanelView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lwploft.bengal.tiger.R;
import com.lwploft.jesus.Activity.getColor;
import com.lwploft.jesus.WallpaperService;
import com.lwploft.jesus.application.LWPLOFTApplication;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;

import adapter.WheelItemAdapter;
import model.WheelItem;
import selection.ParticleWheelSelectListener;
import wheel.FourthParticleWheelListener;
import wheel.ThirdParticleWheelListener;
import config.AppSettings;
import config.FeatureFlags;
import prefs.EventLogger;
import prefs.SettingsManager;

/**
 * The fragment is its own seek bar and click listener, so onProgressChanged, onStopTrackingTouch
 * and onClick all receive events from views bound in onViewCreated.
 */
public class ParticleConfigFragment extends BaseConfigFragment implements
        SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The four wheels are bound in onViewCreated, and each gets a different selection listener
     * that is handed this fragment.
     */
    public WheelView<WheelItem> particleWheel1;
    public WheelView<WheelItem> particleWheel2;
    public WheelView<WheelItem> particleWheel3;
    public WheelView<WheelItem> particleWheel4;
    /**
     * The four color panels are in slots 1 to 4, matching AppSettings.particleColor1 to
     * particleColor4 and the review_1 to review_4 view ids used by onClick and onResume.
     */
    public ColorPanelView colorPanel1;
    public ColorPanelView colorPanel2;
    public ColorPanelView colorPanel3;
    public ColorPanelView colorPanel4;
    /**
     * Bound before the seek bar gets its listener, because onProgressChanged writes to this label.
     */
    public TextView particleCountLabel;
    // id of the color panel waiting for a picked color; 0 when none
    public int pendingColorSlot;

    public ParticleConfigFragment() {
    }

    /**
     * Sets context before attachment, so clicks and the checkbox listener can use it; onAttach
     * later replaces it with the attached context.
     */
    public ParticleConfigFragment(Context context) {
        this.context = context;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_particle_config, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view) {
        particleWheel1 = rootView.findViewById(R.id.particle_img_1);
        particleWheel2 = rootView.findViewById(R.id.particle_img_2);
        particleWheel3 = rootView.findViewById(R.id.particle_img_3);
        particleWheel4 = rootView.findViewById(R.id.particle_img_4);

        colorPanel1 = rootView.findViewById(R.id.review_1);
        colorPanel2 = rootView.findViewById(R.id.review_2);
        colorPanel3 = rootView.findViewById(R.id.review_3);
        colorPanel4 = rootView.findViewById(R.id.review_4);

        // Each panel click goes to onClick, which tells the panels apart by view id.
        colorPanel1.setOnClickListener(this);
        colorPanel2.setOnClickListener(this);
        colorPanel3.setOnClickListener(this);
        colorPanel4.setOnClickListener(this);

        // Shows the stored colors; onResume updates only the one panel whose slot is pending.
        colorPanel1.setColor(AppSettings.particleColor1);
        colorPanel2.setColor(AppSettings.particleColor2);
        colorPanel3.setColor(AppSettings.particleColor3);
        colorPanel4.setColor(AppSettings.particleColor4);

        CheckBox cbEnabled = rootView.findViewById(R.id.cb_enable_particle);
        // The listener is attached before the checked state is restored at the end of this method,
        // so restoring the state can run the listener, which writes the same value back and
        // reports it again.
        cbEnabled.setOnCheckedChangeListener(new ParticleCheckListener());

        // Each wheel gets its own fresh item list. The saved choice is marked in the list before
        // it is handed to the wheel, so the wheel opens on that item.
        ArrayList<WheelItem> wheelList1 = AppSettings.createWheelItems();
        AppSettings.selectItem(AppSettings.particleSelection.first, wheelList1);
        particleWheel1.setWheelAdapter(new WheelItemAdapter(context));
        // Each wheel shows one item at a time, loops around, and ignores taps, so choices are made
        // only by scrolling and reported through the selection listener.
        particleWheel1.setWheelSize(1);
        particleWheel1.setWheelData(wheelList1);
        particleWheel1.setSkin(WheelView.Skin.Common);
        particleWheel1.setLoop(true);
        particleWheel1.setWheelClickable(false);
        particleWheel1.setOnWheelItemSelectedListener(new ParticleWheelSelectListener(this));

        ArrayList<WheelItem> wheelList2 = AppSettings.createWheelItems();
        AppSettings.selectItem(AppSettings.particleSelection.second, wheelList2);
        particleWheel2.setWheelAdapter(new WheelItemAdapter(context));
        particleWheel2.setWheelSize(1);
        particleWheel2.setWheelData(wheelList2);
        particleWheel2.setSkin(WheelView.Skin.Common);
        particleWheel2.setLoop(true);
        particleWheel2.setWheelClickable(false);
        particleWheel2.setOnWheelItemSelectedListener(new ParticleWheelListener(this));

        ArrayList<WheelItem> wheelList3 = AppSettings.createWheelItems();
        AppSettings.selectItem(AppSettings.particleSelection.third, wheelList3);
        particleWheel3.setWheelAdapter(new WheelItemAdapter(context));
        particleWheel3.setWheelSize(1);
        particleWheel3.setWheelData(wheelList3);
        particleWheel3.setSkin(WheelView.Skin.Common);
        particleWheel3.setLoop(true);
        particleWheel3.setWheelClickable(false);
        particleWheel3.setOnWheelItemSelectedListener(new ThirdParticleWheelListener(this));

        ArrayList<WheelItem> wheelList4 = AppSettings.createWheelItems();
        AppSettings.selectItem(AppSettings.particleSelection.fourth, wheelList4);
        particleWheel4.setWheelAdapter(new WheelItemAdapter(context));
        particleWheel4.setWheelSize(1);
        particleWheel4.setWheelData(wheelList4);
        particleWheel4.setSkin(WheelView.Skin.Common);
        particleWheel4.setLoop(true);
        particleWheel4.setWheelClickable(false);
        particleWheel4.setOnWheelItemSelectedListener(new FourthParticleWheelListener(this));

        // The label reads "<localized title>: <count>", for example "...: 40" when particleCount
        // is 40.
        particleCountLabel = rootView.findViewById(R.id.tvNumberofPaticle);
        particleCountLabel.setText(LWPLOFTApplication.instance.getResources().getString(R.string.str_title_Number_Of_Particle) + ": " + AppSettings.particleCount);

        SeekBar particleSeek = rootView.findViewById(R.id.seekBarparticle);
        // The listener is set before setProgress, so the restored value goes through
        // onProgressChanged like a user change; this clamps a stored 0 up to 1 whenever the
        // progress actually changes.
        particleSeek.setOnSeekBarChangeListener(this);
        particleSeek.setProgress(AppSettings.particleCount);

        // Dark mode restyles only the checkbox and the root layout; the wheels and panels keep
        // their default look.
        if (FeatureFlags.darkMode) {
            cbEnabled.setTextColor(LWPLOFTApplication.instance.getResources().getColor(R.color.white));
            cbEnabled.setButtonDrawable(R.drawable.checkbox_selector);
            rootView.findViewById(R.id.layout_goc).setBackgroundColor(LWPLOFTApplication.instance.getResources().getColor(R.color.background_layout_color_black));
        }

        if (AppSettings.particleEnabled) {
            cbEnabled.setChecked(true);
        } else {
            cbEnabled.setChecked(false);
        }
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        // Each panel records its own id as the pending slot and passes a different "type" extra to
        // the picker, so each panel's choice goes to its own color.
        switch (v.getId()) {
            case R.id.review_1:
                pendingColorSlot = R.id.review_1;
                intent = new Intent(getActivity(), getColor.class);
                intent.putExtra("type", 2);
                // The picker is started from the stored context rather than from the fragment, so
                // onResume, not an activity result, is where the picked color is applied.
                context.startActivity(intent);
                break;
            case R.id.review_2:
                pendingColorSlot = R.id.review_2;
                intent = new Intent(getActivity(), getColor.class);
                intent.putExtra("type", 3);
                context.startActivity(intent);
                break;
            case R.id.review_3:
                pendingColorSlot = R.id.review_3;
                intent = new Intent(getActivity(), getColor.class);
                intent.putExtra("type", 4);
                context.startActivity(intent);
                break;
            case R.id.review_4:
                pendingColorSlot = R.id.review_4;
                intent = new Intent(getActivity(), getColor.class);
                intent.putExtra("type", 5);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    // Applies the color picked for the pending panel and refreshes the running wallpaper
    @Override
    public final void onResume() {
        super.onResume();
        // pendingColorSlot is 0 on a normal resume, so the default branch returns and nothing is
        // refreshed.
        switch (pendingColorSlot) {
            case R.id.review_4:
                // The renderer is refreshed only while a wallpaper service instance exists; the
                // panel is updated either way.
                WallpaperService s = WallpaperService.instance;
                if (s != null) {
                    s.renderer.refreshParticle4();
                }
                colorPanel4.setColor(AppSettings.particleColor4);
                // Clearing the slot stops a later resume, such as returning from the home screen,
                // from refreshing the same particle again.
                pendingColorSlot = 0;
                break;
            case R.id.review_3:
                colorPanel3.setColor(AppSettings.particleColor3);
                WallpaperService ss = WallpaperService.instance;
                if (ss != null) {
                    ss.renderer.refreshParticle3();
                }
                pendingColorSlot = 0;
                break;
            case R.id.review_2:
                colorPanel2.setColor(AppSettings.particleColor2);
                WallpaperService s2 = WallpaperService.instance;
                if (s2 != null) {
                    s2.renderer.refreshParticle2();
                }
                pendingColorSlot = 0;
                break;
            case R.id.review_1:
                colorPanel1.setColor(AppSettings.particleColor1);
                pendingColorSlot = 0;
                WallpaperService s1 = WallpaperService.instance;
                if (s1 != null) {
                    s1.renderer.refreshParticle1();
                }
                break;
            default:
                return;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The id check means only the particle count bar updates AppSettings.particleCount, even
        // though this fragment is the listener.
        if (seekBar.getId() == R.id.seekBarparticle) {
            int value = progress;
            // A progress of 0 is stored and shown as 1, so particleCount never goes below 1
            // through this path; for example, dragging to 0 shows ": 1".
            if (progress == 0) {
                value = 1;
            }
            // The count is saved on every progress step, but the renderer is refreshed only when
            // the drag ends, in onStopTrackingTouch.
            AppSettings.particleCount = value;
            particleCountLabel.setText(LWPLOFTApplication.instance.getResources().getString(R.string.str_title_Number_Of_Particle) + ": " + value);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // All four particle slots are refreshed once when the finger is lifted, since the count
        // affects every slot.
        WallpaperService s = WallpaperService.instance;
        if (s != null) {
            s.renderer.refreshParticle1();
            WallpaperService.instance.renderer.refreshParticle2();
            WallpaperService.instance.renderer.refreshParticle3();
            WallpaperService.instance.renderer.refreshParticle4();
        }
    }

    /**
     * Handles the enable checkbox. It sets AppSettings.particleEnabled from the new state, then
     * reports the change to the event log and the settings manager.
     */
    public final class ParticleCheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The flag changes only for the enable checkbox's own id; any other button leaves it
            // as it was.
            if (isChecked && buttonView.getId() == R.id.cb_enable_particle) {
                AppSettings.particleEnabled = true;
            } else if (buttonView.getId() == R.id.cb_enable_particle) {
                AppSettings.particleEnabled = false;
            }
            // Logging and notification need the fragment to have a context, from the constructor
            // or onAttach; without one, the flag is still changed but not reported.
            if (ParticleConfigFragment.this.context != null) {
                EventLogger.getInstance().putBoolean("IS_USE_PARTICLE", AppSettings.particleEnabled);
                SettingsManager.getInstance().notifyChanged(SettingsManager.SettingKey.IS_USE_PARTICLE);
            }
        }
    }
}
