/*
 * Walks 揽收标签 from the main menu. The test picks order YL17020 from the booked-order list and wires
 * a fake paired label printer to the auto-print service before the detail screen opens. It then
 * waits for the detail to connect and load the order. Saving without a waybill number is refused
 * with a toast, and fetching a number yields one barcode per piece. Printing with the label box
 * checked sends both barcodes to the printer, and the saved subawbwx record carries the order, the
 * destination and the chosen transport.
 */
package com.evlevia.staff.subawb;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.services.PrintServiceAuto;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** 揽收标签 of the main menu (ActivityPreReceive): a booked order gets a waybill number, is saved and its labels printed. */
@RunWith(RobolectricTestRunner.class)
public class PreReceiveTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aBookedOrderGetsAWaybillIsSavedAndPrintsALabelPerPiece() throws Exception {
        ActivityPreReceive orders = Menus.click(Menus.main(server), ActivityPreReceive.class);
        PullToRefreshListView list = orders.findViewById(R.id.pull_refresh_list);
        Screen.idleUntil(() -> HomeMenu.rows(list).size() > 0);
        ListView rows = list.getRefreshableView();
        for (int i = 0; i < HomeMenu.adapter(list).getCount(); i++) {
            // Rows are matched on the order number cell and clicked at i + 1, since list positions
            // run one ahead of adapter items.
            if (HomeMenu.cell(list, i, R.id.field_orderno).equals("YL17020")) {
                rows.performItemClick(rows.getAdapter().getView(i + 1, null, rows), i + 1, i + 1);
            }
        }
        Intent started = HomeMenu.started(ActivityPreReceiveDetail.class);
        // The label printer is chosen once the list is open: binding toggles the port, so a detail
        // screen would close the connection its list opened.
        Printers printer = Printers.pair("Label printer", "00:11:22:33:44:57");
        Application app = RuntimeEnvironment.getApplication();
        // Stores the paired printer's address so the service looks for that printer.
        SPUtil.saveMacToDB(app, 0, "00:11:22:33:44:57");
        PrintServiceAuto service = Robolectric.buildService(PrintServiceAuto.class).create().get();
        // Robolectric hands this service's binder to any bindService call for PrintServiceAuto, so
        // the detail binds to the instance built here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PrintServiceAuto.class), service.onBind(null));
        ActivityPreReceiveDetail detail = Robolectric.buildActivity(ActivityPreReceiveDetail.class, started).setup().get();
        TextView connect = detail.findViewById(R.id.btn_connect);
        // Advancing the main looper by a second lets timed work run before waiting for the button
        // to offer 断开.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        Screen.idleUntil(() -> text(detail, R.id.field_toname).equals("赵经理"));
        Screen.settle(); // the screen's dictionaries
        assertEquals("2", text(detail, R.id.field_pcs));
        ((Spinner) detail.findViewById(R.id.spinner_transport)).setSelection(1); // 空运

        detail.findViewById(R.id.btn_save).performClick();
        // The refusal is read straight after the click with no wait, so it is raised synchronously
        // on the screen.
        assertEquals("单号不能为空", Screen.toast());
        detail.findViewById(R.id.btn_get_awbno).performClick();
        Screen.idleUntil(() -> text(detail, R.id.field_awbno).equals("AW17021"));
        // Each piece gets the waybill number plus a three-digit sequence: with 2 pieces, AW17021
        // gives 001 and 002.
        assertEquals("AW17021001\nAW17021002", text(detail, R.id.field_barcode));

        ((CheckBox) detail.findViewById(R.id.cbk_label)).setChecked(true);
        detail.findViewById(R.id.btn_print).performClick();
        // Waiting on the last barcode means the whole job has arrived before the text is
        // inspected.
        Screen.idleUntil(() -> printer.receivedText().contains("AW17021002"));
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("AW17021001"));
        // The destination is printed with its region in brackets.
        assertTrue(tspl, tspl.contains("北京(华北)"));
        JSONObject saved = null;
        // The last matching record wins; if none matches, saved stays null and the next assertion
        // throws.
        for (JSONObject r : server.server().records("subawbwx")) if ("AW17021".equals(r.getString("awbno"))) saved = r;
        assertEquals("YL17020", saved.getString("orderNo"));
        assertEquals("北京", saved.getString("FDest"));
        assertEquals("空运", saved.getString("Transport"));
    }

}
