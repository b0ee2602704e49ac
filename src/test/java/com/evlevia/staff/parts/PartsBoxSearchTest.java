/*
 * Runs the box search screen. Scanned numbers are looked up, matching boxes fill the list, and
 * clicking a box number opens a detail screen that loads what the box holds. BX0000 finds nothing,
 * while BX1105 yields two boxes, one of them BX11051.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 查询箱贴: search boxes by a scanned number and open one to see what it holds. */
@RunWith(RobolectricTestRunner.class)
public class PartsBoxSearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void findsTheBoxesAndShowsTheContentsOfTheChosenOne() {
        ActivityPartsBoxSearch boxes = PartsScreens.open(server, ActivityPartsBoxSearch.class);
        // Lets the screen's opening load finish before the first scan.
        Screen.settle();
        PartsScreens.scan(boxes, R.id.field_barcode, "BX0000");
        // Settles rather than waiting for a count, since zero rows is also the state before the
        // answer arrives.
        Screen.settle();
        assertEquals(0, Screen.rows(PartsPickOrderTest.rows(boxes, R.id.pull_refresh_list)));
        PartsScreens.scan(boxes, R.id.field_barcode, "BX1105");
        Screen.idleUntil(() -> Screen.rows(PartsPickOrderTest.rows(boxes, R.id.pull_refresh_list)) == 2);

        // Clicks the row whose field_boxno reads BX11051 and starts the activity that the click
        // launches.
        ActivityPartsBoxSearchDetail box = PartsScreens.clickRow(boxes, R.id.field_boxno, "BX11051", ActivityPartsBoxSearchDetail.class);
        Screen.idleUntil(() -> Screen.rows(PartsPickOrderTest.rows(box, R.id.pull_refresh_list)) == 2);
        assertEquals("BX11051", ((TextView) box.findViewById(R.id.field_boxno)).getText().toString());
        assertEquals("广汽一号库", ((TextView) box.findViewById(R.id.field_housename)).getText().toString());
        // field_qty reads 2, matching the two content rows listed.
        assertEquals("2", ((TextView) box.findViewById(R.id.field_qty)).getText().toString());
    }
}
