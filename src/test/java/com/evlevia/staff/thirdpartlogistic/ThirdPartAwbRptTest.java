/*
 * Checks the shipment report screen. After login it waits for the customer spinner to load,
 * searches for the customer that is preselected and then for the first one, and compares the
 * province rows shown. It then reads the last request the server recorded to see which business
 * and department were sent.
 */
package com.evlevia.staff.thirdpartlogistic;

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

/** 发运统计 of the third-party logistics home: the pieces per province of the chosen customer. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartAwbRptTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theChosenCustomersPiecesAreListedPerProvince() {
        server.login("1001", "123456");
        ActivityThirdPartAwbRpt screen = HomeMenu.open(ActivityThirdPartHome.class, "第三方物流", "发运统计", ActivityThirdPartAwbRpt.class);
        Spinner business = screen.findViewById(R.id.spinner_business);
        PullToRefreshListView rows = screen.findViewById(R.id.pull_refresh_list);
        // With two customers the second is chosen for the user.
        Screen.idleUntil(() -> business.getCount() == 2 && business.getSelectedItemPosition() == 1);
        screen.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 1);
        // Province and piece count are joined with a space, so one assertion covers both cells.
        assertEquals("沪 7", HomeMenu.cell(rows, 0, R.id.field_province) + " " + HomeMenu.cell(rows, 0, R.id.field_pcs));

        // Choosing the first customer and searching again replaces the list; its second row also
        // carries the piece breakdown fields.
        business.setSelection(0);
        screen.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 2);
        assertEquals("湘 5 0/2/0 3", HomeMenu.cell(rows, 1, R.id.field_province) + " " + HomeMenu.cell(rows, 1, R.id.field_pcs) + " "
                + HomeMenu.cell(rows, 1, R.id.field_pcsinfo) + " " + HomeMenu.cell(rows, 1, R.id.field_pcspeizno));
        // Reading the last request proves that the spinner's current choice, B01, was sent rather
        // than the earlier customer.
        JSONObject asked = Menus.lastRequest(server, "subawbrpt/getSubawbRptProvince");
        assertEquals("B01 广州仓", asked.getString("BusinessID") + " " + asked.getString("Department"));
    }
}
