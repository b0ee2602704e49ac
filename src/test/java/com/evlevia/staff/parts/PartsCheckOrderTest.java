/*
 * Tests stock-check orders. The flow searches the list, opens an order's detail and then a
 * product's barcode list, scans a location and goods on the detail with autosave on, and finishes
 * the count through a confirm dialog. One test seeds its own order into the server's wh/checkorder
 * records as JSON. The load-failure tests point the app at an address where nothing answers,
 * finish each screen right after create, and expect no dialog title. Those tests cover this
 * package's, parts2's and the wms package's screens. clickFirstRow opens the next screen from a
 * list row.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PartsCheckOrderTest {
    /**
     * Gives each test its login and the server whose records the tests seed and read.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void opensACheckOrderAndCountsTheBarcodesOfAProductByTheirState() {
        ActivityPartsCheckOrder orders = PartsScreens.open(server, ActivityPartsCheckOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        // The search must list order CK9431 for this click to find it.
        ActivityPartsCheckOrderDetail detail = PartsScreens.clickOrder(orders, "CK9431", ActivityPartsCheckOrderDetail.class);
        Screen.idleUntil(() -> "CK9431".equals(((TextView) detail.findViewById(R.id.field_orderno)).getText().toString()));

        ActivityPartsCheckOrderBarcode barcodes = clickFirstRow(detail, ActivityPartsCheckOrderBarcode.class);
        TextView total = barcodes.findViewById(R.id.field_total_qty);
        // The barcode list loads asynchronously, so a total of 3 marks its arrival. The three
        // state counts of 1 each add up to that total.
        Screen.idleUntil(() -> "3".equals(total.getText().toString()));
        assertEquals("P9401", ((TextView) barcodes.findViewById(R.id.field_productcode)).getText().toString());
        assertEquals("1", ((TextView) barcodes.findViewById(R.id.field_total_qty_scan)).getText().toString());
        assertEquals("1", ((TextView) barcodes.findViewById(R.id.field_total_qty_noscan)).getText().toString());
        assertEquals("1", ((TextView) barcodes.findViewById(R.id.field_total_qty_error)).getText().toString());
    }

    @Test
    public void goodsScannedAtALocationCountOnTheirLineOfTheCheckOrder() {
        // Seeds order CK24201 with two lines at location K2421: G24201 expecting 2 and G24202
        // expecting 1, for a total of 3.
        server.server().records("wh/checkorder").add(JSON.parseObject("{\"ID\": 24201, \"OrderNo\": \"CK24201\", "
                + "\"HouseCode\": \"GH01\", \"BusinessID\": \"B01\", \"Status\": 1, \"Qty\": 3, \"QtyScan\": 0, \"details\": ["
                + "{\"OrderNo\": \"CK24201\", \"ProductCode\": \"P24201\", \"GoodsCode\": \"G24201\", "
                + "\"ContainerCode\": \"K2421\", \"Qty\": 2, \"QtyScan\": 0}, {\"OrderNo\": \"CK24201\", \"ProductCode\": \"P24202\", "
                + "\"GoodsCode\": \"G24202\", \"ContainerCode\": \"K2421\", \"Qty\": 1, \"QtyScan\": 0}]}"));
        ActivityPartsCheckOrder orders = PartsScreens.open(server, ActivityPartsCheckOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        ActivityPartsCheckOrderDetail detail = PartsScreens.clickOrder(orders, "CK24201", ActivityPartsCheckOrderDetail.class);
        TextView counted = detail.findViewById(R.id.field_total_qtyscan);
        // No scan is made until the total has loaded and the screen's partCodeRules list is
        // non-empty.
        Screen.idleUntil(() -> "3".equals(((TextView) detail.findViewById(R.id.field_total_qty)).getText().toString())
                && !detail.partCodeRules.isEmpty());
        ((CheckBox) detail.findViewById(R.id.chk_autosave)).setChecked(true);

        // The location is scanned first, and the goods scans after it count at that location.
        PartsScreens.scan(detail, R.id.field_barcode, "K2421");
        // Each pair holds a goods scan and the running counted total expected after it. The second
        // G24201 raises the total to 2.
        for (String[] s : new String[][] {{"G24201", "1"}, {"G24201", "2"}, {"G24202", "3"}}) {
            PartsScreens.scan(detail, R.id.field_barcode, s[0]);
            // The wait also needs the screen's uploading flag to be false, so each post has
            // finished before the next scan.
            Screen.idleUntil(() -> s[1].equals(counted.getText().toString()) && !detail.uploading);
        }
        // Three scans over two goods codes still leave two rows, one per line.
        assertEquals(2, Screen.rows(PartsPickOrderTest.rows(detail, R.id.pull_refresh_list)));
        // 结束盘点 finishes the count.
        detail.findViewById(R.id.btn_finish).performClick();
        // Confirms the finish dialog with its positive button, after which the status field turns
        // to the finished text.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idleUntil(() -> "已盘点".equals(((TextView) detail.findViewById(R.id.field_status)).getText().toString()));
    }

    /** parts2's barcode list, which the host starts: a load that fails after the screen is left shows nothing. */
    @Test
    public void barcodesThatFailToLoadAfterTheScreenIsLeftShowNoDialog() {
        server.login("1001", "123456");
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // The intent carries the order number and product code that the barcode list loads by.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.evlevia.staff.parts2.ActivityPartsCheckOrderBarcode.class)
                .putExtra("OrderNo", "CK9431").putExtra("ProductCode", "P9401");
        Robolectric.buildActivity(com.evlevia.staff.parts2.ActivityPartsCheckOrderBarcode.class, intent).create().get().finish(); // left before it loaded
        Screen.finish();
        // A null title shows that the failed load raised no dialog after the screen was finished.
        assertNull(Screen.dialogTitle());
    }

    /** The state order lists, which the host starts: houses that fail to load after the screen is left show nothing. */
    @Test
    public void stateOrdersThatFailToLoadAfterTheScreenIsLeftShowNoDialog() {
        server.login("1001", "123456");
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // All three screens are created and finished before Screen.finish, so a single null-title
        // check covers all three.
        Robolectric.buildActivity(ActivityPartsStateOrder.class).create().get().finish(); // left before it loaded
        Robolectric.buildActivity(com.evlevia.staff.parts2.ActivityPartsStateOrder.class).create().get().finish();
        Robolectric.buildActivity(com.evlevia.staff.wms.ActivityPartsStateOrder.class).create().get().finish();
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }

    /** The check order lists: houses that fail to load after the screen is left show nothing. */
    @Test
    public void checkOrdersThatFailToLoadAfterTheScreenIsLeftShowNoDialog() {
        server.login("1001", "123456");
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // This package's list and parts2's list are both checked by the one null-title assertion
        // below.
        Robolectric.buildActivity(ActivityPartsCheckOrder.class).create().get().finish(); // left before it loaded
        Robolectric.buildActivity(com.evlevia.staff.parts2.ActivityPartsCheckOrder.class).create().get().finish();
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }

    /** Waits for the list's first row, clicks it and starts the screen it opens. */
    private static <T extends Activity> T clickFirstRow(Activity screen, Class<T> next) {
        // Uses the inner ListView of the pull-to-refresh widget, so header views have to be
        // skipped.
        ListView rows = PartsPickOrderTest.rows(screen, R.id.pull_refresh_list);
        Screen.idleUntil(() -> Screen.rows(rows) == 1);
        // The first data row sits after any header views, so its position equals the header count.
        int position = rows.getHeaderViewsCount();
        // The click passes a view built from the adapter for that position.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, 0);
        // The intent the click started is read from the clicking screen's shadow and used to build
        // and set up the next screen.
        return Robolectric.buildActivity(next, shadowOf(screen).getNextStartedActivity()).setup().get();
    }
}
