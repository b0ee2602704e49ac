/*
 * Opens receiver management from the logistic home and waits for three businesses in the spinner.
 * Searching with nothing chosen only raises a dialog and never asks address/queryPage. Choosing
 * position 2 lists that business's two receivers, and a scanned keyword narrows the list to one
 * row and clears the barcode field. The row helper joins a row's cells so it can be compared in
 * one line.
 */
package com.evlevia.staff.logistic;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 收件人管理: the receivers of the chosen business, narrowed by a scanned or typed keyword. */
@RunWith(RobolectricTestRunner.class)
public class LogisticAddressTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theReceiversOfTheChosenBusinessAreListedAndFiltered() {
        ActivityLogisticAddress screen = Menus.click(Menus.openFromMain(server, ActivityLogisticHome.class), ActivityLogisticAddress.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> business.getCount() == 3);

        // No business chosen yet: nothing is asked of the server.
        screen.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> "请选择业务编码！".equals(Screen.dialogTitle()));
        // lastRequest is null here because no address/queryPage request was ever made.
        assertEquals(null, Menus.lastRequest(server, "address/queryPage"));

        // Choosing a business lists its receivers without pressing search.
        business.setSelection(2);
        PullToRefreshListView rows = screen.findViewById(R.id.pull_refresh_list);
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 2);
        assertEquals("1 C16061 苏/南京/南京 郑经理/南京召回中心 南京市中山路6号", row(rows, 0));
        Screen.settle(); // every answer to the choice lands before the keyword search
        // The trailing newline submits the keyword, which is sent together with the chosen
        // business B02.
        Screen.scan(screen, R.id.field_barcode, "杭州\n");
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 1);
        assertEquals("1 C16062 浙/杭州/杭州 王经理/杭州召回中心 杭州市西湖路8号", row(rows, 0));
        assertEquals("B02|杭州", Menus.lastRequest(server, "address/queryPage").getString("BusinessID") + "|"
                + Menus.lastRequest(server, "address/queryPage").getString("Keyword"));
        // The barcode field is emptied after the search, ready for the next scan.
        assertEquals("", Screen.text(screen, R.id.field_barcode));
    }

    /**
     * Joins the sequence number, address id, province/city, name and address cells of row i with
     * spaces.
     */
    private static String row(PullToRefreshListView rows, int i) {
        return HomeMenu.cell(rows, i, R.id.field_seqno) + " " + HomeMenu.cell(rows, i, R.id.field_addressid) + " "
                + HomeMenu.cell(rows, i, R.id.field_provincescity) + " " + HomeMenu.cell(rows, i, R.id.field_nameinfo) + " "
                + HomeMenu.cell(rows, i, R.id.field_address);
    }
}
