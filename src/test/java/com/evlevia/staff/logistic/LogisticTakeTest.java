/*
 * Drives the shop pickup flow: a client-number keyword lists matching waybills, and tapping one
 * opens its detail from the queued intent. Saving a waybill that is not yet collected posts
 * logistic/Collect and only then enables printing. Printing sends a summary label plus one label
 * per piece. The list screen stays alive, so a later scan on it refreshes its rows. A second test
 * checks that two quick taps on save collect the waybill only once.
 */
package com.evlevia.staff.logistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** 到店提货: a waybill brought to the shop is found, taken in, and its summary and piece labels printed. */
@RunWith(RobolectricTestRunner.class)
public class LogisticTakeTest {
    /**
     * Each test gets its own fake server, whose Collect records are checked below.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aFoundWaybillIsTakenInAndThenPrinted() throws Exception {
        ActivityMain main = Menus.main(server);
        ActivityLogisticTake list = Menus.click(Menus.click(main, ActivityLogisticHome.class), ActivityLogisticTake.class);
        PullToRefreshListView rows = list.findViewById(R.id.pull_refresh_list);
        Screen.scan(list, R.id.field_barcode, "KH1601");
        // The keyword KH1601 matches two waybills on the fake server.
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 2);
        // cell indexes data rows, so row 1 is the second waybill, AW16012.
        assertEquals("AW16012|空运|广州|武汉", HomeMenu.cell(rows, 1, R.id.field_awbno) + "|" + HomeMenu.cell(rows, 1, R.id.field_transport)
                + "|" + HomeMenu.cell(rows, 1, R.id.field_fdep) + "|" + HomeMenu.cell(rows, 1, R.id.field_fdest));

        // Chosen only now: the list binds the print service too, and each binding reconnects it.
        Printers printer = Menus.labelPrinter(main);
        // Item position 1 counts the header row, so this opens the first data row, AW16011, not
        // the row checked above.
        rows.getRefreshableView().performItemClick(null, 1, 1);
        ActivityLogisticTakeDetail detail = Robolectric.buildActivity(ActivityLogisticTakeDetail.class,
                HomeMenu.started(ActivityLogisticTakeDetail.class)).setup().get();
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_awbno).equals("AW16011"));
        assertEquals("未揽收|长沙特约店|KH16011", Screen.text(detail, R.id.field_status) + "|" + Screen.text(detail, R.id.field_toname)
                + "|" + Screen.text(detail, R.id.field_awbnoclient));
        // An uncollected waybill can be saved but cannot be printed yet.
        assertTrue(detail.findViewById(R.id.btn_save).isEnabled());
        assertTrue(!detail.findViewById(R.id.btn_print).isEnabled());
        detail.findViewById(R.id.btn_save).performClick();
        // Both the posted record and the enabled print button are awaited, because printing is
        // enabled only after the save completes.
        Screen.idleUntil(() -> server.server().records("logistic/Collect").size() == 1
                && detail.findViewById(R.id.btn_print).isEnabled());
        assertEquals("AW16011", server.server().records("logistic/Collect").get(0).getString("Awbno"));
        // Saving alone prints nothing.
        assertEquals("", printer.receivedText());

        HomeMenu.printerConnected(detail);
        detail.findViewById(R.id.btn_print).performClick();
        // Splitting with a limit of -1 keeps empty trailing parts, so 3 parts mean two PRINT
        // commands: the summary label and the single piece label.
        Screen.idleUntil(() -> printer.receivedText().split("PRINT 1,1", -1).length == 3);
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("运单标签:AW16011"));
        assertTrue(tspl, tspl.contains("(总)"));
        assertTrue(tspl, tspl.contains("运单号：AW16011   件数：1"));
        assertTrue(tspl, tspl.contains("收货人：长沙特约店(0731-16011)"));

        // A keyword that matches no waybill empties the list.
        Screen.scan(list, R.id.field_barcode, "KH16099");
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 0);
    }

    @Test
    public void aDoubleTapOnSaveTakesTheWaybillInOnce() {
        ActivityMain main = Menus.main(server);
        ActivityLogisticTake list = Menus.click(Menus.click(main, ActivityLogisticHome.class), ActivityLogisticTake.class);
        PullToRefreshListView rows = list.findViewById(R.id.pull_refresh_list);
        Screen.scan(list, R.id.field_barcode, "KH1601");
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 2);
        rows.getRefreshableView().performItemClick(null, 1, 1);
        ActivityLogisticTakeDetail detail = Robolectric.buildActivity(ActivityLogisticTakeDetail.class,
                HomeMenu.started(ActivityLogisticTakeDetail.class)).setup().get();
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_awbno).equals("AW16011"));
        detail.findViewById(R.id.btn_save).performClick();
        detail.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> detail.findViewById(R.id.btn_print).isEnabled());
        // Settling lets any late second request land before the count.
        Screen.settle();
        assertEquals(1, server.server().requests().stream().filter(r -> r.getString("path").equals("logistic/Collect")).count());
    }
}
