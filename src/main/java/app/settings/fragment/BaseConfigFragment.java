package app.settings.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Base of the settings pages. Maps the platform fragment's lifecycle onto the hooks the pages
 * override: G on attach, I to create the view, R and onViewCreated(View) once it exists, N on
 * resume and K on pause.
 */
public abstract class BaseConfigFragment extends Fragment {
    public Context context;
    public View rootView;
    public View layoutView;

    public void G(Context context) {
    }

    public View I(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void R(View view) {
    }

    public void onViewCreated(View view) {
    }

    public void N() {
    }

    public void K() {
    }

    /** The context the pages take strings and colours from. */
    public final Context C() {
        return context;
    }

    public final Activity y() {
        return getActivity();
    }

    public final Activity A() {
        return getActivity();
    }

    public final void e0(Intent intent) {
        startActivity(intent);
    }

    public final void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        G(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return I(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        R(view);
        onViewCreated(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        N();
    }

    @Override
    public void onPause() {
        super.onPause();
        K();
    }
}
