/*
 * Turns the framework's two-argument onViewCreated into a one-argument hook, so pages need neither
 * call super nor deal with the saved state. Nothing here assigns context, rootView or layoutView,
 * so a subclass must set context before showMessage runs.
 */
package app.settings.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

/**
 * Base of the settings pages: the context, views and message the pages share, and
 * onViewCreated(View), which the pages override to set up their views once they exist.
 */
public abstract class BaseConfigFragment extends Fragment {
    public Context context;
    public View rootView;
    public View layoutView;

    public void onViewCreated(View view) {
    }

    public final void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first so the framework's own view setup is finished before the page's hook
        // sees the view.
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }
}
