/*
 * Tests goods receipt: choosing a receipt from the list opens its detail, where a storage location
 * is scanned first and then each goods code. With auto-save off, each goods line is entered with a
 * quantity and saved by hand. The test then reads the scan-in records the server stored for that
 * receipt and checks them in order. A second test finishes the list screen while its load is
 * failing and expects no dialog.
 */
package com.evlevia.staff.warehouse;

import static com.evlevia.staff.wh.WHScreens.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** 来货入库: open a receipt, scan the storage location, then each of its goods, and book them in. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseInOrderScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void goodsOfTheReceiptAreBookedIntoTheScannedLocation() {
        server.login("1001", "123456");
        ActivityWarehouseInOrder orders = WHScreens.open(ActivityWarehouseHome.class, "来货入库", ActivityWarehouseInOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "RC8611");

        ActivityWarehouseInOrderDetail detail = Screen.awaitStarted(ActivityWarehouseInOrderDetail.class);
        // RC8611 is not seeded here; the test relies on the server's own records giving it a
        // delivery total of 7.
        Screen.idleUntil(() -> "7".equals(((TextView) detail.findViewById(R.id.field_total_qty_delivery)).getText().toString())
                && !detail.partCodeRules.isEmpty());
        ((CheckBox) detail.findViewById(R.id.chk_autosave)).setChecked(false);

        // Auto-save is off, yet goods scanned before a location are still refused with a dialog
        // asking for the location.
        scan(detail, "G8611");
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));
        scan(detail, "K0101");
        assertEquals("K0101", ((TextView) detail.findViewById(R.id.field_containercode)).getText().toString());
        // A code that is not on the receipt gives a dialog naming that code.
        scan(detail, "G0000");
        Screen.idleUntil(() -> "此来货单没找到零件号：G0000".equals(Screen.dialogTitle()));

        TextView pcs = detail.findViewById(R.id.field_currentpcs);
        // Each pair is a goods code and the quantity entered for it before saving.
        String[][] goods = {{"G8611", "2"}, {"G8612", "1"}};
        for (int n = 0; n < goods.length; n++) {
            scan(detail, goods[n][0]);
            assertEquals(goods[n][0], ((TextView) detail.findViewById(R.id.field_goodscode)).getText().toString());
            ((AmountView) detail.findViewById(R.id.field_qty)).setAmount(Integer.parseInt(goods[n][1]));
            detail.findViewById(R.id.btn_save).performClick();
            // The piece counter counts saved lines, so it reads 1 then 2 whatever quantities were
            // entered.
            String expected = String.valueOf(n + 1);
            Screen.idleUntil(() -> expected.equals(pcs.getText().toString()) && !detail.uploading);
        }
        List<JSONObject> scans = new ArrayList<>();
        // Records are filtered to RC8611 so that scan-ins for other orders in the store do not
        // count.
        for (JSONObject r : server.server().records("wh/receipt/ScanIn")) {
            if ("RC8611".equals(r.getString("OrderNo"))) scans.add(r);
        }
        assertEquals(2, scans.size());
        for (int n = 0; n < goods.length; n++) {
            assertEquals("RC8611", scans.get(n).getString("OrderNo"));
            assertEquals("K0101", scans.get(n).getString("ContainerCode"));
            assertEquals(goods[n][0], scans.get(n).getString("Barcode"));
            // Qty is compared as a string, so the stored 2 must read back as "2".
            assertEquals(goods[n][1], scans.get(n).getString("Qty"));
        }
    }

    @Test
    public void listsThatFailToLoadAfterTheScreenIsLeftShowNoDialog() {
        server.login("1001", "123456");
        // The addresses are changed before the list screen is built, so its first load fails after
        // the screen is finished.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Robolectric.buildActivity(ActivityWarehouseInOrder.class).create().get().finish(); // left before it loaded
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
