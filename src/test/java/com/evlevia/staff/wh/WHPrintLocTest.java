/*
 * Builds the 打印库位 screen directly with its title extra, picks house 广汽一号库, then clicks location
 * K0102 in the list. The area spinner must then show A区. Once the label printer has connected,
 * pressing print must send text with the TSPL command PRINT 1,1 that carries the house, area and
 * location.
 */
package com.evlevia.staff.wh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** 打印库位: choose house and area, pick one of its locations and print its label. */
@RunWith(RobolectricTestRunner.class)
public class WHPrintLocTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void thePickedLocationOfTheAreaIsPrintedAsItsLabel() throws Exception {
        server.login("1001", "123456");
        Printers printer = Printers.labelPrinter();
        Application app = RuntimeEnvironment.getApplication();

        // The screen is built here rather than through WHScreens.open. The extra gives it the
        // title a home cell would pass.
        ActivityWHPrintLoc screen = Robolectric.buildActivity(ActivityWHPrintLoc.class,
                new Intent(app, ActivityWHPrintLoc.class).putExtra("txt_item_text", "打印库位")).setup().get();
        Spinner house = screen.findViewById(R.id.spinner_house);
        // More than one entry means that at least one house has loaded beyond the first entry.
        Screen.idleUntil(() -> house.getCount() > 1);
        Screen.settle(); // the placeholder's areas and locations
        // The house is chosen by its text, not its position, so the order in which the server
        // lists houses does not matter. The loop does not stop at a match, so if a name were
        // listed twice the last one would be chosen.
        for (int i = 0; i < house.getCount(); i++) {
            if ("广汽一号库".equals(house.getItemAtPosition(i).toString())) house.setSelection(i);
        }
        Screen.settle(); // the chosen house's areas, then its locations
        WHScreens.clickRow(screen, "K0102");
        Spinner area = screen.findViewById(R.id.spinner_parent);
        // The area is not chosen by the test; the selection comes from the clicked location K0102.
        Screen.idleUntil(() -> area.getSelectedItem() != null);
        assertEquals("A区", area.getSelectedItem().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        screen.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        String tspl = printer.receivedText();
        // The expected text keeps the two spaces before 分仓 exactly, and it leaves the branch value
        // after the colon unchecked.
        assertTrue(tspl, tspl.contains("地区仓:广汽一号库  分仓:"));
        assertTrue(tspl, tspl.contains("区域:A区"));
        assertTrue(tspl, tspl.contains("\"K0102\""));
        assertTrue(tspl, tspl.contains("库位:K0102"));
    }
}
