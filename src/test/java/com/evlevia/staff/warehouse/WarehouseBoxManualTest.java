/*
 * Drives the manual box-label screen under Robolectric from login to printed label. It opens the
 * screen from the warehouse home and registers a label printer first. An unknown customer code
 * must raise the 获取数据失败 dialog and leave the name blank, while a known code fills both the name
 * and the address. The test then fills the order and box numbers, picks an order type, connects
 * and prints, and checks the TSPL text the printer received. The enter helper drives every field,
 * because each field acts on the Enter key.
 */
package com.evlevia.staff.warehouse;

import static com.evlevia.staff.warehouse.WarehouseProductPrintLabelTest.awaitConnected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 手工箱贴: a scanned customer code fills its name and address, and the box label is printed by hand. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseBoxManualTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theCustomersAddressIsLoadedAndPrintedOnTheBoxLabel() throws Exception {
        server.login("1001", "123456");
        // The printer is created before the screen opens, and its receivedText is read once
        // printing ends.
        Printers printer = Printers.labelPrinter();
        ActivityWarehouseBoxManual screen = WHScreens.open(ActivityWarehouseHome.class, "手工箱贴", ActivityWarehouseBoxManual.class);
        EditText name = screen.findViewById(R.id.field_guestname);

        enter(screen, R.id.field_guestcode, "C0000");
        // The code lookup answers asynchronously, so the test idles until the failure dialog
        // appears instead of asserting at once.
        Screen.idleUntil(() -> "获取数据失败".equals(Screen.dialogTitle()));
        assertEquals("", name.getText().toString());

        enter(screen, R.id.field_guestcode, "C8701");
        // The name arrives with the same answer as the address, so waiting on the name is enough
        // before the address is read.
        Screen.idleUntil(() -> "华南汽车服务站".equals(name.getText().toString()));
        assertEquals("广州市白云大道88号", ((EditText) screen.findViewById(R.id.field_guestaddress)).getText().toString());
        enter(screen, R.id.field_customerorderno, "CO8701");
        enter(screen, R.id.field_boxno, "BX8701");
        ((Spinner) screen.findViewById(R.id.spinner_ordertype)).setSelection(1);

        awaitConnected(screen.findViewById(R.id.btn_connect));
        screen.findViewById(R.id.btn_printbox).performClick();
        // TSPL's PRINT 1 command closes the label job, so waiting for it ensures the whole label
        // has arrived before it is inspected.
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1"));
        String tspl = printer.receivedText();
        // The whole TSPL text is passed as the message, so a failure shows exactly what was
        // printed.
        assertTrue(tspl, tspl.contains("售后紧急"));
        assertTrue(tspl, tspl.contains("代码 C8701"));
        assertTrue(tspl, tspl.contains("客户 华南汽车服务站"));
        assertTrue(tspl, tspl.contains("CO8701"));
        // The box number must appear as a quoted TSPL string argument, not merely somewhere in the
        // text.
        assertTrue(tspl, tspl.contains("\"BX8701\""));
    }

    private static void enter(ActivityWarehouseBoxManual screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.setText(text);
        // Only ACTION_DOWN is dispatched and no ACTION_UP follows, so the screen must act on the
        // key press itself.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
