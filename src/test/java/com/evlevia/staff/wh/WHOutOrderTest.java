/*
 * Covers scanning goods out against an order on the 出库操作 detail screen, and undoing a scan. With
 * trip number T2 set and the part rules loaded, a location scan sends nothing, while two labels
 * are posted to ScanOut. A part code counts on its line, and scanning it again in 删除 mode takes it
 * off while the scanned count keeps rising. The second test adds a label rule with a pipe
 * separator to the stub server, and the barcode picked out of a compound label is the one posted.
 */
package com.evlevia.staff.wh;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 出库操作: open an outbound order and scan its goods out on a loading trip; a location scan is no goods; 删除 takes a scan back. */
@RunWith(RobolectricTestRunner.class)
public class WHOutOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void goodsScannedOnALoadingTripArePostedAgainstTheOrder() {
        server.login("1001", "123456");
        ActivityWHOutOrder orders = WHScreens.open(ActivityWHHome.class, "出库操作", ActivityWHOutOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "GO8131");

        ActivityWHOutOrderDetail detail = Screen.awaitStarted(ActivityWHOutOrderDetail.class);
        TextView total = detail.findViewById(R.id.field_total_qty);
        // The order has loaded once its total of 20 is shown.
        Screen.idleUntil(() -> "20".equals(total.getText().toString()));
        ((EditText) detail.findViewById(R.id.field_bianci)).setText("T2");
        // Scans are only judged correctly once the part code rules have loaded.
        Screen.idleUntil(() -> !detail.partCodeRules.isEmpty());
        // A location scan is not taken as goods, so no ScanOut request is recorded for it.
        scan(detail, "K0101");
        assertTrue(server.server().records("wh/outorder/ScanOut").isEmpty());

        TextView scanned = detail.findViewById(R.id.field_currentpcs);
        scan(detail, "OB-1");
        // Each accepted label raises the scanned count by one.
        Screen.idleUntil(() -> "1".equals(scanned.getText().toString()));
        scan(detail, "OB-2");
        Screen.idleUntil(() -> "2".equals(scanned.getText().toString()));
        assertEquals(2, server.server().records("wh/outorder/ScanOut").size());
        JSONObject last = WHScreens.posted(server, "whoutorder/ScanOut");
        assertEquals("GO8131", value(last, "OrderNo"));
        assertEquals("OB-2", value(last, "Barcode"));
        assertEquals("T2", value(last, "OutBianci"));

        // A part of the order counts on its line; in 删除 mode the same scan takes it off again.
        TextView counted = detail.findViewById(R.id.field_total_qtyscan);
        // Scanning the part code P8131 counts one piece on that part's line.
        scan(detail, "P8131");
        Screen.idleUntil(() -> "1".equals(counted.getText().toString()));
        ((CheckBox) detail.findViewById(R.id.chk_delflag)).setChecked(true);
        scan(detail, "P8131");
        // The scanned count still rises with the delete-mode scan, from 3 to 4, while the line's
        // count drops back to 0.
        Screen.idleUntil(() -> "4".equals(scanned.getText().toString()));
        assertEquals("0", counted.getText().toString());
    }

    @Test
    public void aLabelRuleWithAPipeSeparatorPostsTheBarcodeItPicksOut() {
        // The rule is added to the stub's records before login, so the detail screen fetches it
        // along with the rules it loads anyway. It splits a label on "|" into 3 segments and takes
        // the segment at index 1 as the barcode.
        server.server().records("wh/barcoderule").add(JSON.parseObject(
                "{\"ID\": 1, \"RuleType\": 0, \"Separator\": \"|\", \"Segments\": 3, \"BarcodeStart\": 1}"));
        server.login("1001", "123456");
        ActivityWHOutOrder orders = WHScreens.open(ActivityWHHome.class, "出库操作", ActivityWHOutOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "GO8131");

        ActivityWHOutOrderDetail detail = Screen.awaitStarted(ActivityWHOutOrderDetail.class);
        Screen.idleUntil(() -> "20".equals(Screen.text(detail, R.id.field_total_qty)));
        ((EditText) detail.findViewById(R.id.field_bianci)).setText("T2");
        // The screen has both rules, the one added above and the other one it fetches, before the
        // compound label is scanned.
        Screen.idleUntil(() -> detail.barcodeRules.size() == 2);
        // "LB|OB-3|X" splits into LB, OB-3 and X, and index 1 gives OB-3, which is the barcode
        // posted.
        scan(detail, "LB|OB-3|X");
        assertEquals("OB-3", value(WHScreens.posted(server, "whoutorder/ScanOut"), "Barcode"));
    }
}
