/*
 * Initialises xUtils once per process and turns on its debug mode only in debug builds.
 */
package com.evlevia.staff;

import android.app.Application;

import org.xutils.x;

/**
 * The app's Application: sets up xUtils before any screen calls x.http() or x.getDb().
 */
public class StaffApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        x.Ext.setDebug(BuildConfig.DEBUG);
    }
}
