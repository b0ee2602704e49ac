/*
 * Tests receipt signing. Choosing a receipt opens its detail with the receiving location filled
 * in, and each scanned goods code is signed for its open quantity. The sign requests the server
 * received are collected by signs() and checked line by line. Two more tests create a new receipt
 * through the add form, check that it opens and is listed, and check that both add forms post the
 * house chosen on them.
 */
package com.evlevia.staff.warehouse;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** 来货签收: open a receipt, scan each goods code at the receiving location and sign its open quantity. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseReceiptSignTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachScannedLineOfTheReceiptIsSignedAtTheReceivingLocation() {
        server.login("1001", "123456");
        ActivityWarehouseReceipt receipts = WHScreens.open(ActivityWarehouseHome.class, "来货签收", ActivityWarehouseReceipt.class);
        receipts.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(receipts, "RC8611");

        ActivityWarehouseReceiptDetail detail = Screen.awaitStarted(ActivityWarehouseReceiptDetail.class);
        TextView location = detail.findViewById(R.id.field_containercode);
        // RC8611 comes from the server's own records; the test waits for its receiving location
        // K0901 and total 7 to load.
        Screen.idleUntil(() -> "K0901".equals(location.getText().toString())
                && "7".equals(((TextView) detail.findViewById(R.id.field_total_qty)).getText().toString()));
        // 1 of the 7 is already confirmed before any signing.
        assertEquals("1", ((TextView) detail.findViewById(R.id.field_confirm_qty)).getText().toString());

        // Signing before any goods are entered is refused with a dialog asking for a goods code.
        detail.findViewById(R.id.btn_sign).performClick();
        Screen.idleUntil(() -> "请输入或者扫描零件号！".equals(Screen.dialogTitle()));

        for (String goods : new String[]{"G8611", "G8612"}) {
            scan(detail, goods);
            detail.findViewById(R.id.btn_sign).performClick();
            // One sign request is expected per scanned line, so the count goes to 1 and then 2.
            Screen.idleUntil(() -> signs().size() == (goods.equals("G8611") ? 1 : 2) && !detail.uploading);
        }
        List<JSONObject> signed = signs();
        assertEquals("RC8611", value(signed.get(0), "OrderNo"));
        assertEquals("P8611", value(signed.get(0), "ProductCode"));
        // The key is spelt ContinerCode, as the server receives it.
        assertEquals("K0901", value(signed.get(0), "ContinerCode"));
        // The signed 4 and 2 add up to 6, which is the total 7 less the 1 already confirmed.
        assertEquals("4", String.valueOf(value(signed.get(0), "qty")));
        assertEquals("P8612", value(signed.get(1), "ProductCode"));
        assertEquals("2", String.valueOf(value(signed.get(1), "qty")));
    }

    /**
     * Collects the params of every request whose path, with slashes removed and case ignored, is
     * whreceiptConfirmSingle, kept in the order they were sent.
     */
    private List<JSONObject> signs() {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : server.server().requests()) {
            if (r.getString("path").replace("/", "").equalsIgnoreCase("whreceiptConfirmSingle")) found.add(r.getJSONObject("params"));
        }
        return found;
    }

    @Test
    public void aNewReceiptOpensWithItsNumberAndIsListed() {
        server.login("1001", "123456");
        ActivityWarehouseReceipt receipts = WHScreens.open(ActivityWarehouseHome.class, "来货签收", ActivityWarehouseReceipt.class);
        receipts.findViewById(R.id.btn_new).performClick();
        // The number returned by the helper is the new receipt's number, used below to find it on
        // the detail and in the list.
        String number = WHScreens.addReceipt(server, Screen.awaitStarted(ActivityWarehouseReceiptAdd.class), "保修旧件", "广汽配件");

        ActivityWarehouseReceiptDetail detail = Screen.awaitStarted(ActivityWarehouseReceiptDetail.class);
        Screen.idleUntil(() -> number.equals(Screen.text(detail, R.id.field_orderno)));
        // The screen is settled so that the save dialog is shown before its title is read.
        Screen.settle();
        assertEquals("保存成功", Screen.dialogTitle());
        // Back on the receipt list, a new search must include the receipt just added.
        receipts.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(receipts), number) >= 0);
    }

    @Test
    public void aNewReceiptIsSavedWithTheChosenHouse() {
        server.login("1001", "123456");
        WHScreens.open(ActivityWarehouseHome.class, "来货签收", ActivityWarehouseReceipt.class).findViewById(R.id.btn_new).performClick();
        ActivityWarehouseReceiptAdd add = Screen.awaitStarted(ActivityWarehouseReceiptAdd.class);
        Spinner house = add.findViewById(R.id.spinner_house);
        // The house is awaited until the form has selected it by default, before the form is
        // filled.
        Screen.idleUntil(() -> "广汽一号库".equals(String.valueOf(house.getSelectedItem())));
        WHScreens.addReceipt(server, add, "保修旧件", "广汽配件");
        // the scan receipts' form, which the host starts
        ActivityWarehouseReceiptScanAdd scanAdd = Robolectric.buildActivity(ActivityWarehouseReceiptScanAdd.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWarehouseReceiptScanAdd.class)).setup().get();
        // The scan form must also select the same house by default.
        Spinner scanHouse = scanAdd.findViewById(R.id.spinner_house);
        Screen.idleUntil(() -> "广汽一号库".equals(String.valueOf(scanHouse.getSelectedItem())));
        WHScreens.addReceipt(server, scanAdd, "保修旧件", "广汽配件");

        // Both add requests post houseCode GH01, one from each form, joined in the order they were
        // sent.
        assertEquals("GH01 GH01", server.server().requests().stream().filter(r -> "whreceipt/Add".equalsIgnoreCase(r.getString("path")))
                .map(r -> r.getJSONObject("params").getString("houseCode")).collect(Collectors.joining(" ")));
    }
}
