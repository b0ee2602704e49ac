/*
 * The transfer and delivery scan screens share one flow, so both tests run scanTwoAndDeleteOne
 * with their own list screen, scan screen and server path. The helper searches shippings, opens
 * the only one, and builds the scan screen from the queued intent. It then checks that Enter on an
 * empty field posts nothing, scans two labels, and deletes the second. It returns the province
 * rows, the totals and the posted requests as one string, so each test compares everything in a
 * single assertEquals.
 */
package com.evlevia.staff.logistic;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

/** 进港转运 and 进港派送: pick a shipping, scan the arrived labels onto it, take one off again. */
@RunWith(RobolectricTestRunner.class)
public class LogisticInboundScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Scans two labels onto shipping TS6201 and takes the second off; answers the rows shown and the scans posted. */
    private String scanTwoAndDeleteOne(Class<? extends Activity> listScreen, Class<? extends Activity> scanScreen,
                                       String path, String first, String second) {
        // Both list screens are reached from the logistic home menu.
        Activity list = Menus.click(Menus.openFromMain(server, ActivityLogisticHome.class), listScreen);
        list.findViewById(R.id.btn_search).performClick();
        PullToRefreshListView shippings = list.findViewById(R.id.pull_refresh_list);
        // The fake server answers the search with exactly one shipping.
        Screen.idleUntil(() -> HomeMenu.adapter(shippings).getCount() == 1);
        // Position 1 is the first data row, because position 0 is the pull-to-refresh header.
        shippings.getRefreshableView().performItemClick(null, 1, 1);
        Intent started = HomeMenu.started(scanScreen);
        Activity scan = Robolectric.buildActivity(scanScreen, started).setup().get();
        // The scan screen loads the shipping's details after it starts; a filled driver field
        // shows they have arrived.
        Screen.idleUntil(() -> Screen.text(scan, R.id.field_driver).equals("钱师傅"));
        assertEquals("TS6201|北京|3", Screen.text(scan, R.id.field_shippingid) + "|" + Screen.text(scan, R.id.field_fdest)
                + "|" + Screen.text(scan, R.id.field_pcs));

        // Enter on an empty field sends nothing.
        int sent = server.server().requests().size();
        Screen.scan(scan, R.id.field_barcode, "");
        // An always-true condition just drains pending work once, so any request the empty scan
        // caused would already be logged.
        Screen.idleUntil(() -> true);
        assertEquals(sent, server.server().requests().size());

        Screen.scan(scan, R.id.field_barcode, first + "\n");
        // currentpcs counts labels scanned onto this shipping in this session.
        Screen.idleUntil(() -> Screen.text(scan, R.id.field_currentpcs).equals("1"));
        Screen.scan(scan, R.id.field_barcode, second);
        Screen.idleUntil(() -> Screen.text(scan, R.id.field_currentpcs).equals("2"));
        PullToRefreshListView rows = scan.findViewById(R.id.pull_refresh_list);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < HomeMenu.adapter(rows).getCount(); i++) {
            shown.append(HomeMenu.cell(rows, i, R.id.field_proivnce)).append(' ').append(HomeMenu.cell(rows, i, R.id.field_qty)).append(',');
        }
        // The totals include pieces already on the shipping. For transfer, field_pcs shows 3
        // before scanning; after two scans the rows 3, 2 and 1 sum to 6, which matches the total.
        shown.append(Screen.text(scan, R.id.field_pcs)).append('|').append(Screen.text(scan, R.id.field_volume)).append('|')
                .append(Screen.text(scan, R.id.field_weight));

        ((RadioButton) scan.findViewById(R.id.rdo_delete)).setChecked(true);
        // In delete mode the same barcode is posted to the delete path instead of being added.
        Screen.scan(scan, R.id.field_barcode, second);
        Screen.idleUntil(() -> Screen.text(scan, R.id.field_currentpcs).equals("1"));
        // After a delete the screen switches back to add mode by itself.
        assertEquals(true, ((RadioButton) scan.findViewById(R.id.rdo_add)).isChecked());
        // The fake server drops the deleted scan, leaving one record.
        assertEquals(1, server.server().records(path).size());
        List<String> posted = new ArrayList<>();
        for (JSONObject r : server.server().requests()) {
            if (r.getString("path").startsWith(path)) {
                // Removing the base path leaves an empty string for a scan and "Delete" for a
                // removal, which gives entries like ":TS6201 LB16031".
                posted.add(r.getString("path").replace(path, "") + ":" + r.getJSONObject("params").getString("ShippingID")
                        + " " + r.getJSONObject("params").getString("Barcode"));
            }
        }
        // shown was built before the delete, so the rows and totals reflect both scans.
        return shown + " " + posted;
    }

    @Test
    public void transferScansArePostedToTheChosenShippingAndSummedByProvince() {
        assertEquals("北京 3,广东 2,广西 1,6|0.9|20 [:TS6201 LB16031, :TS6201 LB16032, Delete:TS6201 LB16032]",
                scanTwoAndDeleteOne(ActivityLogisticTransfer.class, ActivityLogisticTransferScan.class, "logistic/TransferScan",
                        "LB16031", "LB16032"));
    }

    @Test
    public void deliveryScansArePostedToTheChosenShippingAndSummedByProvince() {
        assertEquals("北京 3,广东 5,海南 2,10|2.4|50 [:TS6201 LB16041, :TS6201 LB16042, Delete:TS6201 LB16042]",
                scanTwoAndDeleteOne(ActivityLogisticDelivery.class, ActivityLogisticDeliveryScan.class, "logistic/DeliveryScan",
                        "LB16041", "LB16042"));
    }
}
