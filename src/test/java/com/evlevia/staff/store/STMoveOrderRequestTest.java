/*
 * Checks the move-request list and its detail. The first test logs in, opens the list through the
 * store home menu and searches, then reads the first order's status and date. Clicking that order
 * records an intent to start the detail with the order number; the test builds the detail from
 * that intent and checks its departments and piece totals. The second test breaks the server
 * connection before searching and finishes the screen, and then expects no dialog.
 */
package com.evlevia.staff.store;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test logs in first, because the store home menu is reached through the logged-in main
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class STMoveOrderRequestTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void moveRequestListsTheOrdersAndTheDetailTotalsItsLines() {
        server.login("1001", "123456");
        // Opens the move-request screen through the store home's menu group and entry titles.
        ActivitySTMoveOrderRequest screen = HomeMenu.open(ActivitySTHome.class, "门店仓储", "调仓申请", ActivitySTMoveOrderRequest.class);
        // The list loads only when search is pressed.
        screen.findViewById(R.id.btn_search).performClick();
        PullToRefreshListView list = screen.findViewById(R.id.pull_refresh_list);
        // Two rows means both orders have arrived.
        Screen.idleUntil(() -> HomeMenu.rows(list).size() == 2);
        // Expected: the status of the first order, then its request date.
        assertEquals("调仓中 12/14 09:00", HomeMenu.cell(list, 0, R.id.field_status) + " " + HomeMenu.cell(list, 0, R.id.field_requestdate));

        ListView rows = list.getRefreshableView();
        // The click position is shifted past the header views, so it lands on the first order.
        int first = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, first);
        // The detail is not launched for real; its starting intent is taken and used to build it
        // below.
        Intent started = HomeMenu.started(ActivitySTMoveOrderRequestDetail.class);
        // The intent carries the clicked order's number.
        assertEquals("MR6171", started.getStringExtra("OrderNo"));
        // setup runs the whole start-up sequence, which sends the detail's load.
        ActivitySTMoveOrderRequestDetail detail = Robolectric.buildActivity(ActivitySTMoveOrderRequestDetail.class, started).setup().get();
        // Two detail lines mean the load has answered.
        Screen.idleUntil(() -> HomeMenu.rows(detail.findViewById(R.id.pull_refresh_list)).size() == 2);
        assertEquals("广州仓", text(detail, R.id.field_frmdepartment));
        assertEquals("深圳仓", text(detail, R.id.field_todepartment));
        // The total of 9 pieces is checked next to the counts used (4) and scanned (2).
        assertEquals("9", text(detail, R.id.field_total_piece));
        assertEquals("4", text(detail, R.id.field_total_piece_used));
        assertEquals("2", text(detail, R.id.field_total_piece_scan));
    }

    /**
     * A search that fails after the screen closed must not open a dialog.
     */
    @Test
    public void aSearchThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        server.login("1001", "123456");
        ActivitySTMoveOrderRequest screen = HomeMenu.open(ActivitySTHome.class, "门店仓储", "调仓申请", ActivitySTMoveOrderRequest.class);
        // Switched after the menu opened, so only the search fails.
        SPUtil.setServer(screen, true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        screen.findViewById(R.id.btn_search).performClick();
        // The screen is finished before the search can answer.
        screen.finish();
        // Runs the outstanding work, so the failed search is handled after the finish.
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
