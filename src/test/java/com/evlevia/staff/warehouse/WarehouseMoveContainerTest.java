/*
 * Tests moving a whole location. A house is selected by name, and the part code rules must load.
 * The first scanned location fills the source and loads its quantity. Saving before a new location
 * is scanned is refused and posts nothing. A second location fills the target, and saving posts
 * one MoveContainer record and clears both fields.
 */
package com.evlevia.staff.warehouse;

import static com.evlevia.staff.wh.WHScreens.scan;
import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 库位移库: scan a location, then the new one, and save: the whole location moves there. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseMoveContainerTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aScannedLocationIsMovedToTheNewLocationScannedAfterIt() {
        server.login("1001", "123456");
        ActivityWarehouseMoveContainer screen = WHScreens.open(ActivityWarehouseHome.class, "库位移库",
                ActivityWarehouseMoveContainer.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        // A count above 1 means the house list has loaded past its first entry.
        Screen.idleUntil(() -> house.getCount() > 1);
        for (int i = 0; i < house.getCount(); i++) {
            // The loop does not stop at a match, so if the name appears twice the last match is
            // selected.
            if ("广汽一号库".equals(house.getItemAtPosition(i).toString())) house.setSelection(i);
        }
        Screen.idleUntil(() -> !screen.partCodeRules.isEmpty());
        TextView from = screen.findViewById(R.id.field_containercode);
        TextView to = screen.findViewById(R.id.field_containercode_new);

        // A goods code scanned first is ignored, so the source stays empty until a location is
        // scanned.
        scan(screen, "P8131");
        assertEquals("", from.getText().toString());
        scan(screen, "K0101");
        assertEquals("K0101", from.getText().toString());
        // The source location's quantity, 8, loads asynchronously after the scan.
        Screen.idleUntil(() -> "8".equals(((TextView) screen.findViewById(R.id.field_qty)).getText().toString()));

        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "请扫描新库位后再保存".equals(Screen.dialogTitle()));
        assertEquals(0, server.server().records("wh/moverecord/MoveContainer").size());

        scan(screen, "K0202");
        assertEquals("K0202", to.getText().toString());
        screen.findViewById(R.id.btn_save).performClick();
        // A cleared source field marks that the save finished.
        Screen.idleUntil(() -> from.getText().length() == 0);
        List<JSONObject> moves = server.server().records("wh/moverecord/MoveContainer");
        assertEquals(1, moves.size());
        assertEquals("K0101", moves.get(0).getString("ContainerCode"));
        assertEquals("K0202", moves.get(0).getString("ContainerCodeNew"));
        assertEquals("", to.getText().toString());
    }
}
