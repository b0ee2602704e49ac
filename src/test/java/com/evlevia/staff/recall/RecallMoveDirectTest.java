/*
 * Walks a part move between two locations. After the rules load, the first location scan fills the
 * source and the second the target; later scans are parts checked against the source. The scanned
 * parts build up a count on screen, and one save posts them all to wh/moverecord/MoveDirect as a
 * list of per-product lines. The test checks that the screen resets and reads that list.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 零件移库: scan the source and target locations, then the parts, and move them in one save. */
@RunWith(RobolectricTestRunner.class)
public class RecallMoveDirectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedPartsMoveToTheTargetLocation() {
        ActivityRecallMoveDirect screen = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallMoveDirect.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        Screen.idleUntil(() -> house.getSelectedItemPosition() == 1
                && Menus.lastRequest(server, "wh/housecontainer/getContainerCodeRules") != null);
        Screen.settle(); // the location rules' answer

        // Order matters: the first location scan becomes the source and the second the target.
        Screen.scan(screen, R.id.field_barcode, "K1511");
        Screen.scan(screen, R.id.field_barcode, "K1512");
        assertEquals("K1511|K1512", Screen.text(screen, R.id.field_fcontainercode) + "|"
                + Screen.text(screen, R.id.field_tcontainercode));

        // A part the source location does not hold is refused.
        Screen.scan(screen, R.id.field_barcode, "RS15119");
        // The refused part leaves the count untouched, so the next valid scan still shows 1.
        Screen.idleUntil(() -> "404:未找到数据".equals(Screen.dialogMessage()));

        Screen.scan(screen, R.id.field_barcode, "RS-15111");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_scan_qty).equals("1"));
        // RS-15111 and RS15111 with a newline both count toward P15111, as the x2 in the posted
        // list shows.
        Screen.scan(screen, R.id.field_barcode, "RS15111\n");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_scan_qty).equals("2"));
        Screen.scan(screen, R.id.field_barcode, "RS15112");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_scan_qty).equals("3"));

        screen.findViewById(R.id.btn_save).performClick();
        // A count back at 0 and an empty source field show that the save reset the screen for the
        // next move.
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_scan_qty).equals("0"));
        assertEquals("", Screen.text(screen, R.id.field_fcontainercode));
        JSONArray moved = Menus.lastRequest(server, "wh/moverecord/MoveDirect").getJSONArray("list");
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < moved.size(); i++) {
            JSONObject m = moved.getJSONObject(i);
            lines.append(m.getString("productCode")).append(' ').append(m.getString("fContainerCode")).append('>')
                    .append(m.getString("tContainerCode")).append(" x").append(m.getIntValue("qty")).append(';');
        }
        // Three scans become two lines: P15111 x2 from the two RS15111 forms and P15112 x1, with
        // P15112 listed first.
        assertEquals("P15112 K1511>K1512 x1;P15111 K1511>K1512 x2;", lines.toString());
    }
}
