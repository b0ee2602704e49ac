/*
 * Tests the WMS 入库 screens against the recorded test server. The main test goes from the order
 * list, filtered by house, to the detail screen. There it scans a receiving location and then part
 * labels, saves quantities, and checks each posted ScanIn request and the running totals. A second
 * test opens the detail screen directly on a seeded receipt with two lines, to check which line a
 * bare goods code matches. A third adds an order through the form and expects the detail screen to
 * open and the list to include it. The last checks that a failed load after the list screen closes
 * shows no dialog.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.wms.WmsMenus.rowText;
import static com.evlevia.staff.wms.WmsMenus.rowWith;
import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.WHScreens;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.widget.AmountView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** WMS 入库扫描: find the house's receipt, scan the receiving location and the parts, post each scan. */
@RunWith(RobolectricTestRunner.class)
public class WmsInOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void partsScannedAtTheLocationArePostedAndCountedOnTheReceipt() {
        ActivityWmsInOrder orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsInOrder.class);
        Spinner house = orders.findViewById(R.id.spinner_house);
        // WHScreens.list gives the screen's list view, which each wait below reads through
        // rowWith.
        ListView list = WHScreens.list(orders);
        // The list the screen loads on opening (every house) lands first, so that it can't come
        // after the chosen house's list and stand in its place.
        Screen.idleUntil(() -> house.getCount() == 2 && rowWith(list, R.id.field_orderno, "RC7001") > 0);
        // Position 1 is the second house entry. The request check that follows shows it sends
        // houseCode GH01.
        house.setSelection(1);
        // Searching now replaces the every-house list with the chosen house's receipts.
        orders.findViewById(R.id.btn_search).performClick();
        // The list the screen loaded on opening gives way to the chosen house's.
        Screen.idleUntil(() -> rowWith(list, R.id.field_orderno, "RI12001") > 0
                && rowWith(list, R.id.field_orderno, "RC7001") == -1);
        // The recorded requests are searched as one string for the houseCode parameter, so any
        // request that carried it passes.
        assertTrue(server.server().requests().toString().contains("\"houseCode\":\"GH01\""));
        WmsMenus.clickRow(list, rowWith(list, R.id.field_orderno, "RI12001"));

        ActivityWmsInOrderDetail detail = Screen.awaitStarted(ActivityWmsInOrderDetail.class);
        ListView parts = WHScreens.list(detail);
        // The receiving location comes with the house's containers, the location rules with the house.
        Screen.idleUntil(() -> Screen.rows(parts) == 2 && "K0901".equals(text(detail, R.id.field_fcontainercode))
                && server.server().requests().toString().contains("getContainerCodeRules"));
        // Settling lets any callbacks still queued land before the fields are read.
        Screen.settle();
        assertEquals("RI12001", text(detail, R.id.field_orderno));
        // The receipt's total of 5 pieces is what the two saves below add up to, 3 + 2.
        assertEquals("5", text(detail, R.id.field_total_qty));

        // The first scan is a location, and it fills the to-container field. The from-container
        // K0901 was set when the receipt loaded.
        Screen.scan(detail, R.id.field_barcode, "K0101");
        assertEquals("K0101", text(detail, R.id.field_tcontainercode));
        // A part the receipt doesn't hold is refused.
        Screen.scan(detail, R.id.field_barcode, "G12099");
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("此来货单没找到零件号：G12099", Screen.dialogMessage());

        // The label is split on semicolons into goods code, SKU, supplier code and batch. The SKU
        // and batch fill their fields here.
        Screen.scan(detail, R.id.field_barcode, "G12011;SKU12011;SUP12;B1211");
        assertEquals("SKU12011", text(detail, R.id.field_sku));
        assertEquals("B1211", text(detail, R.id.field_batch_up));
        ((AmountView) detail.findViewById(R.id.field_qty_in)).setAmount(3);
        detail.findViewById(R.id.btn_save).performClick();
        // The current-pieces count builds up: 3 after this save, and 5 after the next.
        Screen.idleUntil(() -> "3".equals(text(detail, R.id.field_currentpcs)));
        // A bare goods code without SKU or batch still finds its line, SKU12012.
        Screen.scan(detail, R.id.field_barcode, "G12012");
        assertEquals("SKU12012", text(detail, R.id.field_sku));
        ((AmountView) detail.findViewById(R.id.field_qty_in)).setAmount(2);
        detail.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "5".equals(text(detail, R.id.field_currentpcs)));

        // Only ScanIn posts are kept, in the order they were sent.
        List<JSONObject> posted = server.server().requests().stream().filter(r -> r.getString("path").endsWith("/ScanIn"))
                .map(r -> r.getJSONObject("params")).collect(Collectors.toList());
        assertEquals(2, posted.size());
        assertEquals("RI12001", posted.get(0).getString("OrderNo"));
        assertEquals("K0101", posted.get(0).getString("ContainerCode"));
        // ContainerCode is the scanned location, and ContainerCodeTmp is the receiving location
        // loaded with the receipt.
        assertEquals("K0901", posted.get(0).getString("ContainerCodeTmp"));
        assertEquals("SKU12011", posted.get(0).getString("SKU"));
        // Qty is read back as a string, so the amount 3 is compared as "3".
        assertEquals("3", posted.get(0).getString("Qty"));
        assertEquals("B1211", posted.get(0).getString("BatchUp"));
        assertEquals("SKU12012", posted.get(1).getString("SKU"));
        assertEquals("2", posted.get(1).getString("Qty"));
        assertEquals("5", text(detail, R.id.field_total_qtyscan));
        int row = rowWith(parts, R.id.field_sku, "SKU12011");
        // After its three pieces, the SKU12011 row shows "3/3/3".
        assertEquals("3/3/3", rowText(parts, row, R.id.field_qty_info));
    }

    @Test
    public void aPartLabelWithoutSkuIsNotTakenForALineWithoutSupplierSku() {
        // Seeds receipt RI24501 with two lines. The first has an empty SupplierSKU; the second has
        // SS24502 and a brand.
        server.server().records("wms/receipt").add(JSON.parseObject("{\"ID\": 24501, \"OrderNo\": \"RI24501\", \"HouseCode\": \"GH01\", "
                + "\"BusinessID\": \"B01\", \"InStatus\": 1, \"IsUniqueCode\": 0, \"details\": ["
                + "{\"SKU\": \"SKU24501\", \"SupplierSKU\": \"\", \"GoodsCode\": \"G24501\", \"Qty\": 1, \"QtySign\": 1},"
                + "{\"SKU\": \"SKU24502\", \"SupplierSKU\": \"SS24502\", \"GoodsCode\": \"G24502\", \"Brand\": \"博世\", \"Qty\": 1, \"QtySign\": 1}]}"));
        // Logging in first is needed because the detail screen is built directly, without the menu
        // path that logs in.
        server.login("1001", "123456");
        // The extras OrderNo, HouseCode and BusinessID are all the detail screen is given to load
        // the seeded receipt.
        ActivityWmsInOrderDetail detail = Robolectric.buildActivity(ActivityWmsInOrderDetail.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityWmsInOrderDetail.class).putExtra("OrderNo", "RI24501").putExtra("HouseCode", "GH01").putExtra("BusinessID", "B01")).setup().get();
        Screen.idleUntil(() -> Screen.rows(WHScreens.list(detail)) == 2
                && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle();
        Screen.scan(detail, R.id.field_barcode, "K0101");
        // The bare goods code G24502 must select SKU24502, not the line whose SupplierSKU is
        // empty.
        Screen.scan(detail, R.id.field_barcode, "G24502");
        assertEquals("SKU24502", text(detail, R.id.field_sku));
        ListView parts = WHScreens.list(detail);
        // The brand shows on the matched line's row, which confirms that line was chosen.
        assertEquals("博世", rowText(parts, rowWith(parts, R.id.field_sku, "SKU24502"), R.id.field_brand));
    }

    @Test
    public void aNewInOrderIsAReceiptOfTheWmsListAndOpens() {
        ActivityWmsInOrder orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsInOrder.class);
        orders.findViewById(R.id.btn_add).performClick();
        // addInOrder fills and saves the form and returns the new order number.
        String number = WmsMenus.addInOrder(server, Screen.awaitStarted(ActivityWmsInOrderAdd.class));

        ActivityWmsInOrderDetail detail = Screen.awaitStarted(ActivityWmsInOrderDetail.class);
        Screen.idleUntil(() -> number.equals(text(detail, R.id.field_orderno)));
        Screen.settle();
        // The 保存成功 title comes from the add form's save, and it is still showing after the detail
        // screen opens.
        assertEquals("保存成功", Screen.dialogTitle());
        // Searching again on the still-open list must bring up the new number.
        orders.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> rowWith(WHScreens.list(orders), R.id.field_orderno, number) >= 0);
    }

    @Test
    public void aSearchThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        server.login("1001", "123456");
        // Loopback port 1 refuses the connection, so every list and receipt load fails.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Robolectric.buildActivity(ActivityWmsInOrder.class).create().get().finish(); // left before its lists and receipts loaded
        // Screen.finish runs after the activity has finished, so the failures land on a closed
        // screen.
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
