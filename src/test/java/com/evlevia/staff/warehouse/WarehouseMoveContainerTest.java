package com.evlevia.staff.warehouse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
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

/** 库位移库: scan a location, then the new one, and save: the whole location moves there. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseMoveContainerTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aScannedLocationIsMovedToTheNewLocationScannedAfterIt() {
        server.login("1001", "123456");
        ActivityWarehouseHome home = Robolectric.buildActivity(ActivityWarehouseHome.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWarehouseHome.class)).setup().get();
        GridView grid = home.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if ("库位移库".equals(((TextView) cell.findViewById(R.id.txt_item_text)).getText().toString())) {
                grid.performItemClick(cell, i, i);
            }
        }
        ActivityWarehouseMoveContainer screen = Screen.awaitStarted(ActivityWarehouseMoveContainer.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        Screen.idleUntil(() -> house.getCount() > 1);
        for (int i = 0; i < house.getCount(); i++) {
            if ("广汽一号库".equals(house.getItemAtPosition(i).toString())) house.setSelection(i);
        }
        Screen.idleUntil(() -> !screen.partCodeRules.isEmpty());
        TextView from = screen.findViewById(R.id.field_containercode);
        TextView to = screen.findViewById(R.id.field_containercode_new);

        scan(screen, "P8131");
        assertEquals("", from.getText().toString());
        scan(screen, "K0101");
        assertEquals("K0101", from.getText().toString());
        Screen.idleUntil(() -> "8".equals(((TextView) screen.findViewById(R.id.field_qty)).getText().toString()));

        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("请扫描新库位后再保存", Screen.dialogTitle());
        assertEquals(0, server.server().records("wh/moverecord/MoveContainer").size());

        scan(screen, "K0202");
        assertEquals("K0202", to.getText().toString());
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> from.getText().length() == 0);
        List<JSONObject> moves = server.server().records("wh/moverecord/MoveContainer");
        assertEquals(1, moves.size());
        assertEquals("K0101", moves.get(0).getString("ContainerCode"));
        assertEquals("K0202", moves.get(0).getString("ContainerCodeNew"));
        assertEquals("", to.getText().toString());
    }

    private static void scan(android.app.Activity screen, String barcode) {
        EditText field = screen.findViewById(R.id.field_barcode);
        field.setText(barcode);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screen.idleUntil(() -> true);
    }
}
