/*
 * Drives the direct-move screen from the WMS menu against a fake server. It waits for the house
 * spinner to settle, checks that an unknown tyre is refused with the server's 404 message, then
 * scans a location and two tyres, clears and rescans the location, and saves. The recorded
 * MoveDirects post is then checked for its house code, for exactly two tyres each moving from
 * RCK-A01 to the last scanned location RCK-C78, and for the newest tyre listed first. Posted field
 * names are read through a case-insensitive lookup, so the check does not depend on how the screen
 * capitalises them.
 */
package com.evlevia.staff.cargo;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wms.WmsMenus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CargoMoveDirectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedTyresMoveToTheScannedLocation() {
        ActivityCargoMoveDirect screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityCargoHome.class), ActivityCargoMoveDirect.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        // Scanning starts only once the house spinner sits at position 1; the saved move later
        // carries HouseCode GH01 from that choice.
        Screen.idleUntil(() -> house.getSelectedItemPosition() == 1);

        // A tyre the server doesn't know is refused.
        Screen.scan(screen, R.id.field_barcode, "T9999");
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("404:未找到数据", Screen.dialogMessage());

        Screen.scan(screen, R.id.field_barcode, "RCK-B02");
        // The location field is asserted straight after the scan, without waiting, so a location
        // scan fills it at once rather than after a server reply.
        assertEquals("RCK-B02", text(screen, R.id.field_containercode));
        Screen.scan(screen, R.id.field_barcode, "T7201");
        // Each tyre is checked with the server first, so the count is awaited rather than
        // asserted: 1 after T7201, 2 after T7202.
        Screen.idleUntil(() -> "1".equals(text(screen, R.id.field_scan_qty)));
        Screen.scan(screen, R.id.field_barcode, "T7202");
        Screen.idleUntil(() -> "2".equals(text(screen, R.id.field_scan_qty)));
        // A unique tyre scanned twice is listed once.
        Screen.scan(screen, R.id.field_barcode, "T7201");
        assertEquals("2", text(screen, R.id.field_scan_qty));
        // 清库位 empties the location; the next scan is the new one.
        screen.findViewById(R.id.btn_reset_container).performClick();
        assertEquals("", text(screen, R.id.field_containercode));
        Screen.scan(screen, R.id.field_barcode, "RCK-C78");
        assertEquals("RCK-C78", text(screen, R.id.field_containercode));

        screen.findViewById(R.id.btn_save).performClick();
        // The scanned count dropping back to 0 is the only visible sign that the save finished, so
        // it gates the record checks below.
        Screen.idleUntil(() -> "0".equals(text(screen, R.id.field_scan_qty)));
        List<JSONObject> moves = server.server().records("cargo/barcode/MoveDirects");
        assertEquals("GH01", moves.get(0).getString("HouseCode"));
        JSONArray list = moves.get(0).getJSONArray("list");
        assertEquals(2, list.size());
        for (int i = 0; i < 2; i++) {
            // RCK-A01 is never scanned here, so the from-location must come from the server's data
            // for each tyre, not from the screen.
            assertEquals("RCK-C78", field(list.getJSONObject(i), "TContainerCode"));
            assertEquals("RCK-A01", field(list.getJSONObject(i), "FContainerCode"));
        }
        // T7201 was scanned before T7202, yet T7202 is at index 0, so the posted list has the
        // newest scan first.
        assertEquals("T7202", field(list.getJSONObject(0), "Barcode"));
        assertEquals("", text(screen, R.id.field_containercode));
    }

    /** A posted field, its name's case aside (the server binds names ignoring case). */
    private static String field(JSONObject posted, String name) {
        // Returns the first key matching the name ignoring case, or null when none does; a null
        // then fails the caller's assertEquals.
        for (String key : posted.keySet()) if (key.equalsIgnoreCase(name)) return posted.getString(key);
        return null;
    }
}
