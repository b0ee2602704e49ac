/*
 * Covers the direct send-out of special parts from the recall menu, plus two screens that must
 * post only once however often save is tapped. Test data is added to the fake server's wh/outorder
 * records as JSON before the screens open. The first test walks list, detail and save, and then
 * reads the line quantities back from the detail's adapter. The other tests build a screen
 * directly after Menus.main(server), tap save more than once, and count the matching requests in
 * the server log.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.model.OutOrderDetail;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 特殊件出库: find the out order, open it and send it out in one step. */
@RunWith(RobolectricTestRunner.class)
public class RecallDirectOutTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theWholeOrderGoesOutDirectly() {
        // One out order with two lines, 2 of P24501 and 1 of P24502, for a total of 3, none of it
        // scanned yet.
        server.server().records("wh/outorder").add(JSON.parseObject("{\"ID\": 24501, \"OrderNo\": \"RO24501\", "
                + "\"BusinessID\": \"B02\", \"HouseCode\": \"GH01\", \"Status\": 2, \"Delflag\": \"0\", \"SupplierCode\": \"S02\", "
                + "\"SupplierName\": \"华东配件\", \"Qty\": 3, \"Details\": [{\"OrderNo\": \"RO24501\", \"ProductCode\": \"P24501\", "
                + "\"ProductName\": \"蓄电池\", \"Qty\": 2, \"QtyScan\": 0}, {\"OrderNo\": \"RO24501\", \"ProductCode\": \"P24502\", "
                + "\"ProductName\": \"发电机\", \"Qty\": 1, \"QtyScan\": 0}]}"));
        ActivityRecallDirectOut list = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallDirectOut.class);
        ((EditText) list.findViewById(R.id.field_barcode)).setText("RO2450");
        list.findViewById(R.id.btn_search).performClick();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows.getAdapter();
        Screen.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 1);
        // The data row comes after the header views, so its list position is the header count.
        int at = adapter.getHeadersCount();
        View row = adapter.getView(at, null, rows);
        assertEquals("RO24501|3|华东配件", Screen.text(row, R.id.field_orderno) + "|" + Screen.text(row, R.id.field_qty) + "|"
                + Screen.text(row, R.id.field_suppliername));

        rows.performItemClick(row, at, at);
        ActivityRecallDirectOutDetail detail = Screen.awaitStarted(ActivityRecallDirectOutDetail.class);
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_orderno).equals("RO24501"));
        // Status 2 in the record shows as 已审核; the scanned total is still 0.
        assertEquals("已审核|S02|3|0", Screen.text(detail, R.id.field_status) + "|" + Screen.text(detail, R.id.field_suppliercode)
                + "|" + Screen.text(detail, R.id.field_total_qty) + "|" + Screen.text(detail, R.id.field_total_qtyscan));

        detail.findViewById(R.id.btn_save).performClick();
        // Sending out fills in every line at once, so the scanned total becomes 2 + 1 = 3.
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_total_qtyscan).equals("3"));
        assertEquals("RO24501", Menus.lastRequest(server, "wh/outorder/OutPartDirect").getString("OrderNo"));
        HeaderViewListAdapter parts = (HeaderViewListAdapter) ((PullToRefreshListView) detail
                .findViewById(R.id.pull_refresh_list)).getRefreshableView().getAdapter();
        OutOrderDetail first = (OutOrderDetail) parts.getWrappedAdapter().getItem(0);
        OutOrderDetail second = (OutOrderDetail) parts.getWrappedAdapter().getItem(1);
        // Each line is now fully scanned: 2/2 and 1/1.
        assertEquals("P24501 2/2, P24502 1/1", first.getProductCode() + " " + first.getQtyScan() + "/" + first.getQty() + ", "
                + second.getProductCode() + " " + second.getQtyScan() + "/" + second.getQty());
    }

    @Test
    public void aSecondTapWhileTheFirstIsPendingSendsTheOrderOutOnce() {
        server.server().records("wh/outorder").add(JSON.parseObject("{\"ID\": 24511, \"OrderNo\": \"RO24511\", "
                + "\"BusinessID\": \"B02\", \"HouseCode\": \"GH01\", \"Status\": 2, \"Delflag\": \"0\", \"Qty\": 2, "
                + "\"Details\": [{\"OrderNo\": \"RO24511\", \"ProductCode\": \"P24511\", \"Qty\": 2, \"QtyScan\": 0}]}"));
        // Sets up the main screen and login before the detail screen is built directly with an
        // order number.
        Menus.main(server);
        ActivityRecallDirectOutDetail detail = Robolectric.buildActivity(ActivityRecallDirectOutDetail.class,
                new Intent().putExtra("OrderNo", "RO24511")).setup().get();
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_orderno).equals("RO24511"));

        detail.findViewById(R.id.btn_save).performClick();
        // The second tap comes while the first OutPartDirect request is still unanswered.
        detail.findViewById(R.id.btn_save).performClick();
        Screen.settle();
        assertEquals(1, server.server().requests().stream()
                .filter(r -> r.getString("path").endsWith("/OutPartDirect")).count());
    }

    /** 配载发运's new shipping (its list is on no menu): save tapped twice, and again back from the scan screen, posts it once. */
    @Test
    public void aNewShippingIsPostedOnceHoweverOftenSaveIsTapped() {
        Menus.main(server);
        ActivityRecallTakeShippingAdd add = Robolectric.buildActivity(ActivityRecallTakeShippingAdd.class).setup().get();
        // Fills the three spinners and the car number for the new shipping before saving.
        Screen.choose(add.findViewById(R.id.spinner_dtype), "汽运");
        Screen.choose(add.findViewById(R.id.spinner_route), "广州-北京线");
        Screen.choose(add.findViewById(R.id.spinner_freightcompany), "顺达物流");
        ((EditText) add.findViewById(R.id.field_carnumber)).setText("粤A12345");
        add.findViewById(R.id.btn_save).performClick();
        add.findViewById(R.id.btn_save).performClick(); // tapped twice
        // The first save opens the scan screen; the third tap happens after that.
        Screen.awaitStarted(ActivityRecallTakeShippingScan.class);
        add.findViewById(R.id.btn_save).performClick(); // again, back from the scan screen
        Screen.finish();
        // Only one logistic/AddShipping request is expected from the three taps.
        assertEquals(1, server.server().requests().stream()
                .filter(r -> r.getString("path").equals("logistic/AddShipping")).count());
    }
}
