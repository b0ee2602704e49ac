/*
 * Checks the pick-order scan flow. The order list is loaded with btn_enter and WP7401 is opened.
 * The test then waits for the detail screen's two product rows and for its container code rules
 * request before any scan. Scans are checked in order: a part before any location, the location
 * K0401, a part not on the order, and finally a part of the order. Save posts that last part as
 * one ScanPick record and counts it on its product row.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WmsPickOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void pickScanPostsThePartFromTheScannedLocationAndCountsIt() {
        ActivityWmsPickOrder orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsPickOrder.class);
        orders.findViewById(R.id.btn_enter).performClick();
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Screen.idleUntil(() -> WmsMenus.rowWith(list, R.id.field_orderno, "WP7401") > 0);
        WmsMenus.clickRow(list, WmsMenus.rowWith(list, R.id.field_orderno, "WP7401"));

        ActivityWmsPickOrderDetail detail = Screen.awaitStarted(ActivityWmsPickOrderDetail.class);
        ListView products = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Screen.idleUntil(() -> rows(products) == 2 && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle();
        assertEquals("WP7401", text(detail, R.id.field_orderno));
        assertEquals("3", text(detail, R.id.field_total_qty));

        // A part before its location is not taken; a part the order doesn't hold is refused.
        scan(detail, "G7401");
        scan(detail, "K0401");
        assertEquals("K0401", text(detail, R.id.field_containercode));
        scan(detail, "G7499");
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("当前拣货单没有此零件", Screen.dialogMessage());

        scan(detail, "G7401");
        // Scanning G7401 after the location shows its SKU before anything is saved.
        assertEquals("SKU7401", text(detail, R.id.field_sku_find));
        detail.findViewById(R.id.btn_save).performClick();
        // Save raises the current piece count to 1 once the post is answered.
        Screen.idleUntil(() -> "1".equals(text(detail, R.id.field_currentpcs)));

        // The suffix /ScanPick selects only this endpoint, so exactly one post was made for the
        // four scans.
        assertEquals(1, server.server().requests().stream().filter(r -> r.getString("path").endsWith("/ScanPick")).count());
        JSONObject posted = server.server().records("wms/pickorder/ScanPick").get(0);
        assertEquals("K0401", posted.getString("FContainerCode"));
        assertEquals("G7401", posted.getString("QRCode"));
        assertEquals("1", posted.getString("Qty"));
        // The first product row now reads 1/2 after the single saved scan.
        assertEquals("1/2", ((TextView) products.getAdapter().getView(1, null, products).findViewById(R.id.field_qty)).getText().toString());
    }

    private static int rows(ListView list) {
        // Data rows only: the pull-to-refresh header and any footers are not counted.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static void scan(android.app.Activity screen, String code) {
        EditText field = screen.findViewById(R.id.field_barcode);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
