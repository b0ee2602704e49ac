/*
 * Robolectric test of the out-order flow. The test seeds an out order with two detail lines and
 * finds it by order number in a pull-to-refresh list. Clicking the row opens
 * ActivityRecallScanOutDetail. On that screen each scanned goods code raises the scanned total and
 * its line's count. In 删除 mode a scan lowers both. The detail list is read through the
 * header-wrapping adapter before and after the delete, and the last ScanOutPart body is checked.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 出库扫描: find the out order, open it and scan its parts out; 删除 takes a scan back. */
@RunWith(RobolectricTestRunner.class)
public class RecallScanOutTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theOrderIsFoundAndItsPartsScannedOut() {
        // Seeded order with lines of Qty 2 and 1, so the total is 3 and nothing is scanned yet
        // (QtyScan 0).
        server.server().records("whoutorder").add(JSON.parseObject("{\"ID\": 7981, \"OrderNo\": \"RO7981\", \"BusinessID\": \"B02\", "
                + "\"HouseCode\": \"GH01\", \"Status\": 3, \"Delflag\": \"0\", \"OrderDate\": \"2026-12-14 13:20:00\", "
                + "\"SupplierCode\": \"S02\", \"SupplierName\": \"华东配件\", \"Qty\": 3, \"Details\": ["
                + "{\"OrderNo\": \"RO7981\", \"GoodsCode\": \"RS79811\", \"ProductCode\": \"P79811\", \"ProductName\": \"前保险杠\", "
                + "\"QtyInUint\": 1, \"Qty\": 2, \"QtyScan\": 0, \"ContainerCode\": \"K1501\"}, {\"OrderNo\": \"RO7981\", "
                + "\"GoodsCode\": \"RS79812\", \"ProductCode\": \"P79812\", \"ProductName\": \"后保险杠\", \"QtyInUint\": 1, "
                + "\"Qty\": 1, \"QtyScan\": 0, \"ContainerCode\": \"K1502\"}]}"));
        ActivityRecallScanOut list = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallScanOut.class);
        ((EditText) list.findViewById(R.id.field_barcode)).setText("RO7981");
        // The search is filtered by the typed order number.
        list.findViewById(R.id.btn_search).performClick();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows.getAdapter();
        Screen.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 1);
        // Data positions come after the list's header views.
        int at = adapter.getHeadersCount();
        View row = adapter.getView(at, null, rows);
        // The order date 2026-12-14 13:20:00 is shown as 12-14 13:20.
        assertEquals("RO7981|3|S02|华东配件|12-14 13:20", Screen.text(row, R.id.field_orderno) + "|" + Screen.text(row, R.id.field_qty)
                + "|" + Screen.text(row, R.id.field_suppliercode) + "|" + Screen.text(row, R.id.field_suppliername) + "|"
                + Screen.text(row, R.id.field_orderdate));

        // Clicking the row opens the detail screen for that order.
        rows.performItemClick(row, at, at);
        ActivityRecallScanOutDetail detail = Screen.awaitStarted(ActivityRecallScanOutDetail.class);
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_total_qty).equals("3"));
        // Status 3 is shown as 出库中, with 3 to scan and 0 scanned.
        assertEquals("出库中|3|0", Screen.text(detail, R.id.field_status) + "|" + Screen.text(detail, R.id.field_total_qty)
                + "|" + Screen.text(detail, R.id.field_total_qtyscan));

        // Each accepted scan raises the scanned total by one. The test waits for each step before
        // the next scan.
        Screen.scan(detail, R.id.field_barcode, "RS79811\n");
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_total_qtyscan).equals("1"));
        Screen.scan(detail, R.id.field_barcode, "RS79812");
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_total_qtyscan).equals("2"));
        // Current pieces counts this screen's two scans.
        assertEquals("2", Screen.text(detail, R.id.field_currentpcs));
        ListView parts = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter partRows = (HeaderViewListAdapter) parts.getAdapter();
        View first = partRows.getView(partRows.getHeadersCount(), null, parts);
        // The first line reads scanned/ordered: 1 of 2.
        assertEquals("P79811|1/2|前保险杠", Screen.text(first, R.id.field_productcode) + "|" + Screen.text(first, R.id.field_qty) + "|"
                + Screen.text(first, R.id.field_productname));

        // In 删除 mode the scan takes the part off its line and the total.
        detail.findViewById(R.id.rdo_type_delete).performClick();
        // In 删除 mode the same goods code lowers the total from 2 to 1.
        Screen.scan(detail, R.id.field_barcode, "RS79811");
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_total_qtyscan).equals("1"));
        // The row is built again from the adapter so that it shows the updated count, 0/2.
        View again = partRows.getView(partRows.getHeadersCount(), null, parts);
        assertEquals("P79811|0/2", Screen.text(again, R.id.field_productcode) + "|" + Screen.text(again, R.id.field_qty));
        JSONObject posted = Menus.lastRequest(server, "wh/outorder/ScanOutPart");
        // The delete scan posts delete true along with the order number and goods code.
        assertEquals("RO7981|RS79811|true", posted.getString("OrderNo") + "|" + posted.getString("GoodsCode") + "|"
                + posted.getString("delete"));
    }
}
