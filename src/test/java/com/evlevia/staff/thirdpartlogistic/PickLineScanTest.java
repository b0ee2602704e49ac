/*
 * Logs in and opens the pick-line scan screen from the third-party home. It waits for the lines
 * the server lists, then scans one label and checks that only the second line's count changes.
 */
package com.evlevia.staff.thirdpartlogistic;

import static org.junit.Assert.assertEquals;

import com.evlevia.staff.R;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 分拣扫描: each scanned label updates the count of its pick line. */
@RunWith(RobolectricTestRunner.class)
public class PickLineScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedLabelUpdatesTheCountOfItsPickLine() {
        server.login("1001", "123456");
        ActivityPickLineScan screen = HomeMenu.open(ActivityThirdPartHome.class, "第三方物流", "分拣扫描", ActivityPickLineScan.class);
        PullToRefreshListView lines = screen.findViewById(R.id.pull_refresh_list);
        // The list loads in the background, so both rows must be present before any cell is read.
        Screen.idleUntil(() -> HomeMenu.rows(lines).size() == 2);
        assertEquals("0", HomeMenu.cell(lines, 1, R.id.field_lineqty));

        HomeMenu.scan(screen.findViewById(R.id.field_barcode), "PB6265");
        // The count comes from the server's answer to the scan, so the test waits for the new
        // value rather than reading it right away.
        Screen.idleUntil(() -> HomeMenu.cell(lines, 1, R.id.field_lineqty).equals("4"));
        assertEquals("上海线", HomeMenu.cell(lines, 1, R.id.field_linename));
        // The first line staying at 0 shows that the scan updated only the line the label belongs
        // to.
        assertEquals("0", HomeMenu.cell(lines, 0, R.id.field_lineqty));
    }
}
