package com.evlevia.staff.whgtu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 换箱: the model scanned first brings its packings; the labels scanned after it go to the old or new box. */
@RunWith(RobolectricTestRunner.class)
public class WHChangeBoxTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theScannedModelOffersItsPackingsAndLabelsGoToTheChosenSide() {
        server.login("1001", "123456");
        ActivityWHHome home = Robolectric.buildActivity(ActivityWHHome.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWHHome.class)).setup().get();
        GridView grid = home.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if ("换箱".equals(((TextView) cell.findViewById(R.id.txt_item_text)).getText().toString())) {
                grid.performItemClick(cell, i, i);
            }
        }
        ActivityWHChangeBox screen = Screen.awaitStarted(ActivityWHChangeBox.class);

        scan(screen, "M-8131");
        TextView model = screen.findViewById(R.id.field_model);
        Screen.idleUntil(() -> "M-8131".equals(model.getText().toString()));
        Spinner oldBox = screen.findViewById(R.id.spinner_packing_old);
        assertEquals(3, oldBox.getCount());
        assertEquals("A/10", oldBox.getItemAtPosition(1).toString());
        assertEquals("B/5", oldBox.getItemAtPosition(2).toString());

        ((RadioGroup) screen.findViewById(R.id.group_type)).check(R.id.rdo_type_old);
        scan(screen, "OLD-1");
        ((RadioGroup) screen.findViewById(R.id.group_type)).check(R.id.rdo_type_new);
        scan(screen, "NEW-1");
        scan(screen, "NEW-2");
        assertEquals("OLD-1\n", ((TextView) screen.findViewById(R.id.field_barcodes_old)).getText().toString());
        assertEquals("NEW-2\nNEW-1\n", ((TextView) screen.findViewById(R.id.field_barcodes_new)).getText().toString());

        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "原器具 不能为空".equals(Screen.dialogTitle()));
    }

    private static void scan(android.app.Activity screen, String barcode) {
        EditText field = screen.findViewById(R.id.field_barcode);
        field.setText(barcode);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screen.idleUntil(() -> true);
    }
}
