/*
 * Creates receipts through both 新增 forms and checks what follows. For 来货签收, the new receipt's
 * detail opens with the issued number and supplier, and each scanned model opens an add form whose
 * saved line shows in the detail. For 扫描收货, the new receipt is found in the list and keeps two
 * lines added through its detail. The last two tests check that a scan receipt form left while
 * loads fail shows no dialog, and that both forms save with the house chosen by default, GH01.
 */
package com.evlevia.staff.wh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.stream.Collectors;

/** 新增 of 来货签收 and 扫描收货: the server issues the new receipt's number, and the lines added to it show in its detail. */
@RunWith(RobolectricTestRunner.class)
public class WHReceiptAddTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aNewReceiptOpensAndTakesTheScannedModels() {
        // Seeds a supplier so that 丰田纺织 can be chosen; its code E1500 should then show in the
        // detail.
        server.server().records("whsupplier").add(JSON.parseObject("{\"ID\": 33101, \"SupplierCode\": \"E1500\", "
                + "\"SupplierName\": \"丰田纺织\", \"ShortName\": \"丰田纺织\", \"Delflag\": 0}"));
        server.login("1001", "123456");
        ActivityWHReceipt receipts = WHScreens.open(ActivityWHHome.class, "来货签收", ActivityWHReceipt.class);
        receipts.findViewById(R.id.btn_new).performClick();
        // addReceipt answers the number the server stored for the new receipt.
        String number = WHScreens.addReceipt(server, Screen.awaitStarted(ActivityWHReceiptAdd.class), "保修旧件", "丰田纺织");

        ActivityWHReceiptDetail detail = Screen.awaitStarted(ActivityWHReceiptDetail.class);
        // Both the issued number and the seeded supplier's code must show.
        Screen.idleUntil(() -> number.equals(Screen.text(detail, R.id.field_orderno)) && "E1500".equals(Screen.text(detail, R.id.field_suppliercode)));
        Screen.settle(); // the location rules
        ListView lines = WHScreens.list(detail);
        // M33001 comes twice, so three saves leave two lines.
        for (String model : new String[] {"M33001", "M33002", "M33001"}) {
            WHScreens.scan(detail, model);
            // The intent is taken before the add screen is awaited, so the result can later be
            // matched to the request that started it.
            Intent opened = shadowOf(detail).getNextStartedActivityForResult().intent;
            ActivityWHReceiptDetailAdd add = Screen.awaitStarted(ActivityWHReceiptDetailAdd.class);
            assertEquals(number, Screen.text(add, R.id.field_orderno));
            ((TextView) add.findViewById(R.id.field_qtyinuint)).setText("4");
            ((TextView) add.findViewById(R.id.field_qtydelivery)).setText("8");
            add.findViewById(R.id.btn_save).performClick();
            Screen.idleUntil(add::isFinishing);
            // Delivers the add screen's result code and intent to the detail by hand.
            shadowOf(detail).receiveResult(opened, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
            // Waits for the model's line before the next scan.
            Screen.idleUntil(() -> WHScreens.rowWith(lines, model) >= 0);
        }
        // The same model again replaces its line.
        assertEquals(2, Screen.rows(lines));
        assertTrue(WHScreens.rowWith(lines, "M33002") >= 0);
    }

    @Test
    public void aNewScanReceiptIsListedAndKeepsTheLinesAddedToIt() {
        server.login("1001", "123456");
        ActivityWHReceiptScan receipts = WHScreens.open(ActivityWHHome.class, "扫描收货", ActivityWHReceiptScan.class);
        receipts.findViewById(R.id.btn_new).performClick();
        String number = WHScreens.addReceipt(server, Screen.awaitStarted(ActivityWHReceiptScanAdd.class), "保修旧件", "广汽配件");

        for (String model : new String[] {"M33011", "M33012"}) {
            // Each line is added through a freshly searched and opened detail of the same receipt.
            open(receipts, number).findViewById(R.id.btn_adddetail).performClick();
            ActivityWHReceiptScanAddDetail add = Screen.awaitStarted(ActivityWHReceiptScanAddDetail.class);
            ((TextView) add.findViewById(R.id.field_model)).setText(model);
            ((TextView) add.findViewById(R.id.field_boxtype)).setText("A");
            ((TextView) add.findViewById(R.id.field_qtyinuint)).setText("5");
            ((TextView) add.findViewById(R.id.field_qtydelivery)).setText("10");
            add.findViewById(R.id.btn_save).performClick();
            Screen.idleUntil(add::isFinishing);
        }
        // Opening the receipt once more shows both saved lines.
        ListView lines = WHScreens.list(open(receipts, number));
        Screen.idleUntil(() -> Screen.rows(lines) == 2);
        assertTrue(WHScreens.rowWith(lines, "M33011") >= 0 && WHScreens.rowWith(lines, "M33012") >= 0);
    }

    /** Searches the 扫描收货 list and opens the receipt of the number. */
    private static ActivityWHReceiptScanDetail open(ActivityWHReceiptScan receipts, String number) {
        // Searching again each time relists the receipts, so the new number can be clicked.
        receipts.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(receipts, number);
        ActivityWHReceiptScanDetail detail = Screen.awaitStarted(ActivityWHReceiptScanDetail.class);
        // Returns only once the detail shows the number, so its data has loaded.
        Screen.idleUntil(() -> number.equals(Screen.text(detail, R.id.field_orderno)));
        return detail;
    }

    @Test
    public void aScanReceiptLoadThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // Created but never shown, then finished while its loads are still pending against the
        // unreachable address.
        ActivityWHReceiptScanAdd add = Robolectric.buildActivity(ActivityWHReceiptScanAdd.class).create().get(); // its loads are still on their way
        add.finish();
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }

    @Test
    public void aNewReceiptIsSavedWithTheChosenHouse() {
        server.login("1001", "123456");
        WHScreens.open(ActivityWHHome.class, "来货签收", ActivityWHReceipt.class).findViewById(R.id.btn_new).performClick();
        ActivityWHReceiptAdd add = Screen.awaitStarted(ActivityWHReceiptAdd.class);
        Spinner house = add.findViewById(R.id.spinner_house);
        // Waits for the house choice to settle on 广汽一号库 before saving.
        Screen.idleUntil(() -> "广汽一号库".equals(String.valueOf(house.getSelectedItem())));
        WHScreens.addReceipt(server, add, "保修旧件", "广汽配件");
        WHScreens.open(ActivityWHHome.class, "扫描收货", ActivityWHReceiptScan.class).findViewById(R.id.btn_new).performClick();
        ActivityWHReceiptScanAdd scanAdd = Screen.awaitStarted(ActivityWHReceiptScanAdd.class);
        Spinner scanHouse = scanAdd.findViewById(R.id.spinner_house);
        Screen.idleUntil(() -> "广汽一号库".equals(String.valueOf(scanHouse.getSelectedItem())));
        WHScreens.addReceipt(server, scanAdd, "保修旧件", "广汽配件");

        // Both whreceipt/Add requests, one per form, carry houseCode GH01, joined here into one
        // string.
        assertEquals("GH01 GH01", server.server().requests().stream().filter(r -> "whreceipt/Add".equalsIgnoreCase(r.getString("path")))
                .map(r -> r.getJSONObject("params").getString("houseCode")).collect(Collectors.joining(" ")));
    }
}
