/*
 * Resolves the app's launcher entry, checks that it is an alias targeting the login screen with
 * the expected alias label, then opens login through that alias and checks that the login button
 * is shown.
 */
package com.evlevia.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import com.evlevia.staff.util.APPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherOpensLoginWithTheAliasBranding() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // setPackage restricts resolution to this app, so no other launcher activity can answer
        // the query.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        // The resolved component is the alias, so its targetActivity is compared here; the screen
        // is then started by the alias's own name.
        assertEquals(ActivityLogin.class.getName(), launcher.activityInfo.targetActivity);
        assertEquals("HLY", APPUtil.getLauncherActivityAliasLabel(context));

        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class,
                new Intent().setClassName(context, launcher.activityInfo.name)).setup().get();
        Button button = login.findViewById(R.id.btn_login);
        assertTrue(button.isShown());
    }
}
