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

/** 重点零件提货: find the store's order, open it and scan each important part under its waybill. */
@RunWith(RobolectricTestRunner.class)
public class RecallImportantScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void importantPartsArePickedUpWithTheirWaybill() {
        ActivityRecallImportantScan list = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallImportantScan.class);
        Screen.settle(); // the list's first load
        Screen.scan(list, R.id.field_barcode, "RK15071");
        Screen.idleUntil(() -> server.server().requests().toString().contains("RK15071"));
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows.getAdapter();
        Screen.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 1);
        int at = adapter.getHeadersCount();
        View row = adapter.getView(at, null, rows);
        assertEquals("RK15071|0/3", Screen.text(row, R.id.field_orderno) + "|" + Screen.text(row, R.id.field_qty_import));

        rows.performItemClick(row, at, at);
        ActivityRecallImportantScanDetail detail = Screen.awaitStarted(ActivityRecallImportantScanDetail.class);
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_awbno).equals("AW15071"));
        assertEquals("RK15071|FS1507|召回件|佛山|3|0", Screen.text(detail, R.id.field_orderno) + "|"
                + Screen.text(detail, R.id.field_guestid) + "|" + Screen.text(detail, R.id.field_bussiness) + "|"
                + Screen.text(detail, R.id.field_fdep) + "|" + Screen.text(detail, R.id.field_qty) + "|"
                + Screen.text(detail, R.id.field_qty_scan));

        // The first scan of each part is its waybill label, the second the part itself.
        Screen.scan(detail, R.id.field_barcode, "AW15071-1");
        assertEquals("AW15071-1", Screen.text(detail, R.id.field_awb_barcode));
        Screen.scan(detail, R.id.field_barcode, "RS15071\n");
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_currentpcs).equals("1"));
        assertEquals("", Screen.text(detail, R.id.field_awb_barcode));
        Screen.scan(detail, R.id.field_barcode, "AW15071-2");
        Screen.scan(detail, R.id.field_barcode, "RS15072");
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_currentpcs).equals("2"));
        assertEquals("2", Screen.text(detail, R.id.field_qty_scan));
        HeaderViewListAdapter parts = (HeaderViewListAdapter) ((PullToRefreshListView) detail
                .findViewById(R.id.pull_refresh_list)).getRefreshableView().getAdapter();
        int scanned = 0;
        for (int i = 0; i < parts.getWrappedAdapter().getCount(); i++) {
            scanned += ((RecallShopPart) parts.getWrappedAdapter().getItem(i)).getImportantScan();
        }
        assertEquals(3, scanned);
        JSONObject posted = Menus.lastRequest(server, "recall/ScanImportantBarcode");
        assertEquals("RK15071|RS15072|AW15071-2", posted.getString("OrderNo") + "|" + posted.getString("Barcode") + "|"
                + posted.getString("AwbBarcode"));
    }
}
