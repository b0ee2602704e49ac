/*
 * Robolectric tests that open a stock take from the cargo home and work its detail screen against
 * the fake server held by ServerRule. Both tests reach the detail the same way: wait for the house
 * spinner to reach position 1, search, click row 14111, then settle so the take's header and
 * location rules are in place before any scan. The first test checks the order the screen
 * enforces, location first and then tags, and the requests it records. The second checks the
 * auto-filter applied to a pipe-separated tag.
 */
package com.evlevia.staff.cargo;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** 仓库盘点: a stock take of the house opens; tags scanned at a location are counted there and the location is closed. */
@RunWith(RobolectricTestRunner.class)
public class CargoStockTakeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void tagsScannedAtALocationAreCountedAndTheLocationClosed() {
        ActivityCargoStockTake takes = Menus.click(Menus.openFromMain(server, ActivityCargoHome.class), ActivityCargoStockTake.class);
        Spinner house = takes.findViewById(R.id.spinner_house);
        // Searching only once the house list has loaded and position 1 is selected means the
        // search runs with a house chosen.
        Screen.idleUntil(() -> house.getSelectedItemPosition() == 1);
        takes.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(takes, "14111");
        ActivityCargoStockTakeDetail detail = Screen.awaitStarted(ActivityCargoStockTakeDetail.class);
        ListView locations = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                detail.findViewById(R.id.pull_refresh_list_container)).getRefreshableView();
        Screen.idleUntil(() -> WHScreens.rowWith(locations, "RCK-T02") >= 0);
        Screen.settle(); // the take's header and the location rules
        assertEquals("广州总仓", Screen.text(detail, R.id.field_headhousename));

        // A tag before its location is refused.
        Screen.scan(detail, R.id.field_barcode, "TAG14114A");
        // The tag is refused with a dialog, and nothing is saved for it. The later count of two
        // tag-save requests, when TAG14114A was scanned twice, shows this.
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));

        Screen.scan(detail, R.id.field_barcode, "RCK-T01");
        // Scanning the location fills its stock number (3) and counts the location scan itself as
        // 1, so each later tag raises the counter by one: 1, then 2, then 3.
        Screen.idleUntil(() -> "3".equals(Screen.text(detail, R.id.field_stocknum)));
        assertEquals("1", Screen.text(detail, R.id.field_scannum));
        assertEquals("盘点中", Screen.text(detail, R.id.field_takestatus));
        Screen.scan(detail, R.id.field_barcode, "TAG14114A");
        Screen.idleUntil(() -> "2".equals(Screen.text(detail, R.id.field_scannum)));
        Screen.scan(detail, R.id.field_barcode, "TAG14115A");
        Screen.idleUntil(() -> "3".equals(Screen.text(detail, R.id.field_scannum)));

        // Closing the location is what sends UpdateStockTakeStatus, and the toast confirms the
        // close.
        detail.findViewById(R.id.btn_updatestatus).performClick();
        Screen.idleUntil(() -> "结束库位成功!".equals(Screen.toast()));

        // Keeps only the params of the tag-save calls, in the order the fake server received them.
        List<JSONObject> scans = server.server().requests().stream().filter(r -> r.getString("path").equals("HouseInterface/SaveStockTakeTagScan"))
                .map(r -> r.getJSONObject("params")).collect(Collectors.toList());
        // Two, not three, because the tag scanned before any location was never posted.
        assertEquals(2, scans.size());
        assertEquals("TAG14114A", scans.get(0).getString("TagCode"));
        assertEquals("TAG14115A", scans.get(1).getString("TagCode"));
        // Every tag save carries the take number and the location scanned before it.
        for (JSONObject scan : scans) {
            assertEquals("14111", scan.getString("StockID"));
            assertEquals("RCK-T01", scan.getString("ContainerCode"));
        }
        JSONObject closed = Menus.lastRequest(server, "HouseInterface/UpdateStockTakeStatus");
        assertEquals("RCK-T01", closed.getString("ContainerCode"));
        assertEquals("14111", closed.getString("StockID"));
    }

    @Test
    public void autoFilterKeepsTheSeventhFieldOfAPipeSeparatedTag() {
        ActivityCargoStockTake takes = Menus.click(Menus.openFromMain(server, ActivityCargoHome.class), ActivityCargoStockTake.class);
        Spinner house = takes.findViewById(R.id.spinner_house);
        Screen.idleUntil(() -> house.getSelectedItemPosition() == 1);
        takes.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(takes, "14111");
        ActivityCargoStockTakeDetail detail = Screen.awaitStarted(ActivityCargoStockTakeDetail.class);
        Screen.settle(); // the take's header and the location rules
        ((CheckBox) detail.findViewById(R.id.chk_autobarcodes)).setChecked(true);
        Screen.scan(detail, R.id.field_barcode, "RCK-T01");
        // As in the first test, the location scan alone brings the counter to 1.
        Screen.idleUntil(() -> "1".equals(Screen.text(detail, R.id.field_scannum)));
        Screen.scan(detail, R.id.field_barcode, "HK|01|02|03|04|05|TAG14114A|06");
        Screen.idleUntil(() -> "2".equals(Screen.text(detail, R.id.field_scannum)));
        assertEquals("TAG14114A", Menus.lastRequest(server, "HouseInterface/SaveStockTakeTagScan").getString("TagCode"));
    }
}
