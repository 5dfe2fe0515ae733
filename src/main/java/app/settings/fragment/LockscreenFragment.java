/*
 * Edits the lock-screen message settings: the message text, its size and its colour are held in
 * static AppSettings fields, shown in the inflated layout and written back there. onCreateView
 * inflates the layout into layoutView, and onViewCreated then finds the widgets in it, makes this
 * class the click and seek-bar listener, and ticks the checkbox when a LockscreenService is among
 * the running services. onResume puts AppSettings.messageColor into the colour panel and saves it
 * through EventLogger under "COLOR_MSG". Clicks open a preview activity, an image chooser or a
 * colour picker.
 */
package app.settings.fragment;

import afzkl.development.colorpickerview.view.ColorPanelView;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lwploft.jesus.Activity.Imagerchooser;
import com.lwploft.jesus.Activity.getColor;
import com.lwploft.jesus.lockScreen.LockScreenActivity;
import com.lwploft.jesus.lockScreen.utils.LockscreenService;

import config.AppSettings;
import config.FeatureFlags;
import prefs.EventLogger;

/**
 * Handles clicks on its own buttons, its colour panel and the size slider; checkbox clicks go to a
 * LockscreenToggleListener that is given this fragment.
 */
public class LockscreenFragment extends BaseConfigFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static final int DEFAULT_VALUE = 0;
    public ColorPanelView colorPanel;
    public EditText messageEdit;
    /**
     * Set in onViewCreated from the context's notification service, so it is null until that has
     * run.
     */
    public NotificationManager notificationManager = null;

    public LockscreenFragment(Context context) {
        this.context = context;
    }

    /**
     * With this constructor, context stays null until onAttach assigns it.
     */
    public LockscreenFragment() {
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        // Replaces any context given to the constructor. onViewCreated reads context for system
        // services, so it must be set before then.
        context = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.layoutView = layoutInflater.inflate(com.lwploft.bengal.tiger.R.layout.fragment_lockscreen, viewGroup, false);
        return this.layoutView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // colorPanel is assigned only in onViewCreated, so this guard covers a call that comes
        // before it. The colour is still saved below either way.
        if (colorPanel != null) {
            this.colorPanel.setColor(AppSettings.messageColor);
        }
        EventLogger.getInstance().saveInt("COLOR_MSG", AppSettings.messageColor);
    }

    @Override
    public final void onViewCreated(View view) {
        // context must already be set here, either by the Context constructor or by onAttach, or
        // this call throws.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        SeekBar sb = layoutView.findViewById(com.lwploft.bengal.tiger.R.id.seek_msg_size);
        // The size is 0.8 times the progress, so the slider is put back at the size divided by 0.8.
        sb.setProgress((int) Math.round(AppSettings.messageSize / 0.8d));
        // The listener is attached only after setProgress, so restoring the slider position does
        // not reach onProgressChanged and rewrite messageSize.
        sb.setOnSeekBarChangeListener(this);
        CheckBox chkLS = layoutView.findViewById(com.lwploft.bengal.tiger.R.id.checkBox_ls);
        Button btlsImage = layoutView.findViewById(com.lwploft.bengal.tiger.R.id.Button_st_lss);
        btlsImage.setOnClickListener(this);
        this.messageEdit = layoutView.findViewById(com.lwploft.bengal.tiger.R.id.editTextls);
        Button btnReview = layoutView.findViewById(com.lwploft.bengal.tiger.R.id.Button_review);
        btnReview.setOnClickListener(this);

        Button btnChangeColor = layoutView.findViewById(com.lwploft.bengal.tiger.R.id.button_change_color_ls);
        btnChangeColor.setOnClickListener(this);
        this.colorPanel = layoutView.findViewById(com.lwploft.bengal.tiger.R.id.review_1);
        this.colorPanel.setOnClickListener(this);
        chkLS.setOnClickListener(new LockscreenToggleListener(this));
        // The box is only ever ticked here; when no matching service is found it keeps whatever
        // state the layout gave it.
        if (isLockscreenServiceRunning()) {
            chkLS.setChecked(true);
        }
        // The text box starts from the stored message, and its edits reach AppSettings only when
        // the preview button is pressed.
        this.messageEdit.setText(AppSettings.lockscreenMessage);
        // With dark mode on, the checkbox, text box, both layout sections, the size label and the
        // slider are recoloured; otherwise they keep their layout colours.
        if (FeatureFlags.darkMode) {
            LinearLayout layoutEnable = layoutView.findViewById(com.lwploft.bengal.tiger.R.id.layout_enable);
            LinearLayout layoutSize = layoutView.findViewById(com.lwploft.bengal.tiger.R.id.layout_size);
            chkLS.setTextColor(getContext().getColor(com.lwploft.bengal.tiger.R.color.white));
            chkLS.setButtonDrawable(com.lwploft.bengal.tiger.R.drawable.checkbox_selector);
            messageEdit.setTextColor(getContext().getColor(com.lwploft.bengal.tiger.R.color.black));
            messageEdit.setHintTextColor(getContext().getColor(com.lwploft.bengal.tiger.R.color.background_layout_color_black));
            layoutEnable.setBackgroundColor(getContext().getColor(com.lwploft.bengal.tiger.R.color.background_layout_color_black));
            messageEdit.setBackgroundColor(getContext().getColor(com.lwploft.bengal.tiger.R.color.white));
            layoutSize.setBackgroundColor(getContext().getColor(com.lwploft.bengal.tiger.R.color.background_layout_color_black));
            TextView textView = layoutView.findViewById(com.lwploft.bengal.tiger.R.id.txtTextSize);
            textView.setTextColor(getContext().getColor(com.lwploft.bengal.tiger.R.color.white));
            sb.setBackgroundColor(getContext().getColor(com.lwploft.bengal.tiger.R.color.white_3));
        }

    }

    /**
     * Does nothing for a null view, and nothing if the input method service is unavailable.
     * Callers pass getView(), which is null while no view has been created.
     */
    public final void hideKeyboard(View currentFocusView) {
        if (currentFocusView != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
            }
        }
    }

    /**
     * Returns true on the first running service whose class name equals LockscreenService's full
     * class name. It returns false when the activity service is unavailable or no service matches;
     * Integer.MAX_VALUE puts no practical limit on how many services are listed.
     */
    public final boolean isLockscreenServiceRunning() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (LockscreenService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(View v) {
        Intent intent1;
        switch (v.getId()) {
            case com.lwploft.bengal.tiger.R.id.Button_review:
                hideKeyboard(getView());
                // The trimmed text replaces the stored message before the preview starts, so a
                // message that is only spaces is stored as an empty string.
                AppSettings.lockscreenMessage = this.messageEdit.getText().toString().trim();
                intent1 = new Intent(context, LockScreenActivity.class);
                startActivity(intent1);
                break;
            case com.lwploft.bengal.tiger.R.id.Button_st_lss:
                intent1 = new Intent(context, Imagerchooser.class);
                // The chooser gets "from" 1 here, while MasterFragment passes 0 to the same
                // activity.
                intent1.putExtra("from", 1);
                startActivity(intent1);
                break;
            // The colour button and the colour panel share this case; both hide the keyboard and
            // open the picker with "type" 12.
            case com.lwploft.bengal.tiger.R.id.button_change_color_ls:
            case com.lwploft.bengal.tiger.R.id.review_1:
                hideKeyboard(getView());
                intent1 = new Intent(getActivity(), getColor.class);
                intent1.putExtra("type", 12);
                context.startActivity(intent1);
                break;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the message-size slider changes anything; this listener is attached to no other
        // seek bar in the shown code.
        if (seekBar.getId() == com.lwploft.bengal.tiger.R.id.seek_msg_size) {
            if (progress == 0) {
                progress = 1;
            }
            // The cast truncates. Progress 25 gives 0.8 * 25 = 20, and progress 26 also gives 20
            // because 20.8 drops to 20; reopening the screen then puts the slider at 20 / 0.8 =
            // 25.
            AppSettings.messageSize = (int) (0.8d * progress);
        }
    }

    /**
     * Only progress changes are acted on, so the start and end of a drag need no handling.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }


}
