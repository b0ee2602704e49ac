/*
 * Tests the WMS 到货签收 screens against the recorded test server. The first test opens a receipt from
 * the list and scans an unknown part, which is refused. It then scans two lines and signs each
 * one, waiting each time for the ConfirmSingle post and the reload of the receipt that follows it.
 * After settling it presses 全部签收 and waits for the signed total. signs and reloads count the
 * recorded requests that these waits rely on. The second test fills both receipt-add forms and
 * checks that each saves the default house.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.wms.WmsMenus.rowWith;
import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.wh.WHScreens;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** WMS 到货签收: at the receiving location, sign each scanned line of the receipt for its open quantity; 全部签收 signs all. */
@RunWith(RobolectricTestRunner.class)
public class WmsReceiptSignTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachScannedLineIsSignedForItsOpenQuantityAtTheReceivingLocation() {
        ActivityWmsReceipt receipts = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsReceipt.class);
        ListView list = WHScreens.list(receipts);
        // Waiting for RS12061 to appear in the list confirms the list load has landed.
        Screen.idleUntil(() -> rowWith(list, R.id.field_orderno, "RS12061") > 0);
        WmsMenus.clickRow(list, rowWith(list, R.id.field_orderno, "RS12061"));

        ActivityWmsReceiptDetail detail = Screen.awaitStarted(ActivityWmsReceiptDetail.class);
        // The supplier delivery number and receiving location K0901 together mark the receipt as
        // fully loaded.
        Screen.idleUntil(() -> "SD-12061".equals(text(detail, R.id.field_supplier_deliveryno))
                && "K0901".equals(text(detail, R.id.field_containercode)));
        assertEquals("6", text(detail, R.id.field_total_qty));
        // One piece is already signed before the test signs anything.
        assertEquals("1", text(detail, R.id.field_total_qtysign));

        // A part the receipt doesn't hold is refused.
        Screen.scan(detail, R.id.field_barcode, "G12069");
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("来货单不包含条码（G12069）", Screen.dialogMessage());

        Screen.scan(detail, R.id.field_barcode, "G12061;SKU12061;SUP12;B1261");
        Screen.idleUntil(() -> "SKU12061".equals(text(detail, R.id.field_sku)));
        // The field shows signed over total, so the open quantity is 4 - 0 = 4, which is the qty
        // posted for this line.
        assertEquals("0/4", text(detail, R.id.field_qty));
        assertEquals("B1261", text(detail, R.id.field_batch));
        detail.findViewById(R.id.btn_sign).performClick();
        // Two reloads are the opening fetch plus the one after this sign, so the next scan sees
        // updated counts.
        Screen.idleUntil(() -> signs().size() == 1 && reloads() == 2);
        Screen.scan(detail, R.id.field_barcode, "G12062");
        Screen.idleUntil(() -> "SKU12062".equals(text(detail, R.id.field_sku)));
        // Here 2 - 1 leaves 1 open, and that is the qty posted for SKU12062.
        assertEquals("1/2", text(detail, R.id.field_qty));
        detail.findViewById(R.id.btn_sign).performClick();
        Screen.idleUntil(() -> signs().size() == 2 && reloads() == 3);

        List<JSONObject> signed = signs();
        assertEquals("RS12061", signed.get(0).getString("OrderNo"));
        assertEquals("SKU12061", signed.get(0).getString("SKU"));
        assertEquals("4", signed.get(0).getString("qty"));
        assertEquals("B1261", signed.get(0).getString("Batch"));
        // The location key is read exactly as the request spells it, ContinerCode.
        assertEquals("K0901", signed.get(0).getString("ContinerCode"));
        assertEquals("SKU12062", signed.get(1).getString("SKU"));
        assertEquals("1", signed.get(1).getString("qty"));

        // 全部签收 signs every line in full, once the last sign's reload has landed (landing after, it would show older counts).
        Screen.settle();
        detail.findViewById(R.id.btn_sign_all).performClick();
        Screen.idleUntil(() -> "6".equals(text(detail, R.id.field_total_qtysign)));
    }

    private List<JSONObject> signs() {
        // Keeps the params of every ConfirmSingle post in send order, so index 0 is the first
        // sign.
        return server.server().requests().stream().filter(r -> r.getString("path").endsWith("/ConfirmSingle"))
                .map(r -> r.getJSONObject("params")).collect(Collectors.toList());
    }

    /** How often the receipt was fetched: once on opening, again after each sign. */
    private long reloads() {
        return server.server().requests().stream().filter(r -> r.getString("path").endsWith("/getByOrderNo")).count();
    }

    @Test
    public void aNewReceiptIsSavedWithTheChosenHouse() {
        // The forms are built directly, without the menu path, so the login has to come first.
        server.login("1001", "123456");
        // the receipt forms, which the host starts
        for (Class<? extends Activity> form : List.of(ActivityPartsReceiptAdd.class, ActivityPartsReceiptScanAdd.class)) {
            Activity add = Robolectric.buildActivity(form, new Intent(RuntimeEnvironment.getApplication(), form)).setup().get();
            Spinner house = add.findViewById(R.id.spinner_house);
            // The house spinner defaults to 广汽一号库 once its list loads, and the form is filled only
            // after that.
            Screen.idleUntil(() -> "广汽一号库".equals(String.valueOf(house.getSelectedItem())));
            WHScreens.addReceipt(server, add, "保修旧件", "广汽配件");
        }
        // The path is matched ignoring case, and each form's Add post contributes its houseCode,
        // giving "GH01 GH01" for the two forms.
        assertEquals("GH01 GH01", server.server().requests().stream().filter(r -> "whreceipt/Add".equalsIgnoreCase(r.getString("path")))
                .map(r -> r.getJSONObject("params").getString("houseCode")).collect(Collectors.joining(" ")));
    }
}
