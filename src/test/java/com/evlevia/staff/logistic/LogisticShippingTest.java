/*
 * Drives the shipping screen: search shippings, open the only one, and build its scan screen from
 * the queued intent. Scanned labels are posted to logistic/LeaveScan and summed in one row per
 * province. A scan in delete mode posts to logistic/LeaveScanDelete and removes the record. Enter
 * on an empty field sends nothing. The test checks the rows, the totals, the posted requests in
 * order, and the server's final record count.
 */
package com.evlevia.staff.logistic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** 配载发运: pick a shipping, scan labels onto it (one row a province), and take one off again. */
@RunWith(RobolectricTestRunner.class)
public class LogisticShippingTest {
    /**
     * Each test gets its own fake server, whose request log is read in order below.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedLabelsArePostedToTheChosenShippingAndSummedByProvince() {
        ActivityLogisticShipping list = Menus.click(Menus.openFromMain(server, ActivityLogisticHome.class), ActivityLogisticShipping.class);
        list.findViewById(R.id.btn_search).performClick();
        PullToRefreshListView shippings = list.findViewById(R.id.pull_refresh_list);
        // The fake server returns one shipping for the search.
        Screen.idleUntil(() -> HomeMenu.adapter(shippings).getCount() == 1);
        // Position 1 is the first data row, because the pull-to-refresh header takes position 0.
        shippings.getRefreshableView().performItemClick(null, 1, 1);
        Intent started = HomeMenu.started(ActivityLogisticShippingScan.class);
        ActivityLogisticShippingScan scan = Robolectric.buildActivity(ActivityLogisticShippingScan.class, started).setup().get();
        // The scan screen loads the shipping after it starts; the driver field is filled once the
        // details arrive.
        Screen.idleUntil(() -> Screen.text(scan, R.id.field_driver).equals("钱师傅"));
        assertEquals("TS6201|北京线|粤A16021|3", Screen.text(scan, R.id.field_shippingid) + "|" + Screen.text(scan, R.id.field_picklinename)
                + "|" + Screen.text(scan, R.id.field_carnumber) + "|" + Screen.text(scan, R.id.field_pcs));

        // Enter on an empty field sends nothing.
        int sent = server.server().requests().size();
        Screen.scan(scan, R.id.field_search, "");
        // An always-true condition drains pending work once, so a request from the empty scan
        // would already be logged.
        Screen.idleUntil(() -> true);
        assertEquals(sent, server.server().requests().size());

        // One scan ends with a newline and the next does not; both must be taken as a scan.
        Screen.scan(scan, R.id.field_search, "LB16023\n");
        Screen.idleUntil(() -> Screen.text(scan, R.id.field_currentpcs).equals("1"));
        Screen.scan(scan, R.id.field_search, "LB16024");
        Screen.idleUntil(() -> Screen.text(scan, R.id.field_currentpcs).equals("2"));
        PullToRefreshListView rows = scan.findViewById(R.id.pull_refresh_list);
        // The shipping already held 3 pieces; the two new labels bring the rows to 北京 4 and 河北 1,
        // which sums to the 5 shown in field_pcs below.
        assertEquals("北京 4,河北 1", HomeMenu.cell(rows, 0, R.id.field_proivnce) + " " + HomeMenu.cell(rows, 0, R.id.field_qty) + ","
                + HomeMenu.cell(rows, 1, R.id.field_proivnce) + " " + HomeMenu.cell(rows, 1, R.id.field_qty));
        assertEquals("5|0.9|19", Screen.text(scan, R.id.field_pcs) + "|" + Screen.text(scan, R.id.field_volume) + "|" + Screen.text(scan, R.id.field_weight));

        ((RadioButton) scan.findViewById(R.id.rdo_delete)).setChecked(true);
        // In delete mode the scanned label is taken off the shipping.
        Screen.scan(scan, R.id.field_search, "LB16024");
        Screen.idleUntil(() -> Screen.text(scan, R.id.field_currentpcs).equals("1"));
        // A delete resets the mode to add, so the next scan adds again.
        assertEquals(true, ((RadioButton) scan.findViewById(R.id.rdo_add)).isChecked());
        List<String> posted = new ArrayList<>();
        for (JSONObject r : server.server().requests()) {
            // startsWith matches both the scan path and the delete path, so one list shows both in
            // order.
            if (r.getString("path").startsWith("logistic/LeaveScan")) {
                posted.add(r.getString("path") + " " + r.getJSONObject("params").getString("ShippingID") + " " + r.getJSONObject("params").getString("Barcode"));
            }
        }
        assertEquals("[logistic/LeaveScan TS6201 LB16023, logistic/LeaveScan TS6201 LB16024, logistic/LeaveScanDelete TS6201 LB16024]",
                posted.toString());
        // After the delete, only the first scan remains on the server.
        assertEquals(1, server.server().records("logistic/LeaveScan").size());
    }
}
