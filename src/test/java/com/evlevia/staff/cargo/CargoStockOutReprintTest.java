/*
 * Opens the outbound reprint screen from the cargo home with a fake label printer and waits for it
 * to connect. A scanned unknown order CO14999 is awaited only until its request is sent, then
 * settled, and prints nothing. Scanning CO14001 prints two K14001 labels, and typing CO14002 with
 * the search button prints its K14002 label. Another company's K14009 is never printed, and three
 * 唯一标识码 lines appear in all. count tallies occurrences of a string in the printed text.
 */
package com.evlevia.staff.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.evlevia.staff.ActivityMain;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 出库补打: a scanned or typed outbound order reprints one product label a piece of its tyre company's goods. */
@RunWith(RobolectricTestRunner.class)
public class CargoStockOutReprintTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachPieceOfTheOrdersTyreCompanyGoodsGetsItsLabelAgain() throws Exception {
        ActivityMain main = Menus.main(server);
        Printers printer = Menus.labelPrinter(main);
        ActivityCargoStockOutReprint screen = Menus.click(Menus.click(main, ActivityCargoHome.class), ActivityCargoStockOutReprint.class);
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));

        // An order the server doesn't know prints nothing.
        Screen.scan(screen, R.id.field_barcode, "CO14999");
        // An unknown order shows nothing on screen, so the test waits for the request to appear
        // and then settles so the reply is handled before checking the printer.
        Screen.idleUntil(() -> server.server().requests().toString().contains("CO14999"));
        Screen.settle();
        assertEquals("", printer.receivedText());

        Screen.scan(screen, R.id.field_barcode, "CO14001");
        Screen.idleUntil(() -> count(printer.receivedText(), "韩泰K14001") == 2);
        ((EditText) screen.findViewById(R.id.field_barcode)).setText("CO14002");
        // The search button takes the typed order the same way a scan takes a scanned one.
        screen.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("韩泰K14002"));

        String tspl = printer.receivedText();
        assertFalse(tspl, tspl.contains("他厂K14009"));
        assertTrue(tspl, tspl.contains("GC140-01ABC-DE"));
        assertTrue(tspl, tspl.contains("GC140-02FGH-IJ"));
        assertTrue(tspl, tspl.contains("GC14001ABCDE|1|1|HT|2650|"));
        assertTrue(tspl, tspl.contains("适配车型：传祺GS4"));
        assertTrue(tspl, tspl.contains("载速: 91V"));
        // Three identifier lines: two pieces from CO14001 and one from CO14002.
        assertEquals(3, count(tspl, "唯一标识码: "));
        // The scan result field is left empty after the reprints.
        assertEquals("", Screen.text(screen, R.id.field_scanresult));
    }

    private static int count(String text, String part) {
        int n = 0;
        // Each search restarts one character after the last match, so overlapping matches count:
        // in "aaa", "aa" is found at 0 and 1, giving 2.
        for (int at = text.indexOf(part); at >= 0; at = text.indexOf(part, at + 1)) n++;
        return n;
    }
}
