/*
 * Drives the location-label print screen against the fake server and a fake label printer, then
 * checks the TSPL text the printer received. Each test first waits for the screen's startup
 * requests and for the connect button to report a connection, and only then taps print. Labels are
 * counted by splitting the received text on "PRINT 1,1". A text with n labels therefore splits
 * into n + 1 pieces.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PartsPrintLocTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void printsALabelForEveryLocationOfTheArea() throws Exception {
        // The printer is created before the screen opens, so every byte the screen sends can be
        // read back through receivedText().
        Printers printer = Printers.labelPrinter();

        ActivityPartsPrintLoc screen = PartsScreens.open(server, ActivityPartsPrintLoc.class);
        ListView rows = PartsPickOrderTest.rows(screen, R.id.pull_refresh_list);
        // The screen loads houses and areas more than once and each answer restarts the list:
        // once the requests settle, the search button loads the area's first page again.
        Screen.settle();
        // Must follow settle(); a search tapped earlier could be restarted by a late house or area
        // answer and show a different page.
        screen.findViewById(R.id.btn_filter).performClick();
        Screen.idleUntil(() -> Screen.rows(rows) == 2);
        // The total field shows the server's count for the area, here the same 2 locations that
        // fill the list.
        assertEquals("2", ((TextView) screen.findViewById(R.id.field_total_count)).getText().toString());

        // Waits one simulated second of main-looper time before checking the connect button, which
        // gives the screen time to reach the printer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        ((CheckBox) screen.findViewById(R.id.chk_printall)).setChecked(true);
        screen.findViewById(R.id.btn_print).performClick();
        // Two labels give three pieces, for example "head PRINT 1,1 mid PRINT 1,1 tail" splits
        // into head, mid and tail.
        Screen.idleUntil(() -> printer.receivedText().split("PRINT 1,1", -1).length == 3);
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("仓库:广汽一号库(GH01)"));
        assertTrue(tspl, tspl.contains("区域:A区"));
        // Labels follow the list order: K0101's label comes before K0102's.
        assertTrue(tspl, tspl.indexOf("\"K0101\"") < tspl.indexOf("\"K0102\""));
    }

    @Test
    public void aSingleLabelAfterPrintAllIsTheSelectedLocations() throws Exception {
        Printers printer = Printers.labelPrinter();
        ActivityPartsPrintLoc screen = PartsScreens.open(server, ActivityPartsPrintLoc.class);
        ListView rows = PartsPickOrderTest.rows(screen, R.id.pull_refresh_list);
        Screen.settle();
        Screen.idleUntil(() -> Screen.rows(rows) == 2);
        // Selects the first data row; the position is offset by the header count because the
        // pull-to-refresh list puts header views before the data.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        CheckBox all = screen.findViewById(R.id.chk_printall);
        all.setChecked(true);
        screen.findViewById(R.id.btn_print).performClick();
        // Unchecking after the first print makes the second print use only the selected row.
        all.setChecked(false);
        screen.findViewById(R.id.btn_print).performClick();
        // Two labels from print-all plus one selected label make three PRINT commands, so the text
        // splits into four pieces.
        Screen.idleUntil(() -> printer.receivedText().split("PRINT 1,1", -1).length == 4);
        String tspl = printer.receivedText();
        // Each label starts with a CLS command, so the text from the last CLS on is the label of
        // the second print alone.
        String single = tspl.substring(tspl.lastIndexOf("CLS"));
        assertTrue(single, single.contains("\"K0101\""));
    }

    /** A location found by its code in a warehouse without areas prints with an empty area name. */
    @Test
    public void aLocationFoundByItsCodeWithoutAnAreaPrints() throws Exception {
        Printers printer = Printers.labelPrinter();
        // Emptying the area records leaves the chosen warehouse with no areas at all.
        server.server().records("wh/housearea").clear();
        ActivityPartsPrintLoc screen = PartsScreens.open(server, ActivityPartsPrintLoc.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        // Position 1 is the first real warehouse once the list has loaded.
        Screen.idleUntil(() -> house.getSelectedItemPosition() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        ListView rows = PartsPickOrderTest.rows(screen, R.id.pull_refresh_list);
        ((EditText) screen.findViewById(R.id.field_containercode)).setText("K0101");
        screen.findViewById(R.id.btn_filter).performClick();
        Screen.idleUntil(() -> Screen.rows(rows) == 1);
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        screen.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        String tspl = printer.receivedText();
        // The area label is followed directly by the quote, so the area value printed is empty.
        assertTrue(tspl, tspl.contains("区域:\"") && tspl.contains("\"K0101\""));
    }
}
