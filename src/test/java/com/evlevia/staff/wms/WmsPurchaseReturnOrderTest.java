/*
 * Follows a purchase return. The order list is searched under the second house entry and its only
 * order opened. The detail screen then waits for PR7571 and for the container code rules request.
 * Scans show that a product before a location is refused and that K0701 becomes the location. Two
 * product scans then each count one piece, and the out quantity appears on both rows, with the
 * location in the first ScanOut record.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WMS 采购退货: open the house's purchase return order, scan a location, then each product sent back. */
@RunWith(RobolectricTestRunner.class)
public class WmsPurchaseReturnOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachScannedProductIsTakenOutFromTheLocation() {
        ActivityWmsPurchaseReturnOrder orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsPurchaseReturnOrder.class);
        Spinner house = orders.findViewById(R.id.spinner_house);
        Screen.idleUntil(() -> house.getCount() > 1);
        house.setSelection(1);
        orders.findViewById(R.id.btn_search).performClick();
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Exactly one data row is needed, once headers and footers are excluded.
        Screen.idleUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        // Position 1 is the single order, just after the list header.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        ActivityWmsPurchaseReturnOrderDetail detail = Screen.awaitStarted(ActivityWmsPurchaseReturnOrderDetail.class);
        Screen.idleUntil(() -> "PR7571".equals(text(detail, R.id.field_orderno))
                && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle();
        scan(detail, "G7571");
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("请先扫描库位", Screen.dialogMessage());
        scan(detail, "K0701");
        // The hyphenated G-7571 still counts as a product scan and raises the piece count to 1.
        scan(detail, "G-7571");
        Screen.idleUntil(() -> "1".equals(text(detail, R.id.field_currentpcs)));
        scan(detail, "G7572");
        Screen.idleUntil(() -> "2".equals(text(detail, R.id.field_currentpcs)));
        ListView rows = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Rows 1 and 2 each show one piece out, one for each product scanned.
        assertEquals("1", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.field_qty_out)).getText().toString());
        assertEquals("1", ((TextView) rows.getAdapter().getView(2, null, rows).findViewById(R.id.field_qty_out)).getText().toString());
        assertEquals("K0701", server.server().records("wms/purchasereturnorder/ScanOut").get(0).getString("ContainerCode"));
        // The total scanned equals the two product scans; the location scan is not counted.
        assertEquals("2", text(detail, R.id.field_total_qtyscan));
    }

    private static void scan(Activity screen, String code) {
        EditText field = screen.findViewById(R.id.field_barcode);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
