/*
 * Opens the account screen from the home menu, checks that it shows the signed-in user and app
 * label, then confirms quit. After quit the stored token, saved departments and local Transport
 * table must be cleared, and the home screen must finish too. A second test checks that the fifth
 * tap on the server label opens server settings for a result.
 */
package com.evlevia.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.evlevia.staff.model.Transport;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.DBUtil;
import com.evlevia.staff.util.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheAccountAndQuitLogsOut() throws Exception {
        ActivityMain main = HomeMenuTest.main(server, "1001", "123456");
        HomeMenuTest.open(main, "我的账户");
        ActivityMyAccount account = Screen.awaitStarted(ActivityMyAccount.class);
        assertEquals("张三", ((TextView) account.findViewById(R.id.txt_user_name)).getText().toString());
        assertEquals("1001", ((TextView) account.findViewById(R.id.txt_user_id)).getText().toString());
        assertEquals("HLY", ((TextView) account.findViewById(R.id.txt_appname)).getText().toString());
        // Checking that the table exists before quitting lets the later assertFalse show that
        // quitting dropped it.
        assertTrue(x.getDb(DBUtil.getDbConfig(account)).getTable(Transport.class).tableIsExists());

        account.findViewById(R.id.btn_quit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出吗？", Screen.dialogTitle());
        // Only the positive button is pressed; until then nothing is cleared.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the screen to finish, because the logout work can complete after the click
        // returns.
        Screen.idleUntil(account::isFinishing);

        // After logout the token reads as an empty string, while the saved departments read as
        // null.
        assertEquals("", SPUtil.getUserToken(account));
        assertNull(SPUtil.readDepts(account));
        assertFalse(x.getDb(DBUtil.getDbConfig(account)).getTable(Transport.class).tableIsExists());
        // Quitting also finishes the home menu that opened the account screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void fiveTapsOnTheServerLabelOpenServerSettings() {
        ActivityMyAccount account = Robolectric.buildActivity(ActivityMyAccount.class).setup().get();
        View label = account.findViewById(R.id.txt_server_env);
        // Four taps must start nothing; only the fifth opens settings.
        for (int i = 0; i < 4; i++) label.performClick();
        assertNull(shadowOf(account).getNextStartedActivity());
        label.performClick();
        // Read as a for-result start, so the settings screen must be launched with
        // startActivityForResult here, unlike the logo gesture in LoginTest.
        assertEquals(ActivityServerSetting.class.getName(),
                shadowOf(account).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
