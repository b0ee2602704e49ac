/*
 * Drives the pick-up flow for the important parts of a store order. The order is seeded on the
 * fake server, found on the list by its number, and opened on the detail screen. Each part scan
 * must follow its own waybill label scan, because the detail clears the waybill field after every
 * part. The test checks the header fields copied from the seeded record, the running counts after
 * each pair, the per-part ImportantScan total and the body last posted to
 * recall/ScanImportantBarcode.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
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
        // field_guestid, field_bussiness and field_fdep on the detail show Code, BusinessName and
        // City from this record. IMPORTNum 3 is the sum of the two Amounts.
        server.server().records("recall/shop").add(JSON.parseObject("{\"ID\": 24601, \"OrderNo\": \"RK24601\", "
                + "\"BusinessID\": \"B02\", \"BusinessName\": \"召回件\", \"City\": \"佛山\", \"Code\": \"FS2460\", \"AwbNo\": \"AW24601\", "
                + "\"CheckStatus\": \"1\", \"IMPORTNum\": 3, \"IMPORTNumScan\": 0, \"IMPORTNumScan2\": 0, \"detailParts\": ["
                + "{\"ApplyNo\": \"AP24601\", \"BarCode\": \"RS24601\", \"PartNum\": \"P-24601\", \"Amount\": 2, \"ImportantScan\": 0}, "
                + "{\"ApplyNo\": \"AP24602\", \"BarCode\": \"RS24602\", \"PartNum\": \"P-24602\", \"Amount\": 1, \"ImportantScan\": 0}]}"));
        ActivityRecallImportantScan list = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallImportantScan.class);
        Screen.settle(); // the list's first load
        Screen.scan(list, R.id.field_barcode, "RK24601");
        Screen.idleUntil(() -> server.server().requests().toString().contains("RK24601"));
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows.getAdapter();
        Screen.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 1);
        // The header views of the pull-to-refresh list come first, so the only data row is at the
        // header count.
        int at = adapter.getHeadersCount();
        View row = adapter.getView(at, null, rows);
        assertEquals("RK24601|0/3", Screen.text(row, R.id.field_orderno) + "|" + Screen.text(row, R.id.field_qty_import));

        rows.performItemClick(row, at, at);
        ActivityRecallImportantScanDetail detail = Screen.awaitStarted(ActivityRecallImportantScanDetail.class);
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_awbno).equals("AW24601"));
        assertEquals("RK24601|FS2460|召回件|佛山|3|0", Screen.text(detail, R.id.field_orderno) + "|"
                + Screen.text(detail, R.id.field_guestid) + "|" + Screen.text(detail, R.id.field_bussiness) + "|"
                + Screen.text(detail, R.id.field_fdep) + "|" + Screen.text(detail, R.id.field_qty) + "|"
                + Screen.text(detail, R.id.field_qty_scan));

        // The first scan of each part is its waybill label, the second the part itself; 已扫 counts the order's parts.
        String[][] scans = {{"AW24601-1", "RS24601\n"}, {"AW24601-2", "RS24601"}, {"AW24601-3", "RS24602"}};
        for (int n = 0; n < scans.length; n++) {
            Screen.scan(detail, R.id.field_barcode, scans[n][0]);
            assertEquals(scans[n][0], Screen.text(detail, R.id.field_awb_barcode));
            Screen.scan(detail, R.id.field_barcode, scans[n][1]);
            // count is a new effectively final String on each pass so the lambda can capture it.
            // After pass n the screen must show n+1, for example 3 after the third pair.
            String count = String.valueOf(n + 1);
            Screen.idleUntil(() -> Screen.text(detail, R.id.field_currentpcs).equals(count));
            assertEquals(count, Screen.text(detail, R.id.field_qty_scan));
            // An empty waybill field after each part means the next part cannot reuse the previous
            // label.
            assertEquals("", Screen.text(detail, R.id.field_awb_barcode));
        }
        HeaderViewListAdapter parts = (HeaderViewListAdapter) ((PullToRefreshListView) detail
                .findViewById(R.id.pull_refresh_list)).getRefreshableView().getAdapter();
        // RS24601 was scanned in two of the three pairs, so its ImportantScan must reach 2, its
        // full Amount.
        for (int i = 0; i < parts.getWrappedAdapter().getCount(); i++) {
            RecallShopPart part = (RecallShopPart) parts.getWrappedAdapter().getItem(i);
            if (part.getBarCode().equals("RS24601")) assertEquals(2, part.getImportantScan());
        }
        // Only the last post is checked: RS24602 under AW24601-3, the third pair.
        JSONObject posted = Menus.lastRequest(server, "recall/ScanImportantBarcode");
        assertEquals("RK24601|RS24602|AW24601-3", posted.getString("OrderNo") + "|" + posted.getString("Barcode") + "|"
                + posted.getString("AwbBarcode"));
    }
}
