/*
 * Robolectric test that logs in and waits for ActivityDownloadData and then ActivityMain. It pairs
 * a fake label printer through ConnMoreDevicesActivity and then opens the part label screen from
 * the recall home menu. A barcode search fills the part fields and empties the input. The screen's
 * connect button then links to the paired printer, and Print sends TSPL text, which the test reads
 * back from the fake printer. Pairing comes first so that the label screen has a chosen device
 * when it connects.
 */
package com.evlevia.staff.recall;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evlevia.staff.ActivityDownloadData;
import com.evlevia.staff.ActivityMain;
import com.evlevia.staff.R;
import com.evlevia.staff.printer.ConnMoreDevicesActivity;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 零件标签: scan a part's barcode, see the part, print its label. */
@RunWith(RobolectricTestRunner.class)
public class RecallPartPrintLabelTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theScannedPartIsPrintedAsItsLabel() throws Exception {
        // The two start awaits that follow expect ActivityDownloadData to appear before
        // ActivityMain.
        server.login("1001", "123456");
        Screen.awaitStarted(ActivityDownloadData.class);
        ActivityMain main = Screen.awaitStarted(ActivityMain.class);
        // pair registers a fake device by name and address, and choose selects it in the device
        // screen opened from the main menu.
        Printers printer = Printers.pair("Label printer", "00:11:22:33:44:66").choose(Menus.click(main, ConnMoreDevicesActivity.class));
        Application app = RuntimeEnvironment.getApplication();

        ActivityRecallPartPrintLabel screen = Menus.click(Menus.click(main, ActivityRecallHome.class),
                ActivityRecallPartPrintLabel.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(1);
        EditText barcode = screen.findViewById(R.id.field_scanbarcode);
        // The barcode is typed and submitted with the search button instead of being scanned.
        barcode.setText("RP-3002");
        screen.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> text(screen, R.id.field_productname).equals("后视镜"));
        // A successful search clears the input so the next part can be entered.
        assertEquals("", barcode.getText().toString());
        assertEquals("P-3002|G3002|S02|华东配件", text(screen, R.id.field_productcode) + "|" + text(screen, R.id.field_goodscode)
                + "|" + text(screen, R.id.field_suppliercode) + "|" + text(screen, R.id.field_suppliername));

        TextView connect = screen.findViewById(R.id.btn_connect);
        // The test waits for the idle label 连接 before clicking, then for a label starting with 断开
        // to confirm that the connection is up.
        Screen.idleUntil(() -> connect.getText().toString().equals("连接"));
        connect.performClick();
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        screen.findViewById(R.id.btn_print).performClick();
        // TSPL PRINT m,n prints the buffered label. Waiting for it means everything sent before it
        // is already in receivedText.
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        String tspl = printer.receivedText();
        // The goods code appears between double quotes, the way TSPL passes string arguments.
        assertTrue(tspl, tspl.contains("\"G3002\""));
        assertTrue(tspl, tspl.contains("后视镜"));
        // Supplier code and name are printed behind their own label prefixes.
        assertTrue(tspl, tspl.contains("供应商编码: S02"));
        assertTrue(tspl, tspl.contains("供应商名称: 华东配件"));
    }

}
