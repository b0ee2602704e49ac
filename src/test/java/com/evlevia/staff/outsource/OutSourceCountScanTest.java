/*
 * Tests outsource count scans. Plans are picked on the add screen, and saving sends them in one
 * AddBatchByUids request only when all share a shift. Then the detail opens with those plans as
 * lines. Scanned pieces raise both their line and the total, while a repeated piece or an unknown
 * one counts nothing. This is confirmed by building the detail again from the same intent. The
 * last test expects no dialog after a failed load on a screen that is already finished.
 */
package com.evlevia.staff.outsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OutSourceCountScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Adds the header count so that row 0 is the first data row, not a header view.
     */
    private static void click(ListView rows, int row) {
        int position = rows.getHeaderViewsCount() + row;
        // Passes the adapter position as both position and id.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
    }

    @Test
    public void plansOfOneShiftAreBatchedForCountingAndMixedShiftsAreRefused() {
        server.login("1001", "123456");
        ActivityOutSourceCountScan list = HomeMenu.open(ActivityOutSourceHome.class, "外协操作", "清点扫描", ActivityOutSourceCountScan.class);
        list.findViewById(R.id.btn_add).performClick();
        ActivityOutSourceCountScanAdd add = Robolectric.buildActivity(ActivityOutSourceCountScanAdd.class,
                HomeMenu.started(ActivityOutSourceCountScanAdd.class)).setup().get();
        PullToRefreshListView plans = add.findViewById(R.id.pull_refresh_list);
        Screen.idleUntil(() -> HomeMenu.rows(plans).size() == 3);
        ListView rows = plans.getRefreshableView();

        // Rows 0 and 2 are expected to belong to different shifts, so the save is refused.
        click(rows, 0);
        click(rows, 2);
        add.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "必须选择统一班次号的发运配载".equals(Screen.dialogTitle()));
        // Tapping row 2 again drops it, leaving rows 0 and 1 picked.
        click(rows, 2);
        click(rows, 1);
        add.findViewById(R.id.btn_save).performClick();
        Intent opened = HomeMenu.started(ActivityOutSourceCountScanDetail.class);
        // The new count opens with the batched plans as its lines.
        String sid = server.server().records("outsource/countscan").get(0).getString("SID");
        assertEquals(sid, opened.getStringExtra("SID"));
        ActivityOutSourceCountScanDetail detail = Robolectric.buildActivity(ActivityOutSourceCountScanDetail.class, opened).setup().get();
        PullToRefreshListView lines = detail.findViewById(R.id.pull_refresh_list);
        Screen.idleUntil(() -> HomeMenu.rows(lines).size() == 2);
        // The header shows the count's SID and a planned quantity of 5.
        assertEquals(sid + " 5", Screen.text(detail, R.id.field_sid) + " " + Screen.text(detail, R.id.field_qty));
        assertEquals("U6242 2", HomeMenu.cell(lines, 1, R.id.field_uid) + " " + HomeMenu.cell(lines, 1, R.id.field_qty));

        JSONObject batch = null;
        // Keeps the last AddBatchByUids request; batch stays null if none was sent.
        for (JSONObject request : server.server().requests()) {
            if (request.getString("path").endsWith("/AddBatchByUids")) batch = request.getJSONObject("params");
        }
        assertEquals("PN6241", batch.getString("PlanNumber"));
        assertEquals(2, batch.getJSONArray("list").size());
        assertEquals("U6242", batch.getJSONArray("list").getJSONObject(1).getString("Uid"));

        // Pieces of the plans' loads count on their own lines; 扫描数量 shows the count's total.
        for (String[] piece : new String[][] {{"OC30001", "1"}, {"OC30002", "2"}, {"OC30003", "3"}}) {
            Screen.scan(detail, R.id.field_barcode, piece[0]);
            Screen.idleUntil(() -> piece[1].equals(Screen.text(detail, R.id.field_qtyscan)));
        }
        assertEquals("2 1", HomeMenu.cell(lines, 0, R.id.field_qtyscan) + " " + HomeMenu.cell(lines, 1, R.id.field_qtyscan));
        // A repeated piece plays the repeat sound, one of no line shows the server's message; neither counts.
        Screen.scan(detail, R.id.field_barcode, "OC30001");
        // A repeated piece is detected through the sound pool's shadow, as the repeat sound being
        // played.
        Screen.idleUntil(() -> shadowOf(detail.soundPool).wasResourcePlayed(R.raw.chongfusaomiao));
        Screen.scan(detail, R.id.field_barcode, "OC39999");
        // A piece of no line brings a dialog with code 994 in its title and the server's 404 text
        // as its message.
        Screen.idleUntil(() -> "获取数据失败994".equals(Screen.dialogTitle()));
        assertEquals("404:条码不在本次清点的配载中：OC39999", Screen.dialogMessage());
        // Builds a fresh detail from the same intent, so the totals of 3, 2 and 1 show that
        // neither rejected scan counted.
        ActivityOutSourceCountScanDetail again = Robolectric.buildActivity(ActivityOutSourceCountScanDetail.class, opened).setup().get();
        PullToRefreshListView counted = again.findViewById(R.id.pull_refresh_list);
        Screen.idleUntil(() -> HomeMenu.rows(counted).size() == 2);
        assertEquals("3 2 1", Screen.text(again, R.id.field_qtyscan) + " " + HomeMenu.cell(counted, 0, R.id.field_qtyscan)
                + " " + HomeMenu.cell(counted, 1, R.id.field_qtyscan));
    }

    @Test
    public void aCountThatFailsToLoadAfterTheScreenIsLeftShowsNoDialog() {
        server.login("1001", "123456");
        // Both addresses point at port 1 on the local host, so the count load fails.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOutSourceCountScanDetail.class).putExtra("SID", "S1");
        // Only create() runs before finish(), so the load fails after the screen has gone.
        Robolectric.buildActivity(ActivityOutSourceCountScanDetail.class, intent).create().get().finish(); // left before it loaded
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
