package com.evlevia.staff.thirdpartlogistic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartShippingTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void shippingScanPostsEachLabelToTheChosenShippingAndCountsThem() {
        server.login("1001", "123456");
        ActivityThirdPartShipping list = HomeMenu.open(ActivityThirdPartHome.class, "第三方物流", "发运扫描", ActivityThirdPartShipping.class);
        PullToRefreshListView shippings = list.findViewById(R.id.pull_refresh_list);
        Screen.idleUntil(() -> HomeMenu.rows(shippings).size() == 1);
        ListView rows = shippings.getRefreshableView();
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals("TS6201", started.getStringExtra("ShippingID"));

        ActivityThirdPartShippingScan scan = Robolectric.buildActivity(ActivityThirdPartShippingScan.class, started).setup().get();
        TextView current = scan.findViewById(R.id.field_currentpcs);
        Screen.idleUntil(() -> ((TextView) scan.findViewById(R.id.field_driver)).getText().toString().equals("赵师傅"));
        HomeMenu.scan(scan.findViewById(R.id.field_search), "TB6201");
        Screen.idleUntil(() -> current.getText().toString().equals("1"));
        HomeMenu.scan(scan.findViewById(R.id.field_search), "TB6202");
        Screen.idleUntil(() -> current.getText().toString().equals("2"));
        assertEquals("北京", HomeMenu.cell(scan.findViewById(R.id.pull_refresh_list), 0, R.id.field_proivnce));

        ((RadioButton) scan.findViewById(R.id.rdo_delete)).setChecked(true);
        HomeMenu.scan(scan.findViewById(R.id.field_search), "TB6202");
        Screen.idleUntil(() -> current.getText().toString().equals("1"));

        List<String> sent = new ArrayList<>();
        for (JSONObject request : server.server().requests()) {
            if (request.getString("path").startsWith("thirdpart/LeaveScan")) {
                sent.add(request.getString("path") + " " + request.getJSONObject("params").getString("Barcode")
                        + " " + request.getJSONObject("params").getString("ShippingID"));
            }
        }
        assertEquals("[thirdpart/LeaveScan TB6201 TS6201, thirdpart/LeaveScan TB6202 TS6201, thirdpart/LeaveScanDelete TB6202 TS6201]", sent.toString());
    }
}
