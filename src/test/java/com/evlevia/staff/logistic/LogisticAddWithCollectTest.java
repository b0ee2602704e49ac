/*
 * Runs the on-the-spot bill screen from the logistic home, with Printers.PackageBroadcasts
 * installed as a Robolectric shadow and a label printer captured from the main screen. The first
 * test waits for the businesses, then for business 1's transport and cost-type choices. It
 * downloads the receivers, picks one through the search field's adapter, fills the form and
 * prints. It then checks the waybill number in the toast, three piece labels and the posted
 * AddLogistic fields. The second test shows that reprinting an unknown waybill leaves the waybill
 * field empty.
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
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 现场接货: a bill is made on the spot for a downloaded receiver, collected and (optionally) shipped at once. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Printers.PackageBroadcasts.class)
public class LogisticAddWithCollectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aBillForTheChosenReceiverIsPostedWithItsTransportAndCostType() throws Exception {
        ActivityMain main = Menus.main(server);
        ActivityLogisticHome home = Menus.click(main, ActivityLogisticHome.class);
        Printers printer = Menus.labelPrinter(main);
        ActivityLogisticAddWithCollect screen = Menus.click(home, ActivityLogisticAddWithCollect.class);
        HomeMenu.printerConnected(screen);
        Spinner business = screen.findViewById(R.id.spinner_business);
        Screen.idleUntil(() -> business.getCount() == 2);
        Screen.settle(); // the first business's product types
        // Choosing business 1 loads its choices, and the test goes on only once there is one
        // transport and two cost types.
        business.setSelection(1);
        RadioGroup transports = screen.findViewById(R.id.group_passget);
        RadioGroup costTypes = screen.findViewById(R.id.group_costtype);
        Screen.idleUntil(() -> transports.getChildCount() == 1 && costTypes.getChildCount() == 2);
        screen.findViewById(R.id.rdo_new).performClick();
        ((CheckBox) screen.findViewById(R.id.chk_autoprint)).setChecked(true);
        // With auto-print and print-all set, one label per piece is expected later, so three
        // pieces give three labels.
        screen.findViewById(R.id.rdo_printall).performClick();

        // An empty form is not posted.
        screen.findViewById(R.id.btn_save).performClick();
        // An empty form stops at the receiver check, shown as a toast, before anything is posted.
        assertEquals("收件人不能为空", Screen.toast());

        screen.findViewById(R.id.btn_downloadData).performClick();
        // The download reports two receivers in its dialog.
        Screen.idleUntil(() -> "共2个特约店资料".equals(Screen.dialogMessage()));
        AutoCompleteTextView search = screen.findViewById(R.id.field_search);
        ListAdapter receivers = search.getAdapter();
        // Typing filters the suggestions, as the field does from its second character.
        ((Filterable) receivers).getFilter().filter("C1606");
        // A Filter runs asynchronously. Both downloaded receivers contain C1606, so two
        // suggestions remain.
        Screen.idleUntil(() -> receivers.getCount() == 2);
        // Only the row whose address id is C16062 is clicked, through the field's own item-click
        // listener, just as a tap on that suggestion would be.
        for (int i = 0; i < receivers.getCount(); i++) {
            View row = receivers.getView(i, null, null);
            if (((TextView) row.findViewById(R.id.field_addressid)).getText().toString().equals("C16062")) {
                search.getOnItemClickListener().onItemClick(null, row, i, i);
            }
        }
        // Choosing the suggestion fills the receiver's id, name, destination and address.
        assertEquals("C16062|王经理|杭州|杭州市西湖路8号", Screen.text(screen, R.id.field_addressid) + "|" + Screen.text(screen, R.id.field_toname)
                + "|" + Screen.text(screen, R.id.field_fdest) + "|" + Screen.text(screen, R.id.field_address));
        ((TextView) screen.findViewById(R.id.field_awbnoclient)).setText("KH16081");
        ((TextView) screen.findViewById(R.id.field_pcs)).setText("3");
        ((TextView) screen.findViewById(R.id.field_weight)).setText("7.5");
        ((TextView) screen.findViewById(R.id.field_Volume)).setText("0.3");
        // The second cost type is checked; the posted Types is expected to be 到付.
        costTypes.check(costTypes.getChildAt(1).getId());
        ((CheckBox) screen.findViewById(R.id.chk_autoshipping)).setChecked(true);
        screen.findViewById(R.id.btn_print).performClick();

        // The server issues the waybill and its piece barcodes with the receiver's details; with auto-print the screen
        // names the new waybill and prints one label a piece.
        Screen.idleUntil(() -> String.valueOf(Screen.toast()).startsWith("已开单："));
        // The new waybill number is read from the toast after its 已开单： prefix and is used to
        // predict the labels.
        String awbno = Screen.toast().substring("已开单：".length());
        Screen.idleUntil(() -> printer.pieceLabels(0).size() >= 3);
        String tspl = printer.receivedText();
        // Piece barcodes are the waybill number plus a three-digit piece suffix, 001 to 003 for 3
        // pieces. Each label also shows its piece as n-3.
        assertEquals(Arrays.asList(awbno + "001", awbno + "002", awbno + "003"), printer.pieceLabels(0));
        for (String pieces : Arrays.asList("1-3", "2-3", "3-3")) assertTrue(tspl, tspl.contains("运单号：" + awbno + "   件数: " + pieces));
        assertTrue(tspl, tspl.contains("收货人：王经理(13800016062)"));
        assertTrue(tspl, tspl.contains("地址：杭州市西湖路8号"));
        JSONObject bill = Menus.lastRequest(server, "subawb/AddLogistic");
        // Pieces, weight and volume come straight from the fields. autoShipping is 2 with the box
        // ticked. Calculation 2 and InputType PDA arrive in the request without being set in the
        // test.
        assertEquals("C16062|B02|汽运|到付|杭州|3|王经理|KH16081|7.5|0.3|2|2|PDA", bill.getString("ToGuestID") + "|" + bill.getString("BusinessID")
                + "|" + bill.getString("Transport") + "|" + bill.getString("Types") + "|" + bill.getString("Arrive")
                + "|" + bill.getString("Pcs") + "|" + bill.getString("Toname") + "|" + bill.getString("AwbnoClient")
                + "|" + bill.getString("Weight") + "|" + bill.getString("Volume") + "|" + bill.getString("autoShipping")
                + "|" + bill.getString("Calculation") + "|" + bill.getString("InputType"));
    }

    @Test
    public void reprintOfAnUnknownBillSaysThereIsNoRecord() throws Exception {
        ActivityMain main = Menus.main(server);
        ActivityLogisticHome home = Menus.click(main, ActivityLogisticHome.class);
        ActivityLogisticAddWithCollect screen = Menus.click(home, ActivityLogisticAddWithCollect.class);
        screen.findViewById(R.id.rdo_reprint).performClick();
        // The trailing newline submits the number the way a scanner would.
        Screen.scan(screen, R.id.field_search, "AW16099\n");
        Screen.idleUntil(() -> "没有记录".equals(Screen.dialogMessage()));
        // With no record found, the waybill field stays empty.
        assertEquals("", Screen.text(screen, R.id.field_awbno));
    }
}
