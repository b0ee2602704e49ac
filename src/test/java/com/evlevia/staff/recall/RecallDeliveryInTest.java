/*
 * Receives a cage delivery from the recall home. A list search returns one delivery, RD15051, that
 * expects two boxes and has none scanned, and its row opens the detail screen. Scanning a box that
 * is not in the delivery leaves the counter at 0. The delivery's two boxes raise it to 1 and then
 * 2, both detail lines take status 2, and the last ScanIn request names the delivery and the box
 * with delete false.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.model.RecallDeliveryDetail;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 笼托交接: find the arriving cage delivery, open it and scan its boxes in. */
@RunWith(RobolectricTestRunner.class)
public class RecallDeliveryInTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theDeliveredBoxesAreScannedIn() {
        ActivityRecallDeliveryIn list = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallDeliveryIn.class);
        ((EditText) list.findViewById(R.id.field_barcode)).setText("RD1505");
        list.findViewById(R.id.btn_search).performClick();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows.getAdapter();
        // The count is taken on the wrapped adapter, so header views are not counted, and the
        // first data row is at index getHeadersCount().
        Screen.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 1);
        int at = adapter.getHeadersCount();
        View row = adapter.getView(at, null, rows);
        assertEquals("RD15051|2/0|广汽一号库|孙八|粤A1505", Screen.text(row, R.id.field_deliveryno) + "|" + Screen.text(row, R.id.field_qty)
                + "|" + Screen.text(row, R.id.field_housecode) + "|" + Screen.text(row, R.id.field_drivername) + "|"
                + Screen.text(row, R.id.field_carnumber));

        rows.performItemClick(row, at, at);
        ActivityRecallDeliveryInDetail detail = Screen.awaitStarted(ActivityRecallDeliveryInDetail.class);
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_deliveryno).equals("RD15051"));
        assertEquals("已出库|2", Screen.text(detail, R.id.field_status) + "|" + Screen.text(detail, R.id.field_qty));
        HeaderViewListAdapter boxes = (HeaderViewListAdapter) ((PullToRefreshListView) detail
                .findViewById(R.id.pull_refresh_list)).getRefreshableView().getAdapter();

        // A box that is not in this delivery is not counted.
        Screen.scan(detail, R.id.field_barcode, "BX15059");
        // The wait accepts any text and the value is asserted afterwards, so a box that is wrongly
        // counted fails the test instead of leaving it waiting.
        Screen.idleUntil(() -> !Screen.text(detail, R.id.field_currentpcs).isEmpty());
        assertEquals("0", Screen.text(detail, R.id.field_currentpcs));

        // The box code carries a suffix after a semicolon and ends in a newline, and it still
        // counts as one box.
        Screen.scan(detail, R.id.field_barcode, "BX15051;3\n");
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_currentpcs).equals("1"));
        Screen.scan(detail, R.id.field_barcode, "BX15052");
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_currentpcs).equals("2"));
        // Items are read through the header-wrapping adapter, so the two box lines sit at
        // getHeadersCount() and the index after it.
        assertEquals("2|2", ((RecallDeliveryDetail) boxes.getItem(boxes.getHeadersCount())).getStatus() + "|"
                + ((RecallDeliveryDetail) boxes.getItem(boxes.getHeadersCount() + 1)).getStatus());
        JSONObject posted = Menus.lastRequest(server, "recall/delivery/ScanIn");
        // A scan in is posted with delete false, and the last request is for the second box,
        // BX15052.
        assertEquals("RD15051|BX15052|false", posted.getString("DeliveryNo") + "|" + posted.getString("BoxNo") + "|"
                + posted.getString("delete"));
    }
}
