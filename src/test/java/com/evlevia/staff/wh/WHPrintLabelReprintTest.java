/*
 * Looks up labels and reprints them on a stub label printer. The printer must be connected through
 * the screen's 连接 button before any printing, which changes the button to 断开. An unknown label
 * raises a dialog, and each known label fills the fields and is printed when 打印 is clicked. The
 * output is checked for the first label's data string, the batch, the maker and the reprint mark
 * (补).
 */
package com.evlevia.staff.wh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 补打标签: a scanned label is looked up and printed again, marked as a reprint. */
@RunWith(RobolectricTestRunner.class)
public class WHPrintLabelReprintTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachScannedLabelIsShownAndReprinted() throws Exception {
        server.login("1001", "123456");
        // The stub printer is created before the screen opens, so the screen can find it and
        // receivedText collects everything the screen sends to it.
        Printers printer = Printers.labelPrinter();

        ActivityWHPrintLabelReprint screen = WHScreens.open(ActivityWHHome.class, "补打标签", ActivityWHPrintLabelReprint.class);
        TextView connect = screen.findViewById(R.id.btn_connect);
        // The button reads 连接 while no printer is connected; clicking it connects, and its text
        // then starts with 断开.
        Screen.idleUntil(() -> connect.getText().toString().equals("连接"));
        connect.performClick();
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));

        WHScreens.scan(screen, R.id.field_scanbarcode, "LB-10599");
        // LB-10599 is not known to the stub server, so the lookup fails with a dialog and nothing
        // is filled in.
        Screen.idleUntil(() -> "获取数据失败994".equals(Screen.dialogTitle()));

        TextView model = screen.findViewById(R.id.field_model);
        for (String label : new String[]{"LB-10501", "LB-10502"}) {
            // The barcode is the label with its dash removed, for example LB-10501 becomes
            // LB10501, and the model is M plus the barcode after its first two letters, M10501.
            String barcode = label.replace("-", "");
            WHScreens.scan(screen, R.id.field_scanbarcode, label);
            Screen.idleUntil(() -> model.getText().toString().equals("M" + barcode.substring(2)));
            assertEquals(barcode, ((TextView) screen.findViewById(R.id.field_barcode)).getText().toString());
            screen.findViewById(R.id.btn_print).performClick();
            // Each print is waited on until its product line reaches the printer, so the two jobs
            // do not overlap.
            Screen.idleUntil(() -> printer.receivedText().contains("品番:M" + barcode.substring(2)));
        }
        // The batch field holds the batch of the label looked up last, LB-10502.
        assertEquals("20261202", ((TextView) screen.findViewById(R.id.field_batch)).getText().toString());
        String tspl = printer.receivedText();
        // The first label's data string appears in the printer output exactly as written,
        // quotation marks included.
        assertTrue(tspl, tspl.contains("\"LB10501;P10501;2026-12-01 08:30;S105;M10501\""));
        assertTrue(tspl, tspl.contains("批次:20261202"));
        assertTrue(tspl, tspl.contains("厂商:华南配件"));
        // The reprint mark (补) appears in the printer output.
        assertTrue(tspl, tspl.contains("(补)"));
    }
}
