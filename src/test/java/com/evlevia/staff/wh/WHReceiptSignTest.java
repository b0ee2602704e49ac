package com.evlevia.staff.wh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** 来货签收: open a receipt, scan its receiving location and sign: each line is confirmed with its delivered quantity. */
@RunWith(RobolectricTestRunner.class)
public class WHReceiptSignTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aReceiptIsSignedAtAReceivingLocationWithItsDeliveredQuantities() {
        server.login("1001", "123456");
        ActivityWHHome home = Robolectric.buildActivity(ActivityWHHome.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWHHome.class)).setup().get();
        GridView grid = home.findViewById(R.id.gridView1);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ActivityWHReceipt list = Screen.awaitStarted(ActivityWHReceipt.class);
        Screen.idleUntil(() -> ((android.widget.Spinner) list.findViewById(R.id.spinner_supplier)).getCount() > 1);
        list.findViewById(R.id.btn_search).performClick();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Screen.idleUntil(() -> WHOutOrder2Test.rowWith(rows, "RC8201") >= 0);
        int at = WHOutOrder2Test.rowWith(rows, "RC8201");
        rows.performItemClick(rows.getAdapter().getView(at, null, rows), at, at);

        ActivityWHReceiptDetail detail = Screen.awaitStarted(ActivityWHReceiptDetail.class);
        ListView lines = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Screen.idleUntil(() -> WHOutOrder2Test.rowWith(lines, "P8132") >= 0);

        detail.findViewById(R.id.btn_sign).performClick();
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));
        Screen.idleUntil(() -> {
            WHOutOrder2Test.scan(detail, "K0101");
            return "库位（K0101)不是收货库位！".equals(Screen.dialogTitle());
        });
        TextView location = detail.findViewById(R.id.field_containercode);
        Screen.idleUntil(() -> {
            WHOutOrder2Test.scan(detail, "K0901");
            return "K0901".equals(location.getText().toString());
        });

        detail.findViewById(R.id.btn_sign).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("来货签收", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idleUntil(() -> confirmation() != null);
        JSONObject signed = confirmation();
        assertEquals("RC8201", value(signed, "OrderNo"));
        assertEquals("K0901", value(signed, "ContinerCode"));
        JSONArray confirmed = (JSONArray) value(signed, "Details");
        assertEquals(2, confirmed.size());
        assertEquals("P8131", value(confirmed.getJSONObject(0), "ProductCode"));
        assertEquals(20, value(confirmed.getJSONObject(0), "Qty"));
        assertEquals("P8132", value(confirmed.getJSONObject(1), "ProductCode"));
        assertEquals(10, value(confirmed.getJSONObject(1), "Qty"));
    }

    private JSONObject confirmation() {
        for (JSONObject request : server.server().requests()) {
            if (request.getString("path").equalsIgnoreCase("whreceipt/ConfirmAndGenBarcode")) return request.getJSONObject("params");
        }
        return null;
    }

    /** A posted field, whatever case the JSON writer gave its first letter. */
    private static Object value(JSONObject posted, String name) {
        for (String key : posted.keySet()) if (key.equalsIgnoreCase(name)) return posted.get(key);
        return null;
    }
}
