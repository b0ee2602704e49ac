/*
 * Checks the product label screen: scanning a barcode the server does not know brings up an error
 * dialog, while a known one fills in the goods code and product name. Printing with an amount of 2
 * must then send two labels to the label printer. awaitConnected is shared with the other printing
 * tests in this package, which import it statically.
 */
package com.evlevia.staff.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** 零件标签: scan a product's barcode and print the chosen number of its labels. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseProductPrintLabelTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theScannedProductIsPrintedAsManyTimesAsAsked() throws Exception {
        server.login("1001", "123456");
        Printers printer = Printers.labelPrinter();

        ActivityWarehouseProductPrintLabel screen = WHScreens.open(ActivityWarehouseHome.class, "零件标签",
                ActivityWarehouseProductPrintLabel.class);
        // PB0000 is expected to fail; the test goes on only once the dialog titled 获取数据失败994 is
        // showing.
        Screen.scan(screen, R.id.field_scanbarcode, "PB0000");
        Screen.idleUntil(() -> "获取数据失败994".equals(Screen.dialogTitle()));

        // After the failed scan, a second scan on the same field must still fill the fields.
        Screen.scan(screen, R.id.field_scanbarcode, "PB8621");
        Screen.idleUntil(() -> "G8621".equals(((TextView) screen.findViewById(R.id.field_goodscode)).getText().toString()));
        assertEquals("刹车盘", ((TextView) screen.findViewById(R.id.field_productname)).getText().toString());
        ((AmountView) screen.findViewById(R.id.field_qty)).setAmount(2);

        // Printing waits until the printer is connected.
        awaitConnected(screen.findViewById(R.id.btn_connect));
        screen.findViewById(R.id.btn_print).performClick();
        // split with limit -1 yields the number of matches plus one, so 3 means exactly two PRINT
        // 1,1 commands, matching the amount of 2 set above.
        Screen.idleUntil(() -> printer.receivedText().split("PRINT 1,1", -1).length == 3);
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("\"G8621\""));
        // The label shows 数量: 6 while two copies were asked for, so the printed quantity is not
        // the number of copies.
        assertTrue(tspl, tspl.contains("数量: 6"));
        // This line uses a full-width colon, unlike the ASCII colons checked on the other lines,
        // and must match the label text exactly.
        assertTrue(tspl, tspl.contains("产地： 进口"));
        assertTrue(tspl, tspl.contains("制造商: 广汽配件"));
    }

    /** Waits until the screen's connect button tells that the printer is connected. */
    static void awaitConnected(TextView connect) {
        // Runs the main looper's tasks that fall due within one second before polling, so work the
        // screen posts with a delay gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A button text starting with 断开 counts as the connected state.
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
    }
}
