/*
 * Walks a scrap order through scanning and finishing. It opens SC8661, waits for its total and
 * part code rules, and shows that goods scanned before any location are refused. It then books two
 * location-and-goods pairs and confirms the finish dialog. The whscraporderScan requests the
 * server recorded are compared with the scanned pairs in order, and the status field must end as
 * 已完成.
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

/** 库存报废: open a scrap order, scan each location and the goods scrapped from it, then finish it. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseScrapOrderScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void goodsScannedAtTheirLocationsAreBookedAsScrapped() {
        server.login("1001", "123456");
        ActivityWarehouseScrapOrder orders = WHScreens.open(ActivityWarehouseHome.class, "库存报废", ActivityWarehouseScrapOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "SC8661");

        ActivityWarehouseScrapOrderDetail detail = Screen.awaitStarted(ActivityWarehouseScrapOrderDetail.class);
        // Waiting for partCodeRules as well as the total keeps the scans below from running before
        // the screen has its rules loaded.
        Screen.idleUntil(() -> "3".equals(((TextView) detail.findViewById(R.id.field_total_qty)).getText().toString())
                && !detail.partCodeRules.isEmpty());
        assertEquals("损坏报废(BF)", ((TextView) detail.findViewById(R.id.field_cordertypename)).getText().toString());

        scan(detail, "G8661");
        // A goods code scanned with no location first is refused with 请先扫描库位.
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));

        TextView counted = detail.findViewById(R.id.field_total_qtyscan);
        // Each row holds a location, a goods code and the scanned count expected after saving that
        // pair: 1 after the first, 2 after the second.
        String[][] scans = {{"K0301", "G8661", "1"}, {"K0302", "G8662", "2"}};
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
            if (r.getString("path").replace("/", "").equalsIgnoreCase("whscraporderScan")) booked.add(r.getJSONObject("params"));
        }
        // Exactly two booking requests: one per save and none for the refused scan.
        assertEquals(2, booked.size());
        for (int n = 0; n < 2; n++) {
            assertEquals("SC8661", booked.get(n).getString("OrderNo"));
            assertEquals(scans[n][0], booked.get(n).getString("ContainerCode"));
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
