package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartsPickOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void opensAPickOrderAndLoadsItsProductLinesOnTheProductTab() {
        ActivityPartsPickOrder list = PartsScreens.open(server, ActivityPartsPickOrder.class);
        ListView orders = rows(list, R.id.pull_refresh_list);
        Screen.idleUntil(() -> Screen.rows(orders) == 2);
        orders.performItemClick(null, orders.getHeaderViewsCount(), 0);
        ActivityPartsPickOrderDetail detail = Robolectric.buildActivity(ActivityPartsPickOrderDetail.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Screen.idleUntil(() -> "PK9411".equals(((TextView) detail.findViewById(R.id.field_orderno)).getText().toString()));
        assertEquals(2, Screen.rows(rows(detail, R.id.pull_refresh_list_guest)));

        ListView products = rows(detail, R.id.pull_refresh_list_guestproduct);
        assertEquals(0, Screen.rows(products));
        // 隐藏已完成 leaves out the line picked in full (G7811, 3 of 3).
        ((CheckBox) detail.findViewById(R.id.chk_hide_complete)).setChecked(true);
        detail.findViewById(R.id.rdo_guestproduct).performClick();
        Screen.idleUntil(() -> Screen.rows(products) > 0);
        assertEquals(2, Screen.rows(products));
        assertFalse(((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list_guestproduct)).isRefreshing());
    }

    static ListView rows(Activity screen, int list) {
        return ((PullToRefreshListView) screen.findViewById(list)).getRefreshableView();
    }
}
