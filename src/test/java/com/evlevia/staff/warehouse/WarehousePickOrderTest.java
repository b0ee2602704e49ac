/*
 * Tests pick-order scanning. The pick list and order detail are seeded in the server rule's
 * queryPage and getByOrderNo records. The order is opened from the list, and its detail loads
 * totals and a staging location. Goods need a pick location first, and each save raises the picked
 * total. The second test checks that, with box-label printing checked, a typed part must be picked
 * in whole packs and is otherwise refused before anything is posted.
 */
package com.evlevia.staff.warehouse;

import static com.evlevia.staff.wh.WHScreens.scan;
import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 拣货扫描: open a pick order, scan the pick location, then its goods, and save each pick. */
@RunWith(RobolectricTestRunner.class)
public class WarehousePickOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void goodsOfThePickOrderArePickedFromTheScannedLocationIntoTheStagingLocation() {
        // AssignPerson matches the login user 1001, and the order sits in the records the list
        // query reads.
        server.server().records("wh/pickorder/queryPage").add(JSON.parseObject("{\"ID\": 24401, \"OrderNo\": \"PK24401\", "
                + "\"HouseCode\": \"GH01\", \"HouseName\": \"广汽一号库\", \"AssignPerson\": \"1001\", \"Qty\": 5, \"QtyPick\": 0, \"Status\": 1}"));
        // Two products of 3 and 2 give the total of 5. QtyInUint is 1 for both, so single pieces
        // are whole packs.
        server.server().records("wh/pickorder/getByOrderNo").add(JSON.parseObject("{\"ID\": 24402, \"OrderNo\": \"PK24401\", "
                + "\"HouseCode\": \"GH01\", \"Status\": 1, \"Qty\": 5, \"QtyPick\": 0, \"Details\": [], \"Products\": ["
                + "{\"OrderNo\": \"PK24401\", \"ProductCode\": \"P24401\", \"GoodsCode\": \"P24401\", \"ProductName\": \"刹车灯\", "
                + "\"QtyInUint\": 1, \"rePack\": 1, \"Qty\": 3, \"QtyPick\": 0}, {\"OrderNo\": \"PK24401\", \"ProductCode\": \"P24402\", "
                + "\"GoodsCode\": \"P24402\", \"ProductName\": \"倒车灯\", \"QtyInUint\": 1, \"rePack\": 1, \"Qty\": 2, \"QtyPick\": 0}]}"));
        server.login("1001", "123456");
        ActivityWarehousePickOrder orders = WHScreens.open(ActivityWarehouseHome.class, "拣货扫描", ActivityWarehousePickOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "PK24401");

        ActivityWarehousePickOrderDetail detail = Screen.awaitStarted(ActivityWarehousePickOrderDetail.class);
        TextView total = detail.findViewById(R.id.field_total_qty);
        TextView staging = detail.findViewById(R.id.field_tcontainercode);
        // K0902 comes from the detail load, not from any record this test adds.
        Screen.idleUntil(() -> "5".equals(total.getText().toString()) && "K0902".equals(staging.getText().toString()));

        scan(detail, "P24401");
        Screen.idleUntil(() -> "请扫描拣货库位".equals(Screen.dialogTitle()));
        TextView location = detail.findViewById(R.id.field_containercode);
        // The scan is retried on each poll until the location field shows it, rather than assumed
        // to take the first time.
        Screen.idleUntil(() -> {
            scan(detail, "K0101");
            return "K0101".equals(location.getText().toString());
        });
        scan(detail, "X9999");
        Screen.idleUntil(() -> "此来货单没找到零件号：X9999".equals(Screen.dialogTitle()));

        TextView picked = detail.findViewById(R.id.field_total_qtypick);
        for (int n = 1; n <= 2; n++) {
            // A saved pick clears the pick location, so it is scanned again.
            if (location.getText().length() == 0) scan(detail, "K0101");
            scan(detail, "P24401");
            assertEquals("刹车灯", ((TextView) detail.findViewById(R.id.field_productname)).getText().toString());
            detail.findViewById(R.id.btn_save).performClick();
            String expected = String.valueOf(n);
            // The picked total follows each save, 1 and then 2.
            Screen.idleUntil(() -> expected.equals(picked.getText().toString()));
        }
        List<JSONObject> picks = server.server().records("wh/pickorder/ScanPick");
        assertEquals(1, picks.size());
        assertEquals("P24401", picks.get(0).getString("Barcode"));
        // FContainerCode is the scanned pick location, and TContainerCode is the loaded staging
        // location.
        assertEquals("K0101", picks.get(0).getString("FContainerCode"));
        assertEquals("K0902", picks.get(0).getString("TContainerCode"));
        assertEquals("1", picks.get(0).getString("Qty"));
    }

    @Test
    public void aTypedPartPickedWithItsBoxLabelMustFillWholePacks() {
        server.server().records("wh/pickorder/queryPage").add(JSON.parseObject("{\"ID\": 24411, \"OrderNo\": \"PK24411\", "
                + "\"HouseCode\": \"GH01\", \"AssignPerson\": \"1001\", \"Qty\": 20, \"QtyPick\": 0, \"Status\": 1}"));
        server.server().records("wh/pickorder/getByOrderNo").add(JSON.parseObject("{\"ID\": 24412, \"OrderNo\": \"PK24411\", "
                + "\"HouseCode\": \"GH01\", \"Status\": 1, \"Qty\": 20, \"QtyPick\": 0, \"Details\": [], \"Products\": ["
                + "{\"OrderNo\": \"PK24411\", \"ProductCode\": \"P24411\", \"GoodsCode\": \"P24411\", \"ProductName\": \"机油滤清器\", "
                + "\"QtyInUint\": 10, \"rePack\": 1, \"Qty\": 20, \"QtyPick\": 0}]}"));
        server.login("1001", "123456");
        ActivityWarehousePickOrder orders = WHScreens.open(ActivityWarehouseHome.class, "拣货扫描", ActivityWarehousePickOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "PK24411");

        ActivityWarehousePickOrderDetail detail = Screen.awaitStarted(ActivityWarehousePickOrderDetail.class);
        TextView total = detail.findViewById(R.id.field_total_qty);
        TextView staging = detail.findViewById(R.id.field_tcontainercode);
        TextView location = detail.findViewById(R.id.field_containercode);
        Screen.idleUntil(() -> "20".equals(total.getText().toString()) && "K0902".equals(staging.getText().toString()));
        Screen.idleUntil(() -> {
            scan(detail, "K0101");
            return "K0101".equals(location.getText().toString());
        });
        // No part scanned yet: the code is typed and saved by hand, one piece of a pack of 10.
        ((EditText) detail.findViewById(R.id.field_barcode)).setText("P24411");
        ((CheckBox) detail.findViewById(R.id.chk_autoprint)).setChecked(true);
        // With box-label printing checked, 1 piece is not a multiple of the pack size of 10, so
        // the save is refused.
        detail.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "勾选打箱贴的时候，拣货数量必须是零件的捆包数的整倍数！".equals(Screen.dialogTitle()));
        // The refusal happens before any ScanPick record is written.
        assertEquals(0, server.server().records("wh/pickorder/ScanPick").size());
    }
}
