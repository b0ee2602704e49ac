/*
 * Prints a location label. The test pairs and chooses the printer on the device screen opened from
 * the WMS home. On the location screen it selects the house 广汽一号库 by its text and waits for the
 * location list to show K0102. It then clicks that row and checks the printer text. rowWith and
 * shows search every adapter row for a TextView showing exactly the given text, descending through
 * view groups. A row is therefore found by what it displays, not by a known view id.
 */
package com.evlevia.staff.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.printer.ConnMoreDevicesActivity;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** WMS 打印库位: choose the house, pick one location of its area and print its label. */
@RunWith(RobolectricTestRunner.class)
public class WmsPrintLocTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void thePickedLocationIsPrintedAsItsLabel() throws Exception {
        ActivityWMSHome home = WmsMenus.openFromMain(server, ActivityWMSHome.class);
        // The printer is paired under a name and address, then chosen on the device screen; the
        // returned object records what is sent to it.
        Printers printer = Printers.pair("Label printer", "00:11:22:33:44:55").choose(WmsMenus.click(home, ConnMoreDevicesActivity.class));

        ActivityWmsPrintLoc screen = WmsMenus.click(home, ActivityWmsPrintLoc.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        Screen.idleUntil(() -> house.getCount() > 1);
        Screen.settle(); // the placeholder's areas and locations
        // The house is found by its text because its position is not fixed; there is no break, so
        // if the name repeated the last match would be selected.
        for (int i = 0; i < house.getCount(); i++) {
            if ("广汽一号库".equals(house.getItemAtPosition(i).toString())) house.setSelection(i);
        }
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The test waits for a non-negative index, since this rowWith returns -1 when no row
        // matches.
        Screen.idleUntil(() -> rowWith(rows, "K0102") >= 0);
        // Each spinner choice reloads the locations and preselects the first; let the last reload land.
        Screen.settle();
        int at = rowWith(rows, "K0102");
        // The adapter position found is passed as both position and id.
        rows.performItemClick(rows.getAdapter().getView(at, null, rows), at, at);

        // Advancing the clock a second lets the delayed printer connect run before the button text
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        screen.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("仓库:广汽一号库"));
        assertTrue(tspl, tspl.contains("库区:A区"));
        assertTrue(tspl, tspl.contains("\"K0102\""));
        assertTrue(tspl, tspl.contains("库位:K0102"));
        // Exactly one print command, so one label for the picked location.
        assertEquals(1, tspl.split("PRINT 1,1", -1).length - 1);
    }

    /** Adapter position of the row showing the text, or -1. */
    static int rowWith(ListView rows, String text) {
        // getView with a null convert view inflates a fresh view for every adapter position,
        // headers included; the first match wins.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (shows(rows.getAdapter().getView(i, null, rows), text)) return i;
        }
        return -1;
    }

    private static boolean shows(View view, String text) {
        // contentEquals needs the whole text to match, so "K0102" is not found in a row showing
        // "K01021".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        // The instanceof check in the loop condition makes plain views end the search at once;
        // groups are searched depth first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
