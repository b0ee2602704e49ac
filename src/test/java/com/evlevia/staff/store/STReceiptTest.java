/*
 * Lists the purchase receipts of 门店供应商 from the store home's 采购入库 entry. It opens one of them and
 * checks that ActivityWHReceiptDetail is started with that receipt's order number and supplier
 * code.
 */
package com.evlevia.staff.store;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.ActivityWHReceiptDetail;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class STReceiptTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void purchaseReceiptsOfTheChosenSupplierAreListedAndOpenTheirDetail() {
        server.login("1001", "123456");
        ActivitySTReceipt screen = HomeMenu.open(ActivitySTHome.class, "门店仓储", "采购入库", ActivitySTReceipt.class);
        // The supplier has to be chosen before searching, because the search is for that
        // supplier's receipts.
        Screen.choose(screen.findViewById(R.id.spinner_supplier), "门店供应商");
        screen.findViewById(R.id.btn_search).performClick();
        PullToRefreshListView list = screen.findViewById(R.id.pull_refresh_list);
        Screen.idleUntil(() -> HomeMenu.rows(list).size() == 2);

        ListView rows = list.getRefreshableView();
        // Position 2 counts the list's header views; the row it lands on is receipt RC6232.
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
        Intent started = HomeMenu.started(ActivityWHReceiptDetail.class);
        // The store receipt opens the warehouse module's detail screen rather than a screen in the
        // store package.
        assertEquals(ActivityWHReceiptDetail.class.getName(), started.getComponent().getClassName());
        assertEquals("RC6232", started.getStringExtra("OrderNo"));
        // The supplier code S62 is passed along with the order number.
        assertEquals("S62", started.getStringExtra("SupplierCode"));
    }
}
