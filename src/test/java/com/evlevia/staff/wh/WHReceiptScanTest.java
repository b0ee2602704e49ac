/*
 * Two tests cover 扫描收货 on receipt RC10001. The first connects the label printer, turns on
 * auto-print, and shows that a QR code scanned before any location is refused. After location
 * K0901 is scanned, each supplier QR code must be received and its label printed, and the count
 * and posted fields are checked. The second changes the receipt's supplier to E1500 in the fake
 * server and checks that a comma-separated code is posted with the product code of the receipt
 * line that has its model.
 */
package com.evlevia.staff.wh;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** 扫描收货: at a receiving location, each supplier QR of the receipt is received and its label printed. */
@RunWith(RobolectricTestRunner.class)
public class WHReceiptScanTest {
    /**
     * These are the supplier QR codes of the two models of RC10001, which appear on the labels
     * LB10001-0001 and LB10002-0001.
     */
    private static final String QR1 = "M10001|GKSS|A|10|B261214|X|000000000000000000000000000000000000000000000000000000000000001";
    private static final String QR2 = "M10002|GKSS|B|4|B261215|X|000000000000000000000000000000000000000000000000000000000000002";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachSupplierCodeScannedAtTheReceivingLocationIsReceivedAndLabelled() throws Exception {
        server.login("1001", "123456");
        Printers printer = Printers.labelPrinter();

        ActivityWHReceiptScan receipts = WHScreens.open(ActivityWHHome.class, "扫描收货", ActivityWHReceiptScan.class);
        receipts.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(receipts, "RC10001");
        ActivityWHReceiptScanDetail detail = Screen.awaitStarted(ActivityWHReceiptScanDetail.class);
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(detail), "P10002") >= 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = detail.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        ((CheckBox) detail.findViewById(R.id.chk_autoprint)).setChecked(true);
        Screen.settle(); // the location rules

        // A QR code scanned before any location is refused, so the location must be scanned first.
        scan(detail, QR1);
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));
        scan(detail, "K0901");
        // The location shows in field_containercode as soon as the scan returns.
        assertEquals("K0901", ((TextView) detail.findViewById(R.id.field_containercode)).getText().toString());
        scan(detail, QR1);
        // Each label is awaited before the next scan, so the two prints do not overlap.
        Screen.idleUntil(() -> printer.receivedText().contains("LB10001-0001"));
        scan(detail, QR2);
        Screen.idleUntil(() -> printer.receivedText().contains("LB10002-0001"));

        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("品番:M10002"));
        // These checks search the text of both labels together. B261214 is QR1's batch, while
        // model M10002 and box B belong to the second label.
        assertTrue(tspl, tspl.contains("批次:B261214"));
        assertTrue(tspl, tspl.contains("器具:B"));
        assertEquals("2", ((TextView) detail.findViewById(R.id.field_confirm_qty)).getText().toString());
        JSONObject posted = WHScreens.posted(server, "whreceipt/ReceiptAndPrintBarcode");
        assertEquals("K0901", value(posted, "ContainerCode"));
        assertEquals("GH01", value(posted, "HouseCode"));
        // posted returns the last request, so these fields are QR2's: the house GH01, the location
        // K0901 and the product P10002.
        assertEquals("P10002", value(posted, "ProductCode"));
    }

    @Test
    public void anE1500CodeIsReceivedWithTheProductCodeOfItsOrderLine() {
        // The fixture records are changed in place, before login, so the screen loads the receipt
        // with supplier E1500.
        for (JSONObject receipt : server.server().records("wh/receipt")) {
            if ("RC10001".equals(receipt.getString("OrderNo"))) receipt.put("SupplierCode", "E1500");
        }
        server.login("1001", "123456");
        ActivityWHReceiptScan receipts = WHScreens.open(ActivityWHHome.class, "扫描收货", ActivityWHReceiptScan.class);
        receipts.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(receipts, "RC10001");
        ActivityWHReceiptScanDetail detail = Screen.awaitStarted(ActivityWHReceiptScanDetail.class);
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(detail), "P10002") >= 0);
        Screen.settle(); // the location rules

        scan(detail, "K0901");
        // No printer is connected here; only the post is checked. Its ProductCode, P10002, comes
        // from the receipt line with model M10002, not from the scanned code.
        scan(detail, "M10002,x,B,4,B2612150");
        JSONObject posted = WHScreens.posted(server, "whreceipt/ReceiptAndPrintBarcode");
        assertEquals("M10002", value(posted, "Model"));
        assertEquals("P10002", value(posted, "ProductCode"));
    }
}
