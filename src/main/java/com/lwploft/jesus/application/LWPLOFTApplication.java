/*
 * Runs before any activity or service, so the static instance and appContext are set, and the
 * stored settings are loaded into AppSettings, before other code reads them.
 */
package com.lwploft.jesus.application;

import android.app.Application;
import android.content.Context;

import config.AppSettings;

/**
 * The application: keeps itself and its context where the settings pages and stores reach them,
 * and reads back the stored settings.
 */
public class LWPLOFTApplication extends Application {
    public static Context appContext;
    public static LWPLOFTApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        AppSettings.load(this);
    }
}
