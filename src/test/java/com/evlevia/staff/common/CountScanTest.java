/*
 * Tests the count-scan list and detail screens, reached from the recall home against the fake
 * server. The first test shows that a save without a scan type is refused and asks no SID. It then
 * shows that a reference known to the fake data opens its stored count, while an unknown one gets
 * a new cmscan record whose SID is passed to the detail. The second test ticks auto-save and then
 * delete, and checks that a rescanned barcode is posted again with a delete flag. The scans helper
 * reads those posted barcodes back in order.
 */
package com.evlevia.staff.common;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.ActivityRecallHome;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** 清点扫描: a new count scan of a type and document number opens that scan's detail. */
@RunWith(RobolectricTestRunner.class)
public class CountScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aNewCountScanOpensItsDetailAndNeedsAType() {
        ActivityRecallHome home = Menus.openFromMain(server, ActivityRecallHome.class);
        ActivityCountScan screen = Menus.click(home, ActivityCountScan.class);
        screen.findViewById(R.id.btn_add).performClick();
        ((EditText) screen.findViewById(R.id.field_refno)).setText("R-7002");
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "请选择扫描类型".equals(Screen.dialogTitle()));
        // The whole request log, turned into a string, holds no getSID, so the refused save never
        // reached the SID request.
        assertFalse(server.server().requests().toString().contains("getSID"));

        ((Spinner) screen.findViewById(R.id.spinner_stype)).setSelection(2);
        // Position 2 of the type spinner is the type the detail shows as 出库.
        screen.findViewById(R.id.btn_save).performClick();
        ActivityCountScanDetail detail = Screen.awaitStarted(ActivityCountScanDetail.class);
        // R-7002 matches a stored count. The detail is therefore started with that count's SID and
        // shows its finished status and a scanned quantity of 9.
        assertEquals("CS7002", detail.getIntent().getStringExtra("SID"));
        Screen.idleUntil(() -> "R-7002".equals(text(detail, R.id.field_refno)));
        assertEquals("CS7002|出库|已结束|9", text(detail, R.id.field_sid) + "|" + text(detail, R.id.field_stype) + "|"
                + text(detail, R.id.field_status) + "|" + text(detail, R.id.field_qtyscan));

        // A reference that no stored count has gets a count of its own.
        ActivityCountScan again = Menus.click(home, ActivityCountScan.class);
        // The same home opens the list again for a second add.
        again.findViewById(R.id.btn_add).performClick();
        ((EditText) again.findViewById(R.id.field_refno)).setText("R-24001");
        ((Spinner) again.findViewById(R.id.spinner_stype)).setSelection(2);
        again.findViewById(R.id.btn_save).performClick();
        ActivityCountScanDetail created = Screen.awaitStarted(ActivityCountScanDetail.class);
        // The new count is the third cmscan record on the fake server (index 2), and its SID is
        // the one the detail was started with.
        String sid = server.server().records("cmscan").get(2).getString("SID");
        assertEquals(sid, created.getIntent().getStringExtra("SID"));
        Screen.idleUntil(() -> "R-24001".equals(text(created, R.id.field_refno)));
        // A freshly made count shows 进行中 rather than the finished status of the stored one.
        assertEquals(sid + "|出库|进行中", text(created, R.id.field_sid) + "|" + text(created, R.id.field_stype) + "|"
                + text(created, R.id.field_status));
    }

    @Test
    public void aTickedDeleteSendsABarcodeScannedJustBefore() {
        ActivityCountScan screen = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class), ActivityCountScan.class);
        screen.findViewById(R.id.btn_add).performClick();
        ((EditText) screen.findViewById(R.id.field_refno)).setText("R-24002");
        ((Spinner) screen.findViewById(R.id.spinner_stype)).setSelection(2);
        screen.findViewById(R.id.btn_save).performClick();
        ActivityCountScanDetail detail = Screen.awaitStarted(ActivityCountScanDetail.class);
        Screen.idleUntil(() -> "R-24002".equals(text(detail, R.id.field_refno)));
        ((CheckBox) detail.findViewById(R.id.chk_autosave)).setChecked(true);
        // With auto-save ticked, the scan is posted and listed without pressing save, which leaves
        // one row.
        Screen.scan(detail, R.id.field_barcode, "B24002");
        Screen.idleUntil(() -> Screen.rows(((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView()) == 1);
        ((CheckBox) detail.findViewById(R.id.chk_delete)).setChecked(true);
        // The same barcode rescanned with delete ticked becomes the second cmscan/Scan request,
        // with delete set to 1.
        Screen.scan(detail, R.id.field_barcode, "B24002");
        Screen.idleUntil(() -> scans().size() == 2);
        assertEquals("B24002|1", scans().get(1).getString("Barcode") + "|" + scans().get(1).getString("delete"));
    }

    /**
     * Returns the params of every cmscan/Scan request in the order the server received them.
     */
    private List<JSONObject> scans() {
        return server.server().requests().stream().filter(r -> r.getString("path").equals("cmscan/Scan"))
                .map(r -> r.getJSONObject("params")).collect(Collectors.toList());
    }
}
