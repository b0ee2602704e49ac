/*
 * Exercises the receipt screens: signing one part of a receipt at a receiving location, posting
 * only once when a button is tapped twice, and saving new receipts. Flows open the receipt list,
 * then reach the detail or add form through a click, or build a form directly as its host would.
 * The fake server records each request, and assertions read the path and params back from that
 * log. Several tests settle the main looper before counting requests, so that any second post from
 * a repeated tap would already have been made.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PartsReceiptTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void signsTheScannedPartOfAReceiptAtAReceivingLocation() {
        ActivityPartsReceipt receipts = PartsScreens.open(server, ActivityPartsReceipt.class);
        receipts.findViewById(R.id.btn_search).performClick();
        // Opens the receipt whose number is RC9451 from the list and returns the started detail
        // screen.
        ActivityPartsReceiptDetail detail = PartsScreens.clickOrder(receipts, "RC9451", ActivityPartsReceiptDetail.class);
        Screen.idleUntil(() -> Screen.rows(PartsPickOrderTest.rows(detail, R.id.pull_refresh_list)) == 2);

        TextView location = detail.findViewById(R.id.field_containercode);
        // Lets the detail screen's startup requests finish before scanning, so their answers
        // cannot overwrite the scanned values.
        Screen.settle();
        PartsScreens.scan(detail, R.id.field_containercode, "K9999");
        // A code scanned into the location field that is not a receiving location is refused with
        // this dialog, and the field is left empty.
        Screen.idleUntil(() -> "库位（K9999)不是收货库位！".equals(Screen.dialogTitle()));
        assertEquals("", location.getText().toString());
        // A location code scanned into the barcode field is put into the location field.
        PartsScreens.scan(detail, R.id.field_barcode, "K0901");
        assertEquals("K0901", location.getText().toString());
        PartsScreens.scan(detail, R.id.field_barcode, "P9402");
        Screen.idleUntil(() -> "P9402".equals(((TextView) detail.findViewById(R.id.field_productcode)).getText().toString()));
        // The pack info joins three values with "/"; the middle one is null for P9402, and it is
        // shown as the text "null".
        assertEquals("6/null/B", ((TextView) detail.findViewById(R.id.field_packinfo)).getText().toString());

        detail.findViewById(R.id.btn_sign).performClick();
        // A one-element array lets the lambda store the found params, because a lambda can only
        // read effectively final locals.
        JSONObject[] signed = {null};
        Screen.idleUntil(() -> {
            // The whole request log is scanned on every poll, so signed[0] ends up holding the
            // params of the last ConfirmSingle request.
            for (JSONObject request : server.server().requests()) {
                if ("whreceipt/ConfirmSingle".equals(request.getString("path"))) signed[0] = request.getJSONObject("params");
            }
            return signed[0] != null;
        });
        assertEquals("RC9451", signed[0].getString("OrderNo"));
        assertEquals("P9402", signed[0].getString("ProductCode"));
        // The key is spelled ContinerCode in the posted params, and the test matches that
        // spelling.
        assertEquals("K0901", signed[0].getString("ContinerCode"));
        // The signed quantity is 4 for this receipt line.
        assertEquals(4, signed[0].getIntValue("qty"));
    }

    @Test
    public void aSignTappedTwiceBeforeTheAnswerIsPostedOnce() {
        ActivityPartsReceipt receipts = PartsScreens.open(server, ActivityPartsReceipt.class);
        receipts.findViewById(R.id.btn_search).performClick();
        ActivityPartsReceiptDetail detail = PartsScreens.clickOrder(receipts, "RC9451", ActivityPartsReceiptDetail.class);
        Screen.idleUntil(() -> Screen.rows(PartsPickOrderTest.rows(detail, R.id.pull_refresh_list)) == 2);
        Screen.settle();
        PartsScreens.scan(detail, R.id.field_barcode, "K0901");
        PartsScreens.scan(detail, R.id.field_barcode, "P9402");
        Screen.idleUntil(() -> "P9402".equals(Screen.text(detail, R.id.field_productcode)));

        detail.findViewById(R.id.btn_sign).performClick();
        // The second tap comes before any answer is processed, because nothing runs the looper
        // between the taps.
        detail.findViewById(R.id.btn_sign).performClick();
        Screen.settle();
        assertEquals(1, server.server().requests().stream()
                .filter(r -> "whreceipt/ConfirmSingle".equals(r.getString("path"))).count());
    }

    @Test
    public void aSaveTappedTwiceBeforeTheAnswerAddsOneReceipt() {
        ActivityPartsReceipt receipts = PartsScreens.open(server, ActivityPartsReceipt.class);
        receipts.findViewById(R.id.btn_new).performClick();
        ActivityPartsReceiptAdd add = Screen.awaitStarted(ActivityPartsReceiptAdd.class);
        WHScreens.choicesLoaded(add);
        Screen.choose(add.findViewById(R.id.spinner_bussiness), "保修旧件");
        for (int id : new int[]{R.id.field_bianci, R.id.field_supplierdeliveryno, R.id.field_carnumber, R.id.field_drivername}) {
            ((TextView) add.findViewById(id)).setText("1");
        }

        add.findViewById(R.id.btn_save).performClick();
        add.findViewById(R.id.btn_save).performClick();
        Screen.settle();
        // Counts any path ending in receipt/Add, so a post under another prefix would be counted
        // too.
        assertEquals(1, server.server().requests().stream()
                .filter(r -> r.getString("path").endsWith("receipt/Add")).count());
    }

    @Test
    public void aNewReceiptOpensWithItsNumberAndIsListed() {
        ActivityPartsReceipt receipts = PartsScreens.open(server, ActivityPartsReceipt.class);
        receipts.findViewById(R.id.btn_new).performClick();
        String number = WHScreens.addReceipt(server, Screen.awaitStarted(ActivityPartsReceiptAdd.class), "保修旧件", "广汽配件");

        ActivityPartsReceiptDetail detail = Screen.awaitStarted(ActivityPartsReceiptDetail.class);
        // The detail screen that opens after saving shows the new receipt's number.
        Screen.idleUntil(() -> number.equals(Screen.text(detail, R.id.field_orderno)));
        Screen.settle();
        // The dialog title read after settle() is the save confirmation.
        assertEquals("保存成功", Screen.dialogTitle());
        receipts.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(receipts), number) >= 0);
    }

    @Test
    public void aNewReceiptIsSavedWithTheChosenHouse() {
        ActivityPartsReceipt receipts = PartsScreens.open(server, ActivityPartsReceipt.class);
        receipts.findViewById(R.id.btn_new).performClick();
        ActivityPartsReceiptAdd add = Screen.awaitStarted(ActivityPartsReceiptAdd.class);
        Spinner house = add.findViewById(R.id.spinner_house);
        // Waits until the house spinner shows 广汽一号库 before saving, so the saved house is the
        // loaded default and not an empty choice.
        Screen.idleUntil(() -> "广汽一号库".equals(String.valueOf(house.getSelectedItem())));
        WHScreens.addReceipt(server, add, "保修旧件", "广汽配件");
        // the scan receipts' form, which the host starts
        ActivityPartsReceiptScanAdd scanAdd = Robolectric.buildActivity(ActivityPartsReceiptScanAdd.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPartsReceiptScanAdd.class)).setup().get();
        Spinner scanHouse = scanAdd.findViewById(R.id.spinner_house);
        Screen.idleUntil(() -> "广汽一号库".equals(String.valueOf(scanHouse.getSelectedItem())));
        WHScreens.addReceipt(server, scanAdd, "保修旧件", "广汽配件");

        List<JSONObject> posted = PartsScreens.posted(server, "whreceipt/Add");
        // posted lists whreceipt/Add params in posting order: get(0) is from the add form and
        // get(1) is from the scan form.
        assertEquals("GH01 GH01", posted.get(0).getString("houseCode") + " " + posted.get(1).getString("houseCode"));
    }

    @Test
    public void aNewSecondPartsReceiptIsSavedWithTheChosenHouse() {
        // Logs in directly, because these forms are built without going through the menus.
        server.login("1001", "123456");
        // the receipt forms, which the host starts
        for (Class<? extends Activity> form : List.of(com.evlevia.staff.parts2.ActivityPartsReceiptAdd.class, com.evlevia.staff.parts2.ActivityPartsReceiptScanAdd.class)) {
            Activity add = Robolectric.buildActivity(form, new Intent(RuntimeEnvironment.getApplication(), form)).setup().get();
            Spinner house = add.findViewById(R.id.spinner_house);
            Screen.idleUntil(() -> "广汽一号库".equals(String.valueOf(house.getSelectedItem())));
            WHScreens.addReceipt(server, add, "保修旧件", "广汽配件");
        }
        // Matches the path ignoring case and joins the houseCode of every Add post, so exactly two
        // posts from GH01 give "GH01 GH01".
        assertEquals("GH01 GH01", server.server().requests().stream().filter(r -> "whreceipt/Add".equalsIgnoreCase(r.getString("path")))
                .map(r -> r.getJSONObject("params").getString("houseCode")).collect(Collectors.joining(" ")));
    }
}
