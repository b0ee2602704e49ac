/*
 * Opens receipt RC10011 in 重新入库, waits for its lines and for the label printer, and turns on
 * auto-print. A scan of the non-receiving location K0101 is refused, and then K0901 is scanned.
 * The first QR code is received and printed at once. The second must first have a box chosen in
 * the 请选择器具 dialog. The test checks the label text, the confirmed count of 2 and the posted
 * fields, including Rein set to 1.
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** 重新入库: supplier codes scanned again at a receiving location are received as re-entries and labelled. */
@RunWith(RobolectricTestRunner.class)
public class WHReceiptScanReinTest {
    /**
     * These are the two supplier QR codes scanned below. QR2 carries the batch B261202 that the
     * second label must show.
     */
    private static final String QR1 = "M10011|GKSS|A|10|B261201|X|000000000000000000000000000000000000000000000000000000000000011";
    private static final String QR2 = "M10012|GKSS|B|4|B261202|X|000000000000000000000000000000000000000000000000000000000000012";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedCodesAreReEnteredWithTheChosenBoxAndLabelled() throws Exception {
        server.login("1001", "123456");
        Printers printer = Printers.labelPrinter();

        ActivityWHReceiptScanRein receipts = WHScreens.open(ActivityWHHome.class, "重新入库", ActivityWHReceiptScanRein.class);
        receipts.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(receipts, "RC10011");
        ActivityWHReceiptScanReinDetail detail = Screen.awaitStarted(ActivityWHReceiptScanReinDetail.class);
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(detail), "P10013") >= 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = detail.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        ((CheckBox) detail.findViewById(R.id.chk_autoprint)).setChecked(true);
        Screen.settle(); // the location rules

        scan(detail, "K0101");
        Screen.idleUntil(() -> "库位（K0101)不是收货库位！".equals(Screen.dialogTitle()));
        // K0901 is accepted with no dialog; it becomes the location for the codes scanned after
        // it.
        scan(detail, "K0901");
        scan(detail, QR1);
        // The first label's number is awaited so that its print is finished before the second code
        // is scanned.
        Screen.idleUntil(() -> printer.receivedText().contains("RB10011-0001"));
        scan(detail, QR2);
        // The second code is not received until a box is chosen in this dialog.
        Screen.idleUntil(() -> "请选择器具".equals(Screen.dialogTitle()));
        AlertDialog boxes = ShadowAlertDialog.getLatestAlertDialog();
        // The second item of the list is chosen and confirmed. The label must then show 器具:B.
        shadowOf(boxes).clickOnItem(1);
        boxes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("RB10013-0001"));

        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("器具:B"));
        assertTrue(tspl, tspl.contains("批次:B261202"));
        // The confirmed count is 2, one for each code received.
        assertEquals("2", ((TextView) detail.findViewById(R.id.field_confirm_qty)).getText().toString());
        // posted returns the last request, which is the second code's: P10013 at K0901, with Rein
        // 1.
        JSONObject posted = WHScreens.posted(server, "whreceipt/ReceiptAndPrintBarcode");
        assertEquals("P10013", value(posted, "ProductCode"));
        assertEquals("K0901", value(posted, "ContainerCode"));
        assertEquals(1, value(posted, "Rein"));
    }
}
