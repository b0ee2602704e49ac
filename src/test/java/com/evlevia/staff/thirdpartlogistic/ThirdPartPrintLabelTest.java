/*
 * Covers the manual waybill screen in its two modes. Both tests build the third-party home from an
 * intent, choose the label printer after it opens, click through to the label screen and wait for
 * its printer. Reprint loads an existing waybill by scanning its number and prints it again. New
 * mode fills the form from a downloaded receiver list, posts the waybill and prints only the
 * requested piece range. Printed output is checked by searching the text the printer received.
 */
package com.evlevia.staff.thirdpartlogistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.ActivityMain;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** 手工开单 of the third-party logistics home: a new waybill is saved and its labels printed; reprint: a scanned waybill fills the form and its label prints again. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartPrintLabelTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aScannedWaybillIsShownAndItsLabelReprinted() throws Exception {
        ActivityMain main = Menus.main(server);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ActivityThirdPartHome.class)
                .putExtra("txt_item_code", "").putExtra("txt_item_text", "第三方物流");
        ActivityThirdPartHome home = Robolectric.buildActivity(ActivityThirdPartHome.class, start).setup().get();
        // Chosen after the home opened: the home binds the print service too, and each binding toggles the printer.
        Printers printer = Menus.labelPrinter(main);
        // The label screen is reached by clicking its entry on the home, so it starts the way a
        // user would start it.
        ActivityThirdPartPrintLabel screen = Menus.click(home, ActivityThirdPartPrintLabel.class);
        screen.findViewById(R.id.rdo_reprint).performClick();
        // The label screen binds the print service as well, so printing waits until its printer is
        // connected.
        HomeMenu.printerConnected(screen);

        // Nothing is printed before a waybill is loaded: the form has no receiver yet.
        screen.findViewById(R.id.btn_print).performClick();
        // The check runs before any request is sent, so the toast can be read without waiting.
        assertEquals("收件人不能为空", Screen.toast());

        // The scanned text ends with a newline, as a scanner sends it.
        Screen.scan(screen, R.id.field_search, "AW17041\n");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_awbno).equals("AW17041"));
        // The fields are joined with | so that one assertion shows every loaded value at once.
        assertEquals("G171|北京特约店|1|北京|4|0.1", Screen.text(screen, R.id.field_addressid) + "|" + Screen.text(screen, R.id.field_toname)
                + "|" + Screen.text(screen, R.id.field_pcs) + "|" + Screen.text(screen, R.id.field_fdest)
                + "|" + Screen.text(screen, R.id.field_weight) + "|" + Screen.text(screen, R.id.field_Volume));
        screen.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("条码号:AW17041"));
        assertTrue(tspl, tspl.contains("汽运/现付"));
        // A single piece prints as 1-1, meaning piece one of one.
        assertTrue(tspl, tspl.contains("运单号：AW17041   件数: 1-1"));
        assertTrue(tspl, tspl.contains("收货人：北京特约店(010-17041)"));
    }

    @Test
    public void aNewWaybillIsSavedShownAndItsPieceLabelsPrinted() throws Exception {
        ActivityMain main = Menus.main(server);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ActivityThirdPartHome.class)
                .putExtra("txt_item_code", "").putExtra("txt_item_text", "第三方物流");
        ActivityThirdPartHome home = Robolectric.buildActivity(ActivityThirdPartHome.class, start).setup().get();
        Printers printer = Menus.labelPrinter(main);
        ActivityThirdPartPrintLabel screen = Menus.click(home, ActivityThirdPartPrintLabel.class);
        HomeMenu.printerConnected(screen);
        Spinner business = screen.findViewById(R.id.spinner_business);
        // The spinner is filled from the server, and two businesses are expected before one can be
        // chosen.
        Screen.idleUntil(() -> business.getCount() == 2);
        Screen.settle(); // the first business's product types
        // Choosing the second business loads its cost types, which the next wait expects as two
        // radio buttons.
        business.setSelection(1);
        RadioGroup costTypes = screen.findViewById(R.id.group_costtype);
        Screen.idleUntil(() -> costTypes.getChildCount() == 2);
        screen.findViewById(R.id.rdo_new).performClick();
        // In new mode the print button becomes the save button.
        assertEquals("保存", Screen.text(screen, R.id.btn_print));
        ((CheckBox) screen.findViewById(R.id.chk_autoprint)).setChecked(true);
        // The range 2-3 asks for pieces two and three of the three pieces entered below.
        screen.findViewById(R.id.rdo_print_range).performClick();
        ((TextView) screen.findViewById(R.id.field_range)).setText("2-3");

        // An empty form is not saved.
        screen.findViewById(R.id.btn_print).performClick();
        assertEquals("收件人不能为空", Screen.toast());

        screen.findViewById(R.id.btn_downloadData).performClick();
        // The dialog reports how many receivers were downloaded, and it is the signal that the
        // download has finished.
        Screen.idleUntil(() -> "共2个特约店资料".equals(Screen.dialogMessage()));
        AutoCompleteTextView search = screen.findViewById(R.id.field_search);
        // The search field's adapter is filtered directly, which is the same work typing would
        // trigger.
        ListAdapter receivers = search.getAdapter();
        ((Filterable) receivers).getFilter().filter("C1606");
        // Filtering runs in the background, so the test waits for both receivers matching C1606.
        Screen.idleUntil(() -> receivers.getCount() == 2);
        // Each suggestion row is inflated, and only C16062 is passed to the field's own item
        // listener, which fills the receiver fields.
        for (int i = 0; i < receivers.getCount(); i++) {
            View row = receivers.getView(i, null, null);
            if (((TextView) row.findViewById(R.id.field_addressid)).getText().toString().equals("C16062")) {
                search.getOnItemClickListener().onItemClick(null, row, i, i);
            }
        }
        ((TextView) screen.findViewById(R.id.field_awbnoclient)).setText("KH18502");
        ((TextView) screen.findViewById(R.id.field_pcs)).setText("3");
        ((TextView) screen.findViewById(R.id.field_weight)).setText("3.5");
        ((TextView) screen.findViewById(R.id.field_Volume)).setText("0.1");
        // Checking the second radio button picks the second cost type for the bill.
        costTypes.check(costTypes.getChildAt(1).getId());
        screen.findViewById(R.id.btn_print).performClick();

        // The server issues the waybill number and one barcode per piece with the receiver's details; the screen shows them and
        // prints the range 2-3, pieces 2 and 3.
        Screen.idleUntil(() -> !Screen.text(screen, R.id.field_awbno).isEmpty());
        String awbno = Screen.text(screen, R.id.field_awbno);
        JSONObject bill = Menus.lastRequest(server, "subawb/AddThirdpart");
        // The request holds the chosen receiver (ID, city, contact), the second business B02, the
        // values typed above, and fixed markers such as InputType PDA.
        assertEquals("C16062|B02|汽运|到付|杭州|3|王经理|KH18502|3.5|0.1|1|PDA", bill.getString("ToGuestID") + "|" + bill.getString("BusinessID")
                + "|" + bill.getString("Transport") + "|" + bill.getString("Types") + "|" + bill.getString("Arrive")
                + "|" + bill.getString("Pcs") + "|" + bill.getString("Toname") + "|" + bill.getString("AwbnoClient")
                + "|" + bill.getString("Weight") + "|" + bill.getString("Volume") + "|" + bill.getString("Calculation")
                + "|" + bill.getString("InputType"));
        assertTrue(awbno, awbno.startsWith("A"));
        // Each barcode is the waybill number plus a three-digit piece number, one per line, so 3
        // pieces give 001, 002 and 003.
        assertEquals(awbno + "001\n" + awbno + "002\n" + awbno + "003", Screen.text(screen, R.id.field_barcode));
        // The wait needs at least two piece labels; the next assertion then requires exactly 002
        // and 003, proving piece 001 was skipped.
        Screen.idleUntil(() -> printer.pieceLabels(0).size() >= 2);
        String tspl = printer.receivedText();
        assertEquals(Arrays.asList(awbno + "002", awbno + "003"), printer.pieceLabels(0));
        assertTrue(tspl, tspl.contains("汽运/到付"));
        // Each label shows its piece number against the total, here 2-3 and 3-3.
        for (String pieces : Arrays.asList("2-3", "3-3")) assertTrue(tspl, tspl.contains("运单号：" + awbno + "   件数: " + pieces));
        assertTrue(tspl, tspl.contains("收货人：王经理(13800016062)"));
        assertTrue(tspl, tspl.contains("地址：杭州市西湖路8号"));
    }
}
