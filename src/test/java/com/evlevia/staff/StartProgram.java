/*
 * Starts one screen or service of the app by hand under Robolectric and dumps what it shows to
 * standard output. start stores the server address and can drive the login screen through to the
 * main menu. It then builds an intent for the launcher activity or a named component, adds string
 * extras and starts it. The two print overloads walk the activity's decor view and report any
 * dialog or toast that Screen reports.
 */
package com.evlevia.staff;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start under its host (run by ./start, not part of the test suite): points the
 * server setting at -Dstart.server, optionally logs in (-Dstart.login=user:password) through the
 * download screen to the main menu, then starts the launcher activity (without a login), or the component -Dstart.component (e.g. wh.ActivityWHHome) with the
 * extras -Dstart.extras (key=value,key=value) as `am start` would, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // start.server has no default, so with the property unset setServer receives null for both
        // addresses.
        String url = System.getProperty("start.server");
        SPUtil.setServer(context, true, url, url);
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty()) {
            // The split limit of 2 keeps any later colons in the password. For example, "1001:a:b"
            // gives the user 1001 and the password "a:b".
            ActivityLogin screen = Robolectric.buildActivity(ActivityLogin.class).setup().get();
            ((EditText) screen.findViewById(R.id.edit_username)).setText(login.split(":", 2)[0]);
            ((EditText) screen.findViewById(R.id.edit_pwd)).setText(login.split(":", 2)[1]);
            screen.findViewById(R.id.btn_login).performClick();
            // The download screen is awaited first, then the main menu it leads to. The main
            // menu's view tree is what gets printed for a login.
            Screen.awaitStarted(ActivityDownloadData.class);
            print(Screen.awaitStarted(ActivityMain.class));
        }
        String component = System.getProperty("start.component", "");
        // With a login and no component, the main menu already printed is the result, so no
        // launcher activity is started on top of it.
        if (!login.isEmpty() && component.isEmpty()) return;
        Intent intent = new Intent();
        if (component.isEmpty()) {
            // With no component named, the package's launcher activity is resolved as `am start`
            // would. For an activity-alias, name is the alias the intent is addressed to, while
            // targetActivity names the real class used for the class lookup.
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
            component = launcher.activityInfo.targetActivity;
            intent.setClassName(context, launcher.activityInfo.name);
        } else {
            // Short names get the app package in front: ".wh.ActivityWHHome" and
            // "wh.ActivityWHHome" both become com.evlevia.staff.wh.ActivityWHHome. A name
            // containing "com." is used as given.
            component = component.startsWith(".") || !component.contains("com.") ? "com.evlevia.staff." + component.replaceFirst("^\\.", "") : component;
            intent.setComponent(new ComponentName(context, component));
        }
        // Each entry is cut at its first '=', so "a=b=c" gives key a and the String value "b=c".
        // Entries without '=' are skipped, including the single empty entry when the property is
        // unset.
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            if (extra.contains("=")) intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        }
        Class<?> type = Class.forName(component);
        // A Service is created and given one start command with flags 0 and start id 1 instead of
        // being shown. Only its name is printed.
        if (Service.class.isAssignableFrom(type)) {
            Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1);
            System.out.println("== started service " + component);
            return;
        }
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        // The activity gets about 1.5 seconds of idling so that its requests and callbacks can
        // land before its views are dumped.
        long end = System.currentTimeMillis() + 1500;
        Screen.idleUntil(() -> System.currentTimeMillis() > end);
        print(activity);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView(), "");
        // The dialog line is printed when either the title or the message is set; the missing part
        // prints as null.
        if (Screen.dialogTitle() != null || Screen.dialogMessage() != null) {
            System.out.println("dialog: " + Screen.dialogTitle() + " / " + Screen.dialogMessage());
        }
        if (Screen.toast() != null) System.out.println("toast: " + Screen.toast());
    }

    /**
     * Prints one indented line for each visible view, then recurses into its children two spaces
     * deeper. A view that isn't VISIBLE is dropped together with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids whose top byte is 0x7f, the app's own resource package, are named. Framework
        // ids and generated ids print no name.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        StringBuilder line = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) line.append(" \"").append(((TextView) view).getText()).append('"');
        if (view instanceof CompoundButton) line.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) line.append(" items=").append(((AdapterView<?>) view).getAdapter().getCount());
        // Containers with neither an id nor any state are not printed, but their children are
        // still visited at the deeper indent.
        if (!id.isEmpty() || line.length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
