/*
 * Runs the product search and label screen with a fake paired printer. The test first chooses the
 * printer on the printer settings screen, then picks a business on the search screen. A partial
 * code search lists matching products, and two rows are picked. The first print press is refused
 * and starts the connection; the second sends one TSPL label per picked row, checked from the text
 * the printer received.
 */
package com.evlevia.staff.mall;

import static com.evlevia.staff.wh.WHScreens.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.printer.ConnMoreDevicesActivity;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;
import com.evlevia.staff.wms.WmsMenus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** 商品查询: find the business's products by a scanned code, pick rows and print a barcode label for each. */
@RunWith(RobolectricTestRunner.class)
public class MallPrintBarcodeBatchTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachPickedProductGetsOneBarcodeLabel() throws Exception {
        ActivityMallHome home = WmsMenus.openFromMain(server, ActivityMallHome.class);
        // Printers.pair sets up a fake device and chooses it on the printer settings screen opened
        // from home; the returned handle exposes everything sent to it.
        Printers printer = Printers.pair("Label printer", "00:11:22:33:44:55").choose(WmsMenus.click(home, ConnMoreDevicesActivity.class));

        ActivityMallPrintBarcodeBatch screen = WmsMenus.click(home, ActivityMallPrintBarcodeBatch.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> business.getCount() == 3);
        // The business list must be loaded (3 entries) before index 1 is selected, or the search
        // would run without a business.
        business.setSelection(1);
        ListView rows = WHScreens.list(screen);
        // The partial code MB1302 lists MB13022 but not MB13023 for this business.
        scan(screen, R.id.field_scanbarcode, "MB1302");
        Screen.idleUntil(() -> WHScreens.rowWith(rows, "MB13022") >= 0);
        assertEquals(-1, WHScreens.rowWith(rows, "MB13023"));
        for (int at : new int[]{1, 2}) {
            // Clicking positions 1 and 2 picks the two listed products; each picked row prints
            // once.
            rows.performItemClick(rows.getAdapter().getView(at, null, rows), at, at);
        }

        // Printing before the printer is connected is refused, and connects it.
        screen.findViewById(R.id.btn_print).performClick();
        assertEquals("打印机未连接！！！", Screen.toast());
        // Advancing the main looper by one second lets the connection started by the refused press
        // go ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        // The refused press sent nothing to the printer.
        assertFalse(printer.receivedText().contains("PRINT"));
        screen.findViewById(R.id.btn_print).performClick();
        // Splitting with limit -1 keeps trailing empty parts, so the number of parts minus one is
        // the count of PRINT 1,1 commands; two commands give 3 parts, and 3 - 1 = 2.
        Screen.idleUntil(() -> printer.receivedText().split("PRINT 1,1", -1).length - 1 == 2);
        String tspl = printer.receivedText();
        // Each label carries its codes joined by commas in one quoted string, along with unit,
        // colour and name text.
        assertTrue(tspl, tspl.contains("\"MB13021,QR13021,SN13021,GQ\""));
        assertTrue(tspl, tspl.contains("\"MB13022,QR13022,SN13022,GQ\""));
        assertTrue(tspl, tspl.contains("\"单位:瓶\""));
        assertTrue(tspl, tspl.contains("\"颜色:黑\""));
        assertTrue(tspl, tspl.contains("\"车载手机支架\""));
        // The product that was never listed is never printed.
        assertFalse(tspl, tspl.contains("MB13023"));
    }
}
