/*
 * Checks the direct move screen, which moves scanned goods from a source location to a target and
 * posts them as one MoveDirect list on save. The first location scan fills the source and the
 * second fills the target. After that, each goods scan adds one to the scan counter. Goods scanned
 * more than once merge into one row whose quantity grows. The second test shows that a label
 * holding several semicolon-separated fields is cut down to its goods code before lookup.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartsMoveDirectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void movesScannedPartsFromOneLocationToAnotherAndCountsRepeats() {
        ActivityPartsMoveDirect screen = PartsScreens.open(server, ActivityPartsMoveDirect.class);
        Screen.settle();
        // Saving with nothing scanned is refused with a dialog asking for the source location.
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "请扫描货这输入原库位".equals(Screen.dialogTitle()));

        PartsScreens.scan(screen, R.id.field_barcode, "K0301");
        PartsScreens.scan(screen, R.id.field_barcode, "K0202");
        assertEquals("K0301", ((TextView) screen.findViewById(R.id.field_fcontainercode)).getText().toString());
        assertEquals("K0202", ((TextView) screen.findViewById(R.id.field_tcontainercode)).getText().toString());
        TextView scanned = screen.findViewById(R.id.field_scan_qty);
        // G8631 twice and G8632 once, so the scan counter reaches 3 while the list holds only 2
        // rows.
        String[] goods = {"G8631", "G8632", "G8631"};
        for (int i = 0; i < goods.length; i++) {
            // count is a fresh String each pass because the lambda below needs an effectively
            // final value.
            String count = String.valueOf(i + 1);
            PartsScreens.scan(screen, R.id.field_barcode, goods[i]);
            Screen.idleUntil(() -> count.equals(scanned.getText().toString()));
        }
        assertEquals(2, Screen.rows(PartsPickOrderTest.rows(screen, R.id.pull_refresh_list)));

        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> !server.server().records("wh/moverecord/MoveDirect").isEmpty());
        // The posted rows carry product codes rather than the scanned goods codes. P8632 comes
        // first with Qty 1, and P8631 second with Qty 2 for its two scans.
        JSONArray moved = server.server().records("wh/moverecord/MoveDirect").get(0).getJSONArray("list");
        assertEquals(2, moved.size());
        List<JSONObject> rows = moved.toJavaList(JSONObject.class);
        assertEquals("P8632", rows.get(0).getString("productCode"));
        assertEquals(1, rows.get(0).getIntValue("Qty"));
        assertEquals("P8631", rows.get(1).getString("productCode"));
        assertEquals(2, rows.get(1).getIntValue("Qty"));
        assertEquals("K0202", rows.get(1).getString("tContainerCode"));
    }

    @Test
    public void aTyreLabelIsLookedUpByTheCodeItsBarcodeRuleCutsOut() {
        ActivityPartsMoveDirect screen = PartsScreens.open(server, ActivityPartsMoveDirect.class);
        Screen.settle();
        PartsScreens.scan(screen, R.id.field_barcode, "K0301");
        PartsScreens.scan(screen, R.id.field_barcode, "K0202");
        // The counter reaching 1 shows the barcode rule cut G8631 out of the longer label and
        // found it.
        PartsScreens.scan(screen, R.id.field_barcode, "G8631;2;3;4;5;6;7;8;9;10");
        Screen.idleUntil(() -> "1".equals(Screen.text(screen, R.id.field_scan_qty)));
    }
}
