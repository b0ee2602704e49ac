/*
 * Tests the location-label screen. Choosing a house lists the locations of its area, and the
 * chosen location or all listed locations can be printed to a label printer. The tests read the
 * TSPL text the printer received, checking which locations were printed, in what order, and the
 * house and area lines on the label. A second test clears all areas and finds a location by its
 * code, so it prints with an empty area.
 */
package com.evlevia.staff.warehouse;

import static com.evlevia.staff.warehouse.WarehouseProductPrintLabelTest.awaitConnected;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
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

/** 打印库位: choose a house, its area's locations are listed; print the chosen one, then all of them. */
@RunWith(RobolectricTestRunner.class)
public class WarehousePrintLocTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theChosenLocationOrEveryListedLocationIsPrinted() throws Exception {
        server.login("1001", "123456");
        Printers printer = Printers.labelPrinter();
        ActivityWarehousePrintLoc screen = WHScreens.open(ActivityWarehouseHome.class, "打印库位", ActivityWarehousePrintLoc.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        // The houses are loaded once the spinner holds more than its first entry.
        Screen.idleUntil(() -> house.getCount() > 1);
        // The areas and locations loaded for the first entry must finish before a house is chosen,
        // so that they do not land after the chosen house's list.
        Screen.settle(); // the placeholder's areas and locations
        for (int i = 0; i < house.getCount(); i++) {
            if ("广汽一号库".equals(house.getItemAtPosition(i).toString())) house.setSelection(i);
        }
        Screen.settle(); // the chosen house's areas, then its locations
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(screen), "K0101") >= 0
                && WHScreens.rowWith(WHScreens.list(screen), "K0102") >= 0);

        // Only K0102 is chosen, so the first print must not contain K0101.
        WHScreens.clickRow(screen, "K0102");
        awaitConnected(screen.findViewById(R.id.btn_connect));
        screen.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1"));
        assertFalse(printer.receivedText().contains("K0101"));
        assertTrue(printer.receivedText().contains("K0102"));

        ((CheckBox) screen.findViewById(R.id.chk_printall)).setChecked(true);
        screen.findViewById(R.id.btn_print).performClick();
        // Splitting with limit -1 keeps trailing empty parts, so the number of parts is one more
        // than the number of "PRINT 1" commands: 4 parts mean the single print plus at least two
        // from print-all.
        Screen.idleUntil(() -> printer.receivedText().split("PRINT 1", -1).length >= 4);
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("仓库:广汽一号库(GH01)"));
        assertTrue(tspl, tspl.contains("区域:A区"));
        // indexOf finds the first occurrence: K0102 first appears in the earlier single print, and
        // K0101 appears only in the print-all output after it.
        assertTrue(tspl, tspl.indexOf("K0101") > tspl.indexOf("K0102"));
    }

    @Test
    public void aLocationFoundByItsCodeWithoutAnAreaPrints() throws Exception {
        server.login("1001", "123456");
        // With every area removed, a location can only be found by its code.
        server.server().records("wh/housearea").clear();
        Printers printer = Printers.labelPrinter();
        ActivityWarehousePrintLoc screen = WHScreens.open(ActivityWarehouseHome.class, "打印库位", ActivityWarehousePrintLoc.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        Screen.idleUntil(() -> house.getCount() > 1);
        awaitConnected(screen.findViewById(R.id.btn_connect));
        ((EditText) screen.findViewById(R.id.field_containercode)).setText("K0101");
        // The filter looks the location up by the code typed in, not through a chosen area.
        screen.findViewById(R.id.btn_filter).performClick();
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(screen), "K0101") >= 0);
        WHScreens.clickRow(screen, "K0101");
        screen.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1"));
        // "区域:" followed directly by a closing quote means the area text printed is empty.
        assertTrue(printer.receivedText(), printer.receivedText().contains("区域:\""));
    }
}
