/*
 * Drives the unload scan screen. One test checks that the read button opens a load search for
 * result, and that the chosen load's uid is returned as the "uid" extra. The other test scans by
 * load. A scan lists the pieces of the scanned piece's load. Scanning a listed piece posts
 * logistic/UnloadScan and removes it. Scanning a piece missing from a non-empty list is refused.
 * The totalpcs counter reads as unloaded over listed.
 */
package com.evlevia.staff.logistic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** 卸货扫描: by load, a scan lists the piece's load; each listed piece scanned is posted as unloaded and leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class LogisticUnloadScanTest {
    /**
     * Each test gets its own fake server; the first test adds a load record to it directly.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theReadButtonOpensTheReadScreen() {
        ActivityLogisticUnloadScan screen = Menus.click(Menus.openFromMain(server, ActivityLogisticHome.class),
                ActivityLogisticUnloadScan.class);
        screen.findViewById(R.id.btn_read).performClick();
        // The read screen is opened for a result, so the chosen uid comes back to the scan screen.
        Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ActivityLogisticInScanRead.class.getName(), opened.getComponent().getClassName());

        // The loads found are listed; the chosen one goes back to the scan.
        server.server().records("logistic/getPeizForScanIn").add(JSONObject.parseObject(
                "{\"ID\": 24202, \"Uid\": \"PZ24202\", \"FDep\": \"广州\", \"Pass\": \"汽运\", \"Indate\": \"2026-12-14 09:00:00\"}"));
        ActivityLogisticInScanRead read = Robolectric.buildActivity(ActivityLogisticInScanRead.class, opened).setup().get();
        ((EditText) read.findViewById(R.id.field_uid)).setText("PZ24202");
        read.findViewById(R.id.btn_search).performClick();
        PullToRefreshListView rows = read.findViewById(R.id.pull_refresh_list);
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 1);
        assertEquals("PZ24202 汽运", HomeMenu.cell(rows, 0, R.id.field_uid) + " " + HomeMenu.cell(rows, 0, R.id.field_pass));
        // Position 1 selects the first data row, since the pull-to-refresh header takes position
        // 0; OK then returns its uid.
        rows.getRefreshableView().performItemClick(null, 1, 0);
        read.findViewById(R.id.btn_ok).performClick();
        assertEquals("PZ24202", shadowOf(read).getResultIntent().getStringExtra("uid"));
    }

    @Test
    public void listedPiecesArePostedWithTheirLoadAndCounted() {
        ActivityLogisticUnloadScan screen = Menus.click(Menus.openFromMain(server, ActivityLogisticHome.class),
                ActivityLogisticUnloadScan.class);
        // The by-load mode applies to all the scans below.
        screen.findViewById(R.id.rdo_type_uid).performClick();
        PullToRefreshListView rows = screen.findViewById(R.id.pull_refresh_list);
        // The first scan lists the piece's load without unloading it, so the counter starts at
        // 0/1.
        Screen.scan(screen, R.id.field_barcode, "LB16071\n");
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 1);
        assertEquals("0/1|U16071 AW16071 北京", Screen.text(screen, R.id.field_totalpcs) + "|" + HomeMenu.cell(rows, 0, R.id.field_uid)
                + " " + HomeMenu.cell(rows, 0, R.id.field_awbno) + " " + HomeMenu.cell(rows, 0, R.id.field_fdest));

        // A piece that is not in the list is refused here and not posted.
        Screen.scan(screen, R.id.field_barcode, "LB16099");
        Screen.idleUntil(() -> "条码不存在".equals(Screen.dialogTitle()));

        // Scanning the listed piece posts it as unloaded and removes it from the list: 1/1.
        Screen.scan(screen, R.id.field_barcode, "LB16071");
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 0);
        assertEquals("1/1", Screen.text(screen, R.id.field_totalpcs));
        // With the list empty, a new piece is not refused; its load is listed instead.
        Screen.scan(screen, R.id.field_barcode, "LB16072");
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 1);
        Screen.scan(screen, R.id.field_barcode, "LB16072");
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 0);
        // The counter accumulates across loads: two unloaded out of two listed.
        assertEquals("2/2", Screen.text(screen, R.id.field_totalpcs));
        List<String> posted = new ArrayList<>();
        for (JSONObject r : server.server().requests()) {
            if (r.getString("path").equals("logistic/UnloadScan")) {
                JSONObject p = r.getJSONObject("params");
                // The posted params carry the load uid, the barcode and the count type.
                posted.add(p.getString("uid") + " " + p.getString("barcode") + " " + p.getString("CountType"));
            }
        }
        // Each listed piece is posted exactly once; the listing scans and the refused scan post
        // nothing.
        assertEquals("[U16071 LB16071 0, U16071 LB16072 0]", posted.toString());
    }
}
