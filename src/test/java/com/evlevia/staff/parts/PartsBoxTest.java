/*
 * Covers the small-parts box screen. After a business and an out order are chosen, the waybill
 * number loads and a box is scanned. Each part scanned after that posts one whbox/ScanBox2 request
 * that packs the part into that box. Auto-save is ticked after the box scan and before the parts,
 * so each part is sent as soon as it is scanned, with no save tap. Printing needs a connected
 * printer, and a new box asks for a value in a dialog before its label prints. The tests read
 * their results from the posted requests, the summary field and the printer's text.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

import java.util.List;

/** 小件捆包: choose the out order, scan the box, pack the order's parts into it, print the box label; a new waybill's label. */
@RunWith(RobolectricTestRunner.class)
public class PartsBoxTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void packsTheScannedPartsIntoTheBoxAndPrintsItsLabel() throws Exception {
        Printers printer = Printers.labelPrinter();
        ActivityPartsBox screen = PartsScreens.open(server, ActivityPartsBox.class);
        Screen.choose(screen.findViewById(R.id.spinner_bussiness), "保修旧件");
        Screen.choose(screen.findViewById(R.id.spinner_outorder), "OB11021(天河店)");
        // Waits for the out order's waybill number, AW11021, which every post and label below
        // carries.
        Screen.idleUntil(() -> "AW11021".equals(((TextView) screen.findViewById(R.id.field_awbno)).getText().toString()));
        Screen.settle();
        PartsScreens.scan(screen, R.id.field_barcode, "BX11021");
        ((CheckBox) screen.findViewById(R.id.chk_autosave)).setChecked(true);
        PartsScreens.scan(screen, R.id.field_barcode, "G0000");
        // A barcode missing from the order raises this dialog and posts nothing, so the first part
        // below is the first post.
        Screen.idleUntil(() -> "出货单没找到零件：G0000".equals(Screen.dialogTitle()));

        // G-11021 is the same part written with a hyphen, and it is posted as G11021.
        String[] parts = {"G11021", "G11022", "G-11021"};
        for (int n = 0; n < parts.length; n++) {
            PartsScreens.scan(screen, R.id.field_barcode, parts[n]);
            // An effectively final copy for the lambda: 1, 2 and then 3 posts.
            int sent = n + 1;
            // Waits both for the post and for the goods code field to clear, so the next scan is
            // not taken while this part is still pending.
            Screen.idleUntil(() -> PartsScreens.posted(server, "whbox/ScanBox2").size() == sent
                    && ((TextView) screen.findViewById(R.id.field_goodscode)).getText().length() == 0);
        }
        // All three parts are counted, giving 3/3/3.
        assertEquals("3/3/3", ((TextView) screen.findViewById(R.id.field_qty_sum)).getText().toString());
        List<JSONObject> packed = PartsScreens.posted(server, "whbox/ScanBox2");
        for (int n = 0; n < parts.length; n++) {
            JSONObject p = packed.get(n);
            // Every post carries the waybill, the box, the order's pick order PK11021, the out
            // order number as RefNo, and Qty 1.
            assertEquals("AW11021 BX11021 PK11021 OB11021 " + parts[n].replace("-", "") + " 1",
                    p.getString("Awbno") + " " + p.getString("BoxNo") + " " + p.getString("PickOrderNo") + " "
                            + p.getString("RefNo") + " " + p.getString("Barcode") + " " + p.getString("Qty"));
        }

        // The printer is connected only for the label, after all the packing.
        PartsScreens.connect(screen);
        screen.findViewById(R.id.btn_printbox).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("运单标签:BX11021"));
        assertTrue(tspl, tspl.contains("广州(广东)  (补)"));
        // For this waybill the box label is expected to read piece 2, for the store 天河店.
        assertTrue(tspl, tspl.contains("运单号：AW11021   第 2 件 (天河店)"));
    }

    @Test
    public void singlePieceModeCountsOnePieceWhateverTheAmountShows() throws Exception {
        ActivityPartsBox screen = PartsScreens.open(server, ActivityPartsBox.class);
        Screen.choose(screen.findViewById(R.id.spinner_bussiness), "保修旧件");
        Screen.choose(screen.findViewById(R.id.spinner_outorder), "OB11021(天河店)");
        Screen.idleUntil(() -> "AW11021".equals(((TextView) screen.findViewById(R.id.field_awbno)).getText().toString()));
        Screen.settle();
        PartsScreens.scan(screen, R.id.field_barcode, "BX11021");
        ((CheckBox) screen.findViewById(R.id.chk_alone)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.chk_autosave)).setChecked(true);
        ((ViewGroup) screen.findViewById(R.id.field_qty)).getChildAt(2).performClick(); // +: the amount shows 2
        // With chk_alone ticked the part is sent as a single piece even though the amount shows 2.
        PartsScreens.scan(screen, R.id.field_barcode, "G11021");
        Screen.idleUntil(() -> PartsScreens.posted(server, "whbox/ScanBox2").size() == 1
                && ((TextView) screen.findViewById(R.id.field_goodscode)).getText().length() == 0);
        assertEquals("1 true", PartsScreens.posted(server, "whbox/ScanBox2").get(0).getString("Qty") + " "
                + PartsScreens.posted(server, "whbox/ScanBox2").get(0).getString("IsSingle"));
        // Only the first figure of the summary moves, to 1 of 3.
        assertEquals("1/3/3", ((TextView) screen.findViewById(R.id.field_qty_sum)).getText().toString());
    }

    @Test
    public void newBoxesPrintOneLabelEachNumberedOnForTheOrder() throws Exception {
        Printers printer = Printers.labelPrinter();
        ActivityPartsBox screen = PartsScreens.open(server, ActivityPartsBox.class);
        Screen.choose(screen.findViewById(R.id.spinner_bussiness), "保修旧件");
        Screen.choose(screen.findViewById(R.id.spinner_outorder), "OB31001(番禺店)");
        Screen.idleUntil(() -> "AW31001".equals(((TextView) screen.findViewById(R.id.field_awbno)).getText().toString()));
        Screen.settle();
        PartsScreens.connect(screen);
        ViewGroup qty = screen.findViewById(R.id.field_qty);
        qty.getChildAt(2).performClick(); // +: 2 boxes
        // Each round answers the box dialog and waits for the labels: 2 PRINT commands after the
        // first round, 3 after the second.
        for (int labels : new int[] {2, 3}) {
            screen.findViewById(R.id.btn_newBox).performClick();
            // The new box asks through an alert dialog whose view is an EditText; the test fills
            // it with ZX1 and confirms.
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(ask).getView()).setText("ZX1");
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Screen.idleUntil(() -> printer.receivedText().split("PRINT 1,1", -1).length == labels + 1);
            qty.getChildAt(0).performClick(); // -: then 1 box
        }
        // The three labels for AW31001 and 番禺店 must be numbered 1, 2 and 3.
        assertEquals("[1, 2, 3] 3 boxes", PartsScreens.boxLabels(printer.receivedText(), "AW31001", "番禺店"));
    }

    @Test
    public void aNewWaybillPrintsItsDateAndTheReceiversPhone() throws Exception {
        // The same shared check as on the one-piece screen, run here for the small-parts box
        // screen.
        PartsScreens.newWaybillLabel(server, ActivityPartsBox.class);
    }
}
