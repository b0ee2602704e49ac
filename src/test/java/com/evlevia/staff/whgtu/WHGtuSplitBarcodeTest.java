/*
 * Checks the split screen with the label printer connected and printing ticked. A location is
 * scanned first, then labels of one model; a label of a different model is refused with a dialog
 * and is not added to the list. Saving with the first packing chosen posts the split and prints a
 * new label, and both the printed commands and the posted fields are checked. The one-second idle
 * and the wait on the connect button let the printer connection come up before printing is ticked
 * and anything is saved.
 */
package com.evlevia.staff.whgtu;

import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.ActivityWHSplitBarcode;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** 拆箱: labels of one model scanned into a new location are split into the chosen packing, and the new labels print. */
@RunWith(RobolectricTestRunner.class)
public class WHGtuSplitBarcodeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void labelsOfOneModelAreSplitIntoTheChosenPackingAndPrinted() throws Exception {
        server.login("1001", "123456");
        // The printer is set up before the screen opens, and the connect button is awaited further
        // down.
        Printers printer = Printers.labelPrinter();

        ActivityWHSplitBarcode screen = WHScreens.open(ActivityWHHome.class, "拆箱", ActivityWHSplitBarcode.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = screen.findViewById(R.id.btn_connect);
        // The button offering to disconnect shows that the connection is up.
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        ((CheckBox) screen.findViewById(R.id.chk_print)).setChecked(true);
        TextView barcodes = screen.findViewById(R.id.field_barcode);

        // The location goes through the same scan field as the labels and must come first; it is
        // later posted as containercode.
        WHScreens.scan(screen, R.id.field_scanbarcode, "K0103");
        WHScreens.scan(screen, R.id.field_scanbarcode, "LB10061");
        Screen.idleUntil(() -> barcodes.getText().toString().contains("LB10061"));
        WHScreens.scan(screen, R.id.field_scanbarcode, "LB10063");
        // LB10063 is refused as another model, and the label list keeps only LB10061 until LB10062
        // is scanned.
        Screen.idleUntil(() -> "不是同一个型号的产品不能一起换装！".equals(Screen.dialogMessage()));
        WHScreens.scan(screen, R.id.field_scanbarcode, "LB10062");
        Screen.idleUntil(() -> barcodes.getText().toString().contains("LB10062"));
        Spinner packing = screen.findViewById(R.id.spinner_boxtypendunit);
        // The model offers two packings; position 0 is chosen and is later posted as BoxType C.
        assertEquals(2, packing.getCount());
        packing.setSelection(0);
        screen.findViewById(R.id.btn_save).performClick();

        // Splitting on "PRINT 1,1" must give three pieces, which is two print commands when text
        // follows the last one, since String.split drops trailing empty pieces.
        Screen.idleUntil(() -> printer.receivedText().split("PRINT 1,1").length == 3);
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("品番:M10061"));
        assertTrue(tspl, tspl.contains("器具:C"));
        JSONObject posted = WHScreens.posted(server, "whproductbarcode/Split");
        // Each label is added with a leading comma, so the joined value starts with one:
        // ",LB10061,LB10062".
        assertEquals(",LB10061,LB10062", value(posted, "Barcode"));
        assertEquals("C", value(posted, "BoxType"));
        // QtyInUint is posted as the string "2", not as a number.
        assertEquals("2", value(posted, "QtyInUint"));
        assertEquals("K0103", value(posted, "containercode"));
    }
}
