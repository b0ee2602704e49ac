/*
 * Drives the recall shop part-out screen, opened from the main menu, against the server that
 * ServerRule provides. The test picks the third business and checks its counters. It then shows
 * that an empty scan posts nothing, and makes two scans, the second after choosing a house.
 * Finally it checks the updated counts, the newest list row and the last PartScanOut request that
 * was posted.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 清单出库: scan listed parts out; the latest scans and today's counts show. */
@RunWith(RobolectricTestRunner.class)
public class RecallShopPartOutTest {
    /**
     * A new ServerRule for each test; Menus opens screens through it and reads posted requests
     * back from it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedPartsGoOutAndTheLatestAreListed() {
        ActivityRecallShopPartOut screen = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallShopPartOut.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        // The business spinner fills asynchronously, so the test waits for three entries before
        // selecting index 2.
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(2);
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_qtyscan).equals("3"));
        assertEquals("20", Screen.text(screen, R.id.field_qtystock));

        // An empty scan sends nothing.
        Screen.scan(screen, R.id.field_barcode, "");
        // Gives the empty scan a chance to be handled before the test checks that no PartScanOut
        // request was recorded.
        Screen.idleUntil(() -> true);
        assertNull(Menus.lastRequest(server, "recall/PartScanOut"));

        // The list is wrapped with header views, so row counts are taken from the wrapped adapter,
        // which excludes them.
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows.getAdapter();
        // This scan happens before any house is chosen, and the trailing newline is part of the
        // scanned text.
        Screen.scan(screen, R.id.field_barcode, "RS15011\n");
        Screen.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 1);
        Screen.choose(screen.findViewById(R.id.spinner_house), "广汽一号库");
        Screen.scan(screen, R.id.field_barcode, "RS15012");
        Screen.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 2);
        // After two scans the scanned count goes from 3 to 5, stock goes from 20 to 18, and
        // current pieces read 2.
        assertEquals("5|18|2", Screen.text(screen, R.id.field_qtyscan) + "|" + Screen.text(screen, R.id.field_qtystock)
                + "|" + Screen.text(screen, R.id.field_currentpcs));
        // Position getHeadersCount() is the first data row, and it shows the newest scan, RS15012.
        View row = adapter.getView(adapter.getHeadersCount(), null, rows);
        assertEquals("RS15012|2026-11-03|P-15012|右前门|S02/华东配件", Screen.text(row, R.id.field_barcode) + "|"
                + Screen.text(row, R.id.field_recalldate) + "|" + Screen.text(row, R.id.field_partnum) + "|"
                + Screen.text(row, R.id.field_partname) + "|" + Screen.text(row, R.id.field_supplier));
        // The last PartScanOut post belongs to the second scan: delete is false and HouseCode GH01
        // follows the house chosen just before it.
        JSONObject posted = Menus.lastRequest(server, "recall/PartScanOut");
        assertEquals("RS15012|B02|false|GH01", posted.getString("Barcode") + "|" + posted.getString("BusinessID") + "|"
                + posted.getString("delete") + "|" + posted.getString("HouseCode"));
    }
}
