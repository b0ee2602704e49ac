/*
 * Checks the BYD scan screen after logging in. An empty scan sends no request. A scan of WL6191
 * followed by a newline shows WL6191 without the newline, posts it as WLOrder, and shows the 保存成功
 * toast.
 */
package com.evlevia.staff.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BydScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scanPostsTheOrderNumberAndSkipsAnEmptyScan() {
        server.login("1001", "123456");
        ActivityBydScan screen = HomeMenu.open(ActivityOtherHome.class, "其他业务", "BYD扫描", ActivityBydScan.class);
        // The request count before any scan is the baseline for both checks below.
        int before = server.server().requests().size();
        HomeMenu.scan(screen.findViewById(R.id.field_scanbarcode), "");
        // An unchanged count proves the empty scan sent nothing.
        assertEquals(before, server.server().requests().size());

        // The trailing newline in the scanned text does not reach the display or the posted
        // WLOrder.
        HomeMenu.scan(screen.findViewById(R.id.field_scanbarcode), "WL6191\n");
        Screen.idleUntil(() -> "保存成功".equals(Screen.toast()));
        assertEquals("WL6191", ((TextView) screen.findViewById(R.id.field_scantxt)).getText().toString());
        // The request at index before is the first one sent after the baseline, which is this
        // scan's post.
        assertTrue(server.server().requests().toString(), server.server().requests().get(before).getJSONObject("params").getString("WLOrder").equals("WL6191"));
    }
}
