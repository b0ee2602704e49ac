package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 出库扫描: find the out order, open it and scan its parts out. */
@RunWith(RobolectricTestRunner.class)
public class RecallScanOutTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theOrderIsFoundAndItsPartsScannedOut() {
        ActivityRecallScanOut list = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallScanOut.class);
        ((EditText) list.findViewById(R.id.field_barcode)).setText("RO1503");
        list.findViewById(R.id.btn_search).performClick();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows.getAdapter();
        Screen.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 1);
        int at = adapter.getHeadersCount();
        View row = adapter.getView(at, null, rows);
        assertEquals("RO15031|3|S02|华东配件|12-14 13:20", Screen.text(row, R.id.field_orderno) + "|" + Screen.text(row, R.id.field_qty)
                + "|" + Screen.text(row, R.id.field_suppliercode) + "|" + Screen.text(row, R.id.field_suppliername) + "|"
                + Screen.text(row, R.id.field_orderdate));

        rows.performItemClick(row, at, at);
        ActivityRecallScanOutDetail detail = Screen.awaitStarted(ActivityRecallScanOutDetail.class);
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_total_qty).equals("3"));
        assertEquals("出库中|3|0", Screen.text(detail, R.id.field_status) + "|" + Screen.text(detail, R.id.field_total_qty)
                + "|" + Screen.text(detail, R.id.field_total_qtyscan));

        Screen.scan(detail, R.id.field_barcode, "RS15031\n");
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_total_qtyscan).equals("1"));
        Screen.scan(detail, R.id.field_barcode, "RS15032");
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_total_qtyscan).equals("2"));
        assertEquals("2", Screen.text(detail, R.id.field_currentpcs));
        ListView parts = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter partRows = (HeaderViewListAdapter) parts.getAdapter();
        View first = partRows.getView(partRows.getHeadersCount(), null, parts);
        assertEquals("P15031|1/2|前保险杠", Screen.text(first, R.id.field_productcode) + "|" + Screen.text(first, R.id.field_qty) + "|"
                + Screen.text(first, R.id.field_productname));
        JSONObject posted = Menus.lastRequest(server, "wh/outorder/ScanOutPart");
        assertEquals("RO15031|RS15032|false", posted.getString("OrderNo") + "|" + posted.getString("GoodsCode") + "|"
                + posted.getString("delete"));
    }
}
