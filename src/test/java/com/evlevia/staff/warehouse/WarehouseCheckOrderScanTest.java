package com.evlevia.staff.warehouse;

import static com.evlevia.staff.wh.WHScreens.scan;
import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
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

import java.util.ArrayList;
import java.util.List;

/** 盘点操作: open a stock check, scan each location and the goods counted there. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseCheckOrderScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void goodsCountedAtEachScannedLocationAreBookedToTheCheck() {
        server.login("1001", "123456");
        ActivityWarehouseCheckOrder orders = WHScreens.open(ActivityWarehouseHome.class, "盘点操作", ActivityWarehouseCheckOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "CK8641");

        ActivityWarehouseCheckOrderDetail detail = Screen.awaitStarted(ActivityWarehouseCheckOrderDetail.class);
        TextView total = detail.findViewById(R.id.field_total_qty);
        Screen.idleUntil(() -> "5".equals(total.getText().toString()) && !detail.partCodeRules.isEmpty());
        ((CheckBox) detail.findViewById(R.id.chk_autosave)).setChecked(true);

        scan(detail, "G8641");
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));

        TextView counted = detail.findViewById(R.id.field_total_qtyscan);
        String[][] scans = {{"K0301", "G8641", "1"}, {"K0302", "G8642", "2"}};
        for (String[] s : scans) {
            scan(detail, s[0]);
            scan(detail, s[1]);
            Screen.idleUntil(() -> s[2].equals(counted.getText().toString()) && !detail.uploading);
        }
        assertEquals("水泵", ((TextView) detail.findViewById(R.id.field_productname)).getText().toString());
        List<JSONObject> booked = new ArrayList<>();
        for (JSONObject r : server.server().requests()) {
            if (r.getString("path").replace("/", "").equalsIgnoreCase("whcheckorderScan")) booked.add(r.getJSONObject("params"));
        }
        assertEquals(2, booked.size());
        for (int n = 0; n < 2; n++) {
            assertEquals("CK8641", booked.get(n).getString("OrderNo"));
            assertEquals(scans[n][0], booked.get(n).getString("ContainerCode"));
            assertEquals(scans[n][1], booked.get(n).getString("Barcode"));
            assertEquals("1", booked.get(n).getString("QtyScan"));
        }
    }
}
