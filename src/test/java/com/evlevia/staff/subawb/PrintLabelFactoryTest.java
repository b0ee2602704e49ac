/*
 * Drives the 现场标签 label screen end to end against the ServerRule server: the business spinner and
 * its cost-type radio buttons fill from server answers, the customer list is downloaded, and then
 * a part label is scanned and a customer picked before the box is saved, printed, reprinted and
 * deleted. Results are read from three places: the screen's fields and dialogs through Screen, the
 * TSPL text the fake printer of Printers received, and the last request body the server recorded.
 * The second test removes one business's cost items first and checks that saving is refused with
 * no request sent.
 */
package com.evlevia.staff.subawb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.ActivityMain;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** 现场标签 of the 现场标签 home: a scanned part label and a chosen customer make a waybill whose label is printed, reprinted and deleted. */
@RunWith(RobolectricTestRunner.class)
public class PrintLabelFactoryTest {
    /**
     * JUnit makes a new test instance, and so a new ServerRule, for each test method, so the
     * records trimmed in one test do not reach the other.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aScannedLabelForAChosenCustomerIsSavedAndItsWaybillLabelPrinted() throws Exception {
        // The main activity is kept because Menus.labelPrinter takes it to choose the printer.
        ActivityMain main = Menus.main(server);
        ActivityPrintLabelHome home = home();
        // Chosen after the home opened: the home binds the print service too, and each binding toggles the printer.
        Printers printer = Menus.labelPrinter(main);
        ActivityPrintLabelFactory screen = Menus.click(home, ActivityPrintLabelFactory.class);
        HomeMenu.printerConnected(screen);
        Spinner business = screen.findViewById(R.id.spinner_business);
        // Both businesses must be listed before the second can be selected, and the settle below
        // lets the answers set off by the first selection land before the switch, so they cannot
        // overwrite the second business's data.
        Screen.idleUntil(() -> business.getCount() == 2);
        Screen.settle(); // the first business's product types
        business.setSelection(1);
        // One radio child means the cost types of B02 have arrived; the settle after it waits out
        // the remaining answers.
        Screen.idleUntil(() -> ((RadioGroup) screen.findViewById(R.id.group_passget)).getChildCount() == 1);
        Screen.settle(); // its cost types: the first business has a 汽运 too

        // Customers must be downloaded before the search field can suggest any; the save that
        // follows, with no customer chosen yet, must be refused with a toast.
        screen.findViewById(R.id.btn_downloadData).performClick();
        Screen.idleUntil(() -> "下载成功".equals(Screen.dialogTitle()));
        assertEquals("共2个特约店资料", Screen.dialogMessage());
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("收件人不能为空", Screen.toast());

        AutoCompleteTextView search = screen.findViewById(R.id.field_search);
        HomeMenu.scan(search, "FB78301001");
        assertEquals("FB78301001", Screen.text(screen, R.id.field_scanbarcode));
        chooseCustomer(search);
        assertEquals("郑经理|北京", Screen.text(screen, R.id.field_toname) + "|" + Screen.text(screen, R.id.field_fdest));

        screen.findViewById(R.id.btn_print).performClick();
        // Waits for the TSPL print command and then reads everything printed so far; the label
        // must name the sub waybill VA78302-2, the waybill VA78302 and the receiver.
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("\"VA78302-2\""));
        assertTrue(tspl, tspl.contains("运单号：VA78302"));
        assertTrue(tspl, tspl.contains("收货人：郑经理"));
        assertEquals("1", Screen.text(screen, R.id.field_currentpcs));
        // The save request must carry the chosen customer, the scanned code, business B02 and the
        // transport/price pair of its cost type; joining them into one string shows every field
        // when one differs.
        JSONObject posted = Menus.lastRequest(server, "FactoryScan/Scan");
        assertEquals("C17061 FB78301001 B02 汽运/现付", posted.getString("guestID") + " " + posted.getString("scanBarcode") + " "
                + posted.getString("businessID") + " " + posted.getString("transport") + "/" + posted.getString("priceType"));

        // 补打 of the saved box prints its label again from the box's record.
        ((RadioButton) screen.findViewById(R.id.rdo_reprint)).setChecked(true);
        HomeMenu.scan(search, "FB78301001");
        // split with limit -1 keeps trailing empty pieces, so n occurrences give n+1 pieces and 3
        // means a second PRINT arrived; substring(tspl.length()) then looks only past the first
        // label.
        Screen.idleUntil(() -> printer.receivedText().split("PRINT 1,1", -1).length == 3);
        assertTrue(printer.receivedText().substring(tspl.length()).contains("\"VA78302-2\""));
        // 删除 shows the box's label, takes it off the box and the count off the screen; the box is then gone.
        ((RadioButton) screen.findViewById(R.id.rdo_delete)).setChecked(true);
        HomeMenu.scan(search, "FB78301001");
        Screen.idleUntil(() -> "是否删除？".equals(Screen.dialogTitle()));
        assertTrue(Screen.dialogMessage(), Screen.dialogMessage().contains("子单号: VA78302-2"));
        // Confirming the dialog removes the box; the count field dropping from 1 to 0 shows the
        // answer reached the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.idleUntil(() -> "0".equals(Screen.text(screen, R.id.field_currentpcs)));
        HomeMenu.scan(search, "FB78301001");
        // Scanning the deleted code again must end in the error dialog this wait expects.
        Screen.idleUntil(() -> "连接服务器错误990".equals(Screen.dialogTitle()));
    }

    @Test
    public void aBusinessWithoutCostItemsAsksForThemInsteadOfSaving() throws Exception {
        // B02's cost items are removed before the app starts, so the second business gets no cost
        // radio buttons, which the wait below checks as zero children.
        server.server().records("newcost/getNewcostItemByBusinessID").removeIf(r -> "B02".equals(r.getString("BusinessID")));
        Menus.main(server);
        ActivityPrintLabelFactory screen = Menus.click(home(), ActivityPrintLabelFactory.class);
        Spinner business = screen.findViewById(R.id.spinner_business);
        Screen.idleUntil(() -> business.getCount() == 2);
        Screen.settle(); // the first business's product types
        business.setSelection(1);
        Screen.idleUntil(() -> ((RadioGroup) screen.findViewById(R.id.group_passget)).getChildCount() == 0);
        screen.findViewById(R.id.btn_downloadData).performClick();
        Screen.idleUntil(() -> "下载成功".equals(Screen.dialogTitle()));
        AutoCompleteTextView search = screen.findViewById(R.id.field_search);
        HomeMenu.scan(search, "FB78301001");
        chooseCustomer(search);

        // Saving must be refused before any request: the toast names the missing choice, the
        // button stays enabled and the server records no FactoryScan/Scan.
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择运输方式和费用类型", Screen.toast());
        assertTrue(screen.findViewById(R.id.btn_save).isEnabled());
        assertNull(Menus.lastRequest(server, "FactoryScan/Scan"));
    }

    /**
     * Starts the home directly with the item code and text extras; setup() takes it through
     * create, start and resume.
     */
    private static ActivityPrintLabelHome home() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ActivityPrintLabelHome.class)
                .putExtra("txt_item_code", "PrintLabelHome").putExtra("txt_item_text", "现场标签");
        return Robolectric.buildActivity(ActivityPrintLabelHome.class, start).setup().get();
    }

    /** The user types part of the customer's number and picks C17061 from the suggestions. */
    private static void chooseCustomer(AutoCompleteTextView search) {
        ListAdapter customers = search.getAdapter();
        ((Filterable) customers).getFilter().filter("c1706");
        Screen.idleUntil(() -> customers.getCount() == 2);
        // Only the row whose address id reads C17061 is clicked, by calling the listener directly
        // with that row and its position as id; if no row matches, nothing is chosen and the later
        // assertions fail.
        for (int i = 0; i < customers.getCount(); i++) {
            View row = customers.getView(i, null, (android.view.ViewGroup) search.getRootView());
            if (((TextView) row.findViewById(R.id.field_addressid)).getText().toString().equals("C17061")) {
                search.getOnItemClickListener().onItemClick(null, row, i, i);
            }
        }
    }
}
