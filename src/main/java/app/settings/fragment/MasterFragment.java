/*
 * Main settings menu. Its buttons either start an activity (the image chooser, or the system
 * live-wallpaper chooser naming WallpaperService) or replace the content of flContent with a
 * config fragment that is put on the back stack under its class name. After every choice except
 * More, the NavigationHelper panel is closed. onResume sets the visibility of the lockscreen and
 * apply buttons from the SDK level, from WallpaperService.instance and from whether the app's own
 * package carries system flags. onViewCreated starts an AppListLoader, with this class as its
 * ResultCallback, when AppSettings.appList is empty.
 */
package app.settings.fragment;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.lwploft.jesus.Activity.Imagerchooser;
import com.lwploft.jesus.WallpaperService;
import com.lwploft.jesus.application.LWPLOFTApplication;

import config.AppSettings;
import callback.ResultCallback;
import loader.AppListLoader;
import navigation.NavigationHelper;

public class MasterFragment extends BaseConfigFragment implements View.OnClickListener, ResultCallback<Boolean> {
    public View rootView;
    public Button lockscreenButton;
    public Button applyButton;
    /**
     * Set either by the Activity constructor or by onAttach. onClick calls close() on it in most
     * cases, so it must be set before the first click.
     */
    public NavigationHelper panelController;

