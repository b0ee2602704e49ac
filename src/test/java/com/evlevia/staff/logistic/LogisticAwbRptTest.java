/*
 * Opens the shipping report from the logistic home, waits for two businesses and searches each in
 * turn. Business 1 gives one province row. Business 0 gives two, compared through the row helper.
 * The last province request is checked for business, department and a date range that covers one
 * whole day.
 */
package com.evlevia.staff.logistic;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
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

/** 发运统计: the day's waybills of the chosen business, one row a province. */
@RunWith(RobolectricTestRunner.class)
public class LogisticAwbRptTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theReportListsTheProvincesOfTheChosenBusiness() {
        ActivityLogisticAwbRpt screen = Menus.click(Menus.openFromMain(server, ActivityLogisticHome.class), ActivityLogisticAwbRpt.class);
        Spinner business = screen.findViewById(R.id.spinner_business);
        Screen.idleUntil(() -> business.getCount() == 2);
        PullToRefreshListView rows = screen.findViewById(R.id.pull_refresh_list);
        business.setSelection(1);
        screen.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 1);
        assertEquals("沪", HomeMenu.cell(rows, 0, R.id.field_province));

        business.setSelection(0);
        screen.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 2);
        // Each row reads province, pieces, volume, piece breakdown and field_pcspeizno, in that
        // order.
        assertEquals("京 12 1.5 8/3/1 0,湘 5 0.6 0/2/0 3", row(rows, 0) + "," + row(rows, 1));
        JSONObject asked = Menus.lastRequest(server, "subawbrpt/getSubawbRptProvince");
        assertEquals("B01|广州仓", asked.getString("BusinessID") + "|" + asked.getString("Department"));
        // From index 9 on, the two date strings read 00:00:00 and 23:59:59, so the query runs from
        // the start of the day to its last second.
        assertEquals(asked.getString("FrmAwbnoDate").substring(9), "00:00:00");
        assertEquals(asked.getString("ToAwbnoDate").substring(9), "23:59:59");
    }

    /**
     * Joins the province, pcs, volume, pcsinfo and pcspeizno cells of row i with spaces.
     */
    private static String row(PullToRefreshListView rows, int i) {
        return HomeMenu.cell(rows, i, R.id.field_province) + " " + HomeMenu.cell(rows, i, R.id.field_pcs) + " "
                + HomeMenu.cell(rows, i, R.id.field_volume) + " " + HomeMenu.cell(rows, i, R.id.field_pcsinfo) + " "
                + HomeMenu.cell(rows, i, R.id.field_pcspeizno);
    }
}
