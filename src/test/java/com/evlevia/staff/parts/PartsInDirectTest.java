/*
 * Drives the direct stock-in screen: a business is chosen, a location is scanned, then parts, and
 * each save books the part into the location. The first test also checks the warning for a save
 * with no part and the per-location stock rows, including a delete. It then checks the records
 * stored under wh/inventory/ScanIn. The second test checks that a double tap on save books the
 * part only once.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.widget.AmountView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartsInDirectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scansALocationThenTwoPartsAndStoresEachIntoIt() {
        ActivityPartsInDirect screen = PartsScreens.open(server, ActivityPartsInDirect.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        // The business list loads asynchronously; the test waits for its three entries and picks
        // the second, whose ID is stored as B01.
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(1);

        screen.findViewById(R.id.btn_save).performClick();
        // A save before any part is scanned gives the dialog 请扫描零件号.
        Screen.idleUntil(() -> "请扫描零件号".equals(Screen.dialogTitle()));

        PartsScreens.scan(screen, R.id.field_barcode, "K0101");
        // A location scan fills field_containercode at once, with no wait.
        assertEquals("K0101", ((TextView) screen.findViewById(R.id.field_containercode)).getText().toString());
        TextView name = screen.findViewById(R.id.field_productname);
        TextView pieces = screen.findViewById(R.id.field_currentpcs);
        // Each row holds the scanned barcode, the expected name and packing, and the screen's
        // piece count after the save, which goes 1 and then 2.
        String[][] parts = {{"P9401|20261214", "雨刮片", "10/PCS/A", "1"}, {"P9402", "机油滤芯", "6/PCS/B", "2"}};
        for (String[] part : parts) {
            PartsScreens.scan(screen, R.id.field_barcode, part[0]);
            Screen.idleUntil(() -> part[1].equals(name.getText().toString()));
            assertEquals(part[2], ((TextView) screen.findViewById(R.id.field_packinfo)).getText().toString());
            screen.findViewById(R.id.btn_save).performClick();
            Screen.idleUntil(() -> part[3].equals(pieces.getText().toString()));
        }
        // At a location of its own, each save adds to the part's stock row there (a delete takes off), with its packing.
        screen.findViewById(R.id.btn_reset).performClick();
        PartsScreens.scan(screen, R.id.field_barcode, "K7881");
        PullToRefreshListView rows = screen.findViewById(R.id.pull_refresh_list);
        // Each row holds the part, a signed amount, the expected piece count, and the stock row's
        // amount and packing: P7881 gets 3, P7882 gets 1, then 2 of P7881 are taken off, leaving
        // 1.
        String[][] moves = {{"P7881", "3", "3", "3 4/PCS/C"}, {"P7882", "1", "4", "1 2/PCS/D"}, {"P7881", "-2", "5", "1 4/PCS/C"}};
        for (String[] move : moves) {
            PartsScreens.scan(screen, R.id.field_barcode, move[0]);
            // Waits for the scanned part's goods code to show before the amount is set.
            Screen.idleUntil(() -> move[0].equals(((TextView) screen.findViewById(R.id.field_goodscode)).getText().toString()));
            ((AmountView) screen.findViewById(R.id.field_qty)).setAmount(Math.abs(Integer.parseInt(move[1])));
            ((CheckBox) screen.findViewById(R.id.chk_delete)).setChecked(move[1].startsWith("-"));
            // A negative amount is entered as its absolute value with chk_delete ticked.
            screen.findViewById(R.id.btn_save).performClick();
            Screen.idleUntil(() -> move[2].equals(pieces.getText().toString()));
            // Finds this part's row at K7881 by matching the container code and the goods code
            // together.
            int row = 0;
            while (!(HomeMenu.cell(rows, row, R.id.field_containercode) + HomeMenu.cell(rows, row, R.id.field_goodscode)).equals("K7881" + move[0])) row++;
            assertEquals(move[3], HomeMenu.cell(rows, row, R.id.field_qty) + " " + HomeMenu.cell(rows, row, R.id.field_packinfo));
        }

        List<JSONObject> stored = server.server().records("wh/inventory/ScanIn");
        // Four records in all are kept under wh/inventory/ScanIn.
        assertEquals(4, stored.size());
        // The text after the | in P9401|20261214 is not part of the stored Barcode.
        assertEquals("P9401", stored.get(0).getString("Barcode"));
        // The second record holds K0101, business B01 and Qty 1.
        assertEquals("K0101", stored.get(1).getString("ContainerCode"));
        assertEquals("B01", stored.get(1).getString("BusinessID"));
        assertEquals(1, stored.get(1).getIntValue("Qty"));
    }

    @Test
    public void aSecondTapOnSaveWhileThePartIsSentBooksItOnce() {
        ActivityPartsInDirect screen = PartsScreens.open(server, ActivityPartsInDirect.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(1);
        PartsScreens.scan(screen, R.id.field_barcode, "K0101");
        PartsScreens.scan(screen, R.id.field_barcode, "P9402");
        Screen.idleUntil(() -> "机油滤芯".equals(Screen.text(screen, R.id.field_productname)));

        screen.findViewById(R.id.btn_save).performClick();
        // The second tap comes while the first save is still being sent.
        screen.findViewById(R.id.btn_save).performClick();
        Screen.settle();
        // A single booking leaves the piece count at 1.
        assertEquals("1", Screen.text(screen, R.id.field_currentpcs));
    }
}
