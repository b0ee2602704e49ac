/*
 * Tests the one-part-per-box packing screen. Picking a business and an outbound order fills the
 * waybill number. A fake label printer from Printers records the text sent to it, so printed
 * labels are counted by splitting that text on "PRINT 1,1". Packed parts are read back from the
 * server's whbox/ScanBox2 records. Further tests cover the cost types offered for a business,
 * text-to-speech surviving a stop and restart of the screen, and a shared new-waybill label check.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

/** 大件捆包 one piece a box: scan a box, print its label, scan the part; the next part needs the next box; a new waybill's label. */
@RunWith(RobolectricTestRunner.class)
public class PartsBoxSingleTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void packsEachBigPartIntoItsOwnLabelledBox() throws Exception {
        Printers printer = Printers.labelPrinter();
        ActivityPartsBoxSingle screen = PartsScreens.open(server, ActivityPartsBoxSingle.class);
        Screen.choose(screen.findViewById(R.id.spinner_bussiness), "保修旧件");
        Screen.choose(screen.findViewById(R.id.spinner_outorder), "OB11031(番禺店)");
        // Choosing the order fills the waybill field asynchronously, so the test waits for AW11031
        // before connecting the printer.
        Screen.idleUntil(() -> "AW11031".equals(((TextView) screen.findViewById(R.id.field_awbno)).getText().toString()));
        Screen.settle();
        PartsScreens.connect(screen);
        ((CheckBox) screen.findViewById(R.id.chk_alone)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.chk_autosave)).setChecked(true);
        TextView box = screen.findViewById(R.id.field_boxno);

        // Each row holds a box number, the part packed into it, and the piece number expected on
        // that box's label.
        String[][] boxes = {{"BX11031", "G11031", "1"}, {"BX11032", "G11032", "2"}};
        for (int n = 0; n < boxes.length; n++) {
            String[] b = boxes[n];
            PartsScreens.scan(screen, R.id.field_barcode, b[0]);
            Screen.settle();
            screen.findViewById(R.id.btn_printbox).performClick();
            // Splitting on the marker gives one more piece than the number of times it occurs. So
            // 2 for n = 0 means one label, and 3 for n = 1 means two, one label per box.
            int labels = n + 2;
            Screen.idleUntil(() -> printer.receivedText().split("PRINT 1,1", -1).length == labels);
            // The text must name the waybill, this box's piece number and the store from the
            // chosen order.
            assertTrue(printer.receivedText(), printer.receivedText().contains("运单号：AW11031   第 " + b[2] + " 件 (番禺店)"));
            // On the first box only, a part that is not on the order is scanned, and the dialog
            // title must name that part.
            if (n == 0) {
                PartsScreens.scan(screen, R.id.field_barcode, "G0000");
                Screen.idleUntil(() -> "出货单没找到零件：G0000".equals(Screen.dialogTitle()));
            }
            PartsScreens.scan(screen, R.id.field_barcode, b[1]);
            // The box field clearing shows that the part was packed into the current box.
            Screen.idleUntil(() -> box.getText().length() == 0);
        }
        // After two boxes of one part each, all three numbers in the sum field read 2.
        assertEquals("2/2/2", ((TextView) screen.findViewById(R.id.field_qty_sum)).getText().toString());
        List<JSONObject> packed = PartsScreens.posted(server, "whbox/ScanBox2");
        assertEquals(2, packed.size());
        for (int n = 0; n < boxes.length; n++) {
            JSONObject p = packed.get(n);
            // Each post carries its box, its part, quantity 1 and IsSingle true, in the order the
            // boxes were packed.
            assertEquals(boxes[n][0] + " " + boxes[n][1] + " 1 true",
                    p.getString("BoxNo") + " " + p.getString("Barcode") + " " + p.getString("Qty") + " " + p.getString("IsSingle"));
        }
    }

    @Test
    public void newBoxesPrintOneLabelEachNumberedOnForTheOrder() throws Exception {
        Printers printer = Printers.labelPrinter();
        ActivityPartsBoxSingle screen = PartsScreens.open(server, ActivityPartsBoxSingle.class);
        Screen.choose(screen.findViewById(R.id.spinner_bussiness), "保修旧件");
        Screen.choose(screen.findViewById(R.id.spinner_outorder), "OB31001(番禺店)");
        Screen.idleUntil(() -> "AW31001".equals(((TextView) screen.findViewById(R.id.field_awbno)).getText().toString()));
        Screen.settle();
        PartsScreens.connect(screen);
        ((ViewGroup) screen.findViewById(R.id.field_qty)).getChildAt(2).performClick(); // +: 2 boxes, then 1 again
        // The wait expects one marker occurrence fewer than labels + 1: two labels after the first
        // click and three after the second.
        for (int labels : new int[] {2, 3}) {
            screen.findViewById(R.id.btn_newBox).performClick();
            Screen.idleUntil(() -> printer.receivedText().split("PRINT 1,1", -1).length == labels + 1);
        }
        // The expected summary has piece numbers 1, 2 and 3, so the second click numbers on from
        // the first instead of starting again.
        assertEquals("[1, 2, 3] 3 boxes", PartsScreens.boxLabels(printer.receivedText(), "AW31001", "番禺店"));
    }

    @Test
    public void eachCostTypeOfTheBusinessIsOffered() {
        ActivityPartsBoxSingle screen = PartsScreens.open(server, ActivityPartsBoxSingle.class);
        Screen.choose(screen.findViewById(R.id.spinner_bussiness), "召回件");
        RadioGroup costTypes = screen.findViewById(R.id.group_costtype);
        // The radio buttons appear only after the business is chosen, so the test waits for the
        // first one before reading the first two.
        Screen.idleUntil(() -> costTypes.getChildCount() > 0 && "现付".equals(((RadioButton) costTypes.getChildAt(0)).getText().toString()));
        // A missing second button reads as empty text, so a short list fails the comparison
        // instead of throwing.
        assertEquals("现付 到付", ((RadioButton) costTypes.getChildAt(0)).getText() + " "
                + (costTypes.getChildCount() > 1 ? ((RadioButton) costTypes.getChildAt(1)).getText() : ""));
    }

    @Test
    public void theScreenLeftAndReturnedToCanStillSpeak() {
        server.login("1001", "123456");
        // Runs a full pause, stop, restart, start and resume cycle, after which the most recent
        // TextToSpeech instance must not be shut down.
        Robolectric.buildActivity(ActivityPartsBoxSingle.class).setup().pause().stop().restart().start().resume();
        assertFalse(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    @Test
    public void aNewWaybillPrintsItsDateAndTheReceiversPhone() throws Exception {
        // The whole check is done by PartsScreens.newWaybillLabel, given this screen's class.
        PartsScreens.newWaybillLabel(server, ActivityPartsBoxSingle.class);
    }
}
