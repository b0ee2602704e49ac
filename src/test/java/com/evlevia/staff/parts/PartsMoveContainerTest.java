/*
 * Checks moving all stock of one location to another on the parts2 move-container screen. The test
 * picks the house, scans the source location and waits for its quantity, then tries to save before
 * scanning a target and sees that refused. It then scans the target and saves again. Exactly one
 * MoveContainer record, carrying both codes, must reach the fake server.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.parts2.ActivityPartsMoveContainer;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartsMoveContainerTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void movesTheStockOfOneLocationToAnother() {
        ActivityPartsMoveContainer screen = PartsScreens.open(server, ActivityPartsMoveContainer.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        // The spinner holds two entries once houses load. Index 1 is the house whose location rule
        // the scans below must fit.
        Screen.idleUntil(() -> house.getCount() == 2);
        house.setSelection(1);
        TextView from = screen.findViewById(R.id.field_containercode);
        TextView to = screen.findViewById(R.id.field_containercode_new);
        // Codes that fit no location rule of the house (prefix K, 5 long) are dropped.
        Screen.idleUntil(() -> {
            PartsScreens.scan(screen, R.id.field_barcode, "K01");
            PartsScreens.scan(screen, R.id.field_barcode, "K0101");
            return from.getText().length() > 0;
        });
        assertEquals("K0101", from.getText().toString());
        // 8 is the stock the server reports for K0101.
        Screen.idleUntil(() -> "8".equals(((TextView) screen.findViewById(R.id.field_qty)).getText().toString()));

        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "请扫描新库位后再保存".equals(Screen.dialogTitle()));

        PartsScreens.scan(screen, R.id.field_barcode, "K0202");
        assertEquals("K0202", to.getText().toString());
        screen.findViewById(R.id.btn_save).performClick();
        // Both fields clearing marks the save as done, and only then is the record list read.
        Screen.idleUntil(() -> from.getText().length() == 0 && to.getText().length() == 0);
        List<JSONObject> moves = server.server().records("wh/moverecord/MoveContainer");
        assertEquals(1, moves.size());
        assertEquals("K0101", moves.get(0).getString("ContainerCode"));
        assertEquals("K0202", moves.get(0).getString("ContainerCodeNew"));
    }
}
