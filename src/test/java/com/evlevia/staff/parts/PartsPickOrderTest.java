/*
 * Tests picking. The pick order list opens a detail screen whose guest and product tabs load the
 * order's lines. The scan tab, with box checking, counts parts taken from a scanned box. Detail
 * screens are built from the intent the list started, read through the list's shadow. Further
 * tests cover an order seeded without default locations on both this package's and parts2's detail
 * screen, a load failing after parts2's screen closes, and connecting the label printer. rows is
 * also used by the other test classes in this package.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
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
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PartsPickOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void opensAPickOrderAndLoadsItsProductLinesOnTheProductTab() {
        Printers.bindPrintService();
        ActivityPartsPickOrder list = PartsScreens.open(server, ActivityPartsPickOrder.class);
        ListView orders = rows(list, R.id.pull_refresh_list);
        // All three orders must be listed before the first row is clicked.
        Screen.idleUntil(() -> Screen.rows(orders) == 3);
        // The click passes a null view, and the position skips the header views to reach the first
        // order, PK9411.
        orders.performItemClick(null, orders.getHeaderViewsCount(), 0);
        ActivityPartsPickOrderDetail detail = Robolectric.buildActivity(ActivityPartsPickOrderDetail.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Screen.idleUntil(() -> "PK9411".equals(((TextView) detail.findViewById(R.id.field_orderno)).getText().toString()));
        // The guest tab shows the order's two guest lines.
        assertEquals(2, Screen.rows(rows(detail, R.id.pull_refresh_list_guest)));

        ListView products = rows(detail, R.id.pull_refresh_list_guestproduct);
        // The product tab's list stays empty until the tab is selected.
        assertEquals(0, Screen.rows(products));
        // 隐藏已完成 leaves out the line picked in full (G7811, 3 of 3).
        ((CheckBox) detail.findViewById(R.id.chk_hide_complete)).setChecked(true);
        detail.findViewById(R.id.rdo_guestproduct).performClick();
        Screen.idleUntil(() -> Screen.rows(products) > 0);
        // With the hide option on, two product lines remain after the tab loads, and the refresh
        // indicator must have stopped.
        assertEquals(2, Screen.rows(products));
        assertFalse(((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list_guestproduct)).isRefreshing());
    }

    @Test
    public void aPartPickedFromTheScannedBoxCountsOnItsRowAndAPartNotInTheBoxIsRefused() {
        Printers.bindPrintService();
        ActivityPartsPickOrder list = PartsScreens.open(server, ActivityPartsPickOrder.class);
        WHScreens.clickRow(list, "PK7811");
        ActivityPartsPickOrderDetail detail = Robolectric.buildActivity(ActivityPartsPickOrderDetail.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Screen.idleUntil(() -> "PK7811".equals(Screen.text(detail, R.id.field_orderno)));
        // PK7811 starts with 3 picked.
        assertEquals("3", Screen.text(detail, R.id.field_total_qtypick));
        detail.findViewById(R.id.rdo_scan).performClick();
        ((CheckBox) detail.findViewById(R.id.chk_validate_box)).setChecked(true);
        ((CheckBox) detail.findViewById(R.id.chk_autosave)).setChecked(true);
        ListView box = rows(detail, R.id.pull_refresh_list_scan);

        // With 校验箱号 the first scan names the box, the next ones the parts taken from it.
        Screen.scan(detail, R.id.field_barcode, "SB7811");
        // Scanning box SB7811 shows one row for its part and 2 in the box.
        Screen.idleUntil(() -> Screen.rows(box) == 1 && "2".equals(Screen.text(detail, R.id.field_qtyinbox)));
        // The row reads picked over in-box, so 0/2 before any part is taken.
        assertEquals("0/2", firstRow(box));
        Screen.scan(detail, R.id.field_barcode, "G7812");
        // Picking G7812 raises the order total from 3 to 4 and the row to 1/2, while the box count
        // stays 2 and its picked count becomes 1.
        Screen.idleUntil(() -> "4".equals(Screen.text(detail, R.id.field_total_qtypick)));
        assertEquals("1/2", firstRow(box));
        assertEquals("2", Screen.text(detail, R.id.field_qtyinbox));
        assertEquals("1", Screen.text(detail, R.id.field_qtyinbox_pick));

        // Change box lets the next scan name a new box, SB7812, whose row starts again at 0/2.
        detail.findViewById(R.id.btn_changebox).performClick();
        Screen.scan(detail, R.id.field_barcode, "SB7812");
        Screen.idleUntil(() -> Screen.rows(box) == 1 && "SB7812".equals(Screen.text(detail, R.id.field_boxno))
                && "2".equals(Screen.text(detail, R.id.field_qtyinbox)));
        Screen.scan(detail, R.id.field_barcode, "G7811");
        // G7811 is not in SB7812. The server's 404 text reaches the dialog message, and neither
        // the total nor the row changes.
        Screen.idleUntil(() -> "获取数据失败994".equals(Screen.dialogTitle()));
        assertEquals("404:箱SB7812内没有零件：G7811", Screen.dialogMessage());
        assertEquals("4", Screen.text(detail, R.id.field_total_qtypick));
        assertEquals("0/2", firstRow(box));
    }

    @Test
    public void aPartScannedOnAnOrderWithoutItsDefaultLocationsIsRefused() {
        // The order has no guest lines. It is seeded for both the list query and the load by order
        // number, so the list and the detail both find it.
        String order = "{\"ID\": 24301, \"OrderNo\": \"PK24301\", \"HouseCode\": \"GH01\", \"AssignPerson\": \"1001\", \"Qty\": 1, \"Status\": 1, \"DetailsGuest\": []}";
        server.server().records("wh/pickorder/queryPage").add(JSON.parseObject(order));
        server.server().records("wh/pickorder/getByOrderNoForPick").add(JSON.parseObject(order));
        Printers.bindPrintService();
        ActivityPartsPickOrder list = PartsScreens.open(server, ActivityPartsPickOrder.class);
        WHScreens.clickRow(list, "PK24301");
        ActivityPartsPickOrderDetail detail = Robolectric.buildActivity(ActivityPartsPickOrderDetail.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Screen.idleUntil(() -> "PK24301".equals(Screen.text(detail, R.id.field_orderno)));
        Screen.scan(detail, R.id.field_barcode, "G7812");
        // Without the stock and pick locations, the scan is refused with this title.
        Screen.idleUntil(() -> "未配置或者未成功读取备货库位和拣货库位!".equals(Screen.dialogTitle()));

        // parts2's pick screen, which the host starts with the order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.evlevia.staff.parts2.ActivityPartsPickOrderDetail.class)
                .putExtra("json", order);
        Activity detail2 = Robolectric.buildActivity(com.evlevia.staff.parts2.ActivityPartsPickOrderDetail.class, intent).setup().get();
        Screen.idleUntil(() -> "PK24301".equals(Screen.text(detail2, R.id.field_orderno)));
        // Keeps whatever dialog is already showing, so the wait below can tell the refusal's new
        // dialog from it.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        Screen.scan(detail2, R.id.field_barcode, "G7812");
        Screen.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        assertEquals("未配置或者未成功读取备货库位和拣货库位!", Screen.dialogTitle());
    }

    /** parts2's pick screen, which the host starts: an order that fails to load after the screen is left shows nothing. */
    @Test
    public void anOrderThatFailsToLoadAfterThePickScreenIsLeftShowsNoDialog() {
        server.login("1001", "123456");
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.evlevia.staff.parts2.ActivityPartsPickOrderDetail.class)
                .putExtra("json", "{\"OrderNo\": \"PK7811\"}");
        Robolectric.buildActivity(com.evlevia.staff.parts2.ActivityPartsPickOrderDetail.class, intent).create().get().finish(); // left before it loaded
        Screen.finish();
        // A null title shows that the load, failing after the finish, raised no dialog.
        assertNull(Screen.dialogTitle());
    }

    private static String firstRow(ListView list) {
        // Builds the first data row's view from the adapter, past the header views, and reads its
        // quantity text.
        return Screen.text(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), R.id.field_qty);
    }

    @Test
    public void thePickScreenConnectsThePairedLabelPrinter() throws Exception {
        Printers.labelPrinter();
        ActivityPartsPickOrder list = PartsScreens.open(server, ActivityPartsPickOrder.class);
        WHScreens.clickRow(list, "PK7811");
        ActivityPartsPickOrderDetail detail = Robolectric.buildActivity(ActivityPartsPickOrderDetail.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Screen.settle();
        detail.findViewById(R.id.btn_connect).performClick();
        // The connect button's text changing to begin with the disconnect label shows that the
        // paired printer connected.
        Screen.idleUntil(() -> Screen.text(detail, R.id.btn_connect).startsWith("断开"));
    }

    static ListView rows(Activity screen, int list) {
        // The pull-to-refresh widget wraps a ListView and this returns that inner list, so callers
        // add the header count to reach data rows.
        return ((PullToRefreshListView) screen.findViewById(list)).getRefreshableView();
    }
}
