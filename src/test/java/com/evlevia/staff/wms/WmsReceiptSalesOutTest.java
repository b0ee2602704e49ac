/*
 * Walks the sales-out screen through one receipt. It scans receipt RC7001 and then sales order
 * SS7581, shows that a save without an out order is refused, opens an out order, and saves two
 * products found by barcode. Posts are read back from the fake server's request log through
 * saved(), and the issued out order is read from its wms/outorder records. scan() sets
 * field_barcode and sends an Enter key-down. Screen.settle() is called wherever the next scan must
 * wait for a pending answer. A final reset checks that the out order number is not carried over to
 * the next receipt.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.List;

/** WMS 外采订单: scan the receipt and the sales order, open its out order, then ship each product found by barcode. */
@RunWith(RobolectricTestRunner.class)
public class WmsReceiptSalesOutTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void productsOfTheSalesOrderAreShippedOnItsOutOrder() {
        ActivityWmsReceiptSalesOut screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsReceiptSalesOut.class);
        scan(screen, "RC7001");
        // The receipt is scanned first so the sales order is read against it; waiting for the
        // request and then settling keeps the sales order scan from arriving too early.
        Screen.idleUntil(() -> server.server().requests().toString().contains("wmsreceipt/getByOrderNo"));
        Screen.settle(); // the receipt's answer
        scan(screen, "SS7581");
        // 0/3 is picked over ordered for the sales order as a whole, and it appears only once the
        // sales order lookup has answered.
        Screen.idleUntil(() -> "0/3".equals(text(screen, R.id.field_total_qty_sales)));
        assertEquals("RC7001", text(screen, R.id.field_orderno));

        // Saving before the out order is known is refused.
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("出库号不能为空，请点击\"新开出库单\"开出库单！", Screen.dialogMessage());
        // 新开出库单: the server issues an out order for the sales order in the receipt's house.
        screen.findViewById(R.id.btn_newoutorder).performClick();
        Screen.idleUntil(() -> !text(screen, R.id.field_outorderno).isEmpty());
        String outOrderNo = text(screen, R.id.field_outorderno);
        JSONObject outOrder = server.server().records("wms/outorder").get(0);
        // Index 0 is taken to be the out order just issued, which assumes the fake server starts
        // with none. Joining the three fields into one string checks number, sales order and house
        // in a single assert.
        assertEquals(outOrderNo + "|SS7581|WH01", outOrder.getString("OrderNo") + "|" + outOrder.getString("SalesOrderNo") + "|" + outOrder.getString("HouseCode"));

        scan(screen, "G7581");
        Screen.idleUntil(() -> "SKU-7581".equals(text(screen, R.id.field_sku_find)));
        // 0/2 means none of the two ordered pieces of SKU-7581 has shipped yet.
        assertEquals("0/2", text(screen, R.id.field_qty_find));
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> saved().size() == 1);
        // Scans are dropped until the answer has arrived.
        Screen.settle();
        ListView sales = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list_sales)).getRefreshableView();
        // Position 1 is the first data row, after the pull-to-refresh header. The row reads 1/0/2
        // because one of the two ordered pieces was saved.
        assertEquals("1/0/2", text(sales.getAdapter().getView(1, null, sales), R.id.field_qty)); // shipped/confirmed/ordered
        screen.findViewById(R.id.btn_changesku).performClick();
        scan(screen, "G7582");
        Screen.idleUntil(() -> "SKU-7582".equals(text(screen, R.id.field_sku_find)));
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> saved().size() == 2);

        // Every post must carry the receipt, the sales order and the out order number that the
        // server issued and the screen shows.
        for (JSONObject scan : saved()) {
            assertEquals("RC7001", scan.getString("OrderNo"));
            assertEquals("SS7581", scan.getString("SalesOrderNo"));
            assertEquals(outOrderNo, scan.getString("OutOrderNo"));
        }
        assertEquals("SKU-7581", saved().get(0).getString("SKU"));
        assertEquals("SKU-7582", saved().get(1).getString("SKU"));

        // After reset the next receipt starts without an out order: the last one is not brought back.
        Screen.settle(); // the last save's answer
        screen.findViewById(R.id.btn_reset).performClick();
        scan(screen, "RC7001");
        // Counting exactly two getByOrderNo requests tells the second scan of RC7001 apart from
        // the first.
        Screen.idleUntil(() -> server.server().requests().stream().filter(r -> r.getString("path").equals("wmsreceipt/getByOrderNo")).count() == 2);
        Screen.settle(); // the receipt's answer
        // An empty field_outorderno shows that reset cleared the out order and that reloading the
        // receipt did not restore it.
        assertEquals("", text(screen, R.id.field_outorderno));
    }

    /** The scans posted to the server, oldest first. */
    private List<JSONObject> saved() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject request : server.server().requests()) {
            if (request.getString("path").endsWith("/ScanConfirmOutSales")) out.add(request.getJSONObject("params"));
        }
        return out;
    }

    private static void scan(Activity screen, String code) {
        EditText field = screen.findViewById(R.id.field_barcode);
        field.setText(code);
        // Only a key-down of Enter is sent, with no key-up; the test relies on the field acting on
        // that event alone.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
