/*
 * Checks scanning the parts of an out order out. Orders are found by scanning a number prefix into
 * the list, then SO11001 is opened, a location is scanned, and then each part. In add mode every
 * scan raises both the pieces counter and the scanned total. In delete mode a scan raises the
 * pieces counter but lowers the total. Every scan in either mode is posted to ScanOutSales with
 * Qty 1.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartsScanOutTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scansTheLocationThenEachPartOfAnOutOrderOut() {
        ActivityPartsScanOut orders = PartsScreens.open(server, ActivityPartsScanOut.class);
        // Scanning SO110 lists the two matching orders.
        PartsScreens.scan(orders, R.id.field_barcode, "SO110");
        Screen.idleUntil(() -> Screen.rows(PartsPickOrderTest.rows(orders, R.id.pull_refresh_list)) == 2);
        ActivityPartsScanOutDetail detail = PartsScreens.clickOrder(orders, "SO11001", ActivityPartsScanOutDetail.class);
        TextView total = detail.findViewById(R.id.field_total_qty);
        // A total of 5 shows the order's lines have loaded.
        Screen.idleUntil(() -> "5".equals(total.getText().toString()));
        Screen.settle();
        ((CheckBox) detail.findViewById(R.id.chk_autosave)).setChecked(true);

        PartsScreens.scan(detail, R.id.field_barcode, "P11001");
        // A part scanned before any location is refused, and the final list shows nothing was
        // posted for it.
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));
        PartsScreens.scan(detail, R.id.field_barcode, "K1101");
        assertEquals("K1101", ((TextView) detail.findViewById(R.id.field_containercode)).getText().toString());
        TextView pieces = detail.findViewById(R.id.field_currentpcs);
        PartsScreens.scan(detail, R.id.field_barcode, "P11001");
        Screen.idleUntil(() -> "1".equals(pieces.getText().toString()));
        PartsScreens.scan(detail, R.id.field_barcode, "P11002");
        Screen.idleUntil(() -> "2".equals(pieces.getText().toString()));
        TextView counted = detail.findViewById(R.id.field_total_qtyscan);
        assertEquals("2", counted.getText().toString());
        // In 删除 mode a scan takes the piece off its line and the total.
        detail.findViewById(R.id.rdo_type_delete).performClick();
        PartsScreens.scan(detail, R.id.field_barcode, "P11001");
        // The pieces counter counts scans, so it reaches 3 even in delete mode, while the scanned
        // total drops from 2 to 1.
        Screen.idleUntil(() -> "3".equals(pieces.getText().toString()));
        assertEquals("1", counted.getText().toString());

        List<String> scans = new ArrayList<>();
        for (JSONObject p : PartsScreens.posted(server, "whoutorder/ScanOutSales")) {
            scans.add(p.getString("OrderNo") + " " + p.getString("Barcode") + " " + p.getString("ContainerCode") + " " + p.getString("Qty"));
        }
        // The delete scan is posted with the same fields and Qty 1 as the add scans, so the server
        // receives three posts.
        assertEquals(List.of("SO11001 P11001 K1101 1", "SO11001 P11002 K1101 1", "SO11001 P11001 K1101 1"), scans);
    }
}
