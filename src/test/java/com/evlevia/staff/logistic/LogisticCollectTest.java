/*
 * Drives the collect list from the logistic home. A scanned keyword lists the matching waybills,
 * and clicking a row starts the detail, which the test builds from the started intent. Saving the
 * detail records a collect on the fake server. With auto-print on, the printer captured by the
 * Printers helper receives TSPL text for the piece label. The second test never chooses a printer
 * and expects the collect to be saved anyway, with a toast.
 */
package com.evlevia.staff.logistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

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

/** 货物揽收: find the waybills to collect, open one, collect it and print its piece labels. */
@RunWith(RobolectricTestRunner.class)
public class LogisticCollectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aFoundWaybillIsCollectedAndItsLabelsPrinted() throws Exception {
        ActivityMain main = Menus.main(server);
        ActivityLogisticCollect list = Menus.click(Menus.click(main, ActivityLogisticHome.class), ActivityLogisticCollect.class);
        PullToRefreshListView rows = list.findViewById(R.id.pull_refresh_list);
        // The keyword is sent without its dash, as AW1600, and the search asks for statuses 0, 1
        // and 2.
        Screen.scan(list, R.id.field_barcode, "AW-1600\n");
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 2);
        assertEquals("AW1600", Menus.lastRequest(server, "logistic/queryPageCollect").getString("Keyword"));
        assertEquals("0,1,2|KH16002|上海|G162/上海特约店/上海市南京路2号",
                Menus.lastRequest(server, "logistic/queryPageCollect").getString("Status") + "|"
                        + HomeMenu.cell(rows, 1, R.id.field_awbnoclient) + "|" + HomeMenu.cell(rows, 1, R.id.field_fdest)
                        + "|" + HomeMenu.cell(rows, 1, R.id.field_guestinfo));

        // The printer is chosen only now: the list binds the print service too, and each binding reconnects it.
        Printers printer = Menus.labelPrinter(main);
        // The click only records a started intent, so the detail activity is built from it
        // explicitly.
        rows.getRefreshableView().performItemClick(null, 1, 1);
        ActivityLogisticCollectDetail detail = Robolectric.buildActivity(ActivityLogisticCollectDetail.class,
                HomeMenu.started(ActivityLogisticCollectDetail.class)).setup().get();
        // Row 1 is waybill AW16001, still 未揽收 before the save.
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_awbno).equals("AW16001"));
        assertEquals("未揽收|北京特约店|北京", Screen.text(detail, R.id.field_status) + "|" + Screen.text(detail, R.id.field_toname)
                + "|" + Screen.text(detail, R.id.field_fdest));
        HomeMenu.printerConnected(detail);
        ((CheckBox) detail.findViewById(R.id.chk_autoprint)).setChecked(true);
        detail.findViewById(R.id.btn_save).performClick();
        // PRINT 1,1 is the TSPL command that prints the label, so once it has arrived the whole
        // label text is there to check.
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        // The first collect record on the fake server holds the saved waybill.
        assertEquals("AW16001", server.server().records("logistic/Collect").get(0).getString("Awbno"));
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("条码号:AW16001"));
        assertTrue(tspl, tspl.contains("运单号：AW16001   件数: 1-1"));
        assertTrue(tspl, tspl.contains("收货人：北京特约店(13800016001)"));
        assertTrue(tspl, tspl.contains("(主)"));

        // A number that matches no waybill empties the list.
        Screen.scan(list, R.id.field_barcode, "AW16099");
        // The list screen still answers scans after the detail was opened, and a number matching
        // nothing leaves zero rows.
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 0);
    }

    @Test
    public void aCollectWithAutoPrintButNoPrinterIsSavedAndSaysSo() throws Exception {
        ActivityMain main = Menus.main(server);
        ActivityLogisticCollect list = Menus.click(Menus.click(main, ActivityLogisticHome.class), ActivityLogisticCollect.class);
        PullToRefreshListView rows = list.findViewById(R.id.pull_refresh_list);
        Screen.scan(list, R.id.field_barcode, "AW-1600\n");
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 2);
        rows.getRefreshableView().performItemClick(null, 1, 1);
        ActivityLogisticCollectDetail detail = Robolectric.buildActivity(ActivityLogisticCollectDetail.class,
                HomeMenu.started(ActivityLogisticCollectDetail.class)).setup().get();
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_awbno).equals("AW16001"));
        ((CheckBox) detail.findViewById(R.id.chk_autoprint)).setChecked(true);
        detail.findViewById(R.id.btn_save).performClick();
        // No printer was chosen in this test, so auto-print ends in a toast, yet the collect is
        // still recorded on the server.
        Screen.idleUntil(() -> "打印机未连接！！！".equals(Screen.toast()));
        assertEquals("AW16001", server.server().records("logistic/Collect").get(0).getString("Awbno"));
    }
}
