/*
 * Runs the pick screens against the fake server. The test searches the pick orders, opens the only
 * one, and waits for its two product lines and the container-code rules. It then scans a container
 * and a QR code and saves. The first test checks the ScanPick record, the running totals and a
 * pick cancelled with 删除. The second test checks that with auto-save on, a code matching no line
 * posts nothing.
 */
package com.evlevia.staff.mall;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wms.WmsMenus;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MallPickOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void pickScanPostsTheBarcodeFromTheScannedContainerAndCountsIt() {
        ActivityMallPickOrder orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityMallHome.class), ActivityMallPickOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Screen.rows counts the order rows; exactly one order is expected.
        Screen.idleUntil(() -> Screen.rows(list) == 1);
        // The only order sits at adapter position 1, because position 0 belongs to the
        // pull-to-refresh list's header.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        ActivityMallPickOrderDetail detail = Screen.awaitStarted(ActivityMallPickOrderDetail.class);
        ListView products = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Both product lines must be listed and the container-code rules requested before
        // scanning.
        Screen.idleUntil(() -> Screen.rows(products) == 2 && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle();
        assertEquals("MP7101", text(detail, R.id.field_orderno));
        assertEquals("3", text(detail, R.id.field_total_qty));

        // Saving before anything was scanned is refused.
        detail.findViewById(R.id.btn_save).performClick();
        // The test waits for any dialog message first and then checks its exact text, so a wrong
        // message fails the test instead of timing out.
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("条码不能为空！", Screen.dialogMessage());

        Screen.scan(detail, R.id.field_barcode, "K0201");
        assertEquals("K0201", text(detail, R.id.field_containercode));
        // QR7101 is resolved to the barcode MB7101, which is shown in field_barcode_find.
        Screen.scan(detail, R.id.field_barcode, "QR7101");
        assertEquals("MB7101", text(detail, R.id.field_barcode_find));
        detail.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "1".equals(text(detail, R.id.field_total_qtypick)));

        JSONObject posted = server.server().records("mall/pickorder/ScanPick").get(0);
        // The server record takes FContainerCode from the location scanned first, and Qty is the
        // string "1".
        assertEquals("K0201", posted.getString("FContainerCode"));
        assertEquals("1", posted.getString("Qty"));
        assertEquals("1", text(detail, R.id.field_currentpcs));

        // A second pick counts on; with 删除 the pick is cancelled and the line takes it back.
        Screen.scan(detail, R.id.field_barcode, "QR7101");
        detail.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "2".equals(text(detail, R.id.field_total_qtypick)));
        ((CheckBox) detail.findViewById(R.id.chk_delete)).setChecked(true);
        Screen.scan(detail, R.id.field_barcode, "QR7101");
        detail.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "1".equals(text(detail, R.id.field_total_qtypick)));
        // The MB7101 line's qty field reads 1/2 once the cancel has been counted.
        assertEquals("1/2", WmsMenus.rowText(products, WmsMenus.rowWith(products, R.id.field_barcode, "MB7101"), R.id.field_qty));
    }

    @Test
    public void autoSaveOfACodeThatNoLineHoldsPostsNothing() {
        ActivityMallPickOrder orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityMallHome.class), ActivityMallPickOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Screen.idleUntil(() -> Screen.rows(list) == 1);
        // Same entry as the first test: the single order sits at position 1, below the header.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ActivityMallPickOrderDetail detail = Screen.awaitStarted(ActivityMallPickOrderDetail.class);
        ListView products = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Screen.idleUntil(() -> Screen.rows(products) == 2 && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle();

        Screen.scan(detail, R.id.field_barcode, "K0201");
        Screen.scan(detail, R.id.field_barcode, "QR7101");
        assertEquals("MB7101", text(detail, R.id.field_barcode_find));
        // With auto-save on, a code of no line is not picked as the line that the last scan found.
        ((CheckBox) detail.findViewById(R.id.chk_autosave)).setChecked(true);
        // QR7999 matches no line, while field_barcode_find still holds MB7101 from the last scan;
        // settle lets any auto-save run before the checks.
        Screen.scan(detail, R.id.field_barcode, "QR7999");
        Screen.settle();
        // Counts requests whose path equals mallpickorder/ScanPick exactly; none were sent, and
        // the picked total stays 0.
        assertEquals(0, server.server().requests().stream().filter(r -> r.getString("path").equals("mallpickorder/ScanPick")).count());
        assertEquals("0", text(detail, R.id.field_total_qtypick));
    }
}
