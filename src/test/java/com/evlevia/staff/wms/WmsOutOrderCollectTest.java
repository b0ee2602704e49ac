/*
 * Covers the out-order collection flow. openOrder goes from the WMS home to the order list, leaves
 * both filters at 请选择, searches for the prefix WA752 and opens one of the two results in the scan
 * screen. The scan-screen tests check the parcel counter (in the form collected/total), the status
 * texts and the requests sent. The print test instead builds the detail screen directly with an
 * Awbno extra and checks how the range field is validated before anything reaches the paired
 * printer. Scans are typed into the barcode field and sent with a key-down Enter.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WMS 物流交接: find the out orders, open one and collect its parcels by scanning them. */
@RunWith(RobolectricTestRunner.class)
public class WmsOutOrderCollectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scanningAnOrdersParcelsCollectsThem() {
        ActivityWmsOutOrderCollectScan scan = openOrder(1);
        // "0/2" means none of the order's two parcels are collected yet; waiting for it also shows
        // the order has loaded.
        Screen.idleUntil(() -> "0/2".equals(text(scan, R.id.field_pcs)));
        assertEquals("WA7521", text(scan, R.id.field_awbno));
        assertEquals("长沙门店", text(scan, R.id.field_toname));
        // After this click each scan is sent without pressing Save, as the counter steps below
        // show.
        scan.findViewById(R.id.chk_autosave).performClick();

        // Enter on an empty field sends nothing.
        int sent = server.server().requests().size();
        // Request counts are compared before and after, which proves that the empty scan sent
        // nothing.
        scan(scan, "");
        assertEquals(sent, server.server().requests().size());

        scan(scan, "WA7521-001");
        Screen.idleUntil(() -> "1/2".equals(text(scan, R.id.field_pcs)));
        assertEquals("部分揽收", text(scan, R.id.field_status));
        scan(scan, "WA7521-002");
        Screen.idleUntil(() -> "2/2".equals(text(scan, R.id.field_pcs)));
        assertEquals("已揽收", text(scan, R.id.field_status));
        // The last request carries WA7521002, the scanned WA7521-002 without its hyphen.
        assertEquals("WA7521002", server.server().requests().get(server.server().requests().size() - 1).getJSONObject("params").getString("Barcode"));
    }

    @Test
    public void anOrderNotYetCollectedCanBeSavedAndCompletedWhole() {
        ActivityWmsOutOrderCollectScan scan = openOrder(1);
        Screen.idleUntil(() -> "0/2".equals(text(scan, R.id.field_pcs)));
        // An order with no parcels collected still has Save enabled.
        assertTrue(scan.findViewById(R.id.btn_save).isEnabled());
        // With the whole-waybill box ticked, Complete sends a request whose path ends in
        // /Complete, naming the order's Awbno.
        scan.findViewById(R.id.chk_whole_awbno).performClick();
        scan.findViewById(R.id.btn_complete).performClick();
        Screen.idleUntil(() -> server.server().requests().stream().anyMatch(r -> r.getString("path").endsWith("/Complete")
                && "WA7521".equals(r.getJSONObject("params").getString("Awbno"))));
        // Settling lets the Complete reply land before the test ends.
        Screen.settle();
    }

    @Test
    public void anOrderWithoutParcelsOpensEmpty() {
        ActivityWmsOutOrderCollectScan scan = openOrder(2);
        // Row 2 is the order with no parcels; once its barcode request has been answered, the
        // waybill field stays empty.
        Screen.idleUntil(() -> server.server().requests().toString().contains("getBarcodesWarehouse"));
        Screen.settle();
        assertEquals("", text(scan, R.id.field_awbno));
    }

    @Test
    public void aPrintRangeBeyondTheWaybillsPiecesIsRefused() throws Exception {
        ActivityWMSHome home = WmsMenus.openFromMain(server, ActivityWMSHome.class);
        // The printer is connected from the home screen before the detail screen exists.
        Printers printer = WmsMenus.connectPrinter(home);
        // Nothing in the app opens this screen: the host starts it with the waybill, as for its one piece here.
        ActivityWmsOutOrderCollectDetail detail = Robolectric.buildActivity(ActivityWmsOutOrderCollectDetail.class,
                new Intent(home, ActivityWmsOutOrderCollectDetail.class).putExtra("Awbno", "AW6231")).setup().get();
        Screen.idleUntil(() -> "AW6231".equals(text(detail, R.id.field_awbno)));
        HomeMenu.printerConnected(detail);
        ((RadioButton) detail.findViewById(R.id.rdo_print_range)).setChecked(true);
        EditText range = detail.findViewById(R.id.field_range);
        // Worked example for the one-piece waybill: a start of 0 is refused, and "1-2" is refused
        // because its end passes the single piece.
        range.setText("0");
        detail.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> "開始序号不正确！".equals(Screen.dialogMessage()));
        range.setText("1-2");
        detail.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> "结束序号不正确！".equals(Screen.dialogMessage()));
        // An open end prints nothing; the piece itself prints once.
        range.setText("1-");
        detail.findViewById(R.id.btn_print).performClick();
        range.setText("1");
        detail.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        // Splitting with limit -1 keeps trailing empty parts, so n print commands give n+1 parts;
        // 2 parts means exactly one label, so "1-" printed nothing.
        assertEquals(2, printer.receivedText().split("PRINT 1,1", -1).length);
    }

    /** Finds the WA752... orders with the house and business filters at 请选择 and opens the one at the given row. */
    private ActivityWmsOutOrderCollectScan openOrder(int row) {
        ActivityWmsOutOrderCollect orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsOutOrderCollect.class);
        // The house and business filters are left at 请选择 once their lists have arrived.
        Spinner house = orders.findViewById(R.id.spinner_house);
        Spinner business = orders.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> house.getCount() > 1 && business.getCount() > 1);
        house.setSelection(0);
        business.setSelection(0);
        // The screen's own first search, sent as it opens, lands before the test's own.
        Screen.settle();
        scan(orders, "WA752");
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Adapter count minus header and footer views gives the number of data rows, which must be
        // exactly the two WA752 orders.
        Screen.idleUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        // The row is an adapter position and is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Waits for the scan screen started by the click and returns it.
        return Screen.awaitStarted(ActivityWmsOutOrderCollectScan.class);
    }

    private static void scan(Activity screen, String code) {
        EditText field = screen.findViewById(R.id.field_barcode);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
