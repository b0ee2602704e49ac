/*
 * Two tests on the outbound cage delivery screens. The first searches for RD8001, checks its list
 * row, opens the detail and scans two boxes, expecting each scan to add a line, newest first, with
 * the counter at 2. The second fills in the list screen's new-delivery form and reads the number
 * the detail screen was started with. It then checks that number's server record for its
 * DeliveryType and searches for the number back on the list.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.model.RecallDeliveryDetail;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 笼托出库: find the cage delivery, open it and scan its boxes out. */
@RunWith(RobolectricTestRunner.class)
public class RecallDeliveryTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theDeliveryIsListedAndItsBoxesAreScannedOut() {
        ActivityRecallDelivery list = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallDelivery.class);
        ((EditText) list.findViewById(R.id.field_barcode)).setText("RD8001");
        list.findViewById(R.id.btn_search).performClick();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows.getAdapter();
        // Counting the wrapped adapter leaves out header views; the one data row sits at index
        // getHeadersCount().
        Screen.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 1);
        int at = adapter.getHeadersCount();
        View row = adapter.getView(at, null, rows);
        assertEquals("RD8001|2/0|12月14日|广汽一号库|钱七|粤B5555", Screen.text(row, R.id.field_deliveryno) + "|" + Screen.text(row, R.id.field_qty)
                + "|" + Screen.text(row, R.id.field_deliverydate) + "|" + Screen.text(row, R.id.field_housecode) + "|"
                + Screen.text(row, R.id.field_drivername) + "|" + Screen.text(row, R.id.field_carnumber));

        rows.performItemClick(row, at, at);
        ActivityRecallDeliveryDetail detail = Screen.awaitStarted(ActivityRecallDeliveryDetail.class);
        // The wait is on the status, and the number and quantity are then read from the same decor
        // view.
        Screen.idleUntil(() -> "已出库".equals(Screen.text(detail.getWindow().getDecorView(), R.id.field_status)));
        assertEquals("RD8001|2", Screen.text(detail.getWindow().getDecorView(), R.id.field_deliveryno) + "|"
                + Screen.text(detail.getWindow().getDecorView(), R.id.field_qty));

        // The wrapped adapter holds only data rows, so the counts of 1 and 2 awaited below are box
        // lines.
        ListAdapter boxes = ((HeaderViewListAdapter) ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list))
                .getRefreshableView().getAdapter()).getWrappedAdapter();
        // The first box code carries a suffix after a semicolon and a trailing newline; the second
        // is bare.
        Screen.scan(detail, R.id.field_barcode, "BX8001;4\n");
        Screen.idleUntil(() -> boxes.getCount() == 1);
        Screen.scan(detail, R.id.field_barcode, "BX8002");
        Screen.idleUntil(() -> boxes.getCount() == 2);
        // The newest scan comes first: BX8002 at index 0, then BX8001.
        assertEquals("BX8002,BX8001", ((RecallDeliveryDetail) boxes.getItem(0)).getBoxNo() + ","
                + ((RecallDeliveryDetail) boxes.getItem(1)).getBoxNo());
        assertEquals("2", Screen.text(detail.getWindow().getDecorView(), R.id.field_currentpcs));
    }

    @Test
    public void aNewDeliveryIsSavedWithItsTypeAndListed() {
        ActivityRecallDelivery list = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallDelivery.class);
        list.findViewById(R.id.btn_add).performClick();
        Spinner house = list.findViewById(R.id.spinner_house);
        // Saving waits until the house spinner has moved to position 1.
        Screen.idleUntil(() -> house.getSelectedItemPosition() == 1);
        ((EditText) list.findViewById(R.id.field_carnumber)).setText("粤B3601");
        ((EditText) list.findViewById(R.id.field_drivername)).setText("周九");
        ((EditText) list.findViewById(R.id.field_driverphone)).setText("13800003601");
        list.findViewById(R.id.btn_save).performClick();
        // The new delivery number exists only in the intent that started the detail screen, and
        // the test uses it both to find the server record and to search the list.
        String no = Screen.awaitStarted(ActivityRecallDeliveryDetail.class).getIntent().getStringExtra("DeliveryNo");
        // findFirst().get() throws when no record carries the number, so a save that never reached
        // the server fails here.
        assertEquals("1", server.server().records("recall/delivery").stream()
                .filter(d -> no.equals(d.getString("DeliveryNo"))).findFirst().get().getString("DeliveryType"));

        ((EditText) list.findViewById(R.id.field_barcode)).setText(no);
        list.findViewById(R.id.btn_search).performClick();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows.getAdapter();
        Screen.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 1);
        assertEquals(no, Screen.text(adapter.getView(adapter.getHeadersCount(), null, rows), R.id.field_deliveryno));
    }
}
