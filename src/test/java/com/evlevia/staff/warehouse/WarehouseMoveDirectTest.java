/*
 * Tests direct part moves between locations, checks how barcode rules pick the code out of a
 * label, and checks the move-order lists. On the move screen, the first location scan fills the
 * source field and the second fills the target; goods scans after that are each checked with the
 * server and counted. Saving posts one move record whose lines group the scans by product. The
 * move-order tests start their screens directly with a plain intent and pass each screen's
 * direction and expected prompt to a shared helper. The last test finishes a screen while its load
 * is failing and expects no dialog.
 */
package com.evlevia.staff.warehouse;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** 零件移库: scan the source and target locations, then the goods to move, and save the move. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseMoveDirectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedGoodsAreMovedFromTheFirstScannedLocationToTheSecond() {
        server.login("1001", "123456");
        ActivityWarehouseMoveDirect screen = WHScreens.open(ActivityWarehouseHome.class, "零件移库", ActivityWarehouseMoveDirect.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        // More than one entry means the houses have loaded beyond the spinner's first entry.
        Screen.idleUntil(() -> house.getCount() > 1);
        // The house is chosen by its display name, since its position in the spinner depends on
        // load order.
        for (int i = 0; i < house.getCount(); i++) {
            if ("广汽一号库".equals(house.getItemAtPosition(i).toString())) house.setSelection(i);
        }
        Screen.idleUntil(() -> !screen.partCodeRules.isEmpty());

        // Saving with nothing scanned is refused with a dialog asking for the source location.
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "请扫描货这输入原库位".equals(Screen.dialogTitle()));

        scan(screen, "K0301");
        scan(screen, "K0302");
        assertEquals("K0301", ((TextView) screen.findViewById(R.id.field_fcontainercode)).getText().toString());
        assertEquals("K0302", ((TextView) screen.findViewById(R.id.field_tcontainercode)).getText().toString());
        // An unknown goods code fails its check; the test waits for uploading to clear before the
        // real scans.
        scan(screen, "G0000");
        Screen.idleUntil(() -> "获取数据失败".equals(Screen.dialogTitle()) && !screen.uploading);

        TextView scanned = screen.findViewById(R.id.field_scan_qty);
        // G8631 is scanned twice, and the counter counts every scan: 1, 2, 3.
        String[] goods = {"G8631", "G8632", "G8631"};
        for (int n = 0; n < goods.length; n++) {
            scan(screen, goods[n]);
            String expected = String.valueOf(n + 1);
            Screen.idleUntil(() -> expected.equals(scanned.getText().toString()) && !screen.uploading);
        }
        screen.findViewById(R.id.btn_save).performClick();
        // After a successful save the counter is back to 0 and the source location is cleared.
        Screen.idleUntil(() -> "0".equals(scanned.getText().toString()));
        assertEquals("", ((TextView) screen.findViewById(R.id.field_fcontainercode)).getText().toString());

        List<JSONObject> moves = server.server().records("wh/moverecord/MoveDirect");
        assertEquals(1, moves.size());
        JSONArray lines = moves.get(0).getJSONArray("list");
        // The three scans become two lines: P8632 with 1 and P8631 with 2, listed in that order in
        // the posted record.
        assertEquals(2, lines.size());
        assertEquals("P8632", value(lines.getJSONObject(0), "productCode"));
        assertEquals(1, value(lines.getJSONObject(0), "qty"));
        assertEquals("P8631", value(lines.getJSONObject(1), "productCode"));
        assertEquals(2, value(lines.getJSONObject(1), "qty"));
        assertEquals("K0302", value(lines.getJSONObject(1), "tContainerCode"));
    }

    @Test
    public void aLabelRuleWithAPipeSeparatorLooksUpTheBarcodeItPicksOut() {
        List<JSONObject> rules = server.server().records("wh/barcoderule");
        rules.add(JSON.parseObject(
                "{\"ID\": 1, \"RuleType\": 0, \"Separator\": \"|\", \"Segments\": 3, \"BarcodeStart\": 1}"));
        server.login("1001", "123456");
        ActivityWarehouseMoveDirect screen = WHScreens.open(ActivityWarehouseHome.class, "零件移库", ActivityWarehouseMoveDirect.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        Screen.idleUntil(() -> house.getCount() > 1);
        for (int i = 0; i < house.getCount(); i++) {
            if ("广汽一号库".equals(house.getItemAtPosition(i).toString())) house.setSelection(i);
        }
        // The test waits until the screen holds as many barcode rules as the server, the added
        // rule included.
        Screen.idleUntil(() -> !screen.partCodeRules.isEmpty() && screen.barcodeRules.size() == rules.size());

        scan(screen, "K0301");
        scan(screen, "K0302");
        scan(screen, "LB|G8631|X");
        // The code that reaches the barcode check is G8631 alone, not the whole label.
        assertEquals("G8631", value(WHScreens.posted(server, "whinventory/CheckBarcode"), "Barcode"));
    }

    /** Move orders in, which the host starts: a search asks for a warehouse and lists only the orders moving into it. */
    @Test
    public void moveOrdersInAskForAWarehouseAndListOnlyTheOrdersMovingIntoIt() {
        server.login("1001", "123456");
        // Built straight from an intent, not reached through the home menu.
        ActivityWarehouseMoveOrderIn orders = Robolectric.buildActivity(ActivityWarehouseMoveOrderIn.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWarehouseMoveOrderIn.class)).setup().get();
        // true selects the inbound direction; the last argument is the prompt expected when
        // searching with no department chosen.
        WHScreens.listsOnlyTheChosenWarehousesOrders(server, orders, true, "请先选择部门！！");
    }

    /** Move orders out, which the host starts: a search asks for a warehouse and lists only the orders moving out of it. */
    @Test
    public void moveOrdersOutAskForAWarehouseAndListOnlyTheOrdersMovingOutOfIt() {
        server.login("1001", "123456");
        ActivityWarehouseMoveOrderOut orders = Robolectric.buildActivity(ActivityWarehouseMoveOrderOut.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWarehouseMoveOrderOut.class)).setup().get();
        // false selects the outbound direction, which asks for a warehouse instead.
        WHScreens.listsOnlyTheChosenWarehousesOrders(server, orders, false, "请先选择仓库！！");
    }

    @Test
    public void aMoveOrdersOutLoadThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        // No login here: the addresses are changed first, so the screen's first load fails after
        // it has been finished.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Robolectric.buildActivity(ActivityWarehouseMoveOrderOut.class).create().get().finish(); // its load is still on its way
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
