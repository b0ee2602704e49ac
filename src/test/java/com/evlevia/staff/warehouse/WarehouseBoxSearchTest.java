/*
 * Tests the box search. A box number is scanned on the search screen and its row is clicked, which
 * must start the detail screen. The detail then loads the box's goods, box number, quantity and
 * box type.
 */
package com.evlevia.staff.warehouse;

import static com.evlevia.staff.wh.WHScreens.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 查询箱贴: a scanned box number finds its box, whose detail lists the goods packed in it. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseBoxSearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aScannedBoxIsFoundAndShowsTheGoodsPackedInIt() {
        server.login("1001", "123456");
        ActivityWarehouseBoxSearch boxes = WHScreens.open(ActivityWarehouseHome.class, "查询箱贴", ActivityWarehouseBoxSearch.class);
        // This WHScreens.scan overload takes no field id, so the scan goes to the screen's own
        // scan target.
        scan(boxes, "BX8681");
        WHScreens.clickRow(boxes, "BX8681");
        // The neighbouring BX8682 is absent, so the search returns only the scanned box.
        assertEquals(-1, WHScreens.rowWith(WHScreens.list(boxes), "BX8682"));

        ActivityWarehouseBoxSearchDetail detail = Screen.awaitStarted(ActivityWarehouseBoxSearchDetail.class);
        // The goods list loads after the detail screen starts, so the test waits for one part
        // before asserting the other.
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(detail), "门把手") >= 0);
        assertTrue(WHScreens.rowWith(WHScreens.list(detail), "后视镜") >= 0);
        assertEquals("BX8681", ((TextView) detail.findViewById(R.id.field_boxno)).getText().toString());
        assertEquals("5", ((TextView) detail.findViewById(R.id.field_qty)).getText().toString());
        assertEquals("ZX1", ((TextView) detail.findViewById(R.id.field_boxtypecode)).getText().toString());
    }
}
