/*
 * Shows other apps in a ListView by parsing AppSettings.moreAppsData into AppInfo entries for an
 * AppListAdapter. Entries are separated by "<>" and fields by "-", read as option, name and
 * package; an entry with fewer than three fields, or with the package com.lwploft.bengal.tiger, is
 * skipped.
 */
package app.settings.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import config.AppSettings;
import adapter.AppListAdapter;
import model.AppInfo;

public class MoreAppsFragment extends BaseConfigFragment {
    public ListView listView;
    public ArrayList<AppInfo> appList = new ArrayList<>();

    public MoreAppsFragment(Context context) {
        this.context = context;
    }

    public MoreAppsFragment() {
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.layoutView = layoutInflater.inflate(com.lwploft.bengal.tiger.R.layout.fragment_more_apps, viewGroup, false);
        return this.layoutView;
    }

    @Override
    public final void onViewCreated(View view) {
        this.listView = layoutView.findViewById(com.lwploft.bengal.tiger.R.id.listView1);
        // The view is built again on return from the back stack; the list is then filled anew.
        this.appList.clear();
        try {
            // Example: "x-Game-com.ex.game<>bad" yields one entry with option x, name Game and
            // package com.ex.game; "bad" has one field and is dropped.
            for (String str : AppSettings.moreAppsData.split("<>")) {
                String[] split = str.split("-");
                if (split.length >= 3) {
                    String option = split[0].trim();
                    String name = split[1].trim();
                    String packageName = split[2].trim();
                    if (!packageName.equals("com.lwploft.bengal.tiger")) {
                        this.appList.add(new AppInfo(name, option, packageName));
                    }
                }
            }
        } catch (Exception e) {
            // If parsing throws, for example because moreAppsData is null, the entries added so
            // far are kept and the adapter is still set.
            e.printStackTrace();
        }
        this.listView.setAdapter(new AppListAdapter(this.context, this.appList));
    }
}
