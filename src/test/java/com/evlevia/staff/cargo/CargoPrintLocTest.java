/*
 * Opens location printing from the cargo home, waits for the location list to show RCK-A0102 and
 * for the label printer to connect, then for each of two locations clicks its row and prints,
 * waiting for that location's 库位 line. The printed TSPL is checked for the place text, the quoted
 * location code and exactly two PRINT commands. After a disconnect, a further print is refused
 * with a dialog, and the printer output stays unchanged.
 */
package com.evlevia.staff.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.staff.ActivityMain;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** 库位打印: house, area and partitions are chosen down to the locations; each picked location prints its label. */
@RunWith(RobolectricTestRunner.class)
public class CargoPrintLocTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachPickedLocationIsPrintedWithItsPlace() throws Exception {
        ActivityMain main = Menus.main(server);
        Printers printer = Menus.labelPrinter(main);
        ActivityCargoPrintLoc screen = Menus.click(Menus.click(main, ActivityCargoHome.class), ActivityCargoPrintLoc.class);
        ListView rows = WHScreens.list(screen);
        Screen.idleUntil(() -> WHScreens.rowWith(rows, "RCK-A0102") >= 0);
        // Runs the main looper's clock on by one second after the list appears, before the connect
        // state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));

        for (String location : new String[]{"RCK-A0102", "RCK-A0101"}) {
            WHScreens.clickRow(screen, location);
            screen.findViewById(R.id.btn_print).performClick();
            // Each pass waits for its own location's line, so the second print is not mistaken for
            // the first.
            Screen.idleUntil(() -> printer.receivedText().contains("库位:" + location));
        }
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("地区仓:佛山轮胎仓  分仓:一号分仓"));
        assertTrue(tspl, tspl.contains("区域:A区(A区1排)"));
        assertTrue(tspl, tspl.contains("\"RCK-A0101\""));
        // Counting with split limit -1: two PRINT commands give three pieces, one label per
        // printed location.
        assertEquals(2, tspl.split("PRINT 1,1", -1).length - 1);

        // Once the printer is disconnected, printing is refused.
        connect.performClick();
        Screen.idleUntil(() -> connect.getText().toString().equals("连接"));
        screen.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> "打印机未连接！！！".equals(Screen.dialogTitle()));
        // Comparing with the saved text shows the refused print sent nothing to the printer.
        assertEquals(tspl, printer.receivedText());
    }
}
