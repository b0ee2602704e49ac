/*
 * Gives each test a fresh local server and points the app at it. before() starts the server and
 * writes its address into the stored settings; after() first ends screen work, then stops the
 * server and closes the app database. login drives the real login screen against that server, so
 * it works only between before() and after(). The static running field shares the current server
 * with other test helpers.
 */
package com.evlevia.staff.testing;

import android.content.Context;
import android.widget.EditText;

import com.evlevia.staff.ActivityLogin;
import com.evlevia.staff.R;
import com.evlevia.staff.util.DBUtil;
import com.evlevia.staff.util.SPUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import stubserver.StubServer;

/**
 * Per test: starts the stand-in company server (stubs/server) on 127.0.0.1 with a free port and
 * points the app's server settings (main, WMS and TMS addresses) at it. Afterwards it lets the app's
 * background work end and closes the printers, so none of it reaches the next test, then stops the
 * server and closes the app's database.
 */
public class ServerRule extends ExternalResource {
    private StubServer server;
    /** The server of the test that runs now, for Screen.settle. */
    static StubServer running;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system pick a free port, so parallel or repeated runs never clash on a
        // fixed one; port() reports the port that was picked.
        server = StubServer.start(0);
        running = server;
        String url = "http://127.0.0.1:" + server.port() + "/api/";
        SPUtil.setServer(context(), true, url, url);
        SPUtil.saveConfig(context(), "SP_HLYE", "server_wms_url", url, SPUtil.STRING_TYPE, true);
        SPUtil.saveConfig(context(), "SP_HLYE", "server_tms_url", url, SPUtil.STRING_TYPE, true);
    }

    @Override
    protected void after() {
        // Screen work is ended while the server is still up, so requests still in flight do not
        // run against a closed port.
        Screen.finish();
        server.stop();
        // Closing fails when the test never touched the database; the exception is swallowed so
        // teardown still ends normally.
        try {
            x.getDb(DBUtil.getDbConfig(context())).close();
        } catch (Exception ignored) {
            // nothing was opened
        }
    }

    public StubServer server() {
        return server;
    }

    /** Logs in through ActivityLogin, so the settings hold what a real login stores. */
    public ActivityLogin login(String userId, String pwd) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_username)).setText(userId);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
        // The wait ends on either a stored token (accepted) or a shown dialog (rejected), so a
        // refused login also returns instead of waiting on a token that never comes.
        Screen.idleUntil(() -> !SPUtil.getUserToken(context()).isEmpty() || Screen.dialogTitle() != null);
        return login;
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
