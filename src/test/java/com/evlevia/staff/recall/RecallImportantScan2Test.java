package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.model.RecallShopPart;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 重点零件卸货: open the store's order and scan its important parts off the truck. */
@RunWith(RobolectricTestRunner.class)
public class RecallImportantScan2Test {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void importantPartsAreUnloadedAndCountedPerPart() {
        ActivityRecallImportantScan2 list = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallImportantScan2.class);
        Screen.settle(); // the list's first load
        Screen.scan(list, R.id.field_barcode, "RK15071");
        Screen.idleUntil(() -> server.server().requests().toString().contains("RK15071"));
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows.getAdapter();
        Screen.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 1);
        int at = adapter.getHeadersCount();
        View row = adapter.getView(at, null, rows);
        assertEquals("RK15071|0/3|3", Screen.text(row, R.id.field_orderno) + "|" + Screen.text(row, R.id.field_qty_import) + "|"
                + Screen.text(row, R.id.field_qty));

        rows.performItemClick(row, at, at);
        ActivityRecallImportantScanDetail2 detail = Screen.awaitStarted(ActivityRecallImportantScanDetail2.class);
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_awbno).equals("AW15071"));
        assertEquals("RK15071|3|0", Screen.text(detail, R.id.field_orderno) + "|" + Screen.text(detail, R.id.field_qty)
                + "|" + Screen.text(detail, R.id.field_qty_scan));

        // The first scan is the waybill label; the parts follow under it.
        Screen.scan(detail, R.id.field_barcode, "AW15071-1");
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_awb_barcode).equals("AW15071-1"));
        Screen.scan(detail, R.id.field_barcode, "RS15071");
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_currentpcs).equals("1"));
        Screen.scan(detail, R.id.field_barcode, "RS15072\n");
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_currentpcs).equals("2"));
        JSONObject posted = Menus.lastRequest(server, "recall/ScanImportantBarcode2");
        assertEquals("RK15071|RS15072|AW15071-1", posted.getString("OrderNo") + "|" + posted.getString("Barcode") + "|"
                + posted.getString("AwbBarcode"));

        // Each row counts the pieces unloaded, not those picked up: the first part is half unloaded.
        HeaderViewListAdapter parts = (HeaderViewListAdapter) ((PullToRefreshListView) detail
                .findViewById(R.id.pull_refresh_list)).getRefreshableView().getAdapter();
        StringBuilder counts = new StringBuilder();
        for (int i = 0; i < parts.getWrappedAdapter().getCount(); i++) {
            RecallShopPart part = (RecallShopPart) parts.getWrappedAdapter().getItem(i);
            counts.append(part.getBarCode()).append('=').append(part.getImportantScan2()).append('/').append(part.getAmount()).append(' ');
        }
        assertEquals("RS15071=1/2 RS15072=1/1 ", counts.toString());
    }
}
