/*
 * Drives the direct-move screen against the test server. Each test opens it from the main menu
 * through the WMS home, picks the second business and house entries and waits for a request naming
 * house GH01. It then selects the normal move type and turns auto-save off, so that nothing is
 * posted until Save is pressed. The first test checks the save guard, the scan counter and the
 * posted rows; the second adds a dotted barcode rule before the screen opens and checks that a
 * label in that form still counts. The helpers read a posted field whatever case its key has, and
 * stand in for a scanner by typing a code and pressing Enter.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WMS 库内移库: scan the old and the new location, then the products, and post the move. */
@RunWith(RobolectricTestRunner.class)
public class WmsMoveDirectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theScannedProductsMoveToTheNewLocation() {
        ActivityWmsMoveDirect screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsMoveDirect.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Spinner house = screen.findViewById(R.id.spinner_house);
        // Both spinners must hold more than one entry before index 1 can be selected; selecting
        // earlier would have nothing to pick.
        Screen.idleUntil(() -> business.getCount() > 1 && house.getCount() > 1);
        business.setSelection(1);
        house.setSelection(1);
        // The house choice counts as applied only once a request carrying GH01 appears; settle
        // then lets its follow-up replies land before the type and autosave are touched.
        Screen.idleUntil(() -> server.server().requests().toString().contains("\"HouseCode\":\"GH01\""));
        Screen.settle();
        screen.findViewById(R.id.rdo_type_normal).performClick();
        CheckBox autosave = screen.findViewById(R.id.chk_autosave);
        // Autosave is clicked only when checked, so it ends unchecked whatever its starting state;
        // with it off, scans are only counted until Save posts them together.
        if (autosave.isChecked()) autosave.performClick();

        scan(screen, "K0501");
        assertEquals("K0501", text(screen, R.id.field_fcontainercode));
        // With only the source location scanned, Save is refused with a prompt for the target
        // location.
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("请扫描或者输入目标库位", Screen.dialogMessage());

        scan(screen, "K0502");
        assertEquals("K0502", text(screen, R.id.field_tcontainercode));
        // The counter counts scans, not products: G7551 twice and G7552 once bring it to 3.
        scan(screen, "G7551");
        Screen.idleUntil(() -> "1".equals(text(screen, R.id.field_scan_qty)));
        scan(screen, "G7551");
        Screen.idleUntil(() -> "2".equals(text(screen, R.id.field_scan_qty)));
        scan(screen, "G7552");
        Screen.idleUntil(() -> "3".equals(text(screen, R.id.field_scan_qty)));
        screen.findViewById(R.id.btn_save).performClick();
        // A successful Save resets the counter to 0 and clears the source location, as the next
        // assert checks.
        Screen.idleUntil(() -> "0".equals(text(screen, R.id.field_scan_qty)));

        assertEquals("", text(screen, R.id.field_fcontainercode));
        // The first recorded MoveDirect post carries all scans in its list, grouped into one row
        // per product.
        JSONArray moved = server.server().records("wms/inventory/MoveDirect").get(0).getJSONArray("list");
        assertEquals(2, moved.size());
        for (Object row : moved) {
            JSONObject move = (JSONObject) row;
            assertEquals("K0501", field(move, "FContainerCode"));
            assertEquals("K0502", field(move, "TContainerCode"));
            // Worked example: G7551 was scanned twice, so the P7551 row posts Qty 2, and the other
            // product's row posts 1.
            assertEquals("P7551".equals(field(move, "ProductCode")) ? "2" : "1", field(move, "Qty"));
        }
    }

    @Test
    public void aLabelRuleWithADotSeparatorLooksUpTheCodeItPicksOut() {
        // The wait below for two loaded rules is what shows this added rule has reached the screen
        // before any scan.
        server.server().records("wh/barcoderule").add(JSON.parseObject(
                "{\"ID\": 1, \"RuleType\": 0, \"Separator\": \".\", \"Segments\": 3, \"BarcodeStart\": 1}"));
        ActivityWmsMoveDirect screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsMoveDirect.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Spinner house = screen.findViewById(R.id.spinner_house);
        Screen.idleUntil(() -> business.getCount() > 1 && house.getCount() > 1 && screen.barcodeRules.size() == 2);
        business.setSelection(1);
        house.setSelection(1);
        Screen.idleUntil(() -> server.server().requests().toString().contains("\"HouseCode\":\"GH01\""));
        Screen.settle();
        screen.findViewById(R.id.rdo_type_normal).performClick();
        CheckBox autosave = screen.findViewById(R.id.chk_autosave);
        if (autosave.isChecked()) autosave.performClick();

        scan(screen, "K0501");
        scan(screen, "K0502");
        // Split on dots, the label has the three segments the rule asks for. The counter reaching
        // 1 shows that the code picked out of it was found as a product.
        scan(screen, "LB.G7551.X");
        Screen.idleUntil(() -> "1".equals(text(screen, R.id.field_scan_qty)));
    }

    /** A posted field, whatever case the JSON writer gave its name. */
    private static String field(JSONObject row, String name) {
        // The first key that matches the name, ignoring case, wins. When no key matches, the
        // method returns null, so the assert fails on a mismatch instead of throwing.
        for (String key : row.keySet()) {
            if (key.equalsIgnoreCase(name)) return row.getString(key);
        }
        return null;
    }

    private static void scan(Activity screen, String code) {
        EditText field = screen.findViewById(R.id.field_barcode);
        field.setText(code);
        // Only a key-down Enter is sent, with no key-up; the screen handles the scan on that down
        // event.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
