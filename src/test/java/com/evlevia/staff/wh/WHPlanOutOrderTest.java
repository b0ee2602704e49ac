/*
 * Looks up shipping plans by status and drills down into them. A search with status 2 sends Status
 * "2". A search with status 0 lists PO10021, whose detail shows the customer, 9 pieces planned, 4
 * prepared and 2 scanned. Clicking its line P10022 opens that product's stock, where location
 * K0102 and quantity 7 share a row.
 */
package com.evlevia.staff.wh;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 出货计划: plans are found by status, a plan shows its lines and totals, a line shows the product's stock. */
@RunWith(RobolectricTestRunner.class)
public class WHPlanOutOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aPlanFoundByStatusShowsItsLinesTotalsAndAProductsStock() {
        server.login("1001", "123456");
        ActivityWHPlanOutOrder plans = WHScreens.open(ActivityWHHome.class, "出货计划", ActivityWHPlanOutOrder.class);
        WHScreens.choicesLoaded(plans);
        // The radio button is clicked rather than set, so the screen's click handler changes the
        // status used by the next search.
        plans.findViewById(R.id.rdo_status_2).performClick();
        plans.findViewById(R.id.btn_search).performClick();
        assertEquals("2", WHScreens.value(WHScreens.posted(server, "whplanoutorder/queryPage"), "Status"));
        Screen.settle(); // that answer lands before the next search goes out

        // Switching to status 0 before the second search is what lists plan PO10021.
        plans.findViewById(R.id.rdo_status_0).performClick();
        plans.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(plans, "PO10021");
        ActivityWHPlanOutOrderDetail detail = Screen.awaitStarted(ActivityWHPlanOutOrderDetail.class);
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(detail), "P10022") >= 0);
        assertEquals("广汽总装", text(detail, R.id.field_customername));
        // The plan's totals are shown as planned pieces, prepared pieces and scanned pieces.
        assertEquals("9", text(detail, R.id.field_total_piece));
        assertEquals("4", text(detail, R.id.field_total_piece_prepare));
        assertEquals("2", text(detail, R.id.field_total_piece_scan));

        // Clicking a plan line opens the stock screen for that line's product.
        WHScreens.clickRow(detail, "P10022");
        ActivityWHStockProduct stock = Screen.awaitStarted(ActivityWHStockProduct.class);
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(stock), "K0102") >= 0);
        // The row holding K0102 is also the row holding 7, so 7 pieces of P10022 are at that
        // location.
        assertEquals(WHScreens.rowWith(WHScreens.list(stock), "K0102"), WHScreens.rowWith(WHScreens.list(stock), "7"));
    }

}
