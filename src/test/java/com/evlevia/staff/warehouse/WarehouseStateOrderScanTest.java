/*
 * Walks a state change order through scanning and finishing. It opens SO8651 and waits for its
 * total and part code rules. The first location scanned becomes the target, and goods scanned
 * before a source location are refused. Two source-and-goods pairs are then booked and the finish
 * dialog confirmed. The whstateorderScan requests the server recorded must each carry the pair's
 * source location and goods code, plus the single target K0401.
 */
package com.evlevia.staff.warehouse;

import static com.evlevia.staff.wh.WHScreens.scan;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** 库态变更: open a state change order, scan the target location, then each source location and its goods, then finish it. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseStateOrderScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void goodsScannedAtTheirLocationsAreBookedToTheTargetLocation() {
        server.login("1001", "123456");
        ActivityWarehouseStateOrder orders = WHScreens.open(ActivityWarehouseHome.class, "库态变更", ActivityWarehouseStateOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "SO8651");

        ActivityWarehouseStateOrderDetail detail = Screen.awaitStarted(ActivityWarehouseStateOrderDetail.class);
        // Waiting for partCodeRules as well as the total keeps the scans below from running before
        // the screen has its rules.
        Screen.idleUntil(() -> "5".equals(((TextView) detail.findViewById(R.id.field_total_qty)).getText().toString())
                && !detail.partCodeRules.isEmpty());
        assertEquals("质检转良品(QC)", ((TextView) detail.findViewById(R.id.field_cordertypename)).getText().toString());

        scan(detail, "K0401");
        // The target field is filled as soon as the scan is handled, so no wait is needed before
        // this check.
        assertEquals("K0401", ((TextView) detail.findViewById(R.id.field_containercode_to)).getText().toString());
        scan(detail, "G8651");
        // With only the target scanned, goods still need a source location, so G8651 is refused
        // here.
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));

        TextView counted = detail.findViewById(R.id.field_total_qtyscan);
        // Each row holds a source location, a goods code and the scanned count expected after
        // saving that pair.
        String[][] scans = {{"K0301", "G8651", "1"}, {"K0302", "G8652", "2"}};
        for (String[] s : scans) {
            scan(detail, s[0]);
            scan(detail, s[1]);
            detail.findViewById(R.id.btn_save).performClick();
            // Also waits for uploading to clear, so the next pair is not scanned while a save is
            // still pending.
            Screen.idleUntil(() -> s[2].equals(counted.getText().toString()) && !detail.uploading);
        }
        List<JSONObject> booked = new ArrayList<>();
        for (JSONObject r : server.server().requests()) {
            if (r.getString("path").replace("/", "").equalsIgnoreCase("whstateorderScan")) booked.add(r.getJSONObject("params"));
        }
        // Two bookings, one per save; the refused scan and the target scan add none.
        assertEquals(2, booked.size());
        for (int n = 0; n < 2; n++) {
            assertEquals("SO8651", booked.get(n).getString("OrderNo"));
            assertEquals(scans[n][0], booked.get(n).getString("ContainerCode"));
            // Both bookings carry the same target, the one scanned first.
            assertEquals("K0401", booked.get(n).getString("ContainerCodeTo"));
            assertEquals(scans[n][1], booked.get(n).getString("Barcode"));
        }
        // 完成 finishes the order.
        detail.findViewById(R.id.btn_finish).performClick();
        // The finish button raises a confirmation dialog; only its positive button goes on to
        // change the status.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idleUntil(() -> "已完成".equals(((TextView) detail.findViewById(R.id.field_status)).getText().toString()));
    }
}
