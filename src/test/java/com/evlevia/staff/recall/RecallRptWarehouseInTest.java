/*
 * Robolectric test of the in-port totals screen. The first search runs with no waybill filter, and
 * the test checks the waybill count, pieces, volume and weight. Typing one waybill number and
 * searching again narrows the totals to that waybill alone.
 */
package com.evlevia.staff.recall;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 进港统计: the department's in-port scans, with each waybill's pieces counted once. */
@RunWith(RobolectricTestRunner.class)
public class RecallRptWarehouseInTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void totalsCountEachWaybillOnceAndTheWaybillFilterNarrowsThem() {
        ActivityRecallRptWarehouseIn screen = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallRptWarehouseIn.class);
        // With an empty waybill field the search covers every waybill.
        screen.findViewById(R.id.btn_search).performClick();
        // Two distinct waybills are counted, even when they have several scans.
        Screen.idleUntil(() -> text(screen, R.id.field_count_awbno).equals("2"));
        // Pieces show as x/y, and volume and weight keep two decimals: 1.75 and 42.50.
        assertEquals("9/9|1.75|42.50", text(screen, R.id.field_count_pcs) + "|" + text(screen, R.id.field_count_volume)
                + "|" + text(screen, R.id.field_count_weight));

        ((EditText) screen.findViewById(R.id.field_awbno)).setText("AW4002");
        // The totals drop to one waybill with 4 of the 9 pieces.
        screen.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> text(screen, R.id.field_count_awbno).equals("1"));
        assertEquals("4/4", text(screen, R.id.field_count_pcs));
    }

}
