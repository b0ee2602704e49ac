/*
 * Prepares each Robolectric test's Application inside onCreate, before StaffApplication's own
 * start-up runs.
 */
package com.evlevia.staff;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.xutils.x;

/**
 * Robolectric's Application for tests (it picks Test + the app's class in the same package).
 * xUtils keeps the first Application it is given in a static field, so each test's fresh
 * Application is handed to it again before the app's own set-up runs. As Android does, and
 * Robolectric does not, the manifest's content providers are created before the app's onCreate.
 * <p>
 * Robolectric's spinner shadow hands setSelection(int) to the listener itself, and the spinner's
 * layout hands it on again, so each choice reached the screen twice and its request went out twice;
 * the second answer could land after the test had gone on. With robolectric.useRealSpinnerSelection
 * the choice reaches the listener once, through the layout, as on a device.
 */
public class TestStaffApplication extends StaffApplication {
    @Override
    public void onCreate() {
        // This is set first, ahead of the app's set-up and any screen a test builds, so every
        // spinner created during the run sees it.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            Field app = x.Ext.class.getDeclaredField("app");
            app.setAccessible(true);
            // Passing null as the target is how a static field is set. Clearing it lets the app's
            // set-up register this test's Application instead of an earlier test's.
            app.set(null, null);
            // Each provider class is loaded by name and registered under the authority the
            // manifest declares for it. This happens before super.onCreate, so the app's set-up
            // can already query the providers.
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            // Any lookup failure stops start-up, instead of letting tests run without providers or
            // with a stale application.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
