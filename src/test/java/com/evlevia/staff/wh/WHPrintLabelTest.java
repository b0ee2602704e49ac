/*
 * Drives the 打印标签 flow against the fake server of ServerRule and the label printer from Printers:
 * it logs in, searches the receipts, opens RC8201's detail and waits for the printer to connect
 * before scanning. A code that is not on the receipt must be refused with a dialog. Each model of
 * the receipt is accepted by confirming the batch-day dialog, and its label is printed. The
 * printed text and the posted ReceiptAndPrintBarcode parameters are checked at the end.
 */
package com.evlevia.staff.wh;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** 打印标签: a model of the receipt scanned with its batch day gets a new label, which is printed. */
@RunWith(RobolectricTestRunner.class)
public class WHPrintLabelTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachScannedModelOfTheReceiptIsReceivedAndItsLabelPrinted() throws Exception {
        server.login("1001", "123456");
        Printers printer = Printers.labelPrinter();

        ActivityWHPrintLabel receipts = WHScreens.open(ActivityWHHome.class, "打印标签", ActivityWHPrintLabel.class);
        receipts.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(receipts, "RC8201");
        ActivityWHPrintLabelDetail detail = Screen.awaitStarted(ActivityWHPrintLabelDetail.class);
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(detail), "P8132") >= 0);
        // Advancing the main looper by a second lets delayed work run; the connect button's text
        // turning to 断开 is the sign that the printer connection was made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = detail.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));

        scan(detail, "M-9999");
        // An unknown code gives a dialog titled 条码不是此来货单的 and prints nothing.
        Screen.idleUntil(() -> "条码不是此来货单的".equals(Screen.dialogTitle()));
        for (String model : new String[]{"M8131", "M8132"}) {
            scan(detail, model);
            AlertDialog day = ShadowAlertDialog.getLatestAlertDialog();
            day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The label number comes from the model: "M8131" loses its first letter to give
            // "LB8131-0001". Waiting for it means this model's print has finished before the next
            // scan.
            String label = "LB" + model.substring(1) + "-0001";
            Screen.idleUntil(() -> printer.receivedText().contains(label));
        }
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("品番:M8131"));
        assertTrue(tspl, tspl.contains("品番:M8132"));
        assertTrue(tspl, tspl.contains("厂商:广汽配件"));
        // posted returns the last matching request, so both checks read the second model's post:
        // P8132 with box type B.
        assertEquals("P8132", value(WHScreens.posted(server, "whreceipt/ReceiptAndPrintBarcode"), "ProductCode"));
        assertEquals("B", value(WHScreens.posted(server, "whreceipt/ReceiptAndPrintBarcode"), "BoxType"));
    }
}
