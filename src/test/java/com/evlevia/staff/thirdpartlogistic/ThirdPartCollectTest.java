/*
 * Runs the warehouse collection flow end to end. The list loads two waybills, a keyword search
 * narrows it to one, and a row click starts the detail screen; saving there posts the collection
 * and prints labels. Each print is detected by waiting for a new PRINT 1,1 in the printer's text
 * after what was already received. Order matters: the printer is chosen after the list opens, and
 * the detail's printer must be connected before saving.
 */
package com.evlevia.staff.thirdpartlogistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.evlevia.staff.ActivityMain;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 仓库揽收 of the third-party logistics home: find the waybills, collect one and print its label. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartCollectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aFoundWaybillIsCollectedAndItsLabelPrinted() throws Exception {
        // The main screen is kept because labelPrinter needs it later to choose the printer.
        ActivityMain main = Menus.main(server);
        ActivityThirdPartCollect list = HomeMenu.open(ActivityThirdPartHome.class, "第三方物流", "仓库揽收", ActivityThirdPartCollect.class);
        PullToRefreshListView rows = list.findViewById(R.id.pull_refresh_list);
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 2);
        assertEquals("KH17042|上海|G172/上海特约店/上海市南京路17号", HomeMenu.cell(rows, 1, R.id.field_awbnoclient) + "|"
                + HomeMenu.cell(rows, 1, R.id.field_fdest) + "|" + HomeMenu.cell(rows, 1, R.id.field_guestinfo));
        ((EditText) list.findViewById(R.id.field_barcode)).setText("AW17041");
        list.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 1);
        // The keyword typed into the barcode field is what the server received as Keyword.
        assertEquals("AW17041", Menus.lastRequest(server, "thirdpart/queryPageCollect").getString("Keyword"));

        // The printer is chosen only now: the list binds the print service too, and each binding reconnects it.
        Printers printer = Menus.labelPrinter(main);
        // The ListView's adapter counts the refresh header at position 0, so position 1 is the one
        // waybill left after the search.
        rows.getRefreshableView().performItemClick(null, 1, 1);
        // The click only records an intent; Robolectric does not launch it, so the detail activity
        // is built by hand from that intent.
        ActivityThirdPartCollectDetail detail = Robolectric.buildActivity(ActivityThirdPartCollectDetail.class,
                HomeMenu.started(ActivityThirdPartCollectDetail.class)).setup().get();
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_awbno).equals("AW17041"));
        assertEquals("未揽收", Screen.text(detail, R.id.field_status));
        // The detail screen binds the print service itself, so the test waits for its printer
        // connection before anything is printed.
        HomeMenu.printerConnected(detail);

        ((CheckBox) detail.findViewById(R.id.chk_autoprint)).setChecked(true);
        detail.findViewById(R.id.btn_save).performClick();
        // With auto-print checked, one save both posts the collection and sends a label; PRINT 1,1
        // in the printer's text marks that the label went out.
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        assertEquals("AW17041", server.server().records("thirdpart/Collect").get(0).getString("Awbno"));
        // The text received so far is kept so that later waits look only at what comes after its
        // length.
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("AW17041"));
        assertTrue(tspl, tspl.contains("北京特约店"));

        // The summary label carries "(总)"; a range printed after it carries no summary marker.
        ((CheckBox) detail.findViewById(R.id.chk_printone)).setChecked(true);
        detail.findViewById(R.id.btn_print).performClick();
        // Searching only past tspl.length() keeps the first label's PRINT 1,1 from ending this
        // wait too early.
        Screen.idleUntil(() -> printer.receivedText().substring(tspl.length()).contains("PRINT 1,1"));
        assertTrue(printer.receivedText().contains("(总)"));
        // The length before the range print is the offset that isolates the range label's text
        // below.
        int printed = printer.receivedText().length();
        ((CheckBox) detail.findViewById(R.id.chk_printone)).setChecked(false);
        ((RadioButton) detail.findViewById(R.id.rdo_print_range)).setChecked(true);
        ((EditText) detail.findViewById(R.id.field_range)).setText("1");
        detail.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> printer.receivedText().substring(printed).contains("PRINT 1,1"));
        String range = printer.receivedText().substring(printed);
        assertFalse(range, range.contains("(总)"));
    }

}
