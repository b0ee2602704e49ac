/*
 * Tests inbound orders. From the order list the detail opens with its totals and location rules. A
 * location must be scanned before items, and part numbers that are not on the order are refused.
 * Each saved scan, including one taken off with the delete box, posts a mallinorder/ScanIn
 * request. Other tests add an order and find it listed, tap save twice but expect one new record,
 * and finish screens before their loads fail to show that no dialog follows.
 */
package com.evlevia.staff.mall;

import static com.evlevia.staff.testing.Screen.text;
import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.WHScreens;
import com.evlevia.staff.wms.WmsMenus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** 来货入库: open an inbound order, scan a storage location, then each item, and post it into that location. */
@RunWith(RobolectricTestRunner.class)
public class MallInOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedItemsArePostedIntoTheScannedLocation() {
        ActivityMallInOrder orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityMallHome.class), ActivityMallInOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(orders), "MI13002") >= 0);
        WHScreens.clickRow(orders, "MI13001");

        ActivityMallInOrderDetail detail = Screen.awaitStarted(ActivityMallInOrderDetail.class);
        // Waits both for a planned total of 5 and for the location rules request; the settle below
        // lets its answer arrive.
        Screen.idleUntil(() -> "5".equals(text(detail, R.id.field_total_qty))
                && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle(); // the location rules' answer
        // One piece of the order already counts as confirmed before any scan.
        assertEquals("1", text(detail, R.id.field_total_qty_confirm));

        // This scan overload uses the screen's default scan field.
        scan(detail, "G13001");
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));
        scan(detail, "K0101");
        assertEquals("K0101", text(detail, R.id.field_containercode));
        // A part number that is not on this order gives a dialog naming it.
        scan(detail, "G13999");
        Screen.idleUntil(() -> "此来货单没找到零件号：G13999".equals(Screen.dialogTitle()));

        // G13001 is scanned, yet the first post is expected to carry barcode MB13001; the counts
        // rise to 1 and 2.
        for (String goods : new String[]{"G13001", "MB13002"}) {
            scan(detail, goods);
            detail.findViewById(R.id.btn_save).performClick();
            String count = goods.equals("G13001") ? "1" : "2";
            Screen.idleUntil(() -> count.equals(text(detail, R.id.field_currentpcs)));
        }
        assertEquals("2", text(detail, R.id.field_total_qtyscan));
        // 删除 takes the piece off its line and the total again.
        ((CheckBox) detail.findViewById(R.id.chk_delete)).setChecked(true);
        scan(detail, "G13001");
        detail.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "1".equals(text(detail, R.id.field_currentpcs)));
        assertEquals("1", text(detail, R.id.field_total_qtyscan));
        List<JSONObject> scans = scans();
        // Three posts: two additions and the deletion, all on the same ScanIn path.
        assertEquals(3, scans.size());
        assertEquals("MI13001", value(scans.get(0), "OrderNo"));
        assertEquals("K0101", value(scans.get(0), "ContainerCode"));
        assertEquals("MB13001", value(scans.get(0), "Barcode"));
        assertEquals("1", value(scans.get(0), "Qty"));
        assertEquals("MB13002", value(scans.get(1), "Barcode"));
        assertEquals("K0101", value(scans.get(1), "ContainerCode"));
    }

    @Test
    public void aNewInOrderOpensWithItsNumberAndIsListed() {
        ActivityMallInOrder orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityMallHome.class), ActivityMallInOrder.class);
        orders.findViewById(R.id.btn_add).performClick();
        // addInOrder fills in and saves the add screen and returns the new order's number.
        String number = WmsMenus.addInOrder(server, Screen.awaitStarted(ActivityMallInOrderAdd.class));

        ActivityMallInOrderDetail detail = Screen.awaitStarted(ActivityMallInOrderDetail.class);
        Screen.idleUntil(() -> number.equals(text(detail, R.id.field_orderno)));
        Screen.settle();
        assertEquals("保存成功", Screen.dialogTitle());
        // Searching again on the list screen shows the new order there.
        orders.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(orders), number) >= 0);
    }

    @Test
    public void aSecondTapOnSaveWhileTheFirstIsPostedAddsNoSecondOrder() {
        ActivityMallInOrder orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityMallHome.class), ActivityMallInOrder.class);
        orders.findViewById(R.id.btn_add).performClick();
        ActivityMallInOrderAdd add = Screen.awaitStarted(ActivityMallInOrderAdd.class);
        // Counts the records kept for mall/inorder before saving; after two quick taps exactly one
        // more must exist.
        int before = server.server().records("mall/inorder").size();
        Screen.choose(add.findViewById(R.id.spinner_sourcetype), "采购进货");
        Screen.choose(add.findViewById(R.id.spinner_bussiness), "保修旧件");
        Screen.choose(add.findViewById(R.id.spinner_house), "广汽一号库");
        Screen.choose(add.findViewById(R.id.spinner_supplier), "广汽配件");
        ((TextView) add.findViewById(R.id.field_deliveryno)).setText("SD33202");
        add.findViewById(R.id.btn_save).performClick();
        add.findViewById(R.id.btn_save).performClick();
        // Here the success text is waited for as the dialog message, not the title.
        Screen.idleUntil(() -> "保存成功".equals(Screen.dialogMessage()));
        Screen.settle();
        assertEquals(before + 1, server.server().records("mall/inorder").size());
    }

    @Test
    public void listsThatFailToLoadAfterTheScreenIsLeftShowNoDialog() {
        ActivityMallHome home = WmsMenus.openFromMain(server, ActivityMallHome.class);
        // Set through the home screen's context; both addresses point at port 1, so loads fail.
        SPUtil.setServer(home, true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // Only create() runs before finish(), so the load fails after the screen has gone.
        Robolectric.buildActivity(ActivityMallInOrder.class, new Intent(home, ActivityMallInOrder.class)).create().get().finish(); // left before it loaded
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }

    private List<JSONObject> scans() {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : server.server().requests()) {
            // Matches the path without regard to case.
            if (r.getString("path").equalsIgnoreCase("mallinorder/ScanIn")) found.add(r.getJSONObject("params"));
        }
        return found;
    }

    @Test
    public void anOrderThatFailsToLoadAfterItsScreenIsLeftShowsNoDialog() {
        server.login("1001", "123456");
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // The order number only travels in the intent; its load fails whatever it is.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMallInOrderDetail.class).putExtra("OrderNo", "RC9451");
        Robolectric.buildActivity(ActivityMallInOrderDetail.class, intent).create().get().finish(); // left before it loaded
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
