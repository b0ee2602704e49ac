/*
 * Covers stock counting: searching the list, opening a count, scanning a location before any item,
 * saving each scan as a mallcheckorder/Scan request, resetting the scanned counts and finishing
 * after a confirm dialog. The two shorter tests point both server addresses at an unreachable
 * local port, build a screen, finish it at once and assert that no dialog appears after its failed
 * load. scans() gathers the params of Scan requests from the log kept by the rule's server.
 */
package com.evlevia.staff.mall;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.testing.Screen.text;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.WHScreens;
import com.evlevia.staff.wms.WmsMenus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** 盘点操作: open a stock count, scan the location and each counted item, count again, then finish the count. */
@RunWith(RobolectricTestRunner.class)
public class MallCheckOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void countedItemsArePostedAndTheCountIsFinished() {
        ActivityMallCheckOrder orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityMallHome.class), ActivityMallCheckOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        // Waiting for CK13002 means the list has loaded before CK13001 is clicked.
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(orders), "CK13002") >= 0);
        WHScreens.clickRow(orders, "CK13001");

        ActivityMallCheckOrderDetail detail = Screen.awaitStarted(ActivityMallCheckOrderDetail.class);
        // Waits both for the planned total and for the location rules request to go out; the
        // settle below then lets its answer land.
        Screen.idleUntil(() -> "7".equals(text(detail, R.id.field_total_qty))
                && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle(); // the location rules' answer
        assertEquals("CK13001", text(detail, R.id.field_orderno));
        assertEquals("盘点中", text(detail, R.id.field_status));

        // An item scanned before any location is refused with a dialog; the location scanned next
        // fills the container field.
        scan(detail, R.id.field_search, "MB13001");
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));
        scan(detail, R.id.field_search, "K0101");
        assertEquals("K0101", text(detail, R.id.field_containercode));
        String[] codes = {"MB13001", "QR13002"};
        // Each pass scans and then saves; the current count reads i + 1, so the second pass waits
        // for 2.
        for (int i = 0; i < codes.length; i++) {
            scan(detail, R.id.field_search, codes[i]);
            detail.findViewById(R.id.btn_save).performClick();
            String count = String.valueOf(i + 1);
            Screen.idleUntil(() -> count.equals(text(detail, R.id.field_currentpcs)));
        }
        // Though QR13002 was scanned second, the test expects both the barcode field and the
        // second posted scan to read MB13002.
        assertEquals("MB13002", text(detail, R.id.field_barcode));
        assertEquals("2", text(detail, R.id.field_total_qtyscan));
        List<JSONObject> scans = scans();
        assertEquals(2, scans.size());
        assertEquals("CK13001", value(scans.get(0), "OrderNo"));
        assertEquals("K0101", value(scans.get(0), "ContainerCode"));
        assertEquals("MB13001", value(scans.get(0), "Barcode"));
        assertEquals("1", value(scans.get(0), "QtyScan"));
        assertEquals("MB13002", value(scans.get(1), "Barcode"));

        // 重新盘点 sets every line back to 0.
        detail.findViewById(R.id.btn_recheck).performClick();
        // Recheck zeroes the scanned total but leaves the planned total of 7.
        Screen.idleUntil(() -> "0".equals(text(detail, R.id.field_total_qtyscan)));
        assertEquals("7", text(detail, R.id.field_total_qty));

        detail.findViewById(R.id.btn_finish).performClick();
        // The dialog is taken before its title is checked; its positive button sends the Finish
        // post read by posted().
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("结束盘点", Screen.dialogTitle());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("CK13001", value(WHScreens.posted(server, "mallcheckorder/Finish"), "OrderNo"));
    }

    @Test
    public void barcodesThatFailToLoadAfterTheScreenIsLeftShowNoDialog() {
        server.login("1001", "123456");
        // Both addresses point at port 1 on the local host, so the load that follows fails.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMallCheckOrderBarcode.class).putExtra("OrderNo", "CK13001");
        // Only create() runs before finish(), so the load is still pending when the activity is
        // finished.
        Robolectric.buildActivity(ActivityMallCheckOrderBarcode.class, intent).create().get().finish(); // left before it loaded
        Screen.finish();
        // A null title means no dialog was shown at all after the failed load.
        assertNull(Screen.dialogTitle());
    }

    /** The check order list: houses that fail to load after the screen is left show nothing. */
    @Test
    public void checkOrdersThatFailToLoadAfterTheScreenIsLeftShowNoDialog() {
        server.login("1001", "123456");
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Robolectric.buildActivity(ActivityMallCheckOrder.class).create().get().finish(); // left before it loaded
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }

    private List<JSONObject> scans() {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : server.server().requests()) {
            // Matches the path without regard to case.
            if (r.getString("path").equalsIgnoreCase("mallcheckorder/Scan")) found.add(r.getJSONObject("params"));
        }
        return found;
    }
}
