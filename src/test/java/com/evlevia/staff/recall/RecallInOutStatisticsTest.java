/*
 * Checks the in-scan and then the out-scan report of one business. The test picks the business in
 * the spinner, sets the in or out radio and taps search. It then reads the result through rows(),
 * which waits for the list to settle and joins each row's business, day, scanner and count into
 * one string. The last recall/statistics/RptRecall request shows what the search sent.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 扫描统计: the in-scan or out-scan counts of the chosen business, by day. */
@RunWith(RobolectricTestRunner.class)
public class RecallInOutStatisticsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theInScansAndThenTheOutScansOfTheBusinessAreListed() {
        ActivityRecallPartInOutStatistics screen = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallPartInOutStatistics.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        // A spinner count of 3 marks the business list as loaded; index 2 is the business posted
        // as B02 below.
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(2);
        ((RadioButton) screen.findViewById(R.id.rdo_type_in)).setChecked(true);
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals("召回件 26年12月14日 张三 9;", rows(screen, 1));
        // The in-scan search must send RptType 5 together with the chosen business.
        assertEquals("5|B02", Menus.lastRequest(server, "recall/statistics/RptRecall").getString("RptType") + "|"
                + Menus.lastRequest(server, "recall/statistics/RptRecall").getString("BusinessID"));

        ((RadioButton) screen.findViewById(R.id.rdo_type_out)).setChecked(true);
        screen.findViewById(R.id.btn_search).performClick();
        // The out search replaces the single in row with two rows, both by the out scanner.
        assertEquals("召回件 26年12月13日 王五 12;召回件 26年12月14日 王五 7;", rows(screen, 2));
    }

    /** The rows once the list holds count of them: business, day, scanner and count of each. */
    private static String rows(ActivityRecallPartInOutStatistics screen, int count) {
        // Builds one string from the first count data rows, each as business, day, scanner and
        // count ended by a semicolon, once the list holds exactly that many.
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        // The data row count is the adapter total less headers and footers. The wait also needs
        // the first row's business name to be filled, so rows are not read while still blank.
        Screen.idleUntil(() -> adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count
                && adapter.getView(list.getHeaderViewsCount(), null, list) != null
                && !Screen.text(adapter.getView(list.getHeaderViewsCount(), null, list), R.id.field_businessname).isEmpty());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < count; i++) {
            View row = adapter.getView(list.getHeaderViewsCount() + i, null, list);
            // A row counts as an in-scan row when its in-scanner name is set; otherwise the out
            // scanner and out count are read. The day always comes from field_inscandate.
            boolean in = !Screen.text(row, R.id.field_inscanname).isEmpty();
            shown.append(Screen.text(row, R.id.field_businessname)).append(' ')
                    .append(Screen.text(row, R.id.field_inscandate)).append(' ')
                    .append(Screen.text(row, in ? R.id.field_inscanname : R.id.field_outscanname)).append(' ')
                    .append(Screen.text(row, in ? R.id.field_qtyin : R.id.field_qtyout)).append(';');
        }
        return shown.toString();
    }
}
