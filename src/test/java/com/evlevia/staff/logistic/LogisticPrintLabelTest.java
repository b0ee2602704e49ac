/*
 * Drives the manual billing and label screen against the fake server and a fake label printer,
 * whose received TSPL text the tests inspect. One test reprints a scanned bill. One test covers
 * refusals for an unknown bill and a bad range. One test creates a bill, prints one label per
 * piece, then reprints it by range. The printer must be chosen through Menus.labelPrinter after
 * the logistic home opens, and the screen must report the printer connected before print clicks
 * are made.
 */
package com.evlevia.staff.logistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** 手工开单: a new bill is saved and its labels printed; reprint: a scanned bill fills the form and its labels print again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Printers.PackageBroadcasts.class)
public class LogisticPrintLabelTest {
    /**
     * Each test gets its own fake server and receiver records.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aScannedBillIsShownAndItsLabelReprinted() throws Exception {
        // Menus.main logs in and returns the main screen that owns the print-service choice.
        ActivityMain main = Menus.main(server);
        ActivityLogisticHome home = Menus.click(main, ActivityLogisticHome.class);
        // Chosen after the home opened: the home binds the print service too, and each binding toggles the printer.
        Printers printer = Menus.labelPrinter(main);
        ActivityLogisticPrintLabel screen = Menus.click(home, ActivityLogisticPrintLabel.class);
        screen.findViewById(R.id.rdo_reprint).performClick();
        HomeMenu.printerConnected(screen);

        // Nothing is printed before a bill is loaded: the form has no receiver yet.
        screen.findViewById(R.id.btn_print).performClick();
        // The check runs before any request, so the toast is read without idling.
        assertEquals("收件人不能为空", Screen.toast());

        Screen.scan(screen, R.id.field_search, "AW16001\n");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_awbno).equals("AW16001"));
        // Scanning a bill fills the form from the server's record; the six fields are joined for
        // one comparison.
        assertEquals("G161|北京特约店|1|北京|6|0.2", Screen.text(screen, R.id.field_addressid) + "|" + Screen.text(screen, R.id.field_toname)
                + "|" + Screen.text(screen, R.id.field_pcs) + "|" + Screen.text(screen, R.id.field_fdest)
                + "|" + Screen.text(screen, R.id.field_weight) + "|" + Screen.text(screen, R.id.field_Volume));
        screen.findViewById(R.id.btn_print).performClick();
        // In TSPL, "PRINT 1,1" ends one label, so its arrival means the reprinted label is
        // complete.
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("条码号:AW16001"));
        assertTrue(tspl, tspl.contains("汽运/现付"));
        assertTrue(tspl, tspl.contains("运单号：AW16001   件数: 1-1"));
        assertTrue(tspl, tspl.contains("收货人：北京特约店(020-16001)"));
        // After printing, the form is cleared for the next bill.
        assertEquals("", Screen.text(screen, R.id.field_toname));
    }

    @Test
    public void reprintRefusesAnUnknownBillAndARangeOutsideTheBill() throws Exception {
        ActivityMain main = Menus.main(server);
        ActivityLogisticHome home = Menus.click(main, ActivityLogisticHome.class);
        Menus.labelPrinter(main);
        ActivityLogisticPrintLabel screen = Menus.click(home, ActivityLogisticPrintLabel.class);
        screen.findViewById(R.id.rdo_reprint).performClick();
        HomeMenu.printerConnected(screen);

        Screen.scan(screen, R.id.field_search, "AW16099\n");
        // An unknown bill shows the 没有记录 dialog and leaves the form empty.
        Screen.idleUntil(() -> "没有记录".equals(Screen.dialogMessage()));
        assertEquals("", Screen.text(screen, R.id.field_awbno));

        Screen.scan(screen, R.id.field_search, "AW16001\n");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_awbno).equals("AW16001"));
        screen.findViewById(R.id.rdo_print_range).performClick();
        ((TextView) screen.findViewById(R.id.field_range)).setText("0");
        screen.findViewById(R.id.btn_print).performClick();
        // Piece numbers start at 1, so a range starting at 0 is refused before anything prints.
        Screen.idleUntil(() -> "開始序号不正确！".equals(Screen.dialogMessage()));
    }

    @Test
    public void aNewBillIsSavedAndAllItsLabelsPrinted() throws Exception {
        ActivityMain main = Menus.main(server);
        ActivityLogisticHome home = Menus.click(main, ActivityLogisticHome.class);
        Printers printer = Menus.labelPrinter(main);
        ActivityLogisticPrintLabel screen = Menus.click(home, ActivityLogisticPrintLabel.class);
        HomeMenu.printerConnected(screen);
        Spinner business = screen.findViewById(R.id.spinner_business);
        // A count of 2 means the businesses have loaded; index 1 is selected below.
        Screen.idleUntil(() -> business.getCount() == 2);
        Screen.settle(); // the first business's product types
        business.setSelection(1);
        RadioGroup costTypes = screen.findViewById(R.id.group_costtype);
        // The cost types are built as radio buttons for the chosen business; two of them are
        // expected.
        Screen.idleUntil(() -> costTypes.getChildCount() == 2);
        screen.findViewById(R.id.rdo_new).performClick();
        // In new mode the print button becomes a save button.
        assertEquals("保存", Screen.text(screen, R.id.btn_print));
        ((CheckBox) screen.findViewById(R.id.chk_autoprint)).setChecked(true);
        screen.findViewById(R.id.rdo_printall).performClick();

        // An empty form is not saved.
        screen.findViewById(R.id.btn_print).performClick();
        assertEquals("收件人不能为空", Screen.toast());

        screen.findViewById(R.id.btn_downloadData).performClick();
        // The download fetches the receiver list; the dialog reports how many receivers it holds.
        Screen.idleUntil(() -> "共2个特约店资料".equals(Screen.dialogMessage()));
        AutoCompleteTextView search = screen.findViewById(R.id.field_search);
        ListAdapter receivers = search.getAdapter();
        ((Filterable) receivers).getFilter().filter("C1606");
        Screen.idleUntil(() -> receivers.getCount() == 2);
        for (int i = 0; i < receivers.getCount(); i++) {
            View row = receivers.getView(i, null, null);
            if (((TextView) row.findViewById(R.id.field_addressid)).getText().toString().equals("C16061")) {
                search.getOnItemClickListener().onItemClick(null, row, i, i);
            }
        }
        ((TextView) screen.findViewById(R.id.field_awbnoclient)).setText("KH18501");
        ((TextView) screen.findViewById(R.id.field_pcs)).setText("3");
        ((TextView) screen.findViewById(R.id.field_weight)).setText("4.5");
        ((TextView) screen.findViewById(R.id.field_Volume)).setText("0.2");
        // The second cost type is the one the bill posts as 到付.
        costTypes.check(costTypes.getChildAt(1).getId());
        screen.findViewById(R.id.btn_print).performClick();

        // The server issues the waybill number and one barcode per piece, with the business's label settings and the receiver's
        // details; the screen names the waybill, prints one label a piece and clears the form.
        Screen.idleUntil(() -> String.valueOf(Screen.toast()).startsWith("已开单："));
        // The text after the 已开单 prefix is the waybill number the server issued.
        String awbno = Screen.toast().substring("已开单：".length());
        JSONObject bill = Menus.lastRequest(server, "subawb/AddLogistic");
        // ToGuestID and Arrive come from the chosen receiver, Types from the second cost type, and
        // InputType is always PDA from this screen.
        assertEquals("C16061|B02|汽运|到付|南京|3|郑经理|KH18501|4.5|0.2|PDA", bill.getString("ToGuestID") + "|" + bill.getString("BusinessID")
                + "|" + bill.getString("Transport") + "|" + bill.getString("Types") + "|" + bill.getString("Arrive")
                + "|" + bill.getString("Pcs") + "|" + bill.getString("Toname") + "|" + bill.getString("AwbnoClient")
                + "|" + bill.getString("Weight") + "|" + bill.getString("Volume") + "|" + bill.getString("InputType"));
        assertTrue(awbno, awbno.startsWith("A"));
        // pieceLabels reads barcodes from the received text starting at the given offset; 0 means
        // from the start.
        Screen.idleUntil(() -> printer.pieceLabels(0).size() >= 3);
        String tspl = printer.receivedText();
        // Each piece barcode is the waybill number plus a three-digit piece number, so three
        // pieces give 001 to 003.
        assertEquals(Arrays.asList(awbno + "001", awbno + "002", awbno + "003"), printer.pieceLabels(0));
        // Each label prints its piece as n-of-total, 1-3 through 3-3.
        for (String pieces : Arrays.asList("1-3", "2-3", "3-3")) assertTrue(tspl, tspl.contains("运单号：" + awbno + "   件数: " + pieces));
        assertTrue(tspl, tspl.contains("汽运/到付"));
        assertTrue(tspl, tspl.contains("收货人：郑经理(13800016061)"));
        assertTrue(tspl, tspl.contains("地址：南京市中山路6号"));
        assertEquals("", Screen.text(screen, R.id.field_toname));

        // Reprinted, the bill shows its destination, and a range prints those pieces.
        screen.findViewById(R.id.rdo_reprint).performClick();
        screen.findViewById(R.id.rdo_print_range).performClick();
        Screen.scan(screen, R.id.field_search, awbno + "\n");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_awbno).equals(awbno));
        assertEquals("南京", Screen.text(screen, R.id.field_fdest));
        // Each pair gives the range text and then the barcodes expected; "1" prints piece 001, and
        // "2-3" prints 002 and 003.
        for (String[] range : new String[][] {{"1", awbno + "001"}, {"2-3", awbno + "002", awbno + "003"}}) {
            // The text length before this print is used as the offset, so only the labels from
            // this click are compared.
            int printed = printer.receivedText().length();
            ((TextView) screen.findViewById(R.id.field_range)).setText(range[0]);
            screen.findViewById(R.id.btn_print).performClick();
            // range.length - 1 is the number of barcodes expected, since the first element is the
            // range text.
            Screen.idleUntil(() -> printer.pieceLabels(printed).size() >= range.length - 1);
            assertEquals(Arrays.asList(range).subList(1, range.length), printer.pieceLabels(printed));
        }
    }
}
