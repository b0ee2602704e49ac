package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartsCheckOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void opensACheckOrderAndCountsTheBarcodesOfAProductByTheirState() {
        ActivityPartsCheckOrder orders = PartsScreens.open(server, ActivityPartsCheckOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        ActivityPartsCheckOrderDetail detail = PartsScreens.clickOrder(orders, "CK9431", ActivityPartsCheckOrderDetail.class);
        Screen.idleUntil(() -> "CK9431".equals(((TextView) detail.findViewById(R.id.field_orderno)).getText().toString()));

        ActivityPartsCheckOrderBarcode barcodes = clickFirstRow(detail, ActivityPartsCheckOrderBarcode.class);
        TextView total = barcodes.findViewById(R.id.field_total_qty);
        Screen.idleUntil(() -> "3".equals(total.getText().toString()));
        assertEquals("P9401", ((TextView) barcodes.findViewById(R.id.field_productcode)).getText().toString());
        assertEquals("1", ((TextView) barcodes.findViewById(R.id.field_total_qty_scan)).getText().toString());
        assertEquals("1", ((TextView) barcodes.findViewById(R.id.field_total_qty_noscan)).getText().toString());
        assertEquals("1", ((TextView) barcodes.findViewById(R.id.field_total_qty_error)).getText().toString());
    }

    /** Waits for the list's first row, clicks it and starts the screen it opens. */
    private static <T extends Activity> T clickFirstRow(Activity screen, Class<T> next) {
        ListView rows = PartsPickOrderTest.rows(screen, R.id.pull_refresh_list);
        Screen.idleUntil(() -> Screen.rows(rows) == 1);
        int position = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, 0);
        return Robolectric.buildActivity(next, shadowOf(screen).getNextStartedActivity()).setup().get();
    }
}
