/*
 * Registers a screen-off receiver for as long as the service lives and unregisters it on destroy;
 * every screen-off broadcast launches LockScreenActivity. The service can only be started, because
 * onBind returns null.
 */
package com.lwploft.jesus.lockScreen.utils;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.lwploft.jesus.lockScreen.LockScreenActivity;

/**
 * While it runs, shows the lock screen each time the screen turns off.
 */
public class LockscreenService extends Service {
    public final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // FLAG_ACTIVITY_NEW_TASK is required because the launch comes from a service context
            // rather than from an activity.
            startActivity(new Intent(context, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // ACTION_SCREEN_OFF is delivered only to receivers registered in code, so the receiver
        // must live inside this running service.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
