/*
 * Covers login against the server rule. A good login goes through the download screen to the home
 * menu, and bad input shows a dialog. A hidden tap gesture on the logo opens server settings.
 */
package com.evlevia.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evlevia.staff.model.Transport;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void loginDownloadsBaseDataAndOpensTheHomeMenu() throws Exception {
        server.login("1001", "123456");
        // The download screen is awaited first and the main menu second, matching the order in
        // which login starts them.
        Screen.awaitStarted(ActivityDownloadData.class);
        ActivityMain main = Screen.awaitStarted(ActivityMain.class);

        // The download must have saved exactly two Transport rows into the local database that
        // DBUtil configures.
        assertEquals(2, x.getDb(DBUtil.getDbConfig(main)).selector(Transport.class).count());
        assertEquals("张三-广州仓-广州", ((TextView) main.findViewById(R.id.txt_currentUser)).getText().toString());
        GridView grid = main.findViewById(R.id.gridView1);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            codes.add(((TextView) cell.findViewById(R.id.txt_item_code)).getText().toString());
        }
        // Codes are read from each grid cell's code view. The whole list is the failure message,
        // so a missing entry shows what the menu held instead.
        assertTrue(codes.toString(), codes.contains("printerSetting") && codes.contains("myaccount"));
    }

    @Test
    public void emptyUserIdShowsTheErrorDialogAndSendsNothing() {
        server.login("", "123456");
        assertEquals("登录错误", Screen.dialogTitle());
        // No request was recorded, so an empty user id is rejected before anything is sent.
        assertTrue(server.server().requests().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // The dialog message must be the server's own error text, prefixed with the user id.
        server.login("1001", "654321");
        assertEquals("获取数据失败", Screen.dialogTitle());
        assertEquals("1001:用户名或密码错误", Screen.dialogMessage());
    }

    @Test
    public void fourTapsOnTheLogoWithinThreeSecondsOpenServerSettings() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        View logo = login.findViewById(R.id.img_logo);
        for (int i = 0; i < 3; i++) logo.performClick();
        // Three taps in quick succession must start nothing; only the fourth starts the settings
        // screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        logo.performClick();
        assertEquals(ActivityServerSetting.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
