/*
 * Tests direct moves between locations. The first location scan sets the source and the second
 * sets the target. Later scans add goods, and a repeated goods code adds to its existing row.
 * Saving posts the rows to wh/moverecord/MoveDirect. Another test scans a long semicolon-separated
 * tyre label. Four tests pass the in and out move-order lists, from this package and parts2, to
 * WHScreens.listsOnlyTheChosenWarehousesOrders. Each call gives a direction flag and the prompt
 * expected when nothing is chosen.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartsMoveDirectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void movesScannedPartsFromOneLocationToAnotherAndCountsRepeats() {
        ActivityPartsMoveDirect screen = PartsScreens.open(server, ActivityPartsMoveDirect.class);
        Screen.settle();
        // Saving before any location is scanned is refused with a dialog asking for the source
        // location.
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "请扫描货这输入原库位".equals(Screen.dialogTitle()));

        PartsScreens.scan(screen, R.id.field_barcode, "K0301");
        // The second location scan becomes the target because a source is already set, as the two
        // asserts show.
        PartsScreens.scan(screen, R.id.field_barcode, "K0202");
        assertEquals("K0301", ((TextView) screen.findViewById(R.id.field_fcontainercode)).getText().toString());
        assertEquals("K0202", ((TextView) screen.findViewById(R.id.field_tcontainercode)).getText().toString());
        TextView scanned = screen.findViewById(R.id.field_scan_qty);
        // G8631 is scanned twice. The scan count rises with every scan, from 1 to 3, while the
        // repeat shares its row.
        String[] goods = {"G8631", "G8632", "G8631"};
        for (int i = 0; i < goods.length; i++) {
            String count = String.valueOf(i + 1);
            PartsScreens.scan(screen, R.id.field_barcode, goods[i]);
            Screen.idleUntil(() -> count.equals(scanned.getText().toString()));
        }
        // Three scans over two goods codes give two rows.
        assertEquals(2, Screen.rows(PartsPickOrderTest.rows(screen, R.id.pull_refresh_list)));

        screen.findViewById(R.id.btn_save).performClick();
        // The save is asynchronous, so the test waits until the server has recorded the post.
        Screen.idleUntil(() -> !server.server().records("wh/moverecord/MoveDirect").isEmpty());
        JSONArray moved = server.server().records("wh/moverecord/MoveDirect").get(0).getJSONArray("list");
        assertEquals(2, moved.size());
        List<JSONObject> rows = moved.toJavaList(JSONObject.class);
        // The posted rows come with P8632 first and P8631 second. P8631 carries quantity 2 for its
        // two scans and the target K0202.
        assertEquals("P8632", rows.get(0).getString("productCode"));
        assertEquals(1, rows.get(0).getIntValue("Qty"));
        assertEquals("P8631", rows.get(1).getString("productCode"));
        assertEquals(2, rows.get(1).getIntValue("Qty"));
        assertEquals("K0202", rows.get(1).getString("tContainerCode"));
    }

    @Test
    public void aTyreLabelIsLookedUpByTheCodeItsBarcodeRuleCutsOut() {
        ActivityPartsMoveDirect screen = PartsScreens.open(server, ActivityPartsMoveDirect.class);
        Screen.settle();
        PartsScreens.scan(screen, R.id.field_barcode, "K0301");
        PartsScreens.scan(screen, R.id.field_barcode, "K0202");
        // The label holds ten semicolon-separated fields, and a scan count of 1 shows it was taken
        // as a single goods scan.
        PartsScreens.scan(screen, R.id.field_barcode, "G8631;2;3;4;5;6;7;8;9;10");
        Screen.idleUntil(() -> "1".equals(Screen.text(screen, R.id.field_scan_qty)));
    }

    /** Move orders in, which the host starts: a search asks for a warehouse and lists only the orders moving into it. */
    @Test
    public void moveOrdersInAskForAWarehouseAndListOnlyTheOrdersMovingIntoIt() {
        server.login("1001", "123456");
        ActivityPartsMoveOrderIn orders = Robolectric.buildActivity(ActivityPartsMoveOrderIn.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPartsMoveOrderIn.class)).setup().get();
        // true selects the in direction, and the last argument is the prompt expected when a
        // search runs with nothing chosen.
        WHScreens.listsOnlyTheChosenWarehousesOrders(server, orders, true, "请先选择部门！！");
    }

    /** Move orders out, which the host starts: a search asks for a warehouse and lists only the orders moving out of it. */
    @Test
    public void moveOrdersOutAskForAWarehouseAndListOnlyTheOrdersMovingOutOfIt() {
        server.login("1001", "123456");
        ActivityPartsMoveOrderOut orders = Robolectric.buildActivity(ActivityPartsMoveOrderOut.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPartsMoveOrderOut.class)).setup().get();
        // false selects the out direction, which has its own prompt.
        WHScreens.listsOnlyTheChosenWarehousesOrders(server, orders, false, "请先选择仓库！！");
    }

    /** parts2's move orders in, which the host starts: a search asks for a warehouse and lists only the orders moving into it. */
    @Test
    public void parts2MoveOrdersInAskForAWarehouseAndListOnlyTheOrdersMovingIntoIt() {
        server.login("1001", "123456");
        Activity orders = Robolectric.buildActivity(com.evlevia.staff.parts2.ActivityPartsMoveOrderIn.class, new Intent(
                RuntimeEnvironment.getApplication(), com.evlevia.staff.parts2.ActivityPartsMoveOrderIn.class)).setup().get();
        // parts2's in-list gets the same direction flag and prompt as this package's.
        WHScreens.listsOnlyTheChosenWarehousesOrders(server, orders, true, "请先选择部门！！");
    }

    /** parts2's move orders out, which the host starts: a search asks for a warehouse and lists only the orders moving out of it. */
    @Test
    public void parts2MoveOrdersOutAskForAWarehouseAndListOnlyTheOrdersMovingOutOfIt() {
        server.login("1001", "123456");
        Activity orders = Robolectric.buildActivity(com.evlevia.staff.parts2.ActivityPartsMoveOrderOut.class, new Intent(
                RuntimeEnvironment.getApplication(), com.evlevia.staff.parts2.ActivityPartsMoveOrderOut.class)).setup().get();
        // parts2's out-list gets the same direction flag and prompt as this package's.
        WHScreens.listsOnlyTheChosenWarehousesOrders(server, orders, false, "请先选择仓库！！");
    }
}
