/*
 * Checks that the server address saved through the settings screen is the one a later login
 * reaches. A dummy address is stored, the screen must show it, and saving the previous address
 * back must send the login to the rule's server.
 */
package com.evlevia.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theSavedServerIsWhereTheLoginGoes() {
        // This is the address in effect before the test, and the rule's server answers on it. It
        // is typed back into the field so that the login after the save reaches that server.
        String url = SPUtil.getServer(RuntimeEnvironment.getApplication());
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/");
        ActivityServerSetting setting = Robolectric.buildActivity(ActivityServerSetting.class).setup().get();
        assertEquals("http://127.0.0.1:1/api/", ((EditText) setting.findViewById(R.id.field_prod)).getText().toString());
        ((EditText) setting.findViewById(R.id.field_prod)).setText(url);
        setting.findViewById(R.id.btn_save).performClick();
        assertTrue(setting.isFinishing());

        server.login("1001", "123456");
        // The login must be the first request the rule's server saw. Slashes are removed so that a
        // leading or trailing one in the recorded path does not matter.
        assertEquals("Login", server.server().requests().get(0).getString("path").replace("/", ""));
        assertTrue(!SPUtil.getUserToken(setting).isEmpty());
    }
}
