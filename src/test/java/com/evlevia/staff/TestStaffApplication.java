package com.evlevia.staff;

import java.lang.reflect.Field;

import org.xutils.x;

/**
 * Robolectric's Application for tests (it picks Test + the app's class in the same package).
 * xUtils keeps the first Application it is given in a static field, so each test's fresh
 * Application is handed to it again before the app's own set-up runs.
 */
public class TestStaffApplication extends StaffApplication {
    @Override
    public void onCreate() {
        try {
            Field app = x.Ext.class.getDeclaredField("app");
            app.setAccessible(true);
            app.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
