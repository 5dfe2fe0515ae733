/*
 * Reads the box's state after the click has already toggled it, and starts or stops
 * LockscreenService with an explicit intent built from the fragment's context, which must already
 * be set.
 */
package app.settings.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.lwploft.jesus.lockScreen.utils.LockscreenService;

/**
 * Click listener of the lock screen box: checked starts the lock screen service, unchecked stops
 * it.
 */
public final class LockscreenToggleListener implements View.OnClickListener {
    public final LockscreenFragment fragment;

    public LockscreenToggleListener(LockscreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent service = new Intent(fragment.context, LockscreenService.class);
        // The cast means this listener may be attached only to a CheckBox; on any other view it
        // throws ClassCastException.
        if (((CheckBox) view).isChecked()) {
            fragment.context.startService(service);
        } else {
            fragment.context.stopService(service);
        }
    }
}
