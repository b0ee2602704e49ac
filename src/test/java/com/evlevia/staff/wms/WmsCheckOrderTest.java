/*
 * Robolectric tests of the WMS check-order (盘点操作) screens against the fake server, with the order
 * and its lines seeded into the server's records. The main test opens the list from the WMS menu,
 * picks a house, searches, and opens WC24301. It then turns on autosave and scans a product before
 * any location, which is refused. After scanning location K2431 it counts three product scans up
 * to 3/3 and resets the count with 重新盘点. A second test checks which line's batch a scanned product
 * posts. A third leaves the list before its load fails.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.WHScreens;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WMS 盘点操作: open the house's check order, scan a location and count its products, then count again. */
@RunWith(RobolectricTestRunner.class)
public class WmsCheckOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theProductsOfAScannedLocationAreCounted() {
        // One order with one location, K2431, expected to hold 3 pieces in all and with nothing
        // counted yet.
        server.server().records("wms/checkorder").add(JSON.parseObject("{\"ID\": 24301, \"OrderNo\": \"WC24301\", "
                + "\"HouseCode\": \"GH01\", \"Status\": 1, \"IsUniqueCode\": 0, \"Qty\": 3, \"QtyScan\": 0, "
                + "\"containers\": [{\"ContainerCode\": \"K2431\", \"Qty\": 3, \"QtyScan\": 0}]}"));
        for (String[] line : new String[][] {{"24302", "1", "2"}, {"24303", "2", "1"}}) {
            server.server().records("wms/checkorder/getListDetail").add(JSON.parseObject("{\"ID\": " + line[0]
                    + ", \"OrderNo\": \"WC24301\", \"ContainerCode\": \"K2431\", \"SKU\": \"SKU-2430" + line[1]
                    + "\", \"SupplierSKU\": \"S-2430" + line[1] + "\", \"GoodsCode\": \"G2430" + line[1]
                    + "\", \"BatchInv\": \"2026A\", \"Qty\": " + line[2] + ", \"QtyScan\": 0}"));
        }
        // Opens the WMS home from the main screen after logging in, then clicks the check-order
        // menu entry.
        ActivityWmsCheckOrder orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsCheckOrder.class);
        Spinner house = orders.findViewById(R.id.spinner_house);
        // The house spinner loads from the server. Index 1 is picked only once there is more than
        // one entry.
        Screen.idleUntil(() -> house.getCount() > 1);
        house.setSelection(1);
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "WC24301");

        ActivityWmsCheckOrderDetail detail = Screen.awaitStarted(ActivityWmsCheckOrderDetail.class);
        // Scans are held back until the order header shows and the container-code rules have been
        // requested.
        Screen.idleUntil(() -> "WC24301".equals(text(detail, R.id.field_orderno))
                && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle();
        CheckBox autosave = detail.findViewById(R.id.chk_autosave);
        // Clicks only when unchecked, so autosave ends up on whichever state the screen starts in.
        if (!autosave.isChecked()) autosave.performClick();

        // A product scanned before any location is refused with 请先扫描库位.
        scan(detail, "G24301");
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("请先扫描库位", Screen.dialogMessage());

        scan(detail, "K2431");
        ListView rows = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Once the location is taken, its count reads 0 scanned of 3 expected.
        Screen.idleUntil(() -> "0/3".equals(text(detail, R.id.field_container_qty)));
        // The server answers each scan with the product's line, so the same product scanned again counts on it.
        String[][] scans = {{"G24301", "1/3"}, {"G24301", "2/3"}, {"G24302", "3/3"}};
        for (String[] s : scans) {
            scan(detail, s[0]);
            // Also waits until the screen is no longer uploading, so the next scan is not sent
            // while the last one is still in flight.
            Screen.idleUntil(() -> s[1].equals(text(detail, R.id.field_container_qty)) && !detail.uploading);
        }
        // The SKU field shows the product of the last scan, G24302, whose line has SKU-24302.
        assertEquals("SKU-24302", text(detail, R.id.field_sku_find));
        assertEquals(2, Screen.rows(rows));
        // 重新盘点 sets the order and every line back to 0; the lines stay listed.
        detail.findViewById(R.id.btn_recheck).performClick();
        Screen.idleUntil(() -> "0/3".equals(text(detail, R.id.field_container_qty)));
        // After the reset, the order total reads 0/3 again and both lines are still listed.
        assertEquals("0/3|2", text(detail, R.id.field_total_qty) + "|" + Screen.rows(rows));
        // The last Scan post is G24302 at K2431 with QtyScan 1, its line's whole quantity.
        JSONObject posted = WHScreens.posted(server, "wmscheckorder/Scan");
        assertEquals("WC24301|G24302|K2431|1", posted.getString("OrderNo") + "|" + posted.getString("Barcode") + "|"
                + posted.getString("ContainerCode") + "|" + posted.getString("QtyScan"));
    }

    @Test
    public void aPartLabelWithoutSkuTakesTheBatchOfItsOwnLine() {
        server.server().records("wms/checkorder").add(JSON.parseObject("{\"ID\": 50301, \"OrderNo\": \"WC50301\", \"HouseCode\": \"GH01\", "
                + "\"Status\": 1, \"IsUniqueCode\": 0, \"Qty\": 2, \"QtyScan\": 0, \"containers\": [{\"ContainerCode\": \"K5031\", \"Qty\": 2, \"QtyScan\": 0}]}"));
        for (String[] line : new String[][] {{"50302", "1", "", "2026A"}, {"50303", "2", "S-50302", "2026B"}}) {
            server.server().records("wms/checkorder/getListDetail").add(JSON.parseObject("{\"ID\": " + line[0]
                    + ", \"OrderNo\": \"WC50301\", \"ContainerCode\": \"K5031\", \"SKU\": \"SKU-5030" + line[1]
                    + "\", \"SupplierSKU\": \"" + line[2] + "\", \"GoodsCode\": \"G5030" + line[1]
                    + "\", \"BatchInv\": \"" + line[3] + "\", \"Qty\": 1, \"QtyScan\": 0}"));
        }
        server.login("1001", "123456");
        // Opens the detail screen directly with the order number and house, skipping the list.
        ActivityWmsCheckOrderDetail detail = Robolectric.buildActivity(ActivityWmsCheckOrderDetail.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityWmsCheckOrderDetail.class).putExtra("OrderNo", "WC50301").putExtra("HouseCode", "GH01")).setup().get();
        Screen.idleUntil(() -> "WC50301".equals(text(detail, R.id.field_orderno))
                && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle();
        CheckBox autosave = detail.findViewById(R.id.chk_autosave);
        if (!autosave.isChecked()) autosave.performClick();
        scan(detail, "K5031");
        Screen.idleUntil(() -> "0/2".equals(text(detail, R.id.field_container_qty)));
        scan(detail, "G50302");
        assertEquals("2026B", WHScreens.posted(server, "wmscheckorder/Scan").getString("Batch"));
    }

    /** The check order list: houses that fail to load after the screen is left show nothing. */
    @Test
    public void checkOrdersThatFailToLoadAfterTheScreenIsLeftShowNoDialog() {
        // Logs in, then cuts off the server, so the house load fails only after the screen is
        // finished.
        server.login("1001", "123456");
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Robolectric.buildActivity(ActivityWmsCheckOrder.class).create().get().finish(); // left before it loaded
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }

    /**
     * Types the code into the barcode field and sends an Enter key-down, which the screen takes as
     * a scan.
     */
    private static void scan(Activity screen, String code) {
        EditText field = screen.findViewById(R.id.field_barcode);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
