/*
 * Opens the stock search, scans a location and waits for the summed quantity to read 12 over two
 * rows. It then clears the location, scans a goods code that no stock matches, and expects an
 * empty list with the sum back at 0. Each wait is on the sum text, so every check runs only after
 * the screen has shown that search's reply.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartsStockSearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsTheStockOfALocationAndSumsIt() {
        ActivityPartsStockSearch screen = PartsScreens.open(server, ActivityPartsStockSearch.class);
        Screen.settle();
        ListView rows = PartsPickOrderTest.rows(screen, R.id.pull_refresh_list);
        TextView sum = screen.findViewById(R.id.field_sumqty);
        PartsScreens.scan(screen, R.id.field_containercode, "K0303");
        Screen.idleUntil(() -> "12".equals(sum.getText().toString()));
        assertEquals(2, Screen.rows(rows));

        ((TextView) screen.findViewById(R.id.field_containercode)).setText("");
        PartsScreens.scan(screen, R.id.field_goodscode, "NOSUCHPART");
        Screen.idleUntil(() -> "0".equals(sum.getText().toString()));
        assertEquals(0, Screen.rows(rows));
    }
}
