/*
 * Covers the stock-taking flow from the recall menu: search an order, open its detail, scan a
 * location and then parts, count again, and finish. Row positions in each list are offset by the
 * header count of the pull-to-refresh list's HeaderViewListAdapter. The detail screen refuses part
 * scans until a location has been scanned. Two more tests point the server at a closed port and
 * close a screen before its load returns, then check that no dialog appears.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.CheckOrderDetail;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** 盘点操作: find the stock-taking order, open it, scan the location and count its parts, count again, finish. */
@RunWith(RobolectricTestRunner.class)
public class RecallCheckOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void thePartsOfTheLocationAreCounted() {
        ActivityRecallCheckOrder list = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallCheckOrder.class);
        ((EditText) list.findViewById(R.id.field_barcode)).setText("CK1513");
        list.findViewById(R.id.btn_search).performClick();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows.getAdapter();
        Screen.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 1);
        // The first data row sits after the header views, so its list position equals the header
        // count.
        int at = adapter.getHeadersCount();
        View row = adapter.getView(at, null, rows);
        assertEquals("CK15131|GH01", Screen.text(row, R.id.field_orderno) + "|" + Screen.text(row, R.id.field_housecode));

        rows.performItemClick(row, at, at);
        ActivityRecallCheckOrderDetail detail = Screen.awaitStarted(ActivityRecallCheckOrderDetail.class);
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_total_qty).equals("5")
                && Menus.lastRequest(server, "wh/housecontainer/getContainerCodeRules") != null);
        Screen.settle(); // the location rules' answer
        // Before any scan the order is still being counted, with 5 expected and 0 scanned.
        assertEquals("盘点中|5|0", Screen.text(detail, R.id.field_status) + "|" + Screen.text(detail, R.id.field_total_qty)
                + "|" + Screen.text(detail, R.id.field_total_qtyscan));
        ((CheckBox) detail.findViewById(R.id.chk_autosave)).setChecked(true);

        // A part scanned before its location is refused.
        Screen.scan(detail, R.id.field_barcode, "RS15131");
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));

        // Scanned into the barcode field, the location code fills the location field.
        Screen.scan(detail, R.id.field_barcode, "K1531");
        assertEquals("K1531", Screen.text(detail, R.id.field_containercode));
        // A trailing newline on the scanned code is still read as RS15131.
        Screen.scan(detail, R.id.field_barcode, "RS15131\n");
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_currentpcs).equals("1"));
        assertEquals("刹车盘|1/件/A", Screen.text(detail, R.id.field_productname) + "|" + Screen.text(detail, R.id.field_packinfo));
        Screen.scan(detail, R.id.field_barcode, "RS15132");
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_currentpcs).equals("2"));
        // The order's scanned total equals the two parts scanned so far.
        assertEquals("2", Screen.text(detail, R.id.field_total_qtyscan));
        ListView parts = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter partRows = (HeaderViewListAdapter) parts.getAdapter();
        assertEquals(2, partRows.getWrappedAdapter().getCount());
        CheckOrderDetail first = (CheckOrderDetail) partRows.getWrappedAdapter().getItem(0);
        // After the scans the first line is P15131 with 1 of 3 counted.
        assertEquals("P15131 1/3", first.getProductCode() + " " + first.getQtyScan() + "/" + first.getQty());
        JSONObject posted = Menus.lastRequest(server, "wh/checkorder/Scan");
        // Only the last Scan post is read; deleteflag 0 marks it as an added scan.
        assertEquals("CK15131|RS15132|K1531|0", posted.getString("OrderNo") + "|" + posted.getString("Barcode") + "|"
                + posted.getString("ContainerCode") + "|" + posted.getString("deleteflag"));

        // 重新盘点 sets every line back to 0; 结束盘点 finishes the count.
        detail.findViewById(R.id.btn_recheck).performClick();
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_total_qtyscan).equals("0"));
        CheckOrderDetail recounted = (CheckOrderDetail) partRows.getWrappedAdapter().getItem(0);
        // Counting again keeps both lines and sets each scanned quantity back to 0, for example
        // P15131 goes from 1/3 to 0/3.
        assertEquals("2 P15131 0/3", partRows.getWrappedAdapter().getCount() + " " + recounted.getProductCode() + " "
                + recounted.getQtyScan() + "/" + recounted.getQty());
        detail.findViewById(R.id.btn_finish).performClick();
        // Finishing asks for confirmation first; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_status).equals("已盘点"));
    }

    @Test
    public void barcodesThatFailToLoadAfterTheScreenIsLeftShowNoDialog() {
        server.login("1001", "123456");
        // Port 1 on the local host takes no connections, so the barcode load fails.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRecallCheckOrderBarcode.class)
                .putExtra("OrderNo", "CK15131").putExtra("ProductCode", "P15131");
        // Only create() runs, so the load is still pending when the screen closes.
        Robolectric.buildActivity(ActivityRecallCheckOrderBarcode.class, intent).create().get().finish(); // left before it loaded
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }

    /** The check order list: houses that fail to load after the screen is left show nothing. */
    @Test
    public void checkOrdersThatFailToLoadAfterTheScreenIsLeftShowNoDialog() {
        server.login("1001", "123456");
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // Built without an intent, and closed before the house list can load.
        Robolectric.buildActivity(ActivityRecallCheckOrder.class).create().get().finish(); // left before it loaded
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
