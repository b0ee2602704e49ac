/*
 * Drives the inbound count-scan screen against the fake server. After login it waits for the pass
 * spinner to fill and picks its second option. It then scans an empty barcode and two labels,
 * waiting for the list to grow after each accepted scan. Finally it checks the piece counter, that
 * the barcode field was cleared, the cells of the second row, and the parameters of every
 * basedata/CountScan request in order.
 */
package com.evlevia.staff.subawb;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** 进港清点 of the inbound home (中转操作 / 进港操作 of the main menu). */
@RunWith(RobolectricTestRunner.class)
public class LeaveInCountScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void countScanPostsEachLabelWithTheChosenPassAndListsTheAnsweredWaybills() {
        server.login("1001", "123456");
        ActivityLeaveInCountScan scan = HomeMenu.open(ActivityLeaveHomeIn.class, "进港操作", "进港清点", ActivityLeaveInCountScan.class);
        Spinner pass = scan.findViewById(R.id.spinner_pass);
        // The spinner fills asynchronously, so the selection waits until all three options are
        // loaded; selecting index 1 before then could hit a shorter list.
        Screen.idleUntil(() -> pass.getCount() == 3);
        pass.setSelection(1);
        EditText barcode = scan.findViewById(R.id.field_scanbarcode);
        PullToRefreshListView rows = scan.findViewById(R.id.pull_refresh_list);
        TextView current = scan.findViewById(R.id.field_currentpcs);

        // The empty scan is expected to post nothing, since the final request list holds only the
        // two real labels.
        HomeMenu.scan(barcode, "");
        HomeMenu.scan(barcode, "IC19011");
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 1);
        // The leading space is expected to be dropped, because both the posted barcode and the row
        // read IC19012.
        HomeMenu.scan(barcode, " IC19012");
        Screen.idleUntil(() -> HomeMenu.adapter(rows).getCount() == 2);

        assertEquals("2", current.getText().toString());
        assertEquals("", barcode.getText().toString());
        assertEquals("IC19012 AW19012 上海 B区", HomeMenu.cell(rows, 1, R.id.field_barcode) + " "
                + HomeMenu.cell(rows, 1, R.id.field_awbno) + " " + HomeMenu.cell(rows, 1, R.id.field_fdest) + " "
                + HomeMenu.cell(rows, 1, R.id.field_area));
        List<String> posted = new ArrayList<>();
        for (JSONObject request : server.server().requests()) {
            if (request.getString("path").equals("basedata/CountScan")) {
                JSONObject p = request.getJSONObject("params");
                // The three flags are joined with no separator, so "011" in the expected list
                // means del 0, onlysave 1 and checktoarea 1 on each request.
                posted.add(p.getString("barcode") + " " + p.getString("pass") + " " + p.getString("del")
                        + p.getString("onlysave") + p.getString("checktoarea"));
            }
        }
        assertEquals("[IC19011 汽运 011, IC19012 汽运 011]", posted.toString());
    }
}
