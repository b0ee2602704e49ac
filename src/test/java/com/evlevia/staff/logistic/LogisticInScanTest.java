/*
 * Opens the in-port scan screen from the recall home and drives it in two modes. In direct mode,
 * each scanned barcode is posted to logistic/ArrivalScan and listed with its waybill and
 * destination. In by-waybill mode, a barcode missing from the waybill's list is refused with a
 * dialog and nothing is listed.
 */
package com.evlevia.staff.logistic;

import static org.junit.Assert.assertEquals;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.ActivityRecallHome;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.subawb.model.LeaveScan;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 进港扫描: each scanned piece is posted as an arrival and listed with its waybill. */
@RunWith(RobolectricTestRunner.class)
public class LogisticInScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void directScansArePostedAndListedAndAnUnlistedPieceIsRefusedByWaybill() {
        ActivityLogisticInScan screen = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityLogisticInScan.class);
        screen.findViewById(R.id.rdo_type_direct).performClick();
        // The pull-to-refresh list wraps its adapter in a header adapter, so the inner adapter is
        // unwrapped to count and read the data rows only.
        ListAdapter rows = ((HeaderViewListAdapter) ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list))
                .getRefreshableView().getAdapter()).getWrappedAdapter();
        // One scan ends with a newline and the next does not; both forms must be taken as a scan.
        Screen.scan(screen, R.id.field_barcode, "LB5001\n");
        Screen.idleUntil(() -> rows.getCount() == 1);
        Screen.scan(screen, R.id.field_barcode, "LB5002");
        Screen.idleUntil(() -> rows.getCount() == 2);
        assertEquals("AW5001>广州,AW5002>广州", ((LeaveScan) rows.getItem(0)).getAwbno() + ">" + ((LeaveScan) rows.getItem(0)).getZfdest()
                + "," + ((LeaveScan) rows.getItem(1)).getAwbno() + ">" + ((LeaveScan) rows.getItem(1)).getZfdest());
        // The counter reads scanned over total, here two of two after the two direct scans.
        assertEquals("2/2", ((TextView) screen.findViewById(R.id.field_currentpcs)).getText().toString());
        // Records keep the order of the scans, so index 1 holds the second barcode.
        assertEquals("LB5002", server.server().records("logistic/ArrivalScan").get(1).getString("barcode"));

        // By waybill, a piece is posted only when it is in the waybill's list.
        screen.findViewById(R.id.rdo_type_uid).performClick();
        Screen.scan(screen, R.id.field_barcode, "LB5001");
        Screen.idleUntil(() -> "条码不存在".equals(Screen.dialogTitle()));
        // Switching to by-waybill mode leaves the list empty, and the refused piece adds no row.
        assertEquals(0, rows.getCount());
    }
}
