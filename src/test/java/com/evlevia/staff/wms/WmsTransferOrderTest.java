/*
 * Tests the 调拨出库 and 调拨入库 screens through two shared steps. openOrder chooses house 广汽一号库 on the
 * list, searches, opens the single order, and waits for the detail screen and its container-code
 * rules. scanProducts checks that a product scanned before any location is refused, then scans
 * location K0301 and two products one piece at a time. Each test then reads the detail list and
 * the ScanOut or ScanIn records the server kept, and checks that they carry the location K0301.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WMS 调拨出库 / 调拨入库: find the house's transfer order, scan a location, then its products. */
@RunWith(RobolectricTestRunner.class)
public class WmsTransferOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void transferOutScansEachProductFromTheScannedLocation() {
        ActivityWmsTransferOrderOut orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsTransferOrderOut.class);
        Activity detail = openOrder(orders, "TO7531", ActivityWmsTransferOrderOutDetail.class);
        CheckBox autosave = detail.findViewById(R.id.chk_autosave);
        // The box is clicked only when unchecked, because a click toggles it; autosave must be on
        // for each scan to count without a save.
        if (!autosave.isChecked()) autosave.performClick();
        scanProducts(detail, "QR7531", "QR7532");
        ListView rows = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The row at adapter position 1 shows one piece taken out.
        assertEquals("1", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.field_qty_out)).getText().toString());
        assertEquals("2", text(detail, R.id.field_total_qtyscan)); // the pieces taken out, over both rows
        // Every recorded ScanOut must carry location K0301.
        for (JSONObject scan : server.server().records("wms/transferorder/ScanOut")) {
            assertEquals("K0301", scan.getString("ContainerCode"));
            assertEquals("0", scan.getString("IsUniqueCode")); // the unique-code box is left unchecked
        }
    }

    @Test
    public void transferInScansEachProductIntoTheScannedLocation() {
        ActivityWmsTransferOrderIn orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsTransferOrderIn.class);
        Activity detail = openOrder(orders, "TO7532", ActivityWmsTransferOrderInDetail.class);
        scanProducts(detail, "QR7533", "QR7534");
        ListView rows = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // For 调拨入库 the checked row is at adapter position 2, and it shows one piece taken in.
        assertEquals("1", ((TextView) rows.getAdapter().getView(2, null, rows).findViewById(R.id.field_qty_in)).getText().toString());
        assertEquals("2", text(detail, R.id.field_total_qtyscan)); // the pieces taken in, over both rows
        // Every recorded ScanIn must carry location K0301.
        for (JSONObject scan : server.server().records("wms/transferorder/ScanIn")) assertEquals("K0301", scan.getString("ContainerCode"));
    }

    /** The order of house 广汽一号库 is listed and opened. */
    private <T extends Activity> T openOrder(Activity orders, String orderNo, Class<T> detailClass) {
        Spinner house = orders.findViewById(R.id.spinner_house);
        // More than one entry means the house list has loaded, so selecting position 1 is valid.
        Screen.idleUntil(() -> house.getCount() > 1);
        house.setSelection(1);
        assertEquals("广汽一号库", house.getSelectedItem().toString());
        orders.findViewById(R.id.btn_search).performClick();
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Exactly one data row, not counting header and footer views, means the search result has
        // landed.
        Screen.idleUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        // A built view for position 1, with 1 as position and id, triggers the list's click
        // listener as a tap would.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        T detail = Screen.awaitStarted(detailClass);
        Screen.idleUntil(() -> orderNo.equals(text(detail, R.id.field_orderno))
                && server.server().requests().toString().contains("getContainerCodeRules"));
        // Settling after the rules request lets its answer land before the first scan.
        Screen.settle();
        return detail;
    }

    /** A product before any location is refused; after location K0301 each product counts one piece. */
    private void scanProducts(Activity detail, String first, String second) {
        scan(detail, first);
        // The dialog is read straight away, without waiting, because scan already lets queued work
        // run.
        assertEquals("请先扫描库位", Screen.dialogMessage());
        scan(detail, "K0301");
        assertEquals("K0301", text(detail, R.id.field_containercode));
        scan(detail, first);
        // Each product adds one piece, so the count goes from 1 to 2 across the two scans.
        Screen.idleUntil(() -> "1".equals(text(detail, R.id.field_currentpcs)));
        scan(detail, second);
        Screen.idleUntil(() -> "2".equals(text(detail, R.id.field_currentpcs)));
    }

    private static void scan(Activity screen, String code) {
        EditText field = screen.findViewById(R.id.field_barcode);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The condition is always true, so this call only lets queued work run. scanProducts
        // relies on that when it reads the dialog and the location right after a scan.
        Screen.idleUntil(() -> true);
    }
}
