/*
 * Covers the inbound arrival scan. From the scan screen the test opens the read screen, searches a
 * load number, picks the first load and confirms. Because the two activities are built separately,
 * it passes the read screen's result back to the scan screen by hand through receiveResult. The
 * scan screen then lists the load's two labels. An unknown barcode raises the 条码不存在 dialog, and
 * each known label posted to scan/ArrivalScan removes one row until the list is empty and the
 * total reads 2/2.
 */
package com.evlevia.staff.subawb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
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

/** 进港扫描 of the inbound home (中转操作 / 进港操作 of the main menu). */
@RunWith(RobolectricTestRunner.class)
public class LeaveInScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void arrivalScanTakesTheChosenLoadsLabelsOffTheListAsTheyArePosted() {
        server.login("1001", "123456");
        ActivityLeaveInScan scan = HomeMenu.open(ActivityLeaveHomeIn.class, "中转操作", "进港扫描", ActivityLeaveInScan.class);
        scan.findViewById(R.id.btn_read).performClick();
        // This is the intent the scan screen launched; the same object is handed back in
        // receiveResult so the result answers that request.
        Intent readIntent = HomeMenu.started(ActivityLeaveInScanRead.class);
        ActivityLeaveInScanRead read = Robolectric.buildActivity(ActivityLeaveInScanRead.class, readIntent).setup().get();
        ((EditText) read.findViewById(R.id.field_uid)).setText("PZ6251");
        read.findViewById(R.id.btn_search).performClick();
        PullToRefreshListView loads = read.findViewById(R.id.pull_refresh_list);
        Screen.idleUntil(() -> HomeMenu.rows(loads).size() == 1);
        ListView rows = loads.getRefreshableView();
        // List positions run one ahead of adapter items, as the i + 1 offsets in the other tests
        // show, so position 1 picks the first load.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        read.findViewById(R.id.btn_ok).performClick();
        // The read screen returns the chosen load number as the uid extra, and only after this is
        // its result passed to the scan screen.
        assertEquals("PZ6251", shadowOf(read).getResultIntent().getStringExtra("uid"));
        shadowOf(scan).receiveResult(readIntent, shadowOf(read).getResultCode(), shadowOf(read).getResultIntent());

        PullToRefreshListView labels = scan.findViewById(R.id.pull_refresh_list);
        TextView total = scan.findViewById(R.id.field_totalpcs);
        Screen.idleUntil(() -> HomeMenu.rows(labels).size() == 2);
        HomeMenu.scan(scan.findViewById(R.id.field_barcode), "NO6250");
        // NO6250 is not one of the load's labels; the dialog is the only effect, because the list
        // must still hold two rows for the next wait to reach one.
        Screen.idleUntil(() -> "条码不存在".equals(Screen.dialogTitle()));
        HomeMenu.scan(scan.findViewById(R.id.field_barcode), "IB6251");
        Screen.idleUntil(() -> HomeMenu.rows(labels).size() == 1);
        HomeMenu.scan(scan.findViewById(R.id.field_barcode), "IB6252");
        Screen.idleUntil(() -> HomeMenu.rows(labels).size() == 0);
        // The total reads scanned pieces over the load's pieces, here 2 of 2 once both labels are
        // posted.
        assertEquals("2/2", total.getText().toString());

        List<String> posted = new ArrayList<>();
        for (JSONObject request : server.server().requests()) {
            if (request.getString("path").equals("scan/ArrivalScan")) {
                posted.add(request.getJSONObject("params").getString("uid") + " " + request.getJSONObject("params").getString("barcode"));
            }
        }
        // Each post carries the load number and the label; the rejected barcode produced no
        // ArrivalScan request.
        assertEquals("[PZ6251 IB6251, PZ6251 IB6252]", posted.toString());
    }
}
