/*
 * Covers the return order flow. The first test picks the second house in the spinner, searches,
 * opens the single order SO7561, and with autosave on puts two products into two scanned
 * locations. The second test seeds its own return order in the fake server and starts the detail
 * screen directly from an Intent. Both tests wait for the order number and the
 * getContainerCodeRules request, then settle, before the first scan. scan() fills field_barcode
 * and sends an Enter key-down.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WMS 销售退货: open the house's return order and put each returned product into a scanned location. */
@RunWith(RobolectricTestRunner.class)
public class WmsServiceOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void returnedProductsArePutIntoTheScannedLocations() {
        ActivityWmsServiceOrder orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsServiceOrder.class);
        Spinner house = orders.findViewById(R.id.spinner_house);
        // The houses load asynchronously, and the wait needs at least two items because the test
        // selects position 1.
        Screen.idleUntil(() -> house.getCount() > 1);
        house.setSelection(1);
        orders.findViewById(R.id.btn_search).performClick();
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The data row count leaves out the list's header and footer views, and exactly one order
        // must match the search.
        Screen.idleUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        // Position 1 is the first order, after the pull-to-refresh header.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        ActivityWmsServiceOrderDetail detail = Screen.awaitStarted(ActivityWmsServiceOrderDetail.class);
        Screen.idleUntil(() -> "SO7561".equals(text(detail, R.id.field_orderno))
                && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle();
        CheckBox autosave = detail.findViewById(R.id.chk_autosave);
        // performClick toggles the box, so it is pressed only when unchecked; this leaves autosave
        // on whatever state the screen starts in.
        if (!autosave.isChecked()) autosave.performClick();

        scan(detail, "G7561");
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("请先扫描库位", Screen.dialogMessage());
        scan(detail, "K0601");
        scan(detail, "XX999");
        // The wait compares the whole message, so the earlier location dialog cannot satisfy it.
        Screen.idleUntil(() -> "此来货单没找到零件号：XX999".equals(Screen.dialogMessage()));

        scan(detail, "G7561");
        // With autosave on, each product scan counts one piece straight away: the count is 1 after
        // G7561 goes into K0601 and 2 after G7562 goes into K0602.
        Screen.idleUntil(() -> "1".equals(text(detail, R.id.field_currentpcs)));
        scan(detail, "K0602");
        scan(detail, "G7562");
        Screen.idleUntil(() -> "2".equals(text(detail, R.id.field_currentpcs)));
        ListView rows = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertEquals("1/1", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.field_qty)).getText().toString());
        assertEquals("1/1", ((TextView) rows.getAdapter().getView(2, null, rows).findViewById(R.id.field_qty)).getText().toString());
        // Index 1 of the ScanIn records is the second put-away, G7562, which the server resolved
        // to SKU-7562.
        assertEquals("SKU-7562", server.server().records("wms/serviceorder/ScanIn").get(1).getString("SKU"));
    }

    @Test
    public void aPartLabelWithoutSkuIsNotTakenForALineWithoutSupplierSku() {
        // The order is added to the server's records before login and launch, so the detail screen
        // finds SO50201 when it loads; its first line has an empty SupplierSKU.
        server.server().records("wms/serviceorder").add(JSON.parseObject("{\"ID\": 50201, \"OrderNo\": \"SO50201\", \"HouseCode\": \"GH01\", "
                + "\"BusinessID\": \"B01\", \"Status\": 4, \"details\": ["
                + "{\"SKU\": \"SKU50201\", \"SupplierSKU\": \"\", \"GoodsCode\": \"G50201\", \"Qty\": 1, \"QtyIn\": 0},"
                + "{\"SKU\": \"SKU50202\", \"SupplierSKU\": \"S50202\", \"GoodsCode\": \"G50202\", \"Qty\": 1, \"QtyIn\": 0}]}"));
        server.login("1001", "123456");
        // The screen is started directly with the OrderNo extra, skipping the menus, because only
        // the detail screen's matching is under test.
        ActivityWmsServiceOrderDetail detail = Robolectric.buildActivity(ActivityWmsServiceOrderDetail.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityWmsServiceOrderDetail.class).putExtra("OrderNo", "SO50201")).setup().get();
        Screen.idleUntil(() -> "SO50201".equals(text(detail, R.id.field_orderno))
                && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle();
        scan(detail, "K0601");
        scan(detail, "G50202");
        // G50202 must match only the second line, by its GoodsCode; the first line's empty
        // SupplierSKU must not be matched by a label that carries no SKU.
        assertEquals("SKU50202", text(detail, R.id.field_sku));
    }

    private static void scan(Activity screen, String code) {
        EditText field = screen.findViewById(R.id.field_barcode);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
