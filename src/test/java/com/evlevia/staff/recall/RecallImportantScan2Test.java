/*
 * Drives the important-part unload flow end to end against the rule's server, which is seeded with
 * one order whose two parts have amounts 2 and 1. The test opens the list from the recall home,
 * scans the order number and checks the single row it finds. It then opens that row's detail and
 * scans a waybill label before each part. Every scan is followed by a wait on the screen or on the
 * request log, because each answer arrives asynchronously and the next scan relies on the state
 * the previous one left. The final checks cover the last posted scan, the order's unloaded total
 * and one part's own count.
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

/** 重点零件卸货: open the store's order and scan its important parts off the truck. */
@RunWith(RobolectricTestRunner.class)
public class RecallImportantScan2Test {
    /**
     * Gives the test its own server holding the seeded records and a log of every request the app
     * sends.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void importantPartsAreUnloadedAndCountedPerPart() {
        // TotalNum and IMPORTNum are both 3, which is 2 + 1 from the two parts' Amount.
        // IMPORTNumScan2 starts at 0, so the list row must show "0/3".
        server.server().records("recall/shop").add(JSON.parseObject("{\"ID\": 24611, \"OrderNo\": \"RK24611\", "
                + "\"BusinessID\": \"B02\", \"AwbNo\": \"AW24611\", \"CheckStatus\": \"1\", \"TotalNum\": 3, \"IMPORTNum\": 3, "
                + "\"IMPORTNumScan\": 0, \"IMPORTNumScan2\": 0, \"detailParts\": [{\"ApplyNo\": \"AP24611\", \"BarCode\": \"RS24611\", "
                + "\"PartNum\": \"P-24611\", \"Amount\": 2, \"ImportantScan\": 0, \"ImportantScan2\": 0}, {\"ApplyNo\": \"AP24612\", "
                + "\"BarCode\": \"RS24612\", \"PartNum\": \"P-24612\", \"Amount\": 1, \"ImportantScan\": 0, \"ImportantScan2\": 0}]}"));
        // The list screen is reached through the main menu and then the recall home, the same way
        // a user gets there.
        ActivityRecallImportantScan2 list = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallImportantScan2.class);
        // Lets the list's first load answer before the scan, so that load cannot overwrite the
        // search result.
        Screen.settle(); // the list's first load
        Screen.scan(list, R.id.field_barcode, "RK24611");
        // The order number showing up in the request log proves the search was sent before the
        // rows are read.
        Screen.idleUntil(() -> server.server().requests().toString().contains("RK24611"));
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows.getAdapter();
        // Exactly one wrapped row means only the scanned order matched.
        Screen.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 1);
        // The wrapped adapter counts only data rows, so the position in the full list is shifted
        // by the number of header views.
        int at = adapter.getHeadersCount();
        // The row is built straight from the adapter, so its texts can be read without laying the
        // list out.
        View row = adapter.getView(at, null, rows);
        // The three fields are the order number, the unloaded count over the important count, and
        // the total pieces.
        assertEquals("RK24611|0/3|3", Screen.text(row, R.id.field_orderno) + "|" + Screen.text(row, R.id.field_qty_import) + "|"
                + Screen.text(row, R.id.field_qty));

        // The click uses the header-shifted position, so it opens this order and not a header.
        rows.performItemClick(row, at, at);
        // The returned detail activity is the one the row click started.
        ActivityRecallImportantScanDetail2 detail = Screen.awaitStarted(ActivityRecallImportantScanDetail2.class);
        // The waybill number appearing marks the detail's load as finished.
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_awbno).equals("AW24611"));
        // The detail starts with 3 pieces and 0 of them unloaded.
        assertEquals("RK24611|3|0", Screen.text(detail, R.id.field_orderno) + "|" + Screen.text(detail, R.id.field_qty)
                + "|" + Screen.text(detail, R.id.field_qty_scan));

        // The first scan is the waybill label; the part follows under it.
        Screen.scan(detail, R.id.field_barcode, "AW24611-1");
        // The label has to be shown before the part scan, because the part is saved under it.
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_awb_barcode).equals("AW24611-1"));
        // Scanning the part saves it against the label AW24611-1 that was scanned just before.
        Screen.scan(detail, R.id.field_barcode, "RS24611");
        // The current piece count goes up once for each part that is saved.
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_currentpcs).equals("1"));
        // Each part is paired with the label scanned before it: a saved part empties the label.
        assertEquals("", Screen.text(detail, R.id.field_awb_barcode));
        // The same label is scanned again because the previous save cleared it.
        Screen.scan(detail, R.id.field_barcode, "AW24611-1");
        // Waits until the label is back before the second part is scanned.
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_awb_barcode).equals("AW24611-1"));
        // The trailing line break is what a scanner's enter key sends. The posted Barcode below is
        // "RS24612" without it, so the break is dropped before the post.
        Screen.scan(detail, R.id.field_barcode, "RS24612\n");
        // A count of 2 means the second part has been saved.
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_currentpcs).equals("2"));
        // Reads the most recent request sent to the important-scan path.
        JSONObject posted = Menus.lastRequest(server, "recall/ScanImportantBarcode2");
        // The post pairs the order, the part and the label scanned before it.
        assertEquals("RK24611|RS24612|AW24611-1", posted.getString("OrderNo") + "|" + posted.getString("Barcode") + "|"
                + posted.getString("AwbBarcode"));

        // 已扫 counts the order's pieces unloaded, not those picked up; the first part is half unloaded.
        assertEquals("2", Screen.text(detail, R.id.field_qty_scan));
        // Walks the detail's part list through its wrapped adapter, so header views are skipped.
        HeaderViewListAdapter parts = (HeaderViewListAdapter) ((PullToRefreshListView) detail
                .findViewById(R.id.pull_refresh_list)).getRefreshableView().getAdapter();
        // Every part is visited, but only RS24611 is checked.
        for (int i = 0; i < parts.getWrappedAdapter().getCount(); i++) {
            RecallShopPart part = (RecallShopPart) parts.getWrappedAdapter().getItem(i);
            // RS24611 has Amount 2 and was scanned once, so "1/2" is expected.
            if (part.getBarCode().equals("RS24611")) assertEquals("1/2", part.getImportantScan2() + "/" + part.getAmount());
        }
    }
}
