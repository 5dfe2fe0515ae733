/*
 * Scans the installed packages in doInBackground, off the main thread, then reports through
 * ResultCallback in onPostExecute on the main thread, result first and finish second.
 */
package loader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import config.AppSettings;
import callback.ResultCallback;

/**
 * Fills AppSettings.appList with the package names of the installed apps in the background, then
 * tells the callback on the main thread whether it found any.
 */
public class AppListLoader extends AsyncTask<String, Void, Boolean> {
    public final Context context;
    public final ResultCallback<Boolean> callback;

    public AppListLoader(Context context, ResultCallback<Boolean> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Flag 0 asks for basic package info only, which is enough to read packageName.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            AppSettings.appList.add(info.packageName);
        }
        // The result depends on the whole shared list, so it is true whenever appList holds any
        // entry at all after the scan.
        return !AppSettings.appList.isEmpty();
    }

    @Override
    protected void onPostExecute(Boolean found) {
        callback.onResult(found);
        callback.onFinished();
    }
}
