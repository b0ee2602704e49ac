/*
 * Robolectric test that opens the daily out-scan report, picks a business and presses search. The
 * results come in a pull-to-refresh list. The test reads the rows through the header-wrapping
 * adapter, builds each row's text and compares all rows at once. It also checks the report type
 * and business of the last RptRecall request.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 清单出库日报: the daily out-scan counts of the chosen business. */
@RunWith(RobolectricTestRunner.class)
public class RecallRptOutScanDayTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theDailyOutScansOfTheBusinessAreListed() {
        ActivityRecallRptOutScanDay screen = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallRptOutScanDay.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(2);
        screen.findViewById(R.id.btn_search).performClick();
        // PullToRefreshListView wraps a plain ListView. Its adapter is a HeaderViewListAdapter, so
        // the data rows are counted on the wrapped adapter.
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows.getAdapter();
        Screen.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 2);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            // Data positions are shifted by the header count. A null convertView makes getView
            // build a new row each time.
            View row = adapter.getView(adapter.getHeadersCount() + i, null, rows);
            shown.append(Screen.text(row, R.id.field_seqno)).append(' ').append(Screen.text(row, R.id.field_bussiness)).append(' ')
                    .append(Screen.text(row, R.id.field_date)).append(' ').append(Screen.text(row, R.id.field_qty)).append(';');
        }
        // Sequence numbers start at 1, and dates are shown as two-digit year, month and day.
        assertEquals("1 召回件 26年12月13日 12;2 召回件 26年12月14日 7;", shown.toString());
        // The report request was posted with RptType 6 and business B02.
        assertEquals("6|B02", Menus.lastRequest(server, "recall/statistics/RptRecall").getString("RptType") + "|"
                + Menus.lastRequest(server, "recall/statistics/RptRecall").getString("BusinessID"));
    }
}
