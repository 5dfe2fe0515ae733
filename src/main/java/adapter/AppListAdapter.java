/*
 * Binds AppInfo entries to rows of the item_more_app layout, which must be a lone TextView because
 * getView casts the inflated view to one. A tap on a row calls open, which checks
 * AppSettings.appList, filled by AppListLoader, and falls back to the store link when the package
 * is not listed or has no launch intent.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lwploft.bengal.tiger.R;

import java.util.ArrayList;

import config.AppSettings;
import model.AppInfo;

/**
 * A row per app showing its name. A tap opens the app when it is installed (in
 * AppSettings.appList), else its store page.
 */
public class AppListAdapter extends ArrayAdapter<AppInfo> {
    public AppListAdapter(Context context, ArrayList<AppInfo> apps) {
        super(context, R.layout.item_more_app, apps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter inflates a new row or reuses convertView, and fills it with the item's
        // default text, which the next lines replace with the app name.
        TextView row = (TextView) super.getView(position, convertView, parent);
        AppInfo app = getItem(position);
        row.setText(app.name);
        // The listener is set on every bind because a recycled row would otherwise keep the
        // listener of the app it showed before.
        row.setOnClickListener(view -> open(app));
        return row;
    }

    public void open(AppInfo app) {
        Intent intent = AppSettings.appList.contains(app.packageName)
                ? getContext().getPackageManager().getLaunchIntentForPackage(app.packageName) : null;
        // A listed package can still lack a launcher activity, in which case
        // getLaunchIntentForPackage gives null and the store page opens instead.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName));
        }
        getContext().startActivity(intent);
    }
}
