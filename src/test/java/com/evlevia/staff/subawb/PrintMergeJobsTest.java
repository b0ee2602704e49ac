package com.evlevia.staff.subawb;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The entries of 合箱操作 (ActivityPrintMergeHome). */
@RunWith(RobolectricTestRunner.class)
public class PrintMergeJobsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void mergeSearchFindsTheBoxAndItsDetailListsTheMergedLabels() {
        server.login("1001", "123456");
        ActivityPrintMergeSearch search = HomeMenu.open(ActivityPrintMergeHome.class, "合箱操作", "合箱查询", ActivityPrintMergeSearch.class);
        HomeMenu.scan(search.findViewById(R.id.field_mbarcode), "MB6151");
        ListView boxes = ((PullToRefreshListView) search.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Screen.idleUntil(() -> HomeMenu.rows(search.findViewById(R.id.pull_refresh_list)).size() == 1);

        int row = boxes.getHeaderViewsCount();
        boxes.performItemClick(boxes.getAdapter().getView(row, null, boxes), row, row);
        Intent started = HomeMenu.started(ActivityPrintMergeSearchDetail.class);
        assertEquals("MB6151", started.getStringExtra("BoxNo"));
        ActivityPrintMergeSearchDetail detail = Robolectric.buildActivity(ActivityPrintMergeSearchDetail.class, started).setup().get();
        Screen.idleUntil(() -> HomeMenu.rows(detail.findViewById(R.id.pull_refresh_list)).size() == 2);
        assertEquals("MB6151", ((TextView) detail.findViewById(R.id.field_mbarcode)).getText().toString());
        assertEquals("LB6152", HomeMenu.cell(detail.findViewById(R.id.pull_refresh_list), 1, R.id.field_barcode));
    }
}
