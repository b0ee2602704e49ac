/*
 * Covers the second outbound screen, which is started directly by an intent. Once its house list
 * has loaded, a search lists orders and clicking GO8131 starts the detail screen with the order
 * number as an extra. On the detail screen, with its lines and total of 20 loaded, a scan without
 * a loading-trip number raises a dialog and sends nothing. After T1 is entered, two scans are
 * posted to ScanOut with the order number, the barcode, the trip and delflag "0".
 */
package com.evlevia.staff.wh;

import static com.evlevia.staff.wh.WHScreens.list;
import static com.evlevia.staff.wh.WHScreens.rowWith;
import static com.evlevia.staff.wh.WHScreens.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** 出库 (second form, started by the host): find the orders of a house, open one and scan its goods out on a loading trip. */
@RunWith(RobolectricTestRunner.class)
public class WHOutOrder2Test {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void anOrderFoundByHouseOpensItsDetailWhereScansArePostedOnTheLoadingTrip() {
        server.login("1001", "123456");
        // The screen is built straight from an intent, with no home in between, and setup() runs
        // its lifecycle up to resume.
        ActivityWHOutOrder2 orders = Robolectric.buildActivity(ActivityWHOutOrder2.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWHOutOrder2.class)).setup().get();
        Spinner house = orders.findViewById(R.id.spinner_house);
        // The house spinner fills in from the server after start, so the search waits until an
        // item is selected.
        Screen.idleUntil(() -> house.getSelectedItem() != null);
        assertEquals("广汽一号库", house.getSelectedItem().toString());

        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "GO8131");
        // peekNextStartedActivity reads the queued intent without removing it, so awaitStarted can
        // still find the detail screen afterwards.
        assertEquals("GO8131", shadowOf(orders).peekNextStartedActivity().getStringExtra("OrderNo"));

        ActivityWHOutOrderDetail2 detail = Screen.awaitStarted(ActivityWHOutOrderDetail2.class);
        TextView total = detail.findViewById(R.id.field_total_qty);
        Screen.idleUntil(() -> "20".equals(total.getText().toString()));
        ListView lines = list(detail);
        assertTrue(rowWith(lines, "P8131") >= 0 && rowWith(lines, "P8132") >= 0);

        // A scan made before a loading-trip number is entered is refused with a dialog, and no
        // ScanOut request is recorded.
        scan(detail, "BC-1");
        assertEquals("请输入装车便次", Screen.dialogTitle());
        assertTrue(server.server().records("whoutorder/ScanOut").isEmpty());

        ((EditText) detail.findViewById(R.id.field_bianci)).setText("T1");
        TextView scanned = detail.findViewById(R.id.field_currentpcs);
        // After the trip number T1 is entered, the same label is accepted and counted.
        scan(detail, "BC-1");
        Screen.idleUntil(() -> "1".equals(scanned.getText().toString()));
        scan(detail, "BC-2");
        Screen.idleUntil(() -> "2".equals(scanned.getText().toString()));
        // records returns the ScanOut bodies in the order they were sent, so index 1 is the second
        // scan, BC-2.
        List<JSONObject> scans = server.server().records("whoutorder/ScanOut");
        assertEquals(2, scans.size());
        assertEquals("GO8131", scans.get(1).getString("OrderNo"));
        assertEquals("BC-2", scans.get(1).getString("Barcode"));
        assertEquals("T1", scans.get(1).getString("OutBianci"));
        // delflag "0" marks an ordinary scan, sent while the screen is not in delete mode.
        assertEquals("0", scans.get(1).getString("delflag"));
    }
}
