/*
 * Searches stock by location. An empty search is refused, then Enter in field_containercode with
 * K0301 lists two stock rows whose quantities sum to 8. Opening the first row starts the detail
 * screen, which must list two barcodes.
 */
package com.evlevia.staff.wms;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WMS 库存查询: a location's stock rows and their sum; a row opens its barcodes in stock. */
@RunWith(RobolectricTestRunner.class)
public class WmsStockSearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aLocationShowsItsStockAndARowItsBarcodes() {
        ActivityWmsStockSearch screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsStockSearch.class);
        screen.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("库位或者产品必须有一个不为空", Screen.dialogMessage());

        EditText container = screen.findViewById(R.id.field_containercode);
        container.setText("K0301");
        // Enter on the location field starts the search without a click on btn_search.
        container.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Screen.idleUntil(() -> count(rows) == 2);
        assertEquals("8", ((TextView) screen.findViewById(R.id.field_sumqty)).getText().toString());

        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        ActivityWmsStockSearchDetail detail = Screen.awaitStarted(ActivityWmsStockSearchDetail.class);
        ListView barcodes = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Screen.idleUntil(() -> count(barcodes) == 2);
        // Position 2 is the second barcode, after the header at position 0.
        assertEquals("WB7514", ((TextView) barcodes.getAdapter().getView(2, null, barcodes).findViewById(R.id.field_barcode)).getText().toString());
    }

    /**
     * Counts data rows only, leaving out the header and footer views the pull-to-refresh list
     * adds, so an empty result gives 0.
     */
    private static int count(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