    public MasterFragment() {
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        // The attached activity replaces the application context that the Activity constructor
        // stored.
        this.context = activity;
        // A fragment the system recreated through the no-arg constructor has no panel controller
        // yet; it takes one for the activity it is attached to.
        if (panelController == null) {
            panelController = new NavigationHelper((Activity) activity);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(com.lwploft.bengal.tiger.R.layout.fragment_master, viewGroup, false);
        return this.rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Below O_MR1 the lockscreen button is always shown. From O_MR1 on it is hidden while
        // WallpaperService.instance is null, and otherwise it keeps its current visibility.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            this.lockscreenButton.setVisibility(View.VISIBLE);
        } else if (WallpaperService.instance == null) {
            this.lockscreenButton.setVisibility(View.GONE);
        }
        // Checks whether the wallpaper service is installed as a system app
        boolean isSystemWallpaper = true;
        try {
            PackageInfo packageInfo = this.context.getPackageManager()
                    .getPackageInfo(this.context.getPackageName(), PackageManager.GET_ACTIVITIES);
            // A system app, or an update of one, counts as system.
            if (packageInfo == null || (packageInfo.applicationInfo.flags
                    & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
                isSystemWallpaper = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found is treated as not a system app.
            isSystemWallpaper = false;
        }
        // For a system install this overrides the SDK-based choice above: the lockscreen button is
        // shown and labelled Start, and the apply button is hidden. No branch here ever makes the
        // apply button visible again.
        if (isSystemWallpaper) {
            this.lockscreenButton.setVisibility(View.VISIBLE);
            this.lockscreenButton.setText("Start");
            this.applyButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        // The apply and lockscreen buttons are kept in fields because onResume changes them; the
        // other buttons only need their click listener. onResume relies on this method having run
        // first.
        this.applyButton = rootView.findViewById(com.lwploft.bengal.tiger.R.id.btApply);
        this.applyButton.setOnClickListener(this);
        Button btChooseLwp = rootView.findViewById(com.lwploft.bengal.tiger.R.id.bt_choose_lwp);
        btChooseLwp.setOnClickListener(this);
        this.lockscreenButton = rootView.findViewById(com.lwploft.bengal.tiger.R.id.btLockscreen);
        this.lockscreenButton.setOnClickListener(this);
        Button touchButton = rootView.findViewById(com.lwploft.bengal.tiger.R.id.btTouch);
        touchButton.setOnClickListener(this);
        Button effectButton = rootView.findViewById(com.lwploft.bengal.tiger.R.id.btEffect);
        effectButton.setOnClickListener(this);
        Button particleButton = rootView.findViewById(com.lwploft.bengal.tiger.R.id.btParticle);
        particleButton.setOnClickListener(this);
        Button sensorButton = rootView.findViewById(com.lwploft.bengal.tiger.R.id.btSensor);
        sensorButton.setOnClickListener(this);
        Button autoButton = rootView.findViewById(com.lwploft.bengal.tiger.R.id.btAuto);
        autoButton.setOnClickListener(this);
        Button btMore = rootView.findViewById(com.lwploft.bengal.tiger.R.id.btMore);
        btMore.setOnClickListener(this);
        // The list is loaded only while it is empty, so coming back to this menu starts no new
        // load once entries exist.
        if (AppSettings.appList.size() == 0) {
            new AppListLoader(this.context, this).execute();
        }
    }



    @Override
    public final void onClick(View view) {
        // The transaction and its animations are built on every click, but only the fragment cases
        // commit it; the activity cases discard it.
        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
        // The first two animations run when a fragment replaces this menu, and the last two run
        // when the back stack is popped.
        transaction.setCustomAnimations(com.lwploft.bengal.tiger.R.anim.slide_in_left,
                com.lwploft.bengal.tiger.R.anim.slide_out_left,
                com.lwploft.bengal.tiger.R.anim.slide_out_right,
                com.lwploft.bengal.tiger.R.anim.slide_in_right);
        switch (view.getId()) {
            case com.lwploft.bengal.tiger.R.id.bt_choose_lwp:
                Intent intent = new Intent(getActivity(), Imagerchooser.class);
                // The chooser gets "from" 0 here; LockscreenFragment passes 1 to the same
                // activity.
                intent.putExtra("from", 0);
                startActivity(intent);
                panelController.close();
                break;
            case com.lwploft.bengal.tiger.R.id.btApply:
                // The WallpaperService component is put in as an extra under the same string as
                // the intent action.
                Intent intent2 = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                ComponentName name = new ComponentName(this.context, WallpaperService.class);
                intent2.putExtra("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", name);
                // Any exception from starting the chooser is printed, and then no toast is shown.
                // The panel still closes afterwards.
                try {
                    startActivity(intent2);
                    Toast.makeText(getActivity(), "Choose " + getContext().getString(com.lwploft.bengal.tiger.R.string.app_name), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                panelController.close();
                break;
            case com.lwploft.bengal.tiger.R.id.btEffect:
                // Each config fragment is built with this.context, which may be the application
                // context; LockscreenFragment and MoreAppsFragment replace it with the activity in
                // onAttach.
                transaction.replace(com.lwploft.bengal.tiger.R.id.flContent, new EffectConfigFragment(this.context));
                // With the class name as the back-stack entry, Back pops the config fragment and
                // brings this menu back.
                transaction.addToBackStack(EffectConfigFragment.class.getName());
                transaction.commit();
                panelController.close();
                break;
            case com.lwploft.bengal.tiger.R.id.btLockscreen:
                transaction.replace(com.lwploft.bengal.tiger.R.id.flContent, new LockscreenFragment(this.context));
                transaction.addToBackStack(LockscreenFragment.class.getName());
                transaction.commit();
                panelController.close();
                break;
            case com.lwploft.bengal.tiger.R.id.btParticle:
                transaction.replace(com.lwploft.bengal.tiger.R.id.flContent, new ParticleConfigFragment(this.context));
                transaction.addToBackStack(ParticleConfigFragment.class.getName());
                transaction.commit();
                panelController.close();

                break;
            case com.lwploft.bengal.tiger.R.id.btSensor:
                transaction.replace(com.lwploft.bengal.tiger.R.id.flContent, new SensorConfigFragment(this.context));
                transaction.addToBackStack(SensorConfigFragment.class.getName());
                transaction.commit();
                panelController.close();
                break;
            case com.lwploft.bengal.tiger.R.id.btTouch:
                transaction.replace(com.lwploft.bengal.tiger.R.id.flContent, new TouchConfigFragment(this.context));
                transaction.addToBackStack(TouchConfigFragment.class.getName());
                transaction.commit();
                panelController.close();
                break;
            case com.lwploft.bengal.tiger.R.id.btAuto:
                transaction.replace(com.lwploft.bengal.tiger.R.id.flContent, new AutoChangeFragment(this.context));
                transaction.addToBackStack(AutoChangeFragment.class.getName());
                transaction.commit();
                panelController.close();
                break;
            // Unlike the other fragment cases, this one leaves the navigation panel open.
            case com.lwploft.bengal.tiger.R.id.btMore:
                transaction.replace(com.lwploft.bengal.tiger.R.id.flContent, new MoreAppsFragment(this.context));
                transaction.addToBackStack(MoreAppsFragment.class.getName());
                transaction.commit();
                break;

        }

    }

    @Override
    public final void onResult(Boolean result) {
    }

    /**
     * The application context is stored, not the activity. The activity goes only to
     * NavigationHelper; onAttach assigns panelController only when this constructor was not used.
     */
    public MasterFragment(Activity activity) {
        this.context = LWPLOFTApplication.appContext;
        panelController = new NavigationHelper(activity);
    }
}
